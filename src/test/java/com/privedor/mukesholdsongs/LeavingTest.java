/*
 * Drives the back button on the main screen, which shows either the promotions dialog or the rate
 * dialog. openMainWithPromotions opens main and waits until promotionsData is saved in
 * preferences. pressBack returns the newest dialog, and promotedApps reads the app names off the
 * dialog's list. The tests cover the list and its buttons, the switch to a rating once the back
 * count runs out, a backend with nothing to promote, and promotions filled from the saved copy
 * while offline.
 */
package com.privedor.mukesholdsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.privedor.mukesholdsongs.Presenters.AppUtils.SharedPrefUtils;
import com.privedor.mukesholdsongs.Views.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeavingTest extends AppHarness {

    private static MainActivity openMainWithPromotions() throws Exception {
        MainActivity main = openMain();
        // Waits until the promotions are stored, so the back press has a list to show.
        waitFor(() -> SharedPrefUtils.getSharedPrefValue(main, "promotionsData"));
        return main;
    }

    private static AlertDialog pressBack(MainActivity main) throws InterruptedException {
        main.onBackPressed();
        // waitFor runs the looper until a dialog exists.
        return (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
    }

    private static List<String> promotedApps(AlertDialog dialog) throws InterruptedException {
        RecyclerView list = dialog.findViewById(R.id.promotionsRecyclerview);
        // The list's rows appear only after the dialog has been laid out, hence the wait for a
        // first child.
        waitFor(() -> list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        }
        return names;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void backShowsThePromotedApps() throws Exception {
        startBackend(app -> { });
        MainActivity main = openMainWithPromotions();

        AlertDialog promotions = pressBack(main);
        assertEquals(Arrays.asList("Rafi Old Songs", "Lata Old Songs"), promotedApps(promotions));
        // Waits until the first promoted app's icon has been requested from the backend.
        waitFor(() -> backend.requests.contains("/uploads/apps/3.png"));
        ((RecyclerView) promotions.findViewById(R.id.promotionsRecyclerview)).getChildAt(0).performClick();
        // A tap on a promoted app opens its store listing through a market URI.
        assertEquals("market://details?id=com.privedor.rafioldsongs", shadowOf(main).getNextStartedActivity().getDataString());
        promotions.findViewById(R.id.close).performClick();
        assertFalse(promotions.isShowing());
        // Close only dismisses the dialog; the activity keeps running.
        assertFalse(main.isFinishing());

        // The second press still shows promotions, and its cancel button finishes the activity.
        pressBack(main).findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void whenTheCountRunsOutBackAsksForARating() throws Exception {
        startBackend(app -> { });
        MainActivity main = openMainWithPromotions();

        // With PROMOTIONS_LIMIT reset to 3 by the harness, presses one and two show promotions and
        // press three shows the rate dialog.
        assertEquals(2, promotedApps(pressBack(main)).size());
        assertEquals(2, promotedApps(pressBack(main)).size());
        AlertDialog rate = pressBack(main);
        assertEquals(main.getString(R.string.action_rate), message(rate));
        // The positive button opens this app's own store page and does not finish the activity.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.privedor.mukesholdsongs",
                waitFor(() -> shadowOf(main).getNextStartedActivity()).getDataString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withNoPromotionsBackAsksForARatingAndGivenOrNoFinish() throws Exception {
        startBackend(app -> {
            // Keeps only the first app, this one, so there are no other apps to promote.
            JsonArray apps = data.getAsJsonArray("apps");
            while (apps.size() > 1) {
                apps.remove(1);
            }
        });
        // A fresh main screen is opened for each button, and both the neutral and the negative
        // button must finish it.
        for (int button : new int[]{DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            MainActivity main = openMainWithPromotions();
            AlertDialog rate = pressBack(main);
            assertEquals(main.getString(R.string.action_rate), message(rate));
            rate.getButton(button).performClick();
            waitFor(main::isFinishing);
        }
    }

    @Test
    public void offlineTheSavedPromotionsFillTheDialog() throws Exception {
        startBackend(app -> { });
        openMainWithPromotions();
        // The first openMain saved the promotions online; the second one runs offline.
        setOnline(false);
        MainActivity main = openMain();

        AlertDialog promotions = pressBack(main);
        assertEquals(2, promotedApps(promotions).size());
        // The exit button finishes the activity.
        promotions.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }
}
