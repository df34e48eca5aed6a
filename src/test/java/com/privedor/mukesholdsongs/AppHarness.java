package com.privedor.mukesholdsongs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;
import java.util.function.Supplier;

import standin.Backend;

// Shared by the tests: the backend stand-in, fresh static settings, and waiting on the main looper.
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected Backend backend;
    /** This app's entry in the backend's data. */
    protected JsonObject app;
    private NetworkInfo network;

    @Before
    public void resetSettings() {
        AppConstants.IS_AD_MOB = false;
        AppConstants.SERVE_START_AD = false;
        AppConstants.PROMOTIONS_LIMIT = 3;
    }

    /** Starts the backend stand-in on its data file, changed first by edit (the first app is this one). */
    protected Backend startBackend(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = Backend.readData();
        app = data.getAsJsonArray("apps").get(0).getAsJsonObject();
        edit.accept(app);
        return backend = Backend.start(data);
    }

    /** Saves this app's settings as the splash does. */
    protected void saveAppData() {
        JsonObject body = new JsonObject();
        body.add("data", app);
        SharedPrefUtils.saveSharedPrefValue(RuntimeEnvironment.getApplication(), "appData", body.toString());
    }

    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    /** Runs the main looper until the supplier gives a value other than null or false. */
    public static <T> T waitFor(Supplier<T> supplier) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        fail("timed out");
        return null;
    }
}
