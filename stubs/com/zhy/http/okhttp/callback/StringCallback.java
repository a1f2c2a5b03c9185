// Stand-in for the zhy okhttputils StringCallback: receives, on the main thread, either the
// response body as a string or the failure of the request.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /** The request failed: no answer, an unreadable body, or an HTTP status outside 2xx. */
    public abstract void onError(Call call, Exception e);

    /** The whole response body of a 2xx answer. */
    public abstract void onResponse(String response);
}
