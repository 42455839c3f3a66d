/*
 * Only the error path changes. The parent's onError runs first, then the throwable's message goes
 * to ToastUtil.show, which toasts it through the application context.
 */
package com.zenrilin.sh.http;

import android.content.Context;

import com.zenrilin.sh.utils.ToastUtil;

/**
 * A ProgressSubscriber that also toasts the error's message.
 */
public class ToastSubscriber<T> extends ProgressSubscriber<T> {

    public ToastSubscriber(Context context, SampleSubscriber<T> subscriber, boolean showProgress) {
        super(context, subscriber, showProgress);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.show(e.getMessage());
    }
}
