/*
 * Base activity that puts an ad from one of several networks in front of user actions, then runs
 * the action once the ad is gone. onCreate starts StartApp and AdColony and builds the handler
 * that turns AdColony availability into the Variables.isEnableAdColony flag and an optional
 * IOnAdColonyInit callback. Twitter, Facebook and set-wallpaper clicks store an AdTask, then show
 * the AdMob interstitial, whose close listener runs that task. Google+, YouTube and settings go
 * through StartApp, and VK goes through AppBrain. initAdMob must run before the AdMob click
 * handlers, because they read mInterstitialAd.
 */
package com.calleria.shake.activity;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.appbrain.AdOptions;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.calleria.shake.R;
import com.calleria.shake.events.IOnAdColonyInit;
import com.calleria.shake.events.OnSocialListener;
import com.calleria.shake.global.Variables;
import com.calleria.shake.utils.Utils;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * The InterstitialListener methods are not implemented here, so each concrete subclass supplies
 * them, as MainActivity does.
 */
public abstract class BaseAdActivity extends FragmentActivity implements OnSocialListener,
        AdColonyAdListener, AdColonyAdAvailabilityListener, InterstitialListener {

    public static final String TAG = BaseAdActivity.class.getSimpleName();

    /**
     * Runs whichever AdTask the last AdMob-gated click stored. It only takes effect when
     * initAdMob() without arguments installed it; initAdMob(AdListener) replaces it, and then the
     * stored task runs only on the no-ad path.
     */
    private AdListener mAdListener = new AdListener() {
        public void onAdClosed() {
            mAdTask.run();
        }
    };


    protected InterstitialAd mInterstitialAd;
    /**
     * Built with this activity during construction, before onCreate, so it is ready for every
     * showAd call below.
     */
    protected StartAppAd mStartAppAd = new StartAppAd(this);
    /**
     * Never assigned in this class; subclasses set it, and MainActivity makes itself its listener.
     */
    protected AdOptions mAdOptions;
    protected Handler mVideoButtonHandler;
    protected Runnable mVideoButtonRunnable;


    /**
     * Holds the action deferred behind an AdMob interstitial. Each click handler overwrites it
     * just before show(), so closing the ad runs the latest request.
     */
    protected AdTask mAdTask;
    /**
     * Optional; while it is null, availability is recorded only in Variables.isEnableAdColony.
     */
    protected IOnAdColonyInit mIOnAdColonyInit;

    public interface AdTask {
        void run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAdColony registers the availability listener. That callback posts to
        // mVideoButtonHandler, which initAdColonyHandler creates.
        super.onCreate(savedInstanceState);
        initStartApp();
        initAdColony();
        initAdColonyHandler();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume are forwarded to AdColony and StartApp so their state follows the
        // activity lifecycle.
        AdColony.pause();
        Utils.runApp(this);
        mStartAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdColony.resume(this);
        mStartAppAd.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes the addAdAvailabilityListener call in initAdColony, so AdColony stops calling
        // back into a destroyed activity.
        AdColony.removeAdAvailabilityListener(this);
        super.onDestroy();
    }

    /**
     * Exposed through getAdColonyListener so views elsewhere can start a video ad. The AdColony
     * callbacks come back to this activity, which only logs them.
     */
    private View.OnClickListener mAdColonyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AdColonyVideoAd ad = new AdColonyVideoAd("YOUR_ADCOLONY_ZONE_ID").withListener(
                    BaseAdActivity.this);
            ad.show();
        }
    };

    protected final void openSocialLink(String _url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
        startActivity(browserIntent);
    }

    private void initStartApp() {
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
    }

    /**
     * new Handler() binds to the calling thread's Looper; called from onCreate, that is the main
     * thread, so the runnable touches the flag and listener there.
     */
    protected void initAdColonyHandler() {
        //setup the handler for enabling the Video Ad button
        mVideoButtonHandler = new Handler();
        mVideoButtonRunnable = new Runnable() {
            public void run() {
                // Enable the Play Video Ad button.
                Variables.isEnableAdColony = true;
                if (mIOnAdColonyInit != null) {
                    mIOnAdColonyInit.onInit();
                }
            }
        };
    }

    protected void initAdMob() {
        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId(getString(R.string.full_settings_ad));
        mInterstitialAd.setAdListener(mAdListener);
        mInterstitialAd.loadAd(adRequest);
    }

    private void initAdColony() {
        AdColony.configure(this, "version:1.0,store:google", "YOUR_ADCOLONY_APP_ID",
                           "YOUR_ADCOLONY_ZONE_ID");
        AdColony.addAdAvailabilityListener(this);
    }

    /**
     * Same as initAdMob(), but the given listener decides what happens on close; mAdTask then runs
     * only when no ad is loaded.
     */
    protected void initAdMob(AdListener _listener) {
        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId(getString(R.string.full_settings_ad));
        mInterstitialAd.setAdListener(_listener);
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClickTwitter() {
        mAdTask = new OpenTwitter();
        // With no loaded ad, the link opens at once rather than waiting for an ad that will never
        // close.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickGplus() {
        // The link opens from both adHidden and adNotDisplayed, whether or not an ad shows.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                openSocialLink("https://gplus.example/posts");
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                openSocialLink("https://gplus.example/posts");
            }
        });
    }

    @Override
    public void onClickFacebook() {
        mAdTask = new OpenFacebook();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    @Override
    public void onClickYouTube() {
        // Same pattern as onClickGplus: the link opens when the ad is hidden and also when it
        // could not be shown.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                openSocialLink("https://video.example/channel");
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                openSocialLink("https://video.example/channel");
            }
        });

    }

    @Override
    public void onClickVK() {
        // Uses its own AdOptions instead of mAdOptions, so dismissal opens the link rather than
        // reaching the subclass's onDismissed, which in MainActivity performs a back press.
        AdOptions adOptions = new AdOptions();
        adOptions.setListener(new InterstitialListener() {
            @Override
            public void onPresented() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onDismissed(boolean clicked) {
                openSocialLink("https://network.example/page");
            }
        });
        // When no interstitial can be shown, the link opens at once.
        if (!AppBrain.getAds().showInterstitial(this, adOptions)) {
            openSocialLink("https://network.example/page");
        }

    }

    public void onClickSettings() {
        // SettingsActivity opens on both the hidden and the not-displayed paths, so settings stay
        // reachable when StartApp has no ad.
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Intent nextActivity = new Intent(BaseAdActivity.this, SettingsActivity.class);
                startActivity(nextActivity);
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Intent nextActivity = new Intent(BaseAdActivity.this, SettingsActivity.class);
                startActivity(nextActivity);
            }
        });
    }

    /**
     * Shows a StartApp ad with every callback empty; nothing follows the ad.
     */
    public void onMorePopular() {
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });
    }

    public void onClickSetWallpaper() {
        mAdTask = new SetWallpaper();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mAdTask.run();
        }
    }

    /**
     * Inner rather than static classes, so run() can call openSocialLink on the enclosing
     * activity.
     */
    public class OpenTwitter implements AdTask {

        @Override
        public void run() {
            openSocialLink("https://microblog.example/developer");
        }
    }

    public class OpenFacebook implements AdTask {

        @Override
        public void run() {
            openSocialLink("https://community.example/group");
        }
    }

    public class SetWallpaper implements AdTask {

        @Override
        public void run() {
            setVideoWallpaper();
        }
    }

    /**
     * Falls back through four intents in turn: the direct component, the chooser for a result, the
     * Nook action, then the plain chooser for setting a wallpaper. With package com.calleria.shake,
     * the component is com.calleria.shake.wallpaper.VideoLiveWallpaper.
     */
    private void setVideoWallpaper() {

        // Request code shared by the two startActivityForResult attempts; the Nook and final
        // chooser attempts use plain startActivity.
        int REQUEST_SET_LIVE_WALLPAPER = 100;
        try {
            ComponentName component = new ComponentName(getPackageName(),
                                                        getPackageName() +
                                                        ".wallpaper.VideoLiveWallpaper");
            // The component extra asks the live-wallpaper picker to preselect this app's
            // VideoLiveWallpaper service instead of listing every wallpaper.
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
            startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
        } catch (ActivityNotFoundException exception) {
            try {
                @SuppressWarnings("static-access")
                Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
            } catch (ActivityNotFoundException secondException) {
                try {
                    // For Nook devices
                    @SuppressWarnings("static-access")
                    Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    startActivity(intent);
                } catch (ActivityNotFoundException thirdException) {
                    // Last fallback: the system chooser for any wallpaper picker, which is always
                    // there.
                    @SuppressWarnings("static-access")
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SET_WALLPAPER);
                    startActivity(Intent.createChooser(intent, null));
                }
            }
        }
    }

    public final void setIOnAdColonyInit(IOnAdColonyInit _iOnAdColonyInit) {
        mIOnAdColonyInit = _iOnAdColonyInit;
    }

    public View.OnClickListener getAdColonyListener() {
        return mAdColonyListener;
    }

    /**
     * Fire-and-forget StartApp ad for subclasses; no callback does anything.
     */
    protected void showStartApp() {
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });
    }

    /**
     * Posting moves the work onto the handler's thread. An unavailable zone is only logged and
     * never resets Variables.isEnableAdColony to false.
     */
    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zone) {
        //If the ad is available then enable the play video ad button
        if (available) {
            mVideoButtonHandler.post(mVideoButtonRunnable);
        }
        Log.d(TAG, "onAdColonyAdAvailabilityChange status = " + available);
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        Log.d(TAG, "onAdColonyAdAttemptFinished");
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        Log.d(TAG, "onAdColonyAdStarted");
    }
}
