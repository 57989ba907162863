/*
 * Holds compile-time values used across the app: store-page and social-page addresses, ad-network
 * identifiers, build switches, and the SharedPreferences keys that PreferenceManager and Utils
 * read and write. Callers use these strings only as lookup keys or addresses. Because every field
 * is a static final constant, its value is copied into calling code when that code is compiled.
 */
package com.calleria.shake.global;

public abstract class Constants {

    /**
     * Holds the same address as MORE_SETTINGS.
     */
    public static final String MORE_LINK = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static final String MORE_SETTINGS = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    /**
     * Preference key for the shortcut flag. isInstallShortCut reads it as true until
     * saveInstallShortCut stores false under it.
     */
    public static final String INSTALL_SHORT_CUT = "install_short_cut";

    /**
     * Build switches, all set to false. As static final booleans they are compile-time constants,
     * so code guarded by them is fixed at compile time and not switched at run time.
     */
    public static final boolean VLW = false;
    public static final boolean showFPS = false;
    public static final boolean VR = false;
    /**
     * Stores a System.currentTimeMillis() value written by Utils.runApp and read by
     * Utils.isAboveOneDay.
     */
    public static final String RUN_APP_KEY = "run_app_key";
    /**
     * Identifier strings for ad networks. Variables.isEnableAdColony is a separate run-time
     * switch.
     */
    public static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    public static final String AD_COLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";

    public static final String START_APP_ACCOUNT_ID = "YOUR_STARTAPP_ACCOUNT_ID";
    public static final String START_APP_APPID = "YOUR_STARTAPP_APP_ID";


    /**
     * Store-page addresses of other apps. Which page each one opens depends on the address it
     * holds, not on the field name.
     */
    public static final String POPULAR_DINOTREX = "https://play.google.com/store/apps/details?id=com.samplestudio.machinekiller";
    public static final String POPULAR_ENGINE = "https://play.google.com/store/apps/details?id=com.samplestudio.cockdance";
    public static final String POPULAR_TRANSFORMER = "https://play.google.com/store/apps/details?id=com.samplestudio.aboveclouds";
    public static final String RECOMMENDED_FISH = "https://play.google.com/store/apps/details?id=com.samplestudio.flightmoonlwp";
    public static final String RECOMMENDED_ROBOT_SKULL = "https://play.google.com/store/apps/details?id=com.samplestudio.universe";
    public static final String RECOMMENDED_PARADISE_ISLAND = "https://play.google.com/store/apps/details?id=com.samplestudio.dnamicroscopic";
    public static final String INK_IN_WATER = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.dancingmonkey";
    public static final String DOG_UNDERWATER = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.militaryhelicopters";
    public static final String EARTH_CLOUDS = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.puppylicksscreen";
    public static final String DOLPHIN = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.asteroidspace";
    public static final String SKULL = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.engine";
    public static final String TURTLE = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.dinorun";
    public static final String EDEN = "https://play.google.com/store/apps/details?id=com.samplestudio.livewallpaper.dino";
    public static final String TOP_NEW_DOG_SMILE = "https://play.google.com/store/apps/details?id=com.samplestudio.battlerobots";
    public static final String TOP_NEW_DOLPHIN = "https://play.google.com/store/apps/details?id=com.samplestudio.flaingelephants";
    public static final String TOP_NEW_ISLAND = "https://play.google.com/store/apps/details?id=com.samplestudio.airobusflight";



    /**
     * Social-page addresses. Each one is opened as given.
     */
    public static final String GOOGLE_PLUS = "https://plus.google.com/u/1/+SampleStudio-dev/posts";
    public static final String YOU_TUBE = "https://www.youtube.com/channel/UCSampleStudioChannel0000";
    public static final String FACEBOOK = "https://plus.google.com/u/1/communities/100000000000000000000";
    public static final String TWITTER = "https://twitter.com/SampleStudio";
    public static final String VK = "https://vk.com/sample_studio";


    /**
     * Keys for the settings that PreferenceManager saves and reads. The stored string values, not
     * the field names, identify the data on the device. Changing a value leaves earlier saved
     * settings unread, and the readers then fall back to their defaults: 30, true and false.
     */
    public static final String SETTINGS_KEY_VIDEO_FPS = "settings_key_video_fps";
    public static final String SETTINGS_KEY_OPEN_DOUBLE_TAP = "settings_key_video_open_double_tab";
    public static final String SETTINGS_KEY_SPAN_VIDEO = "settings_key_video_span";
}
