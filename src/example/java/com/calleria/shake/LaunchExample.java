/*
 * Launches MainActivity under Robolectric with native graphics and checks nothing. Instead it
 * prints what a user would see: the tab strip's labels and the texts on the page that holds the
 * set-wallpaper button. It then renders the whole window into a PNG file.
 */
package com.calleria.shake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calleria.shake.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does from the launcher: the Application, then MainActivity. Prints the
 * tab titles and the texts of the page shown, and saves the screen as target/main_activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work that setup posted before any view is read, so the
        // tabs and the first page exist.
        shadowOf(activity.getMainLooper()).idle();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.sliding_tabs);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every child is cast to TextView because SlidingTabLayout.setViewPager adds only
            // TextViews, one for each page.
            titles.append(" [").append(((TextView) tabs.getChildAt(i)).getText()).append(']');
        }
        System.out.println(titles);
        System.out.println("Page shown:");
        // The parent of brSetWallpaper_MF stands for the page on screen, and printTexts walks it
        // depth first.
        printTexts(activity.findViewById(R.id.brSetWallpaper_MF).getParent());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so setup must already have measured and
        // laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the stream fails.
        File png = new File("target/main_activity.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void printTexts(Object view) {
        // Buttons are TextViews, so their labels print. Views that are neither, such as images,
        // print nothing.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
