package com.calrezo.mqttsdk.smartlink.esptochsdk;

/**
 * The result callback.
 * Use to notify UI as more user joined.
 * 
 */
public interface IEsptouchListener {
	/**
	 * Called once for each device that reports back while the task runs.
	 */
	void onEsptouchResultAdded(IEsptouchResult result);
}
