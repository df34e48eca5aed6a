/*
 * Receives whole Retrofit responses, with one method for BaseResponse results and another for
 * PromotionsResponse results.
 */
package com.privedor.mukesholdsongs.Presenters.interfaces;

import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Models.PromotionsResponse;

import retrofit2.Response;

public interface RetrofitResponseCallback {
    void onCompleteRetrofitResponse(Response<BaseResponse> response);
    void onCompletePromotionRetrofitResponse(Response<PromotionsResponse> response);
}
