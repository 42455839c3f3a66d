package com.zenrilin.sh.http;

import com.orhanobut.logger.Logger;

/**
 * The caller's side of a request: onNext with the result; onError only logs unless overridden.
 */
public abstract class SampleSubscriber<T> {

    public abstract void onNext(T t);

    /**
     * The default only logs, so a failed request shows nothing to the user unless this is
     * overridden.
     */
    public void onError(Throwable e) {
        Logger.e(e, "request failed");
    }
}
