package com.privedor.mukesholdsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.privedor.mukesholdsongs.Presenters.httputils.HttpService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendCallsTest extends AppHarness {

    @Test
    public void mainActivitySendsTheDeviceTokenWithTheAppId() throws Exception {
        startBackend(app -> { });
        openMain();

        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals("1", waitFor(() -> backend.devices.get(token)));
    }

    @Test
    public void httpServiceHandsTheBodyAndTheUrlToItsCallback() throws Exception {
        startBackend(app -> { });
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> answers = new ConcurrentHashMap<>();

        HttpService.getPackageNameResult(context, "com.privedor.mukesholdsongs", (response, url) -> answers.put(url, response));
        HttpService.getPromotions(context, "com.privedor.mukesholdsongs", (response, url) -> answers.put(url, response));
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.get(HttpService.BASE_LINK + "packages?package=com.privedor.mukesholdsongs").contains("Mukesh Old Songs"));
        assertTrue(answers.get(HttpService.BASE_LINK + "promotions?package=com.privedor.mukesholdsongs").contains("Rafi Old Songs"));
    }
}
