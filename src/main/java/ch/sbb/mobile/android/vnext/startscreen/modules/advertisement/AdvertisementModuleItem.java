/*
 * Advertisement module of the start screen. requestAd either loads the showcase ad at once or
 * first asks AdRepository whether ads are allowed. Loading passes through AdRequestSubscriber,
 * which builds the banner view, and AdLoadListener, which sets adLoaded and hands the view to the
 * attached AdPlacementCallback. A callback can attach before or after loading finishes, because
 * attachCallback shows a view that has already loaded. A process lifecycle listener clears the
 * stored showcase id and marks the item as paused, which makes the next requestAd skip the allowed
 * check.
 */
package ch.sbb.mobile.android.vnext.startscreen.modules.advertisement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.location.LocationProvider;
import ch.sbb.mobile.android.vnext.startscreen.modules.StartScreenModuleItem;
import ch.sbb.mobile.android.vnext.tripsandtickets.repository.TicketRepository;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;


import account.AccountStore;

import privacy.PrivacyConsentProvider;

import rx.SingleSubscriber;

import start.StartScreenFragment;


import rxutils.Disposables;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AdvertisementModuleItem extends StartScreenModuleItem {

    public static final String LOG_TAG = AdPlacementCallback.class.getSimpleName();

    // supported banner sizes
    static final AdSize[] AD_SIZES = new AdSize[]{
            new AdSize(300, 250),
            new AdSize(320, 160),
            new AdSize(300, 50),
            new AdSize(300, 100),
            new AdSize(320, 100),
            new AdSize(320, 50),
            new AdSize(1, 1)
    };

    /**
     * Set by attachCallback and cleared by detachCallback; AdLoadListener shows the loaded view
     * only while it is set.
     */
    AdPlacementCallback moduleCallback;
    AdManagerAdView adView;

    final AdRepository adLoader;
    final AppComponent adHelper = AdvertisementHelperProvider.get();

    /**
     * True once the current adView has loaded; each loadShowcaseAd call sets it back to false.
     */
    boolean adLoaded = false;

    private final SharedPreferences preferences;
    /**
     * Set by LifecycleListener and consumed by the next requestAd.
     */
    private boolean wasPaused = false;
    /**
     * Holds the single pending request; each new request disposes the previous one first.
     */
    private Disposable subscription;
    private final LifecycleListener lifecycleListener = new LifecycleListener();

    public AdvertisementModuleItem(Context context) {
        super("ADVERTISEMENT");
        adLoader = new AdRepository(AccountStore.get(context), LocationProvider.get(context), new TicketRepository(context), new PrivacyConsentProvider(context));
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each instance registers its own listener on the process lifecycle, until its owner is
        // destroyed.
        ProcessLifecycleOwner.get().getLifecycle().a(lifecycleListener);
    }

    private void clearShowcasePreference() {
        // Removes the showcase id that DeepLinkDispatchActivity stores under the same key.
        preferences.edit().remove("showcase").apply();
    }

    private void loadShowcaseAd(StartScreenFragment fragment) {
        adLoaded = false;
        // Null when no showcase id is stored; it is passed to loadShowcase as it is.
        String showcase = preferences.getString("showcase", null);

        Disposables.dispose(subscription);
        subscription = adLoader.loadShowcase(showcase)
                .s(Schedulers.io())
                .n(AndroidSchedulers.mainThread())
                .q(new AdRequestSubscriber(this, fragment));
    }

    @Override
    public void o(LifecycleOwner owner) {
        // Disposes the pending request and unregisters the listener added in the constructor.
        Disposables.dispose(subscription);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleListener);
    }

    void detachCallback() {
        this.moduleCallback = null;
    }

    public void requestAd(StartScreenFragment fragment, boolean pagerVisible) {
        // For example, pagerVisible false and wasPaused true loads directly and clears wasPaused,
        // while both false asks isAdAllowed first.
        if (pagerVisible || wasPaused) {
            wasPaused = false;
            loadShowcaseAd(fragment);
        } else {
            Disposables.dispose(subscription);
            subscription = adLoader.isAdAllowed()
                    .s(Schedulers.io())
                    .n(AndroidSchedulers.mainThread())
                    .q(new SingleSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            // A false result or a hidden fragment leaves the module without an ad;
                            // errors are only logged.
                            if (!fragment.isVisible()) {
                                return;
                            }

                            if (result) {
                                loadShowcaseAd(fragment);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            Log.e(LOG_TAG, error.getMessage(), error);
                        }
                    });
        }
    }

    void attachCallback(AdPlacementCallback moduleCallback) {
        this.moduleCallback = moduleCallback;

        // ad already loaded: hand the view over right away
        if (adLoaded) {
            // Otherwise AdLoadListener hands over the view once it loads, as long as this callback
            // is still attached.
            moduleCallback.showAdView(adView);
        }
    }

    class LifecycleListener implements DefaultLifecycleObserver {
        @Override
        public void r(LifecycleOwner owner) {
            // Drops the stored showcase id, so later loads read null for it.
            clearShowcasePreference();
        }

        @Override
        public void v(LifecycleOwner owner) {
            // Makes the next requestAd load the showcase ad directly, without asking isAdAllowed.
            wasPaused = true;
        }
    }
}
