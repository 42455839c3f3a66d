/*
 * Supplies two two-dimensional byte arrays through getGCBytes2 and getDCBytes2.
 */
package com.calrezo.mqttsdk.smartlink.esptochsdk.task;

public interface IEsptouchGenerator {
	byte[][] getGCBytes2();

	byte[][] getDCBytes2();
}
