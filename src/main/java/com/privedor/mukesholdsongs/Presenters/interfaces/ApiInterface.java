/*
 * Declares the Retrofit HTTP calls the app makes: three against its own backend for app data,
 * promotions and device-token registration, and four against the YouTube Data and Dailymotion APIs
 * for playlist or keyword video lists. Each method returns an unexecuted Call that callers run
 * synchronously or enqueue.
 */
package com.privedor.mukesholdsongs.Presenters.interfaces;

import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Models.PromotionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The leading slash resolves this path against the host of the base URL and drops any base
     * path; the package query is fixed here rather than passed in.
     */
    @GET("/apis/packages?package=com.privedor.mukesholdsongs")
    Call<BaseResponse> getAppData();

    @GET("/apis/promotions")
    Call<PromotionsResponse> getPromotionsData(@Query("package") String packageName);

    @GET("/apis/notifications/save_device_id")
    Call<BaseResponse> sendFCMToken(@Query("id") String id, @Query("application_id") String application_id);

    /**
     * Absolute URLs here and below bypass the configured base URL; every query value is a String,
     * so maxResults and limit are sent exactly as the caller's text.
     */
    @GET("https://www.googleapis.com/youtube/v3/playlistItems")
    Call<BaseResponse> getYoutubePlaylistData(@Query("part") String part, @Query("playlistId") String id,
                                           @Query("maxResults") String maxResults, @Query("key") String key, @Query("alt") String alt);

    @GET("https://www.googleapis.com/youtube/v3/search")
    Call<BaseResponse> getYoutubeKeywordData(@Query("part") String part, @Query("q") String keyword,
                                       @Query("type") String type, @Query("maxResults") String maxResults,
                                       @Query("key") String key, @Query("alt") String alt);

    @GET("https://api.dailymotion.com/playlist/{code}/videos")
    Call<BaseResponse> getDailymotionPlaylistData(@Path("code") String id, @Query("limit") String limit,
                                       @Query("fields") String fields);

    @GET("https://api.dailymotion.com/videos/")
    Call<BaseResponse> getDailymotionKeywordData(@Query("search") String keyword, @Query("page") String type,
                                             @Query("limit") String limit, @Query("fields") String fields);

}
