/*
 * Declares the same task operations as IEsptouchTask: interrupt, listener setup, cancellation
 * query, and single or multiple result execution. It also carries a shared DEBUG constant.
 */
package com.calrezo.mqttsdk.smartlink.esptochsdk.task;

import com.calrezo.mqttsdk.smartlink.esptochsdk.IEsptouchListener;
import com.calrezo.mqttsdk.smartlink.esptochsdk.IEsptouchResult;

import java.util.List;

public interface __IEsptouchTask {

	/**
	 * Interface fields are implicitly public static final, so this is one compile-time constant
	 * that every implementor sees as true.
	 */
	static final boolean DEBUG = true;

	void interrupt();

	void setEsptouchListener(IEsptouchListener listener);

	boolean isCancelled();

	IEsptouchResult executeForResult() throws RuntimeException;

	List<IEsptouchResult> executeForResults(int expectTaskResultCount)
			throws RuntimeException;
}
