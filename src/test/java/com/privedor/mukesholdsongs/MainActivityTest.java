/*
 * Checks the main screen built from the backend's data: the description, a slider holding every
 * video, and the rows below split into chunks of ten. It also checks that taps start the player,
 * that empty ad answers leave the layout unchanged, that a rotation requests no app-open ad, and
 * that a native ad takes a row by itself. rowSizes reads the item count of each row's adapter, and
 * adLogs collects messages logged under the "Ads" tag for the ad checks.
 */
package com.privedor.mukesholdsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.JsonArray;
import com.privedor.mukesholdsongs.Models.AppVideoInfo;
import com.privedor.mukesholdsongs.Presenters.Adapters.SubCategoriesAdapter;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Views.Activities.DailymotionPlayerActivity;
import com.privedor.mukesholdsongs.Views.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends AppHarness {
    /**
     * The message logged when the app-open request for AppOpenManager's unit returns nothing.
     */
    private static final String APP_OPEN_NO_FILL = "app open ca-app-pub-0000000000000000/0000000000: no fill";

    private static List<Integer> rowSizes(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.subCat_B_RecyclerView);
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each child of the rows list is itself a row's RecyclerView, so its adapter count is
            // the row's size.
            sizes.add(((RecyclerView) rows.getChildAt(i)).getAdapter().getItemCount());
        }
        return sizes;
    }

    @Test
    public void showsTheDescriptionTheSliderAndRowsOfTen() throws Exception {
        startBackend(app -> { });
        MainActivity main = openMain();

        assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
        assertEquals(app.get("description").getAsString(), ((TextView) main.findViewById(R.id.appDescription)).getText().toString());
        RecyclerView slider = main.findViewById(R.id.subCat_A_RecyclerView);
        // The backend's entry has 14 videos, and the slider holds all of them.
        assertEquals(14, slider.getAdapter().getItemCount());
        assertEquals("Kahin Door Jab Din Dhal Jaaye", ((TextView) slider.getChildAt(0).findViewById(R.id.videoTitle)).getText().toString());
        // 14 videos in rows of ten give a row of 10 and then a row of 4.
        assertEquals(Arrays.asList(10, 4), rowSizes(main));
        waitFor(() -> backend.requests.contains("/uploads/videos/mk01.png"));
    }

    @Test
    public void anExactMultipleOfTenLeavesNoEmptyRow() throws Exception {
        startBackend(app -> {
            JsonArray videos = app.getAsJsonArray("video_apps");
            // Trims the list to exactly 10 videos, which must give one full row and no empty one.
            while (videos.size() > 10) {
                videos.remove(10);
            }
        });
        assertEquals(Collections.singletonList(10), rowSizes(openMain()));
    }

    @Test
    public void aTapOnAVideoLoadsItInThePlayer() throws Exception {
        startBackend(app -> { });
        MainActivity main = openMain();
        // The interstitial loaded nothing, so a tap skips it and opens the player at once.
        assertTrue(adLogs().contains("interstitial ca-app-pub-0000000000000000/0000000000: no fill"));

        ((RecyclerView) main.findViewById(R.id.subCat_A_RecyclerView)).getChildAt(1).performClick();
        // Slider position 1 is the second video.
        assertEquals("xmk02", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
        RecyclerView secondRow = (RecyclerView) ((RecyclerView) main.findViewById(R.id.subCat_B_RecyclerView)).getChildAt(1);
        // The first row holds videos 1 to 10, so the first item of the second row is the eleventh
        // video.
        secondRow.getChildAt(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(DailymotionPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("xmk11", play.getStringExtra("videoId"));

        ActivityController<DailymotionPlayerActivity> player = Robolectric.buildActivity(DailymotionPlayerActivity.class, play).setup();
        PlayerWebView webView = player.get().findViewById(R.id.dm_player_web_view);
        // The player loads a URL ending in the video id and passes resume and pause on to its web
        // view.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/video/xmk11"));
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        player.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }

    @Test
    public void adsAreAskedForAndTheScreenStaysWholeWithoutThem() throws Exception {
        startBackend(app -> { });
        AppConstants.SERVE_START_AD = true; // known from the settings of an earlier start in this process
        MainActivity main = openMain();
        // The app-open request is made because SERVE_START_AD is set and this is the first started
        // activity.
        waitFor(() -> adLogs().contains(APP_OPEN_NO_FILL));

        List<String> logs = adLogs();
        assertTrue(logs.contains("initialize ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"));
        assertTrue(logs.contains("initialize"));
        // The banner view stays visible even when no banner is filled.
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertTrue(logs.contains("banner: no fill"));
        // The native request asks for 5 ads and gets none, yet the slider and rows keep their
        // counts.
        assertTrue(logs.contains("native ca-app-pub-0000000000000000/0000000000 x5: no fill"));
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.subCat_A_RecyclerView)).getAdapter().getItemCount());
        assertEquals(Arrays.asList(10, 4), rowSizes(main));
    }

    @Test
    public void aRotationAsksForNoAppOpenAd() throws Exception {
        startBackend(app -> { });
        // Saved settings let MainActivity be built directly, without the splash.
        saveAppData();
        AppConstants.SERVE_START_AD = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> adLogs().contains(APP_OPEN_NO_FILL));

        // Logs are cleared so that only what the recreate logs is checked.
        ShadowLog.clear();
        // recreate stops the activity as a configuration change, so AppOpenManager skips the start
        // that follows.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adLogs().contains(APP_OPEN_NO_FILL));
    }

    @Test
    public void aNativeAdFillsAWholeRow() throws Exception {
        startBackend(app -> { });
        MainActivity main = openMain();
        // Only getHeadline is overridden, since that is all the ad holder reads besides
        // registering the ad.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "An ad";
            }
        };
        RecyclerView rows = new RecyclerView(main);
        rows.setLayoutManager(new LinearLayoutManager(main));
        // A bare ad followed by a one-video list; the bare ad should become a row by itself.
        rows.setAdapter(new SubCategoriesAdapter(main, Arrays.asList(ad, Arrays.asList(new AppVideoInfo())), null, null));
        // Measure and layout make the RecyclerView create its children without a window.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);

        ViewGroup adRow = (ViewGroup) rows.getChildAt(0);
        // The ad row's own list holds the ad alone.
        assertEquals(1, adRow.getChildCount());
        assertEquals("An ad", ((TextView) adRow.getChildAt(0).findViewById(R.id.adHeadline)).getText().toString());
    }

    private static List<String> adLogs() {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
