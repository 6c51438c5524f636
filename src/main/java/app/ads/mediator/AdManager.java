/*
 * Mediates banner, native and interstitial ads across Google Mobile Ads, Unity Ads and StartApp
 * for one activity, and draws banner and native ads into a caller-supplied FrameLayout. Banners
 * start with loadAdViewBanner; when that fails, or buildAdRequest returns null, loadBannerAd tries
 * a Unity banner and then randomly picks StartApp native or StartApp banner. Interstitials start
 * with setShowThreshold, which loads a Google interstitial; a Google failure moves to
 * setupUnityAds and then to StartApp. scheduleInterstitial counts calls in FormConfig's static
 * counters and, once a counter reaches showThreshold, shows the first ready provider;
 * AdCloseListener.onClose is called when the flow ends. The activity and views are held through
 * weak references, so most methods return early once the activity is gone.
 */
package app.ads.mediator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.stream.boys.AppController;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.consent.ConsentHelper;
import app.consent.CryptoUtils;
import app.consent.FormConfig;
import app.consent.ThreadedFetcher;
import app.text.codec.StringDecoder;
import app.ui.material.ViewUtils;
import app.wallpaper.model.WallpaperItem;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

/**
 * One instance per activity; fields are public and mutated from SDK callbacks, so each stage reads
 * the current state of the others rather than a snapshot.
 */
public class AdManager {
    /**
     * Held weakly so the manager does not keep a finished activity alive; callbacks re-read it and
     * stop when it is null.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Called when an interstitial flow ends, either straight away when no ad was shown or from the
     * shown provider's dismiss callback.
     */
    public final AdCloseListener closeListener;
    /**
     * Ad slot; each load path clears it through resetContainer before adding its own view, so ad
     * views do not stack.
     */
    public WeakReference<FrameLayout> containerRef;
    /**
     * Dimmed by toggleLoading and emptied by destroy; it may hold null if neither lookup id exists
     * in the layout.
     */
    public WeakReference<RelativeLayout> overlayRef;

    /**
     * Calls per counter before one interstitial is shown; with 3, the third counted call of
     * scheduleInterstitial triggers the show.
     */
    public int showThreshold;

    /**
     * Created by loadStartAppInterstitial; a non-null value means the StartApp interstitial stage
     * has started, which loadUnityInterstitial checks so it does not start it twice.
     */
    public StartAppAd interstitialAd;
    /**
     * Kept so onReceiveAd can read its ads; a non-null value also stops the Unity banner failure
     * path from starting another StartApp load.
     */
    public StartAppNativeAd nativeAd;
    /**
     * A non-null value means the StartApp banner stage has started; loadBannerAd's failure path
     * checks it alongside nativeAd.
     */
    public Banner startAppBanner;
    public BannerView unityBannerView;

    /**
     * Google banner built by loadAdViewBanner; destroy releases it and sets it to null.
     */
    public AdView adView;
    public UnifiedNativeAd mrecAd;

    public AdLoader adLoader;
    public String logTag = AdManager.class.getSimpleName();

    /**
     * Replaced in the constructor by the list that Gson parses from a stored JSON preference.
     */
    public List<WallpaperItem> adConfigList = new ArrayList<>();

    /**
     * Activity content root; toggleLoading attaches and detaches the loading layer here.
     */
    public FrameLayout contentFrame;
    /**
     * Full-screen layer built once and reused by toggleLoading rather than rebuilt per call.
     */
    public LinearLayout loadingContainer;
    public ProgressBar loadingSpinner;
    /**
     * Registered with UnityAds.addListener in setupUnityAds; destroy only drops this reference.
     */
    public IUnityAdsListener unityAdsListener;
    /**
     * Google interstitial created in setShowThreshold; loadPrimaryInterstitial and
     * scheduleInterstitial dereference it, so setShowThreshold must run before either.
     */
    public InterstitialAd primaryAd;
    /**
     * Unity interstitial placement, read once here and used for load, readiness and show.
     */
    public String unityPlacementId;
    /**
     * When false, loadUnityInterstitial skips Unity and goes straight to the StartApp
     * interstitial.
     */
    public boolean unityAdsEnabled;

    public String unityBannerPlacementId;

    public interface AdCloseListener {
        void onClose();
    }

    /**
     * Reads provider ids and ad config from preferences and builds the reusable loading layer; it
     * dereferences activityRef directly, so the activity must be live and the call made on the
     * main thread.
     */
    public AdManager(Activity activity, FrameLayout container, AdCloseListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
        this.closeListener = listener;

        unityAdsEnabled = ViewUtils.getBooleanPreference(activityRef.get(), StringDecoder.decodeString(-30823434316750L));

        // Each ConsentHelper lookup returns one id that is kept for the life of this manager, so
        // later loads reuse the same placement.
        unityPlacementId = new ConsentHelper(activityRef.get()).pickRandomStoredItem(StringDecoder.decodeString(-30935103466446L));

        unityBannerPlacementId = new ConsentHelper(activityRef.get()).pickRandomStoredItem(StringDecoder.decodeString(-31038182681550L));

        contentFrame = activityRef.get().findViewById(android.R.id.content);
        // Tries one overlay id and falls back to a second when the first is not found in the
        // layout.
        overlayRef = new WeakReference<>(activityRef.get().findViewById(R.id.fq));
        if (overlayRef.get() == null) {
            overlayRef = new WeakReference<>(activityRef.get().findViewById(R.id.fz));
        }

        loadingSpinner = new ProgressBar(activityRef.get(), null, android.R.attr.progressBarStyleLarge);
        loadingSpinner.setIndeterminate(true);
        loadingSpinner.setVisibility(View.VISIBLE);

        loadingContainer = new LinearLayout(activityRef.get());
        loadingContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingContainer.setOrientation(LinearLayout.HORIZONTAL);
        loadingContainer.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerParams.gravity = Gravity.CENTER;
        // Clickable, so taps on the layer are consumed instead of reaching the views under it.
        loadingContainer.setClickable(true);
        loadingContainer.addView(loadingSpinner, spinnerParams);

        Gson gsonHelper = new Gson();
        String adConfigData = ViewUtils.getStringPreference(activityRef.get(), StringDecoder.decodeString(-31115492092878L));
        // The anonymous TypeToken subclass carries the generic List<WallpaperItem> type that Gson
        // needs to build the elements.
        adConfigList = (List) gsonHelper.fromJson(adConfigData,
                new TypeToken<List<WallpaperItem>>() {
        }.getType());
    }

    /**
     * Requests a Google banner whose width is preferredWidth in pixels, or the screen width when
     * preferredWidth is zero or negative. A spinner placeholder shows while it loads; a load
     * failure or a null request hands over to loadBannerAd.
     */
    public void loadAdViewBanner(float preferredWidth) {
        if (activityRef.get() == null) {
            return;
        }
        // Shows the spinner placeholder; onAdLoaded removes it before adding the banner.
        resetContainer(true);
        adView = new AdView(activityRef.get().getApplicationContext());
        String adUnitId = new ConsentHelper(activityRef.get()).pickRandomStoredItem(StringDecoder.decodeString(-31828456664014L));
        adView.setAdUnitId(adUnitId);
        Display display = ((WindowManager) activityRef.get().getSystemService(
                StringDecoder.decodeString(-31910061042638L)))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Pixels are converted to dp for AdSize; for example 1080 px at density 2.75 gives 392 dp
        // after truncation.
        float widthPixels = preferredWidth > 0 ? preferredWidth : metrics.widthPixels;
        int widthDp = (int) (widthPixels / metrics.density);
        Context context = activityRef.get();
        // Screen size in dp that caps the banner height; -1 when it cannot be read
        int screenSizeDp;
        if (context != null) {
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        int orientation = configuration.orientation;
                        if (orientation == orientation) {
                            screenSizeDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            screenSizeDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                        }
                    } else {
                        screenSizeDp = -1;
                    }
                } else {
                    screenSizeDp = -1;
                }
            } else {
                screenSizeDp = -1;
            }
        } else {
            screenSizeDp = -1;
        }
        AdSize adSize;
        // With no readable metrics the size is AdSize.INVALID rather than a guessed value.
        if (screenSizeDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height cap is 15% of the screen size, capped at 90; for example 731 dp gives
            // round(109.65) = 110, so the cap is 90.
            int maxHeight = Math.min(90, Math.round(screenSizeDp * 0.15F));
            // Picks a height by width tier, then clamps it between 50 and maxHeight. For example,
            // 392 dp falls in the last tier: round(392 / 320 * 50) = 61, which stays 61. 700 dp
            // gives round(86.5) = 87. If maxHeight is below 50, as with a 300 dp screen (45), the
            // outer max still returns 50.
            int height = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                    : widthDp > 632 ? 81
                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                    : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), maxHeight),
                    50);
            adSize = new AdSize(widthDp, height);
        }
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (containerRef.get() != null) {
                    // Clears the spinner placeholder before adding the loaded banner, so only the
                    // ad is shown.
                    containerRef.get().removeAllViews();
                }
                if (adView != null) {
                    if (containerRef.get() != null) {
                        containerRef.get().setVisibility(View.VISIBLE);
                    }
                    if (containerRef.get() != null) {
                        containerRef.get().addView(adView);
                    }
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Removes the spinner without adding a new one, leaving the slot empty and
                // transparent while loadBannerAd tries the next provider.
                resetContainer(false);
                String errMsg = String.format(Locale.ENGLISH, StringDecoder.decodeString(-29500584389582L), errorCode.getDomain(), errorCode.getCode(), errorCode.getMessage());
                Log.d(logTag, errMsg);
                // Each Google failure starts the Unity-then-StartApp chain.
                loadBannerAd();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

        if (activityRef.get() != null) {
            AdRequest request = buildAdRequest();
            // A null request means the activity is gone or FormConfig.adsDisabled is set; Google
            // is skipped and the fallback chain runs instead.
            if (request != null) {
                adView.loadAd(request);
            } else {
                loadBannerAd();
            }
        }
    }

    /**
     * Empties the slot and restores a transparent background, zero padding and visibility. With
     * showLoading true it also adds a centered spinner sized by CryptoUtils.scaleByDensity(75,
     * true), plus a drawable background and padding from scaleByDensity(5, true). Ad callbacks
     * call it with false just before adding their own view.
     */
    public final void resetContainer(boolean showLoading) {
        if (activityRef.get() == null) {
            return;
        }
        // The weak reference is re-read before each step, since it can clear at any point while
        // the activity is finishing.
        if (containerRef.get() != null) {
            containerRef.get().removeAllViews();
        }

        if (containerRef.get() != null) {
            containerRef.get().setBackgroundColor(activityRef.get().getResources().getColor(android.R.color.transparent));
        }

        if (containerRef.get() != null) {
            containerRef.get().setPadding(0, 0, 0, 0);
        }

        if (containerRef.get() != null) {
            // Forces the slot visible again; the Google success path relies on this after a failed
            // attempt elsewhere.
            if (containerRef.get().getVisibility() != View.VISIBLE) {
                containerRef.get().setVisibility(View.VISIBLE);
            }
        }

        if (showLoading) {
            ProgressBar indicator = new ProgressBar(activityRef.get(), null, android.R.attr.progressBarStyleLarge);
            indicator.setIndeterminate(true);
            indicator.setVisibility(View.VISIBLE);

            int size = CryptoUtils.scaleByDensity(75, true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity = Gravity.CENTER;
            if (containerRef.get() != null) {
                containerRef.get().addView(indicator, lp);
            }

            int padding = CryptoUtils.scaleByDensity(5, true);
            if (containerRef.get() != null) {
                containerRef.get().setBackground(ContextCompat.getDrawable(activityRef.get(),
                        R.drawable.h));
            }
            if (containerRef.get() != null) {
                containerRef.get().setPadding(padding, padding, padding, padding);
            }
        }
    }

    /**
     * Releases every provider's ad objects and clears both view holders.
     */
    public void destroy() {
        // The Google banner is destroyed through its BaseAdView supertype, then the reference is
        // dropped.
        BaseAdView baseAdView = adView;
        if (baseAdView != null) {
            baseAdView.destroy();
        }
        adView = null;
        if (mrecAd != null) {
            mrecAd.destroy();
        }
        mrecAd = null;

        if (adLoader != null) {
            adLoader = null;
        }
        if (primaryAd != null) {
            // Detaching the listener stops the Google callbacks, such as the reload in onAdClosed,
            // from running once the manager is torn down.
            primaryAd.setAdListener(null);
        }
        primaryAd = null;

        if (unityBannerView != null) {
            unityBannerView.destroy();
        }
        unityBannerView = null;

        // For the Unity listener and the StartApp objects, destroy only drops the references; it
        // makes no provider call for them.
        if (unityAdsListener != null) {
            unityAdsListener = null;
        }

        if (startAppBanner != null) {
            startAppBanner = null;
        }

        if (interstitialAd != null) {
            interstitialAd = null;
        }
        // Empties both view holders so they stop holding ad views.
        if (containerRef.get() != null) {
            containerRef.get().removeAllViews();
        }
        if (overlayRef.get() != null) {
            overlayRef.get().removeAllViews();
        }
    }

    /**
     * Starts the StartApp interstitial only when its boolean preference is on; otherwise it logs
     * and leaves interstitialAd as it was.
     */
    public final void loadStartAppInterstitial() {
        if (activityRef.get() == null) {
            return;
        }
        boolean adsEnabled = ViewUtils.getBooleanPreference(activityRef.get(), StringDecoder.decodeString(-33228616002510L));
        if (!adsEnabled) {
            Log.d(logTag, StringDecoder.decodeString(-33361759988686L));
            return;
        }
        // Each call replaces interstitialAd, so after the first call the field stays non-null even
        // if the load later fails.
        interstitialAd = new StartAppAd(activityRef.get());
        interstitialAd.loadAd(new StartAppLoadListener(this));
    }

    /**
     * Requests three StartApp native ads into the ad slot. It falls back to loadStartAppBanner
     * when its preference is off or the load fails.
     */
    public final void loadStartAppNative() {
        if (activityRef.get() == null) {
            return;
        }
        resetContainer(false);
        boolean nativeEnabled = ViewUtils.getBooleanPreference(activityRef.get(), StringDecoder.decodeString(-32799119272910L));
        if (!nativeEnabled) {
            loadStartAppBanner();
            return;
        }

        nativeAd = new StartAppNativeAd(activityRef.get());
        NativeAdPreferences adPrefs = new NativeAdPreferences()
                .setAdsNumber(3)
                .setPrimaryImageSize(0)
                .setSecondaryImageSize(1);

        AdEventListener nativeListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The callback can arrive after the activity is gone, so the activity is checked
                // again before inflating.
                resetContainer(false);
                if (activityRef.get() == null) {
                    return;
                }
                // Inflated with the content view as parent only for layout params, and not
                // attached (false); it is added to the ad slot at the end.
                View nativeAdView = activityRef.get().getLayoutInflater()
                        .inflate(R.layout.bt,
                                (ViewGroup) activityRef.get().findViewById(android.R.id.content), false);
                List<NativeAdDetails> adsList = nativeAd.getNativeAds();
                if (activityRef.get() != null && adsList != null) {
                    ImageView imgIcon = nativeAdView.findViewById(R.id.h4);
                    TextView txtTitle = nativeAdView.findViewById(R.id.h8);
                    TextView txtCategory = nativeAdView.findViewById(R.id.h5);
                    TextView txtDescription = nativeAdView.findViewById(R.id.h6);
                    Button btnAction = nativeAdView.findViewById(R.id.h7);

                    for (NativeAdDetails item : adsList) {
                        // unregisterView detaches any earlier registration before these views are
                        // filled and registered again.
                        item.unregisterView();
                        if (item.getImageUrl() != null) {
                            // Glide loads the image as a Bitmap at normal priority into a
                            // NativeIconTarget bound to the icon view and this manager.
                            RequestOptions options = new RequestOptions()
                                    .priority(Priority.NORMAL);
                            Activity ctx = activityRef.get();
                            RequestBuilder<Bitmap> loader = Glide.with(ctx)
                                    .asBitmap();
                            loader.load(item.getImageUrl());
                            loader.apply(options)
                                    .into(new NativeIconTarget(AdManager.this, imgIcon));
                        }

                        if (item.getTitle() != null) {
                            txtTitle.setText(item.getTitle());
                        }

                        // Starts from a default label. For apps it takes the category when present
                        // and then appends a separator and the install count. For non-apps only
                        // the category replaces it.
                        String catText = StringDecoder.decodeString(-32906493455310L);
                        if (item.isApp()) {
                            if (item.getCategory() != null) {
                                catText = item.getCategory();
                            }
                            if (item.getInstalls() != null) {
                                catText = new StringBuilder().append(catText)
                                        .append(StringDecoder.decodeString(-32910788422606L))
                                        .append(item.getInstalls())
                                        .toString();
                            }
                        } else {
                            if (item.getCategory() != null) {
                                catText = item.getCategory();
                            }
                        }
                        txtCategory.setText(catText);

                        if (item.getDescription() != null) {
                            txtDescription.setText(item.getDescription());
                        }
                        // Limits the description to two lines so long text does not stretch the
                        // slot.
                        txtDescription.setMaxLines(2);

                        // The button label depends on whether the ad promotes an app.
                        String btnText = item.isApp() ? StringDecoder.decodeString(-32927968291790L) :
                                StringDecoder.decodeString(-32962328030158L);
                        btnAction.setText(btnText);

                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(txtTitle);
                        clickableViews.add(btnAction);

                        // Registers the whole card, the action button, and the card with the title
                        // and button as its clickable views, so clicks on any of these reach
                        // StartApp.
                        item.registerViewForInteraction(nativeAdView);
                        item.registerViewForInteraction(btnAction);
                        item.registerViewForInteraction(nativeAdView, clickableViews);
                    }
                }

                if (containerRef.get() != null) {
                    containerRef.get().setVisibility(View.VISIBLE);
                }
                if (containerRef.get() != null) {
                    containerRef.get().addView(nativeAdView);
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A native failure drops to the StartApp banner, the last banner stage.
                Log.e(logTag, StringDecoder.decodeString(-29126922234830L));
                resetContainer(false);
                loadStartAppBanner();
            }
        };
        nativeAd.loadAd(adPrefs, nativeListener);
    }

    /**
     * Last banner stage, gated on its own preference. On failure it only logs, so the slot stays
     * empty and transparent.
     */
    public final void loadStartAppBanner() {
        if (activityRef.get() == null) {
            return;
        }
        resetContainer(false);
        boolean bannerEnabled = ViewUtils.getBooleanPreference(activityRef.get(), StringDecoder.decodeString(-32983802866638L));
        if (bannerEnabled) {
            startAppBanner = new Banner(activityRef.get(), new BannerListener() {
                @Override
                public void onReceiveAd(View banner) {
                    // Clears the slot before adding the banner view, so nothing from an earlier
                    // stage remains.
                    resetContainer(false);
                    if (containerRef.get() != null) {
                        containerRef.get().addView(banner);
                    }
                }

                @Override
                public void onFailedToReceiveAd(View banner) {
                    resetContainer(false);
                    Log.d(logTag, StringDecoder.decodeString(-29225706482638L));
                }

                @Override
                public void onImpression(View banner) {
                }

                @Override
                public void onClick(View banner) {
                }
            });
            startAppBanner.loadAd();
        } else {
            Log.d(logTag, StringDecoder.decodeString(-33091177049038L));
        }
    }

    /**
     * With Unity enabled, loads the Unity interstitial and moves to StartApp only on failure; with
     * Unity disabled, goes to StartApp at once. In both cases StartApp starts only if
     * interstitialAd is still null, which keeps repeated calls from starting it twice.
     */
    public final void loadUnityInterstitial() {
        if (unityAdsEnabled) {
            // A NOT_AVAILABLE state is only logged; the load below still runs.
            if (UnityAds.getPlacementState(unityPlacementId).equals(UnityAds.PlacementState.NOT_AVAILABLE)) {
                Log.d(logTag, StringDecoder.decodeString(-32464111823822L));
            }
            UnityAds.load(unityPlacementId, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId) {
                    if (interstitialAd == null) {
                        loadStartAppInterstitial();
                    }
                }
            });
        } else {
            if (interstitialAd == null) {
                loadStartAppInterstitial();
            }
        }
    }

    /**
     * Uses Unity only on KitKat or newer when UnityAds.isSupported(); otherwise it goes to the
     * StartApp interstitial. Each call creates and registers a new listener.
     */
    public final void setupUnityAds() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (UnityAds.isSupported()) {
                unityAdsListener = new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String placementId) {
                        Log.d(logTag, StringDecoder.decodeString(-30544261442510L));
                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {
                        Log.d(logTag, StringDecoder.decodeString(-30612980919246L));
                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                        Log.d(logTag, StringDecoder.decodeString(-30681700395982L));
                        // When any Unity ad finishes, the caller is told it closed and the next
                        // Unity interstitial starts loading.
                        closeListener.onClose();
                        loadUnityInterstitial();
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        Log.d(logTag, StringDecoder.decodeString(-30754714840014L));
                    }
                };
                UnityAds.addListener(unityAdsListener);
                loadUnityInterstitial();
            } else {
                loadStartAppInterstitial();
            }
        } else {
            loadStartAppInterstitial();
        }
    }

    /**
     * Must run before scheduleInterstitial and loadPrimaryInterstitial, because it creates
     * primaryAd. It stores the threshold, attaches the listener and starts the first load.
     */
    public void setShowThreshold(int threshold) {
        if (activityRef.get() == null) {
            return;
        }
        String primaryAdUnitId = new ConsentHelper(activityRef.get()).pickRandomStoredItem(StringDecoder.decodeString(-32021730192334L));
        showThreshold = threshold;

        primaryAd = new InterstitialAd(activityRef.get().getApplicationContext());
        primaryAd.setAdUnitId(primaryAdUnitId);
        primaryAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                String msg = String.format(Locale.ENGLISH, StringDecoder.decodeString(-29938671053774L),
                        error.getDomain(), error.getCode(), error.getMessage());
                Log.d(logTag, msg);
                // A Google interstitial failure moves to the Unity stage, which in turn can fall
                // back to StartApp.
                setupUnityAds();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // Starts loading the next Google interstitial before notifying the caller, so an
                // ad may be ready by the next threshold.
                loadPrimaryInterstitial();
                closeListener.onClose();
            }
        });

        loadPrimaryInterstitial();
    }

    public final void loadPrimaryInterstitial() {
        if (activityRef.get() == null) {
            return;
        }
        // A null request skips Google entirely and starts the Unity stage.
        AdRequest request = buildAdRequest();
        if (request != null) {
            primaryAd.loadAd(request);
        } else {
            setupUnityAds();
        }
    }

    /**
     * Returns null when the activity is gone or FormConfig.adsDisabled is set; callers treat null
     * as "skip Google". Every non-null call also starts a background config fetch whose result is
     * applied later and does not change the request built here.
     */
    public final AdRequest buildAdRequest() {
        if (activityRef.get() == null) {
            return null;
        }
        if (FormConfig.adsDisabled) {
            return null;
        }
        ConsentHelper configHelper = new ConsentHelper(activityRef.get());
        String configUrl = configHelper.buildRequestUrl(true);

        ThreadedFetcher fetcher = new ThreadedFetcher(activityRef.get(), configUrl, new ThreadedFetcher.Callback() {
            @Override
            public void onSuccess(String encryptedResponse) {
                // Posts to the main looper so the server config is applied on the UI thread,
                // whatever thread delivers the callback.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ConsentHelper helper = new ConsentHelper(activityRef.get());
                        String decrypted = helper.encryptWithDeviceId(encryptedResponse);
                        helper.applyServerConfig(decrypted);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        fetcher.fetch();

        // In debug mode the max content rating comes from a preference and is applied only when
        // that preference is non-empty; otherwise a fixed rating is set. Either way it changes the
        // global MobileAds configuration.
        if (FormConfig.debug) {
            String newUri = ViewUtils.getStringPreference(activityRef.get(), StringDecoder.decodeString(-31201391438798L));
            if (newUri.length() > 0) {
                RequestConfiguration.Builder config = MobileAds.getRequestConfiguration().toBuilder();
                config.setMaxAdContentRating(newUri);
                MobileAds.setRequestConfiguration(config.build());
            }
        } else {
            RequestConfiguration.Builder config = MobileAds.getRequestConfiguration().toBuilder();
            config.setMaxAdContentRating(StringDecoder.decodeString(-31334535424974L));
            MobileAds.setRequestConfiguration(config.build());
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Above 60 no keywords are added. 41 to 60, 21 to 40 and 20 or less each read a different
        // stored keyword list.
        int randVal = CryptoUtils.randomInt(1, 75);
        if (randVal > 60) {
            Log.d(logTag, StringDecoder.decodeString(-31343125359566L));
        } else {
            String keywordList;

            if (randVal > 40) {
                keywordList = ViewUtils.getStringPreference(activityRef.get(), StringDecoder.decodeString(-31441909607374L));
            } else if (randVal > 20) {
                keywordList = ViewUtils.getStringPreference(activityRef.get(), StringDecoder.decodeString(-31532103920590L));
            } else {
                keywordList = ViewUtils.getStringPreference(activityRef.get(), StringDecoder.decodeString(-31630888168398L));
            }
            // A missing list, or one only one character long, adds no keywords.
            if (keywordList != null && keywordList.length() > 1) {
                String[] keywordsArr = keywordList.split(StringDecoder.decodeString(-31691017710542L));
                // An even value adds one random keyword from the list; an odd value adds them all.
                // For example 34 picks the second list and adds one keyword, while 35 picks the
                // same list and adds every keyword.
                if (randVal >= 2 && randVal % 2 == 0) {
                    requestBuilder.addKeyword(keywordsArr[new Random().nextInt(keywordsArr.length)]);
                } else {
                    // The set is used only for the log line that follows.
                    Set<String> kwSet = new HashSet<>();
                    for (String kw : keywordsArr) {
                        Log.d(StringDecoder.decodeString(-31725377448910L), kw);
                        kwSet.add(kw);
                        requestBuilder.addKeyword(kw);
                    }
                    Log.d(StringDecoder.decodeString(-31764032154574L), String.valueOf(kwSet));
                }
            }
        }
        return requestBuilder.build();
    }

    /**
     * Second banner stage. On KitKat or newer with Unity supported it loads a 320x50 Unity banner;
     * otherwise it picks StartApp native or StartApp banner at random.
     */
    public final void loadBannerAd() {
        if (activityRef.get() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (UnityAds.isSupported()) {
                // Clears the Google spinner placeholder before the Unity banner loads.
                resetContainer(false);
                if (activityRef.get() == null) {
                    return;
                }
                unityBannerView = new BannerView(activityRef.get(), unityBannerPlacementId,
                        new UnityBannerSize(320, 50));
                unityBannerView.setListener(new BannerView.Listener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerView) {
                        super.onBannerLoaded(bannerView);
                        // Clears the slot, then adds the banner full width and centered.
                        resetContainer(false);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;
                        unityBannerView.setLayoutParams(lp);
                        if (containerRef.get() != null) {
                            containerRef.get().addView(unityBannerView);
                        }
                    }

                    @Override
                    public void onBannerClick(BannerView bannerView) {
                        super.onBannerClick(bannerView);
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                        super.onBannerFailedToLoad(bannerView, errorInfo);
                        resetContainer(false);
                        // Starts a StartApp stage only if neither one has been created yet, so
                        // repeated Unity failures do not start StartApp loads again.
                        if (nativeAd == null && startAppBanner == null) {
                            // Values above 15 go to native, which can itself drop to the banner;
                            // the rest go straight to the StartApp banner.
                            final int rand = CryptoUtils.randomInt(11, 20);
                            if (rand > 15) {
                                loadStartAppNative();
                            } else {
                                loadStartAppBanner();
                            }
                        }
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {
                        super.onBannerLeftApplication(bannerView);
                    }
                });

                // A NOT_AVAILABLE state is only logged; the banner still loads.
                if (UnityAds.getPlacementState(unityBannerPlacementId).equals(UnityAds.PlacementState.NOT_AVAILABLE)) {
                    Log.d(logTag, StringDecoder.decodeString(-32129104374734L));
                }
                unityBannerView.load();
            } else {
                final int randVal = CryptoUtils.randomInt(11, 20);
                if (randVal > 15) {
                    loadStartAppNative();
                } else {
                    loadStartAppBanner();
                }
            }
        } else {
            final int randVal = CryptoUtils.randomInt(11, 20);
            if (randVal > 15) {
                loadStartAppNative();
            } else {
                loadStartAppBanner();
            }
        }
    }

    /**
     * Shows or hides the full-screen loading layer. While shown, the window ignores all touches
     * and the overlay is dimmed to half alpha. AppController.isBusy is true only while the
     * layer is up.
     */
    public final void toggleLoading(boolean show) {
        if (activityRef.get() == null) {
            return;
        }
        if (show) {
            AppController.isBusy = true;
            loadingSpinner.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.VISIBLE);
            // Detaches the layer from any earlier parent first, since addView throws
            // IllegalStateException for a view that already has one.
            ViewGroup parent = (ViewGroup) loadingContainer.getParent();
            if (parent != null) {
                parent.removeView(loadingContainer);
            }
            contentFrame.addView(loadingContainer);

            if (overlayRef.get() != null) {
                overlayRef.get().setAlpha(0.5f);
            }
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until the hide branch
            // clears it.
            activityRef.get().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            AppController.isBusy = false;
            loadingSpinner.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            contentFrame.removeView(loadingContainer);

            if (overlayRef.get() != null) {
                overlayRef.get().setAlpha(1.0f);
            }
            activityRef.get().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Called once per counted user action; forceUnity picks which FormConfig counter is used,
     * retries when true and count when false. A delay is chosen first; then the counter is
     * incremented and, at showThreshold, the first ready provider among Google, Unity and StartApp
     * is shown and the counter is reset.
     */
    public void scheduleInterstitial(final boolean forceUnity) {
        if (activityRef.get() == null) {
            return;
        }
        // Dereferences primaryAd, so setShowThreshold must have run.
        boolean remoteSuccess = primaryAd.isLoaded();
        int totalDelay = 1000;
        if (remoteSuccess) {
            if (forceUnity) {
                // A long delay is chosen only when a ready provider exists and this call's
                // increment will reach the threshold. For example, with a threshold of 3 and count
                // 2, 2 >= 2 gives a 2000 ms wait; with count 1 it gives 10 ms.
                if (FormConfig.retries >= showThreshold - 1) {
                    totalDelay = 1500;
                } else {
                    totalDelay = 10;
                }
            } else {
                if (FormConfig.count >= showThreshold - 1) {
                    totalDelay = 2000;
                } else {
                    totalDelay = 10;
                }
            }
        } else {
            // Google is not loaded, so readiness falls through to Unity and then to the StartApp
            // interstitial, matching the order used to show later.
            if (UnityAds.isReady(unityPlacementId)) {
                if (forceUnity) {
                    if (FormConfig.retries >= showThreshold - 1) {
                        totalDelay = 1000;
                    } else {
                        totalDelay = 10;
                    }
                } else {
                    if (FormConfig.count >= showThreshold - 1) {
                        totalDelay = 1000;
                    } else {
                        totalDelay = 10;
                    }
                }
            } else {
                if (interstitialAd != null) {
                    if (interstitialAd.isReady()) {
                        if (forceUnity) {
                            if (FormConfig.retries >= showThreshold - 1) {
                                totalDelay = 1000;
                            } else {
                                totalDelay = 10;
                            }
                        } else {
                            if (FormConfig.count >= showThreshold - 1) {
                                totalDelay = 1000;
                            } else {
                                totalDelay = 10;
                            }
                        }
                    } else {
                        totalDelay = 10;
                    }
                } else {
                    totalDelay = 10;
                }
            }
        }
        // The loading layer appears only when a longer delay was chosen, meaning an ad is about to
        // be shown.
        if (totalDelay > 10) {
            toggleLoading(true);
        }

        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from a looper thread such as the main thread.
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides the layer unconditionally; this also clears the touch block when no layer
                // was shown.
                toggleLoading(false);
                // Stays true when no ad is shown, so the caller is notified at once; when an ad is
                // shown, onClose comes from that provider's dismiss callback instead.
                boolean completed = true;
                if (forceUnity) {
                    FormConfig.retries++;
                    if (FormConfig.retries >= showThreshold) {
                        if (primaryAd.isLoaded()) {
                            primaryAd.show();
                            completed = false;
                        } else {
                            if (UnityAds.isReady(unityPlacementId)) {
                                UnityAds.show(activityRef.get(), unityPlacementId);
                                completed = false;
                            } else {
                                if (interstitialAd != null) {
                                    if (interstitialAd.isReady()) {
                                        interstitialAd.showAd(new AdDisplayListener() {
                                            @Override
                                            public void adHidden(Ad adHidden) {
                                                // After the StartApp ad is dismissed, the same
                                                // object loads the next ad before the caller is
                                                // told.
                                                interstitialAd.loadAd(new StartAppLoadListener(AdManager.this));
                                                closeListener.onClose();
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
                                        completed = false;
                                    }
                                }
                            }
                        }
                        // Resets retries once the threshold is reached, even when no provider was
                        // ready, so the next cycle counts from zero.
                        FormConfig.retries = 0;
                    }
                } else {
                    FormConfig.count++;
                    if (FormConfig.count >= showThreshold) {
                        if (primaryAd.isLoaded()) {
                            primaryAd.show();
                            completed = false;
                            // Showing through the count path also lowers retries by one when it is
                            // at or above an int preference; for example, with a limit of 2 and
                            // retries 2, retries becomes 1.
                            if (FormConfig.retries >= ViewUtils.getIntPreference(activityRef.get(), StringDecoder.decodeString(-30183484189646L))) {
                                FormConfig.retries--;
                            }
                        } else {
                            if (UnityAds.isReady(unityPlacementId)) {
                                UnityAds.show(activityRef.get(), unityPlacementId);
                                completed = false;
                                if (FormConfig.retries >= ViewUtils.getIntPreference(activityRef.get(), StringDecoder.decodeString(-30303743273934L))) {
                                    FormConfig.retries--;
                                }
                            } else {
                                if (interstitialAd != null) {
                                    if (interstitialAd.isReady()) {
                                        interstitialAd.showAd(new AdDisplayListener() {
                                            @Override
                                            public void adHidden(Ad adHidden) {
                                                interstitialAd.loadAd(new StartAppLoadListener(AdManager.this));
                                                closeListener.onClose();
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
                                        completed = false;
                                        if (FormConfig.retries >= ViewUtils.getIntPreference(activityRef.get(), StringDecoder.decodeString(-30424002358222L))) {
                                            FormConfig.retries--;
                                        }
                                    }
                                }
                            }
                        }
                        // Resets count once the threshold is reached, whether or not an ad was
                        // shown.
                        FormConfig.count = 0;
                    }
                }
                // Tells the caller the flow ended when nothing was displayed, so its next step
                // runs without waiting for an ad.
                if (completed) {
                    closeListener.onClose();
                }
            }
        }, totalDelay);
    }
}
