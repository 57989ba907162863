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

    /**
     * The cast truncates toward zero: 10 dp at density 1.5 gives 15 px, and 1 dp at density 0.75
     * gives 0.
     */
    public static int dpToPx(float size, Resources resources) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, resources.getDisplayMetrics());
        return px;
    }

    /**
     * Sums getTop up the parent chain, including the content view's own top. The only stop is the
     * view with id android.R.id.content, so the argument must lie inside it.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    /**
     * Same walk as getRelativeTop, summing getLeft, with the same requirement that the view lie
     * inside the content view.
     */
    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Records the current time as the reference point for isAboveTwoDay.
     */
    public static void runApp(Context mContext){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        long time =  System.currentTimeMillis();
        sharedPreferences.edit().putLong(Constants.RUN_APP_KEY, time).apply();
    }

    /**
     * Returns false if runApp never ran. Otherwise it returns true once one full day has passed:
     * 47 hours gives days = 1 and true, while 23 h 59 min gives 0 and false.
     */
    public static boolean isAboveTwoDay(Context mContext){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        long currentTime =  System.currentTimeMillis();
        long runAppTime = sharedPreferences.getLong(Constants.RUN_APP_KEY, -1);
        if (runAppTime == -1){
            return false;
        }
        long different = currentTime - runAppTime;
        // Integer division drops partial hours and days at each step.
        long hours =  different / 1000 / 60 / 60;
        long days = hours / 24;

        boolean result =  days >= 1 ? true : false;
        return result;
    }

    /**
     * Any exception while starting the chooser is discarded, so the call can do nothing without
     * telling the caller.
     */
    public static void share(Activity activity) {
        try{
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            String sAux = "Look, the best of the best live wallpaper in Google play:";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.calleria.shake";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            activity.startActivity(Intent.createChooser(i, "choose one"));
        }catch(Exception e){
        }
    }

    public static void addShortcut(Activity activity) {
        Intent shortcutIntent = new Intent(activity, MainActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher));

        // sendBroadcast returns no result, so the caller cannot tell whether any launcher created
        // the shortcut.
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        activity.sendBroadcast(addIntent);
    }
}
