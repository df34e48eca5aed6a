package com.privedor.mukesholdsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.privedor.mukesholdsongs.Models.BaseResponse;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Views.Activities.MainActivity;
import com.privedor.mukesholdsongs.Views.Activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppHarness {

    @Test
    public void startSavesTheSettingsAndOpensMainActivity() throws Exception {
        startBackend(app -> { });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        BaseResponse saved = new Gson().fromJson(SharedPrefUtils.getSharedPrefValue(splash, "appData"), BaseResponse.class);
        assertEquals(14, saved.getData().getVideo_apps().size());
        assertEquals("1", SharedPrefUtils.getSharedPrefValue(splash, "id"));
    }
}
