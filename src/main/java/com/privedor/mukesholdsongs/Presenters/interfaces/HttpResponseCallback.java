/*
 * Receives a successful response body together with the URL that returned it.
 */
package com.privedor.mukesholdsongs.Presenters.interfaces;

public interface HttpResponseCallback {
    void onCompleteHttpResponse(String response, String url);
}
