/*
 * Checks the app's calls to its backend and to the video services. The first test opens the main
 * screen and expects the device token to be registered under this app's id. The second expects
 * HttpService to pass each response body to its callback along with the requested URL. The third
 * only builds ApiInterface requests and reads their URLs, sending nothing.
 */
package com.privedor.mukesholdsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.privedor.mukesholdsongs.Presenters.httputils.HttpService;
import com.privedor.mukesholdsongs.Presenters.interfaces.ApiInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BackendCallsTest extends AppHarness {

    @Test
    public void mainActivitySendsTheDeviceTokenWithTheAppId() throws Exception {
        startBackend(app -> { });
        openMain();

        // The backend records each registered token as a key in its devices map.
        String token = FirebaseInstanceId.getInstance().getToken();
        // waitFor runs the looper until the token appears, and its value must be the app id "1".
        assertEquals("1", waitFor(() -> backend.devices.get(token)));
    }

    @Test
    public void httpServiceHandsTheBodyAndTheUrlToItsCallback() throws Exception {
        startBackend(app -> { });
        Context context = RuntimeEnvironment.getApplication();
        // Keyed by URL so the two answers can be told apart in whatever order they arrive.
        Map<String, String> answers = new ConcurrentHashMap<>();

        HttpService.getPackageNameResult(context, "com.privedor.mukesholdsongs", (response, url) -> answers.put(url, response));
        HttpService.getPromotions(context, "com.privedor.mukesholdsongs", (response, url) -> answers.put(url, response));
        waitFor(() -> answers.size() == 2);
        // The packages answer names this app, while the promotions answer names another app.
        assertTrue(answers.get(HttpService.BASE_LINK + "packages?package=com.privedor.mukesholdsongs").contains("Mukesh Old Songs"));
        assertTrue(answers.get(HttpService.BASE_LINK + "promotions?package=com.privedor.mukesholdsongs").contains("Rafi Old Songs"));
    }

    @Test
    public void theYoutubeAndDailymotionCallsPutTheirParametersInTheUrl() {
        // Retrofit needs some base URL to build, but the expected URLs carry their own hosts, so
        // this base never appears in them.
        ApiInterface api = new Retrofit.Builder().baseUrl(HttpService.BASE_IMAGE_LINK)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);

        // request() builds the HTTP request without executing it, so the URL can be compared
        // offline.
        assertEquals("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=PL1&maxResults=50&key=k&alt=json",
                api.getYoutubePlaylistData("snippet", "PL1", "50", "k", "json").request().url().toString());
        assertEquals("https://www.googleapis.com/youtube/v3/search?part=snippet&q=mukesh&type=video&maxResults=50&key=k&alt=json",
                api.getYoutubeKeywordData("snippet", "mukesh", "video", "50", "k", "json").request().url().toString());
        assertEquals("https://api.dailymotion.com/playlist/x6/videos?limit=10&fields=id",
                api.getDailymotionPlaylistData("x6", "10", "id").request().url().toString());
        assertEquals("https://api.dailymotion.com/videos/?search=mukesh&page=2&limit=10&fields=id",
                api.getDailymotionKeywordData("mukesh", "2", "10", "id").request().url().toString());
    }
}
