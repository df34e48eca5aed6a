/*
 * Wraps the backend's REST calls in static methods that run asynchronously and report through a
 * RetrofitResponseCallback. All calls share one lazily built Retrofit client, whose callback
 * executor posts results to the main thread, so callbacks may touch views. Each call goes through
 * ResponseCallback. It folds HTTP errors, empty bodies and network failures into a null response.
 * For appData and promotionsData, it caches a successful body as JSON in shared preferences under
 * that key.
 */
package com.privedor.mukesholdsongs.Presenters.Retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Models.PromotionsResponse;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Presenters.httputils.HttpService;
import com.privedor.mukesholdsongs.Presenters.interfaces.ApiInterface;
import com.privedor.mukesholdsongs.Presenters.interfaces.RetrofitResponseCallback;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APICalls {

    private static ApiInterface apiInterface;

    /**
     * Built on first use and then reused by every call.
     */
    private static ApiInterface getApiInterface() {
        if (apiInterface == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Retrofit requires this base URL to end with a slash, or build() throws
            // IllegalArgumentException.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(HttpService.BASE_IMAGE_LINK)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Runs onResponse and onFailure on the main thread, so the wrapped
                            // callbacks may update UI directly.
                            mainHandler.post(command);
                        }
                    })
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    public static void getAppData(final Context context, final RetrofitResponseCallback callback) {
        getApiInterface().getAppData().enqueue(new ResponseCallback<BaseResponse>(context, "appData") {
            @Override
            void onComplete(Response<BaseResponse> response) {
                callback.onCompleteRetrofitResponse(response);
            }
        });
    }

    /**
     * The package name is passed to the endpoint, and the parsed list is cached under
     * promotionsData.
     */
    public static void getPromotionsData(final Context context, String packageName, final RetrofitResponseCallback callback) {
        getApiInterface().getPromotionsData(packageName).enqueue(new ResponseCallback<PromotionsResponse>(context, "promotionsData") {
            @Override
            void onComplete(Response<PromotionsResponse> response) {
                callback.onCompletePromotionRetrofitResponse(response);
            }
        });
    }

    public static void sendFCMToken(final Context context, String token, String applicationId, final RetrofitResponseCallback callback) {
        // A null prefKey means the reply is handed on but not cached.
        getApiInterface().sendFCMToken(token, applicationId).enqueue(new ResponseCallback<BaseResponse>(context, null) {
            @Override
            void onComplete(Response<BaseResponse> response) {
                callback.onCompleteRetrofitResponse(response);
            }
        });
    }

    // Saves a successful body under prefKey (when given), then hands the response on; null when the call failed.
    private abstract static class ResponseCallback<T> implements Callback<T> {
        private final Context context;
        private final String prefKey;

        ResponseCallback(Context context, String prefKey) {
            this.context = context;
            this.prefKey = prefKey;
        }

        abstract void onComplete(Response<T> response);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Non-2xx codes and empty bodies are treated like a network failure, so callers only
            // need to check for null.
            if (!response.isSuccessful() || response.body() == null) {
                onComplete(null);
                return;
            }
            if (prefKey != null) {
                // The parsed body is serialized back to JSON, so the cache holds only the model's
                // fields under their @SerializedName keys, not the raw reply.
                SharedPrefUtils.saveSharedPrefValue(context, prefKey, new Gson().toJson(response.body()));
            }
            onComplete(response);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Both network errors and JSON conversion failures arrive here, and the Throwable is
            // discarded.
            onComplete(null);
        }
    }
}
