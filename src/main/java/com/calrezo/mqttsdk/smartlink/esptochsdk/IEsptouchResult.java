/*
 * Result of one Esptouch run: success, BSSID, address, cancellation flag.
 */
package com.calrezo.mqttsdk.smartlink.esptochsdk;

import java.net.InetAddress;

public interface IEsptouchResult {

	boolean isSuc();

	String getBssid();

	InetAddress getInetAddress();
	
	boolean isCancelled();
}
