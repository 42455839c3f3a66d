/*
 * Data readable either as a byte array or a char array.
 */
package com.calrezo.mqttsdk.smartlink.esptochsdk.task;

public interface ICodeData {
	byte[] getBytes();

	char[] getU8s();
}
