// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: what a request reports to: the reply, converted, or the failure, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Turns the HTTP reply into the body handed to onSuccess; called off the main thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
