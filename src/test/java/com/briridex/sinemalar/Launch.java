/*
 * Launches the app as Android would and records its first screen: once the activity is visible and
 * has had time for network answers, its decor view is walked to print the texts on screen and is
 * drawn into a PNG.
 */
package com.briridex.sinemalar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.briridex.sinemalar.activities.InitialActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would (Application, then the launcher activity),
 * against the stand-in server, prints the texts the first screen shows and saves a picture of it
 * to target/first-screen.png. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // start sets the sinemalar.server property to the server's URL, so it must run before the
        // activity is built for the app's requests to reach it.
        TestServer.start();
        try (ActivityController<InitialActivity> c = Robolectric.buildActivity(InitialActivity.class).setup().visible()) {
            TestServer.idle();
            View decor = c.get().getWindow().getDecorView();
            System.out.println("First screen: " + c.get().getClass().getName());
            print(decor);
            // createBitmap throws on a zero width or height, so this relies on setup().visible()
            // having laid out the decor view.
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            // The folder must already exist, or FileOutputStream throws.
            File out = new File("target/first-screen.png");
            try (FileOutputStream o = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("Picture: " + out.getAbsolutePath());
        }
    }

    static void print(View v) {
        // A hidden view, or one with no area on screen, is skipped together with its whole
        // subtree.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
