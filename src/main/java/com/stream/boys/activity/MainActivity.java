/*
 * Hosts the app's main screen: a toolbar and navigation drawer over one fragment container
 * (R.id.eq), plus ad and consent handling. onCreate picks the theme from ConsentHelper, starts the
 * ad SDKs, builds the drawer with a category submenu read from stored JSON, adds the first
 * WallpaperListFragment and creates the AdManager. Fragment callbacks either swap the fragment in
 * R.id.eq or store a SlideActivity intent in pendingIntent and ask AdManager for an interstitial,
 * whose close listener then starts that intent. adManager is created in onCreate and used by the
 * selection callbacks, onPause and onResume, and onDestroy destroys it and sets it to null.
 */
package com.stream.boys.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.stream.boys.AppController;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.text.codec.StringDecoder;
import app.consent.ConsentHelper;
import app.consent.ConsentManager;
import app.consent.CryptoUtils;
import app.consent.FormConfig;
import app.consent.WebFormLoader;
import app.wallpaper.fragment.FavoriteFragment;
import app.wallpaper.fragment.WallpaperFragment;
import app.wallpaper.fragment.WallpaperListFragment;
import app.ads.mediator.AdManager;
import com.wallpapers.core.helper.NativeAdListener;
import com.wallpapers.core.helper.NativeAdLoadedListener;
import app.wallpaper.model.CategoryInfo;
import app.wallpaper.model.KeyValue;
import app.splash.tasks.MenuIconTarget;

import app.ui.material.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives drawer clicks and callbacks from the three wallpaper fragments, so this activity is the
 * single place that routes between fragments and SlideActivity.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        WallpaperListFragment.OnWallpaperSelectedListener, FavoriteFragment.Callback, WallpaperFragment.CategoryListener {
    public final String TAG = MainActivity.class.getSimpleName();
    public NavigationView navigationView;
    public AdManager adManager;
    /**
     * Category list parsed from preferences in onCreate; drawer item ids from 28 upward map to its
     * indexes, so it must be non-null before any drawer click arrives.
     */
    public List<CategoryInfo> menuItems;
    public boolean fragmentShown;
    /**
     * True for 2000 ms after a first back press with an empty back stack; a second press in that
     * window finishes the activity.
     */
    public boolean backPressedOnce;
    /**
     * SlideActivity intent waiting for the interstitial to close; the AdManager close listener
     * starts it and clears it.
     */
    public Intent pendingIntent;

    /**
     * Opens SlideActivity at the chosen position, but only after an interstitial has had its
     * chance to show.
     */
    @Override
    public void onWallpaperSelected(int position) {
        Intent intent = new Intent(MainActivity.this, SlideActivity.class);
        intent.putExtra(StringDecoder.decodeString(-7166754450382L), position);
        // The slide screen opens only from onClose once the interstitial closes, so the intent
        // must be stored before scheduling. Only one is kept: a later selection replaces an
        // earlier one that has not started yet.
        pendingIntent = intent;
        adManager.scheduleInterstitial(true);
    }

    /**
     * Shows a WallpaperListFragment for the given url, reusing a back-stack entry when one exists.
     */
    @Override
    public void onUrlSelected(String url) {
        fragmentShown = true;
        WallpaperListFragment fragment = new WallpaperListFragment();
        String tag = WallpaperListFragment.class.getName();
        FragmentManager fm = getSupportFragmentManager();
        // The back-stack entry is named by the full class name, while the fragment tag below uses
        // the simple name. If an entry with that name exists, the stack is popped back to it and
        // the fragment and url built here are dropped.
        boolean fragmentPopped = fm.popBackStackImmediate(tag, 0);
        if (!fragmentPopped) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decodeString(-7102329940942L), url);
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            ConsentHelper consentManager = new ConsentHelper(this);
            if (consentManager.isDarkTheme()) {
                // Dark theme gets enter, exit, pop-enter and pop-exit animations; with the light
                // theme 0 means no animation for each of the four.
                fragmentTransaction.setCustomAnimations(R.anim.ak, R.anim.a6, R.anim.a5, R.anim.al);
            } else {
                fragmentTransaction.setCustomAnimations(0, 0, 0, 0);
            }
            fragmentTransaction.replace(R.id.eq, fragment, WallpaperListFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(tag).commit();
        }
    }

    /**
     * No intent is stored here. If one is still pending from an earlier selection, the close of
     * this interstitial starts it.
     */
    @Override
    public void onPositionSelected(int position) {
        adManager.scheduleInterstitial(true);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.hh) {
            // Pops every back-stack entry. The first WallpaperListFragment was added in onCreate
            // without addToBackStack, so it is what remains visible.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (id == R.id.h_) {
            replaceFragment(new FavoriteFragment());
        } else if (item == navigationView.getMenu().getItem(2)) {
            replaceFragment(new WallpaperFragment());
        } else if (id >= 28 && id < 28 + menuItems.size()) {
            onUrlSelected(menuItems.get(id - 28).categoryName);
        }
        ((DrawerLayout) findViewById(R.id.du)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shared by the favorite and category drawer items: pops back to an existing entry of the same
     * class, or else replaces the container content and records a new entry named by the full
     * class name.
     */
    public final void replaceFragment(Fragment fragment) {
        String fragmentTag = fragment.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        boolean fragmentPopped = fm.popBackStackImmediate(fragmentTag, 0);
        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            ConsentHelper consentHelper = new ConsentHelper(this);
            if (consentHelper.isDarkTheme()) {
                fragmentTransaction.setCustomAnimations(R.anim.ak, R.anim.a6, R.anim.a5, R.anim.al);
            } else {
                fragmentTransaction.setCustomAnimations(0, 0, 0, 0);
            }
            fragmentTransaction.replace(R.id.eq, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragmentTag);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // While AppController.isBusy is set, back presses are ignored entirely, including closing
        // the drawer.
        if (AppController.isBusy) {
            return;
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.du);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            int backStackCount = (fm.getBackStackEntryCount() > 0) ? fm.getBackStackEntryCount() : 0;
            if (backStackCount > 0) {
                fm.popBackStack();
            } else if (backPressedOnce) { // press back twice to exit
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(getApplicationContext(),
                        StringDecoder.decodeString(-6844631903182L), Toast.LENGTH_SHORT).show();
                // Resets the flag 2000 ms later, so a second press after that window shows the
                // toast again instead of exiting.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsentHelper consentManager = new ConsentHelper(MainActivity.this);
        // The dark branch also turns on hardware acceleration for the window; the light branch
        // shows a long toast on every creation.
        if (consentManager.isDarkTheme()) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            this.setTheme(R.style.p);
        } else {
            this.setTheme(R.style.n);
            Toast.makeText(getApplicationContext(),
                    StringDecoder.decodeString(-1939779251150L), Toast.LENGTH_LONG).show();
        }
        Context context = getApplicationContext();
        MobileAds.initialize(context);
        // StartApp is configured from two stored preferences, and a third preference decides
        // whether its splash is shown or disabled.
        StartAppSDK.init(this, ViewUtils.getStringPreference(this,
                StringDecoder.decodeString(-1987023891406L)),
                ViewUtils.getBooleanPreference(this,
                        StringDecoder.decodeString(-2064333302734L)));
        if (ViewUtils.getBooleanPreference(this,
                StringDecoder.decodeString(-2171707485134L))) {
            StartAppAd.showSplash(this,
                    savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.SKY)
                            .setLogo(R.drawable.e2)
                            .setAppName(getString(R.string.ad)));
        } else {
            StartAppAd.disableSplash();
        }
        setContentView(R.layout.a6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || UnityAds.isSupported()) {
            // The Unity Ads listener only logs readiness and errors; start and finish events are
            // ignored.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String zoneId) {
                    if (UnityAds.isReady()) {
                        Log.d(TAG, StringDecoder.decodeString(-994886446030L));
                    }
                }

                @Override
                public void onUnityAdsStart(String zoneId) {
                }

                @Override
                public void onUnityAdsFinish(String zoneId,
                                             UnityAds.FinishState result) {
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error,
                                            String message) {
                    Log.d(TAG, StringDecoder.decodeString(-1239699581902L) +
                            message);
                }
            });
            String gameId = ViewUtils.getStringPreference(this,
                    StringDecoder.decodeString(-2279081667534L));
            boolean testModeEnabled = ViewUtils.getBooleanPreference(this,
                    StringDecoder.decodeString(-2339211209678L));
            // Game id and test mode both come from preferences; the third argument passes false to
            // initialize.
            UnityAds.initialize(getApplicationContext(), gameId,
                    false, testModeEnabled, new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            Log.d(TAG, StringDecoder.decodeString(-1398613371854L));
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError
                                                                   unityAdsInitializationError, String s) {
                            Log.d(TAG, StringDecoder.decodeString(-1561822129102L));
                        }
                    });
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // navigation bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.l8);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.du);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.cg, R.string.cf);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.hg);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView;
        headerView = navigationView.getHeaderView(0);
        String headerText = StringDecoder.decodeString(-2450880359374L);
        TextView headerTextView = (TextView) headerView.findViewById(R.id.kt);
        headerTextView.setText(headerText);
        Menu navigationMenu = navigationView.getMenu();
        navigationMenu.setGroupVisible(R.id.ey, true);
        // A null bundle means a fresh start; on recreation the FragmentManager restores the
        // existing fragment, and adding another would stack two in R.id.eq.
        if (savedInstanceState == null) {
            WallpaperListFragment fragment = new WallpaperListFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.eq, fragment, StringDecoder.decodeString(-2536779705294L));
            fragmentTransaction.commit();
        } else {
            Log.d(TAG, StringDecoder.decodeString(-2626974018510L));
        }

        FragmentManager fm = getSupportFragmentManager();
        // After each back-stack change, the title and checked drawer item follow the fragment now
        // in R.id.eq, found by class name; WallpaperListFragment only logs its name and leaves the
        // title as it was.
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment fragment =
                        getSupportFragmentManager().findFragmentById(R.id.eq);
                if (fragment != null) {
                    String className = fragment.getClass().getName();
                    if (className.equals(WallpaperListFragment.class.getName())) {
                        Log.d(TAG, className);
                    } else if (className.equals(FavoriteFragment.class.getName())) {
                        setTitle(StringDecoder.decodeString(-1712145984462L));
                        navigationView.getMenu().getItem(1).setChecked(true);
                    } else if (className.equals(WallpaperFragment.class.getName())) {
                        setTitle(StringDecoder.decodeString(-1759390624718L));
                        navigationView.getMenu().getItem(2).setChecked(true);
                    }
                }
            }
        });

        // hide the R.id.h_ item when the stored list is empty
        Gson jsonParser = new Gson();
        String storedJson = ViewUtils.getStringPreference(this,
                StringDecoder.decodeString(-2785887808462L));
        // A null parse result is replaced with an empty list below, so when nothing is stored the
        // R.id.h_ item is hidden.
        List<KeyValue> storedItems = jsonParser.fromJson(storedJson,
                new TypeToken<List<KeyValue>>() {
                }.getType());
        if (storedItems == null) {
            storedItems = new ArrayList<>();
        }
        if (storedItems != null && storedItems.size() < 1) {
            MenuItem localStorage = (MenuItem)
                    navigationView.getMenu().findItem(R.id.h_);
            boolean visible = localStorage.isVisible();
            if (visible) {
                localStorage.setVisible(false);
            }
        }
        // loading category list
        String listString = ViewUtils.getStringPreference(this,
                StringDecoder.decodeString(-2867492187086L));
        // The same null fallback applies here, so with no stored categories no submenu is built.
        menuItems = jsonParser.fromJson(listString, new TypeToken<List<CategoryInfo>>() {
        }.getType());
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        if (menuItems.size() > 0) {
            NavigationView view = (NavigationView) findViewById(R.id.hg);
            view.setNavigationItemSelectedListener(this);
            int size = view.getMenu().size();
            Menu menu = view.getMenu();
            // the category sub menu is added only once
            boolean subMenuExists = false;
            for (int i = 0; i < size; i++) {
                SubMenu subMenu = menu.getItem(i).getSubMenu();
                // Scans the top-level items for a submenu with id 27 and the expected title so
                // that the category submenu is not added twice.
                if (subMenu != null
                        && subMenu.getItem().getTitle() == StringDecoder.decodeString(-7295603469262L)
                        && subMenu.getItem().getItemId() == 27) {
                    subMenuExists = true;
                    break;
                }
            }
            if (!subMenuExists) {
                SubMenu categoryMenu = menu.addSubMenu(0, 27, 0, StringDecoder.decodeString(-7347143076814L));
                for (int i = 0; i < menuItems.size(); i++) {
                    Integer index = i;
                    String title = menuItems.get(i).categoryName;
                    String icon = menuItems.get(i).categoryUrl;
                    // Each category icon is fetched by Glide as a bitmap, with the source data
                    // cached on disk, and handed to MenuIconTarget together with the submenu, the
                    // index and the title.
                    Glide.with(this).asBitmap()
                            .load(icon)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(new MenuIconTarget(this, categoryMenu, index, title));
                }
            }
        }

        LinearLayout container = (LinearLayout) findViewById(R.id.fp);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                container.getLayoutParams();
        // Clears all four margins of the R.id.fp container, whatever the layout file set.
        params.setMargins(0, 0, 0, 0);
        container.setLayoutParams(params);
        // ad
        final FrameLayout adContainer = (FrameLayout) findViewById(R.id.bd);
        // skip the native ad when the 1-based second is a multiple of ten
        int random = Calendar.getInstance().get(Calendar.SECOND) + 1;
        // Example: at second 19 the value is 20, which is above 9 and divisible by 10, so the
        // banner branch runs; at second 20 the value is 21 and the native ad loads.
        final boolean loadNativeAd = random <= 9 || random % 10 != 0;
        // The close listener starts the stored intent only if one is pending, then clears it so a
        // later close does not reopen the slide screen.
        adManager = new AdManager(this, adContainer,
                new AdManager.AdCloseListener() {
                    @Override
                    public void onClose() {
                        if (pendingIntent != null) {
                            startActivity(pendingIntent);
                            pendingIntent = null;
                        }
                    }
                });
        // Posted to the container so the work runs after layout, when getMeasuredWidth below
        // returns the container's width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                if (loadNativeAd) {
                    AdManager manager = adManager;
                    // Each activityRef.get() check skips the load when it returns null, and the ad
                    // unit id is a random pick among the stored items under that key.
                    if (manager.activityRef.get() != null) {
                        manager.resetContainer(true);
                        String adUnitId = new ConsentHelper(manager.activityRef.get())
                                .pickRandomStoredItem(StringDecoder.decodeString(-31940125813710L));
                        Context appContext = manager.activityRef.get().getApplicationContext();
                        // The loader sends loaded native ads to NativeAdLoadedListener and ad
                        // events to NativeAdListener, both bound to the same manager.
                        manager.adLoader = new AdLoader.Builder(appContext, adUnitId)
                                .forUnifiedNativeAd(new NativeAdLoadedListener(manager))
                                .withAdListener(new NativeAdListener(manager))
                                .build();
                        if (manager.activityRef.get() != null) {
                            AdRequest adRequest = manager.buildAdRequest();
                            // When no request can be built, loadBannerAd runs instead of the
                            // load.
                            if (adRequest != null) {
                                manager.adLoader.loadAd(adRequest);
                            } else {
                                manager.loadBannerAd();
                            }
                        }
                    }
                } else {
                    // The banner width is the measured container width minus scaleByDensity(10,
                    // true).
                    float measuredWidth = adContainer.getMeasuredWidth();
                    int padding = CryptoUtils.scaleByDensity(10, true);
                    measuredWidth -= padding;
                    adManager.loadAdViewBanner(measuredWidth);
                }
            }
        });
        // Stored threshold handed to AdManager; how it limits interstitials is decided inside
        // AdManager.
        int threshold = ViewUtils.getIntPreference(this, StringDecoder.decodeString(-2974866369486L));
        adManager.setShowThreshold(threshold);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.c, menu);
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            MenuItem consentMenu = menu.findItem(R.id.ay);
            consentMenu.setVisible(false);
        } else {
            menu.findItem(R.id.ay).setVisible(false);
            menu.findItem(R.id.ax).setVisible(false);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // After this adManager is null, so nothing may reach it once the activity is destroyed.
        adManager.destroy();
        adManager = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Log.d(TAG, StringDecoder.decodeString(-3095125453774L));
        } else if (item.getItemId() == R.id.b8) {
            try {
                // Starts the first intent built from the package name; if no activity can handle
                // it, a second intent built the same way is started instead.
                startActivity(new Intent(StringDecoder.decodeString(-3142370094030L),
                        Uri.parse(StringDecoder.decodeString(-3258334211022L) + getPackageName())));
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
                startActivity(new Intent(StringDecoder.decodeString(-3348528524238L),
                        Uri.parse(StringDecoder.decodeString(-3464492641230L) + getPackageName())));
            }
        } else if (item.getItemId() == R.id.ax) {
            Window window = getWindow();
            // Blocks touches on the whole window while the web consent form loads; the failure
            // callback lifts the block, and only a negative error code also shows a toast.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            WebFormLoader webFormLoader = new WebFormLoader(this, new WebFormLoader.Listener() {
                @Override
                public void onFailure(int errorCode) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (errorCode < 0) {
                        Toast.makeText(getApplicationContext(),
                                StringDecoder.decodeString(-1802340297678L), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            webFormLoader.display(true);
        } else if (item.getItemId() == R.id.cx) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            ConsentStatus consentStatus = consentInformation.getConsentStatus();
            // The consent form is shown only when the current status is the opposite of the item's
            // choice, and the item is checked only if the form returns the status the item stands
            // for.
            if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
                ConsentManager consentManager = new ConsentManager(this, new ConsentManager.ConsentCallback() {
                    @Override
                    public void onConsentStatus(ConsentStatus consentStatus) {
                        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                            item.setChecked(true);
                        }
                    }
                });
                consentManager.showConsentForm();
            } else {
                Log.d(TAG, StringDecoder.decodeString(-3666356104142L));
            }
        } else if (item.getItemId() == R.id.cw) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            ConsentStatus consentStatus = consentInformation.getConsentStatus();
            // Mirror of the branch above, from personalized to non-personalized.
            if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                ConsentManager consentManager = new ConsentManager(this, new ConsentManager.ConsentCallback() {
                    @Override
                    public void onConsentStatus(ConsentStatus consentStatus) {
                        if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
                            item.setChecked(true);
                        }
                    }
                });
                consentManager.showConsentForm();
            } else {
                Log.d(TAG, StringDecoder.decodeString(-3786615188430L));
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // adView is null until an ad view exists. It is paused before super.onPause and
        // resumed after super.onResume.
        if (adManager.adView != null) {
            adManager.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager.adView != null) {
            adManager.adView.resume();
        }
        int consentVersion = ViewUtils.getIntPreference(this, StringDecoder.decodeString(-6982070856654L));
        // Example: with retries 2 and a stored value of 3 the method returns here and no
        // interstitial is scheduled; with equal values it continues.
        if (FormConfig.retries < consentVersion) {
            return; // skip any interaction
        }
        ConsentHelper consentHelper = new ConsentHelper(this);
        if (!consentHelper.isDarkTheme()) {
            adManager.scheduleInterstitial(true);
        } else {
            // With the dark theme the request is posted to this thread's message queue, so it runs
            // after onResume returns rather than inside it.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adManager.scheduleInterstitial(true);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ConsentHelper consentHelper = new ConsentHelper(this);
        if (!consentHelper.isDarkTheme()) {
            // This runs on every start, and only for the light theme, over the whole decor view tree.
            View root = getWindow().getDecorView();
            CryptoUtils.setHardwareLayerRecursive(root);
        }
    }

    @Override
    public void onCategorySelected(int categoryIndex) {
        Intent intent = new Intent(MainActivity.this, SlideActivity.class);
        intent.putExtra(StringDecoder.decodeString(-7231178959822L), categoryIndex);
        pendingIntent = intent;
        adManager.scheduleInterstitial(true);
    }
}
