/*
 * Checks each branch of the splash screen. With a known app online, it saves the settings to
 * preferences, sets the static ad flags and opens MainActivity. An unknown package shows the
 * no-internet view, and a disabled app shows an upgrade dialog. Offline, it opens main after two
 * seconds when settings were saved before, and otherwise shows no-internet until a retry succeeds
 * online. assertOpensMain waits for the next started activity and checks that it is MainActivity
 * and that the splash is finishing.
 */
package com.privedor.mukesholdsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Views.Activities.MainActivity;
import com.privedor.mukesholdsongs.Views.Activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashActivityTest extends AppHarness {

    @Test
    public void startSavesTheSettingsAndOpensMainActivity() throws Exception {
        // full_row is switched on so that saving the flag can be seen.
        startBackend(app -> app.addProperty("full_row", true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertOpensMain(splash);
        // appData holds the whole response as JSON, which is read back with the same BaseResponse
        // model.
        BaseResponse saved = new Gson().fromJson(SharedPrefUtils.getSharedPrefValue(splash, "appData"), BaseResponse.class);
        assertEquals(14, saved.getData().getVideo_apps().size());
        // The app id "1" and the description are also stored under keys of their own.
        assertEquals("1", SharedPrefUtils.getSharedPrefValue(splash, "id"));
        assertEquals(saved.getData().getDescription(), SharedPrefUtils.getSharedPrefValue(splash, "appDescription"));
        // The native-ad flag and the limit "5" come from the app's entry in the backend data.
        assertTrue(SharedPrefUtils.getActivityPrefValue(splash, AppConstants.NATIVE_AD));
        assertEquals("5", SharedPrefUtils.getSharedPrefValue(splash, AppConstants.NATIVE_AD_LIMIT));
        assertTrue(SharedPrefUtils.getActivityPrefValue(splash, AppConstants.FULL_ROW));
        // The harness resets IS_AD_MOB and SERVE_START_AD before each test, so true here can only
        // come from this start's settings.
        assertTrue(AppConstants.IS_AD_MOB && AppConstants.SERVE_START_AD && AppConstants.IS_INFINITE_AD);
    }

    @Test
    public void anAppTheBackendDoesNotKnowGetsTryAgain() throws Exception {
        // After the rename, the app's own package matches no entry in the backend data.
        startBackend(app -> app.addProperty("package_name", "com.example.other"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // An unknown package ends on the no-internet view, with nothing started and nothing saved.
        waitFor(() -> splash.findViewById(R.id.noInternet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(SharedPrefUtils.getSharedPrefValue(splash, "appData"));
    }

    @Test
    public void aDisabledAppAsksForTheUpgrade() throws Exception {
        startBackend(app -> app.addProperty("disable_app", true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        assertEquals(splash.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(splash.getString(R.string.upgrade_text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The positive button opens a store URI for a package ending in ".v2".
        Intent store = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.privedor.mukesholdsongs.v2", store.getDataString());
        // Nothing else was started, so main was not opened.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineWithSavedSettingsOpensMainActivityAfterTwoSeconds() throws Exception {
        startBackend(app -> { });
        saveAppData();
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 1.9 seconds nothing has started; 0.2 seconds more passes the two-second mark and
        // main starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineWithNothingSavedShowsNoInternetUntilTryAgain() throws Exception {
        startBackend(app -> { });
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // With nothing saved, offline shows no-internet at once, without a delay.
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.noInternet).getVisibility());
        splash.findViewById(R.id.tryAgainBtn).performClick();
        // A retry while still offline keeps the view shown.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.noInternet).getVisibility());

        setOnline(true);
        splash.findViewById(R.id.tryAgainBtn).performClick();
        // Once online, a retry hides the view and goes on to main.
        assertEquals(View.GONE, splash.findViewById(R.id.noInternet).getVisibility());
        assertOpensMain(splash);
    }

    private static void assertOpensMain(SplashActivity splash) throws InterruptedException {
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also be finishing once main is started.
        assertTrue(splash.isFinishing());
    }
}
