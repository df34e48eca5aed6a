/*
 * Builds GET URLs for the app's own backend, the YouTube Data API v3 and the Dailymotion API, then
 * passes each one to httpGet. The response body comes back through the HttpResponseCallback
 * together with the URL that was requested, so one callback can tell several calls apart. Every
 * request method is static, but the constructor stores the context that HttpUtils uses to show its
 * retry toast.
 */
package com.privedor.mukesholdsongs.Presenters.httputils;

import android.content.Context;
import android.util.Log;

import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Presenters.interfaces.HttpResponseCallback;

public class HttpService extends HttpUtils {

    /**
     * Backend endpoints are added straight onto this prefix, which ends in a slash.
     */
    public static final String BASE_LINK = "http://media-api.example/apis/";
    public static final String BASE_IMAGE_LINK = "http://media-api.example";

    private SharedPrefUtils sharedPrefUtils;

    public HttpService(Context context) {
        super(context);
    }


    public static void getPackageNameResult(Context context, String packageName, HttpResponseCallback callback){
        Log.e("GET PACKAGE NAME API", "CALLED");
        // The package name is joined into the query as given, so "com.x" produces BASE_LINK +
        // "packages?package=com.x".
        httpGet(BASE_LINK+"packages?package="+packageName, context, callback);
    }

    public static void getPromotions(Context context, String packageName, HttpResponseCallback callback){
        Log.e("GET PROMOTIONS API", "CALLED");
        httpGet(BASE_LINK+"promotions?package="+packageName, context, callback);
    }

    public static void getMainSlider(Context context, String packageName, HttpResponseCallback callback){
        Log.e("GET MAIN SLIDER API", "CALLED");
        // The value passed in is sent under the query key id.
        httpGet(BASE_LINK+"sliders?id="+packageName, context, callback);
    }

    public static void getMainData(Context context, String packageId, HttpResponseCallback callback){
        Log.e("GET MAIN DATA API", "CALLED");
        httpGet(BASE_LINK+"app_package_categories/app_category_videos?package_id="+packageId, context, callback);
    }


    public static void getSubCategoryData(Context context, String code, HttpResponseCallback callback){
        Log.e("GET SUB CAT DATA API", "CALLED");
        // Sends the code as a query parameter, while getVideosData below puts it in the URL path,
        // as "app_videos/" + code.
        httpGet(BASE_LINK+"app_videos?id="+code, context, callback);
    }

    public static void getVideosData(Context context, String code, HttpResponseCallback callback){
        Log.e("GET VIDEO DATA API", "CALLED");
        httpGet(BASE_LINK+"app_videos/"+code, context, callback);
    }

    public static void getYoutubePlaylistData(Context context, String playlistCode, String maxResult, String API_KEY, HttpResponseCallback callback){
        Log.e("GET PLAYLIST API", "CALLED");
        // maxResult is a string and is joined as is, so "20" gives "&maxResults=20". The key and
        // alt=json come after it.
        httpGet("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId="+playlistCode+
                "&maxResults="+maxResult+"&key="+API_KEY+"&alt=json", context, callback);
    }

    public static void getYoutubeKeywordData(Context context, String keyword, String maxResult, String API_KEY, HttpResponseCallback callback){
        Log.e("GET KEYWORD API", "CALLED");
        // Only spaces are escaped here. For example, "old songs" becomes "old%20songs", and every
        // other character passes through unchanged.
        httpGet("https://www.googleapis.com/youtube/v3/search?part=snippet&q="+keyword.replaceAll(" ","%20")
                +"&type=video&maxResults="+maxResult+"&key="+API_KEY+"&alt=json", context, callback);
    }

    public static void getDailymotionPlaylistData(Context context, String playlistCode, String maxResult, HttpResponseCallback callback){
        Log.e("GET PLAYLIST API", "CALLED");
        // The fields parameter limits each video in the reply to id, title, channel and
        // thumbnail_url.
        httpGet("https://api.dailymotion.com/playlist/"+playlistCode+"/videos?limit="+maxResult+
                "&fields=id,title,channel,thumbnail_url", context, callback);
    }

    public static void getDailymotionKeywordData(Context context, String keyword, String maxResult, HttpResponseCallback callback){
        Log.e("GET KEYWORD API", "CALLED");
        // The page is always 1, so maxResult alone sets how many results come back.
        httpGet("https://api.dailymotion.com/videos/?search="+keyword.replaceAll(" ","%20")+
                "&page=1&limit="+maxResult+"&fields=thumbnail_url,id,title,channel", context, callback);
    }

    public static void sendFCMToken(Context context, String applicationId, String deviceId, HttpResponseCallback callback){
        Log.e("SEND FCM TOKEN API", "CALLED");
        // The device id goes under the key id and the application id under application_id.
        httpGet(BASE_LINK+"notifications/save_device_id?id="+deviceId+
                "&application_id="+applicationId, context, callback);
    }

    public static void saveSearchKeyword(Context context, String keyword, String packageId, HttpResponseCallback callback){
        Log.e("SAVE SEARCH KEYWORD API", "CALLED");
        // The keyword is joined exactly as given.
        httpGet(BASE_LINK+"packages/searched_keyword?keyword="+keyword+
                "&package_id="+packageId, context, callback);
    }

    public static void getCustomPlaylistData(Context context, int id, HttpResponseCallback callback){
        Log.e("GET PLAYLIST API", "CALLED");
        // The int id is turned into text by string concatenation, so 7 gives "videos?id=7".
        httpGet(BASE_LINK+"videos?id="+id, context, callback);
    }
}
