/*
 * Adapts a SampleSubscriber to RxJava's DisposableObserver and shows a progress dialog from
 * subscription until the stream ends. onStart opens the dialog and ties it to dispose. onError and
 * onComplete close it, and onError also forwards the failure. Each result goes straight through to
 * the SampleSubscriber.
 */
package com.zenrilin.sh.http;

import android.content.Context;

import com.zenrilin.sh.utils.DialogHelper;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a request's result to the SampleSubscriber and shows the loading dialog while it runs,
 * unless told not to. Dismissing the dialog cancels the request.
 */
public class ProgressSubscriber<T> extends DisposableObserver<T> {
    private Context context;
    private SampleSubscriber<T> subscriber;
    private boolean showProgress;
    private DialogHelper dialogHelper = new DialogHelper();

    public ProgressSubscriber(Context context, SampleSubscriber<T> subscriber) {
        this(context, subscriber, true);
    }

    public ProgressSubscriber(Context context, SampleSubscriber<T> subscriber, boolean showProgress) {
        this.context = context;
        this.subscriber = subscriber;
        this.showProgress = showProgress;
    }

    @Override
    protected void onStart() {
        if (showProgress) {
            // Calling dispose ends the subscription, so neither onNext nor onError reaches the
            // subscriber afterwards.
            dialogHelper.startProgressDialog(context, dialog -> dispose());
        }
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        subscriber.onError(e);
    }

    @Override
    public void onComplete() {
        // Completion is not forwarded, because SampleSubscriber has only onNext and onError.
        dismissProgress();
    }

    private void dismissProgress() {
        if (showProgress) {
            dialogHelper.stopProgressDialog();
        }
    }
}
