/*
 * Serves as the app's Application class. onCreate stores the instance in a static field and starts
 * the ads SDK and the app-open ad manager. It also holds two Volley request queues that are only
 * built when first used. HttpUtils reaches the general queue through getInstance, so requests can
 * only be queued after onCreate has run.
 */
package com.privedor.mukesholdsongs.Presenters.httputils;

import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.privedor.mukesholdsongs.Presenters.adutils.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ControllerApp extends MultiDexApplication {

    public static final String TAG = "ControllerApp";
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private RequestQueue fileDownloadRequestQueue;

    private static ControllerApp mInstance;
    private static AppOpenManager appOpenManager;

    public ControllerApp() {
        super();
    }

    /**
     * Returns the instance stored in onCreate, or null if onCreate has not run yet.
     */
    public static synchronized ControllerApp getInstance() {
        return mInstance;
    }

    /**
     * The queue is created once, on first call, from the application context, so it is not tied to
     * any activity's lifetime.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Kept apart from the general queue and built with an explicit HurlStack, so file downloads
     * and API calls sit in different queues.
     */
    public RequestQueue getFileDownloadRequestQueue() {
        if (fileDownloadRequestQueue == null) {
            fileDownloadRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack());
        }
        return fileDownloadRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls getInstance, which is why it comes straight after
        // super.onCreate.
        mInstance = this;
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        initAppOpenAd();
    }


    /**
     * A null or empty tag falls back to TAG. The tag lets a group of requests be cancelled
     * together through the queue's cancelAll.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToFileDownloadRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getFileDownloadRequestQueue().add(req);
    }


    /**
     * Creates the app-open ad manager with the application, then initializes the Mobile Ads SDK
     * with a listener that does nothing when it finishes.
     */
    private void initAppOpenAd(){
        appOpenManager = new AppOpenManager(this);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }
}
