/*
 * Listens to every activity's lifecycle from the constructor on and keeps a count of started
 * activities. When that count goes from zero to one, the stop before it was not a configuration
 * change, and SERVE_START_AD is set, showAdIfAvailable shows the cached app-open ad. If no ad is
 * cached, it only starts fetchAd, so the ad appears on a later start. currentActivity follows the
 * started or resumed activity and is the window the ad is shown in.
 */
package com.privedor.mukesholdsongs.Presenters.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;

// Shows an app-open ad each time the app comes to the front, when the settings ask for it (serve_start_ad);
// a screen that is only recreated, as on rotation, does not count.
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private final Application myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    /**
     * Started but not yet stopped activities; zero means none of the app's screens is visible.
     */
    private int startedActivities;
    private boolean isLoadingAd;
    private boolean isShowingAd;
    /**
     * Written by each stop and read by the next start, then cleared.
     */
    private boolean isChangingConfigurations;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        // Keeps at most one load in flight and at most one cached ad.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        // appOpenAd stays null, so the next showAdIfAvailable tries loading again.
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "App open ad failed to load: " + errorCode);
                    }
                });
    }

    public void showAdIfAvailable() {
        // Returns when an ad is already on screen or there is no activity to show it in.
        if (isShowingAd || currentActivity == null) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        isShowingAd = true;
        appOpenAd.show(currentActivity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An ad is shown only once, so it is dropped and the next one is loaded.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Nothing is refetched here; the next showAdIfAvailable starts the load.
                appOpenAd = null;
                isShowingAd = false;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The post-increment tests the old count. Trace: all screens stopped (0), a start makes it
        // 1 and may show the ad. On rotation, the stop sets the flag and drops the count to 0, so
        // the new start sees 0 but skips the ad.
        if (startedActivities++ == 0 && !isChangingConfigurations && AppConstants.SERVE_START_AD) {
            showAdIfAvailable();
        }
        // Cleared so only the one start right after a configuration-change stop is skipped.
        isChangingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Read from the activity being stopped, before the count drops.
        isChangingConfigurations = activity.isChangingConfigurations();
        startedActivities--;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one, since a newer activity may
        // already have been recorded.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
