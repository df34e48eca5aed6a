package com.privedor.mukesholdsongs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.privedor.mukesholdsongs.Presenters.AppUtils.AppConstants;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Views.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.Supplier;

import standin.Backend;

// Shared by the tests and the start: the backend stand-in, the app's start, fresh static settings,
// and waiting on the main looper.
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected Backend backend;
    /** The backend's data, and this app's entry in it. */
    protected JsonObject data;
    protected JsonObject app;
    private NetworkInfo network;

    /**
     * These settings are static and outlive a test in the same process, so each test starts from
     * the same values.
     */
    @Before
    public void resetSettings() {
        AppConstants.IS_AD_MOB = false;
        AppConstants.SERVE_START_AD = false;
        AppConstants.PROMOTIONS_LIMIT = 3;
    }

    @After
    public void forgetImages() {
        // Glide keeps a process-wide instance; tearing it down stops one test's image loads and
        // cache reaching the next.
        Glide.tearDown();
    }

    /** Starts the backend stand-in on its data file, changed first by edit (the first app is this one). */
    protected Backend startBackend(Consumer<JsonObject> edit) throws Exception {
        data = Backend.readData();
        // Only this first app entry is passed to edit. The edit can still change data through the
        // field.
        app = data.getAsJsonArray("apps").get(0).getAsJsonObject();
        edit.accept(app);
        return backend = Backend.start(data);
    }

    /** Saves this app's settings as the splash does. */
    protected void saveAppData() {
        JsonObject body = new JsonObject();
        // The settings are wrapped under "data", the shape read back from "appData".
        body.add("data", app);
        SharedPrefUtils.saveSharedPrefValue(RuntimeEnvironment.getApplication(), "appData", body.toString());
    }

    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first network info is kept, so going online again restores it. A null active network
        // means offline.
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    /** Launches the manifest's launcher activity as the host does, and follows it to the filled main screen. */
    protected static MainActivity openMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Robolectric records the splash's startActivity without running it, so main is launched
        // by hand from that intent.
        MainActivity main = (MainActivity) launch(waitFor(() -> shadowOf(splash).getNextStartedActivity()));
        RecyclerView categories = main.findViewById(R.id.categoriesRecyclerView);
        waitFor(() -> categories.getChildCount() > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The activity class is taken from the intent's component, so the manifest decides which
        // activity runs.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, its clock going with real time, until the supplier gives a value other than null or false. */
    public static <T> T waitFor(Supplier<T> supplier) throws InterruptedException {
        // 200 rounds of 50 ms looper time plus 50 ms sleep give up after about 10 s of real time.
        // The sleep lets work off the main thread, such as HTTP calls, move on.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = supplier.get();
            // A Boolean false counts as not ready, the same as null.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        // fail throws, so the return below is never reached.
        fail("timed out");
        return null;
    }
}
