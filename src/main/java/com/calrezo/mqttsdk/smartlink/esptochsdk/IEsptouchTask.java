package com.calrezo.mqttsdk.smartlink.esptochsdk;

import java.util.List;

/**
 * Control the Esptouch task.
 * 
 */
public interface IEsptouchTask {
	/**
	 * Interrupt the Esptouch task.
	 */
	void interrupt();
	
	/**
	 * Set the result callback.
	 * 
	 * @param listener
	 *            the result callback
	 */
	void setEsptouchListener(final IEsptouchListener listener);

	/**
	 * @return whether the task is cancelled 
	 */
	boolean isCancelled();
	
	/**
	 * Execute the Esptouch task and return the result.
	 * 
	 * @return the Esptouch result
	 * @see #executeForResults(int)
	 */
	IEsptouchResult executeForResult() throws RuntimeException;

	/**
	 * Execute the Esptouch task and return a list of results when more than one
	 * device connect to the ap.
	 * 
	 * @param expectTaskResultCount
	 *            how many devices you want by which the Esptouch task should be
	 *            stop
	 * @return a list of Esptouch result
	 * @see #executeForResult()
	 */
	List<IEsptouchResult> executeForResults(int expectTaskResultCount)
			throws RuntimeException;
	
}
