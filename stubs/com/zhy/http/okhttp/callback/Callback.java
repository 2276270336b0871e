// Stand-in for okhttputils (com.zhy:okhttputils) Callback: the shared base of the request callbacks.
// parseNetworkResponse runs on OkHttp's thread; onResponse / onError are delivered on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the reply into the result; runs on OkHttp's background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
