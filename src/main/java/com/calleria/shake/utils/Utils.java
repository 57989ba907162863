/*
 * Static helpers for converting dp to pixels, finding a view's offset from the activity content
 * view, and keeping the run-time stamp that AppService checks through SharedPreferences. It also
 * opens a share chooser and sends a launcher shortcut broadcast. runApp writes the time that
 * isAboveOneDay compares against, so isAboveOneDay returns false until runApp has run.
 */
package com.calleria.shake.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.calleria.shake.R;
import com.calleria.shake.activity.MainActivity;
import com.calleria.shake.global.Constants;

public abstract class Utils {

    public static int dpToPx(float size, Resources resources) {
        // The cast truncates toward zero. For example, 1.5 dp at density 2.0 gives exactly 3, but
        // 1.3 dp at density 1.5 gives 1.95 and returns 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, resources.getDisplayMetrics());
    }

    public static int getRelativeTop(View myView) {
        // Walks up the parent chain, adding each view's top offset, until it reaches the view
        // whose id is android.R.id.content. The view must sit inside that content view, because
        // each parent is cast to View.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static int getRelativeLeft(View myView) {
        // Same walk as getRelativeTop, adding left offsets instead.
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Records the current time as the reference point for isAboveOneDay.
     */
    public static void runApp(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(Constants.RUN_APP_KEY, System.currentTimeMillis()).apply();
    }

    public static boolean isAboveOneDay(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        long currentTime =  System.currentTimeMillis();
        long runAppTime = sharedPreferences.getLong(Constants.RUN_APP_KEY, -1);
        if (runAppTime == -1){
            return false;
        }
        long difference = currentTime - runAppTime;
        // Each division floors the result. 23 h 59 min gives 23 hours and 0 days, while exactly 24
        // h gives 1 day. If the clock is set back before the stored time, the difference is
        // negative and the method returns false.
        long hours =  difference / 1000 / 60 / 60;
        long days = hours / 24;

        return days >= 1;
    }

    public static void share(Activity activity) {
        try{
            // Sends the app name as subject and a fixed text holding this app's store address,
            // through the system chooser.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            String shareText = "Look, the best of the best live wallpaper in Google play:";
            shareText = shareText + "https://play.google.com/store/apps/details?id=com.calleria.shake";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            activity.startActivity(Intent.createChooser(i, "choose one"));
        }catch(Exception e){
        }
    }

    /**
     * Broadcasts the launcher install-shortcut action with an intent that opens MainActivity, plus
     * the app name and launcher icon. Whether a shortcut appears is up to the receiving launcher.
     * This method does not change the install-shortcut preference.
     */
    public static void addShortcut(Activity activity) {
        Intent shortcutIntent = new Intent(activity, MainActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher));

        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        activity.sendBroadcast(addIntent);
    }
}
