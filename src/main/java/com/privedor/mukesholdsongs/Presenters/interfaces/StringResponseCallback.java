/*
 * Receives a Retrofit response whose body comes back as a plain string.
 */
package com.privedor.mukesholdsongs.Presenters.interfaces;

import retrofit2.Response;

public interface StringResponseCallback {
    void onCompleteIPResponse(Response<String> response);
}
