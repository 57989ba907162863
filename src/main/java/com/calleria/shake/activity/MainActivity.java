/*
 * Main screen: a four-tab ViewPager with a sliding tab strip, a banner ad, a broadcast to
 * OnBootReceiver and a one-time home-screen shortcut. Each resume reloads the AdMob interstitial
 * that BaseAdActivity's click handlers rely on. The back press may first show an AppBrain
 * interstitial, whose dismissal finishes the back action.
 */
package com.calleria.shake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.appbrain.AdOptions;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calleria.shake.R;
import com.calleria.shake.adapter.MainPagerAdapter;
import com.calleria.shake.push_services.OnBootReceiver;
import com.calleria.shake.utils.PreferenceManager;
import com.calleria.shake.utils.Utils;
import com.calleria.shake.widget.DepthPageTransformer;
import com.calleria.shake.widget.SlidingTabLayout;

public final class MainActivity extends BaseAdActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    private ViewPager mPager;

    private String[] tabs = {"Menu", "Top New", "Popular", "Recommended"};

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        sendBroadcast(new Intent(this, OnBootReceiver.class));
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of tabs.length (4) exceeds the 3 other pages, so every tab fragment stays alive
        // while swiping.
        mPager.setOffscreenPageLimit(tabs.length);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabs);
        mPager.setAdapter(adapter);
        mPager.setPageTransformer(true, new DepthPageTransformer());
        initToolBar();
        //init ads
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mAdOptions = new AdOptions();
        mAdOptions.setListener(this);
        installShortcut();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds and loads a fresh interstitial on every resume, with the listener that runs
        // mAdTask on close, so the social and wallpaper clicks find a current ad.
        initAdMob();
    }

    private void initToolBar() {
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.main_yellow);
            }
        });
        slidingTabLayout.setViewPager(mPager);
    }

    @Override
    public final void onBackPressed() {
        // When an interstitial shows, the back action is deferred to onDismissed.
        if (AppBrain.getAds().shouldShowInterstitial(this)) {
            AppBrain.getAds().showInterstitial(this, mAdOptions);
        } else {
            super.onBackPressed();
        }
    }

    private void installShortcut() {
        if (PreferenceManager.isInstallShortCut(this)) {
            Utils.addShortcut(this);
            PreferenceManager.saveInstallShortCut(this);
        }
    }

    @Override
    public void onPresented() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onDismissed(boolean clicked) {
        // Calls the superclass directly, skipping the override above, so dismissing the ad cannot
        // trigger another interstitial check.
        super.onBackPressed();
    }
}
