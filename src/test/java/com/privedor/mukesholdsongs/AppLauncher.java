package com.privedor.mukesholdsongs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privedor.mukesholdsongs.Views.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

// The start, not a test: surefire runs it only when named (mvn -B test -Dtest=AppLauncher).
// Starts the backend stand-in, launches the manifest's launcher activity as the host would, follows
// it to the main screen, prints that screen's texts and saves it as target/main-screen.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppHarness {

    /**
     * Runs only when named; see the class comment.
     */
    @Test
    public void start() throws Exception {
        startBackend(app -> { });
        MainActivity main = openMain();
        // Drawing waits until the first video image has been asked of the backend.
        waitFor(() -> backend.requests.contains("/uploads/videos/mk01.png"));

        System.out.println("== MainActivity");
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw give
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This path is relative to the working directory, so the target folder must already exist.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/main-screen.png");
    }

    private static void printTexts(View view) {
        // Only shown, non-empty texts are printed; other views are searched through their
        // children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
