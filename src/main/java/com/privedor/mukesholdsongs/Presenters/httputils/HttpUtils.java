/*
 * Sends a GET request through Volley and hands the response body to a callback. The request goes
 * into ControllerApp's shared queue, tagged with its own URL. A successful response goes to the
 * callback together with that URL. A failure is only logged. The static context set by the
 * constructor is the one used for the toast.
 */
package com.privedor.mukesholdsongs.Presenters.httputils;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.privedor.mukesholdsongs.Presenters.AppUtils.Utils;
import com.privedor.mukesholdsongs.Presenters.interfaces.HttpResponseCallback;
import com.privedor.mukesholdsongs.R;

class HttpUtils {

    /**
     * These are static, so each new HttpUtils or HttpService replaces the context for every
     * caller.
     */
    private static Context mContext;
    private static Utils utils;

    HttpUtils(Context context) {
        mContext = context;
        utils = new Utils();
    }


    /**
     * Needs ControllerApp.getInstance() to be non-null, so it can only be called after the
     * Application's onCreate.
     */
    static void httpGet(final String URL, Context context, final HttpResponseCallback callback) {
        Utils.printLog("REQUEST URL", URL);
        StringRequest req = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("API RESPONSE", response);
                        // Only this branch uses the static mContext, which must have been set by
                        // constructing an instance first.
                        if (response == null) {
                            Utils.showToast(mContext.getResources().getString(R.string.try_again), mContext);
                        } else {
                            callback.onCompleteHttpResponse(response, URL);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley leaves networkResponse null when no reply arrived, such as on a timeout
                // or with no connection, so there is no status code to log then. The callback is
                // not called in either case.
                if (error.networkResponse != null) {
                    Log.e("STATUS CODE", String.valueOf(error.networkResponse.statusCode));
                }
            }
        });


        int socketTimeout = 10000;
        req.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                error.printStackTrace();
            }
        });

        // Set last, so this is the policy the request uses: a 10000 ms timeout, Volley's default
        // retry count, and its default backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagging with the URL lets pending requests for one address be cancelled together.
        ControllerApp.getInstance().addToRequestQueue(req, URL);
    }


}
