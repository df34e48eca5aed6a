/*
 * Static helpers for activities: debug-only logging, short toasts, a connectivity check, opening a
 * package's store page and starting another activity. None keeps state; each works only from the
 * Context or Activity passed in.
 */
package com.privedor.mukesholdsongs.Presenters.AppUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.privedor.mukesholdsongs.BuildConfig;

public class Utils {

    public static void printLog(String tag, String message) {
        // BuildConfig.DEBUG is false in release builds, so these logs are dropped there.
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and that counts as
        // offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void redirectToPlaystore(Context context, String packageName) {
        // The market: scheme opens the store app; if no app handles it, the catch falls back to
        // the web page.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void startPreviousActivity(Activity activity, Class<?> activityClass, Bundle extras, boolean finish) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        // Finishing removes the caller from the back stack, so pressing back will not return to
        // it.
        if (finish) {
            activity.finish();
        }
    }
}
