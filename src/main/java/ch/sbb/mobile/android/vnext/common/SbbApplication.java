/*
 * Runs process-wide startup and acts as the AppComponent that shared code calls for navigation,
 * tracking, locale, notification and build information. onCreate registers itself with
 * AppComponent.Holder, sets up crash reporting, obtains the ServiceLocator and resets versioned
 * settings when the short version name changes. It then conditionally starts startup work, tracks
 * process foreground and background, applies night mode and installs the RxJava error handler.
 * Locale handling checks only the first configured locale; when that language is unsupported, it
 * narrows the list to supported languages, either by updating Resources in place or by wrapping a
 * Context. The current activity and the service locator are the only state held, and
 * getComponentById needs onCreate to have set the locator.
 */
package ch.sbb.mobile.android.vnext.common;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import account.AccountStore;

import appcore.LocationPermissions;

import appstate.AppState;
import appstate.BackgroundState;
import appstate.ForegroundState;

import cache.CacheCleaner;

import ch.sbb.mobile.android.repository.common.cloud.CloudRepository;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationTracker;
import ch.sbb.mobile.android.vnext.common.tracking.TrackingPage;
import ch.sbb.mobile.android.vnext.common.ui.NotificationUtils;
import ch.sbb.mobile.android.vnext.startscreen.StartScreenActivity;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.OverviewConstants;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.timetable.details.TimetableFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import consent.PrivacyConsentProvider;

import di.ServiceLocator;


import feature.BaseSbbFeature;

import home.StartScreenFragment;

import j$.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import locale.SupportedLanguages;

import navigation.ActivityLauncher;
import navigation.StartScreenView;

import notifications.NotificationChannels;

import preferences.PreferencesStore;

import results.ResultsFragmentFactory;


import searchresults.SearchResultFragment;
import searchresults.SearchResultListFragment;

import strings.StringUtils;

import timetabledetail.TimetableDetailFragment;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class SbbApplication extends Application implements AppComponent {
    /**
     * Whatever activity was last passed to setCurrentActivity; null until then, and never cleared
     * in this class.
     */
    private FragmentActivity currentActivity;
    /**
     * Assigned in onCreate; getComponentById reads it, so feature lookups before onCreate would
     * find it null.
     */
    private ServiceLocator serviceLocator;

    static {
        // Runs once when the class is loaded, ahead of onCreate and any activity, so AppCompat may
        // load vector drawables from resources wherever they are inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void mergeReisendeProfiles(PrivacyConsentProvider privacyConsentProvider) {
        AccountStore accountStore = AccountStore.getInstance(this);
        String tokenId = accountStore.getTokenId();
        boolean logged = accountStore.isLoggedIn();
        // A logged-in account with no token id gets the token "-", so the hasText check below
        // treats it like any session that has a token.
        if (StringUtils.isNullOrEmpty(tokenId) && logged) {
            accountStore.setTokenId("-");
        }

        ReisendeProfileModel currentProfile = privacyConsentProvider.getCurrentProfile();
        // A token with no current profile clears the session; together with the step above, a
        // logged-in account lacking both a token and a current profile is logged out.
        if (currentProfile == null && StringUtils.hasText(accountStore.getTokenId())) {
            accountStore.clearSession();
        }

        List<ReisendeProfileModel> profiles = privacyConsentProvider.getProfiles();
        List<ReisendeProfileModel> finalProfiles = new ArrayList<>();
        // The current profile is collected first, so it wins over any equal entry in the stored
        // list.
        if (currentProfile != null) {
            finalProfiles.add(currentProfile);
        }

        // Duplicates of an already collected profile are removed
        for (ReisendeProfileModel otherProfile : profiles) {
            // Equality is by equals: with current A and stored [A, B, B], the stored A and the
            // second B are removed from the provider and one B stays.
            if (!finalProfiles.contains(otherProfile)) {
                finalProfiles.add(otherProfile);
            } else {
                privacyConsentProvider.removeProfile(otherProfile);
            }
        }
    }

    /**
     * Resets versioned state when the stored short version name differs from
     * BuildFlavorFlags.shortVersionName; a missing key yields the default, which counts as a
     * change unless that name equals it.
     */
    private void clearSettingsOnVersionChange(AccountStore accountStore) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        PrivacyConsentProvider privacyConsentProvider = new PrivacyConsentProvider(this);

        if (!BuildFlavorFlags.shortVersionName.equals(sharedPreferences.getString("ch.sbb.mobile.android.vnext.common.SbbApplication.SHORT_VERSION_NAME", ""))) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removals are only queued on the editor, so iterating the map from getAll while
            // marking keys is unaffected; every key under the settings prefix is dropped and other
            // keys stay.
            for (String key : sharedPreferences.getAll().keySet()) {
                if (key.startsWith("ch.sbb.mobile.android.vnext.settings.")) {
                    editor.remove(key);
                }
            }

            // The new version name goes out in the same apply as the removals, so both land
            // together; apply updates memory at once and writes to disk in the background.
            editor.putString("ch.sbb.mobile.android.vnext.common.SbbApplication.SHORT_VERSION_NAME", BuildFlavorFlags.shortVersionName).apply();

            // Profile merge, account migration and cache cleaning follow the settings reset and
            // run only on this version-change path.
            mergeReisendeProfiles(privacyConsentProvider);

            if (accountStore.needsMigration()) {
                accountStore.migrate();
            }

            CacheCleaner.INSTANCE.clean(getApplicationContext());
        }
    }

    /**
     * Builds an intent for this package's launcher activity; NEW_TASK lets it start from the
     * application context, and CLEAR_TASK discards the existing task so the app restarts from its
     * entry point.
     */
    private Intent createLauncherIntent() {
        final Context context = getApplicationContext();
        final Intent baseIntent = new Intent(Intent.ACTION_MAIN, null);
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        baseIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        final String packageName = context.getPackageName();
        final List<ResolveInfo> resolveInfoList =
                context.getPackageManager().queryIntentActivities(baseIntent, 0);

        for (ResolveInfo resolveInfo : resolveInfoList) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            // The first launcher activity belonging to this package is chosen; activities of other
            // packages in the query result are skipped.
            if (activityInfo.packageName.equals(packageName)) {
                baseIntent.setComponent(new ComponentName(packageName, activityInfo.name));
                return baseIntent;
            }
        }

        // Reached when no launcher activity of this package is found, so relaunchApp fails with
        // this exception instead of starting nothing.
        throw new IllegalStateException(
                "Unable to determine default activity for "
                        + packageName
                        + ". Does an activity specify the DEFAULT category in its intent filter?");
    }

    /**
     * Mutates the given Resources in place; if no configured locale is supported, the
     * configuration is left as it was.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void applyLocaleToResources(Resources resources) {
        LocaleList existingLocalesOfCfg = resources.getConfiguration().getLocales();

        // apply changes only when current locale in resources is not supported language
        if (!isSupportedLocale(existingLocalesOfCfg.get(0))) {
            // Example: with locales [L1, L2] where only L2's language is supported, the list
            // becomes [L2] and only that list is applied.
            LocaleList resetLocalesCfg = filterSupportedLocales(existingLocalesOfCfg);
            if (!resetLocalesCfg.isEmpty()) {
                Configuration resetCfg = new Configuration();
                resetCfg.setLocales(resetLocalesCfg);

                resources.updateConfiguration(resetCfg, resources.getDisplayMetrics());
            }
        }
    }

    /**
     * Keeps supported locales in their original order; the result may be empty, which both callers
     * check before using it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public LocaleList filterSupportedLocales(LocaleList locales) {
        List<Locale> preferableLocales = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            Locale locale = locales.get(i);
            if (isSupportedLocale(locale)) {
                preferableLocales.add(locale);
            }
        }
        return new LocaleList(preferableLocales.toArray(new Locale[preferableLocales.size()]));
    }

    /**
     * Matches on the language code alone, so region and script are ignored: any locale whose
     * getLanguage() appears in SUPPORTED_LANGUAGES passes.
     */
    public boolean isSupportedLocale(Locale locale) {
        for (int i = 0; i < SupportedLanguages.SUPPORTED_LANGUAGES.length; i++) {
            if (SupportedLanguages.SUPPORTED_LANGUAGES[i].equals(locale.getLanguage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * createLauncherIntent throws IllegalStateException when no launcher activity of this package
     * exists, and that exception passes through here.
     */
    public void relaunchApp() {
        startActivity(createLauncherIntent());
    }

    @Override
    public void returnToStartScreen(SbbBaseActivity activity) {
        if (activity instanceof StartScreenActivity) {
            StartScreenActivity startScreenActivity = (StartScreenActivity) activity;
            // Pops the entries above the StartScreenFragment.TAG entry; flag 0 leaves that entry
            // itself on the stack.
            startScreenActivity.getSupportFragmentManager().popBackStack(StartScreenFragment.TAG, 0);
            startScreenActivity.onStartScreenReselected();
        } else {
            // Any other activity starts a fresh start-screen activity and finishes itself, so back
            // does not return to it.
            activity.startActivity(ActivityIntents.createStartIntent(activity));
            activity.finish();
        }
    }

    @Override
    public void configureActivity(SbbBaseActivity activity) {
        // Only activities implementing StartScreenView supply a state helper; the others are
        // configured with null.
        ActivityLauncher.configure(activity, activity instanceof StartScreenView ? ((StartScreenView) activity).getStateHelper() : null);
    }

    @Override
    public String getOverviewScreenName() {
        return OverviewConstants.OVERVIEW_SCREEN_NAME;
    }

    @Override
    public void trackPage(TrackingPage page) {
        // Null pages are ignored rather than passed to the tracker.
        if (page == null) {
            return;
        }

        TouchNavigationTracker.trackPage(page);
    }

    @Override
    public void runWhenActivityReady(SbbBaseActivity activity) {
        // Routing is deferred as a callback until ActivityLauncher runs it for this activity.
        ActivityLauncher.runWhenReady(activity, () -> routeToStartScreen(activity));
    }

    private void routeToStartScreen(SbbBaseActivity activity) {
        // The start screen treats this as a navigation item click; other activities fall back to
        // returnToStartScreen.
        if (activity instanceof StartScreenActivity) {
            ((StartScreenActivity) activity).onNavigationItemClicked();
        } else {
            returnToStartScreen(activity);
        }
    }

    @Override
    public NavigationProvider getNavigationProvider() {
        return NavigationProviders.INSTANCE;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return ActivityIntents.INSTANCE;
    }

    @Override
    public String getVersionName() {
        // Assembled from fixed parts: "flavorprod" plus "release" with its first letter
        // upper-cased gives "flavorprodRelease", then "-11.18.0.62.master" is appended, giving
        // "flavorprodRelease-11.18.0.62.master".
        StringBuilder builder = new StringBuilder("flavorprod");
        String buildType = "release";
        builder.append(buildType.substring(0, 1).toUpperCase()).append(buildType.substring(1));
        builder.append("-").append("11.18.0").append(".")
                .append(62).append('.')
                .append("master");
        return builder.toString();
    }

    @Override
    public void applyLocaleOverrides(Resources resources) {
        // LocaleList needs API level N; below it no override is applied. Both the given resources
        // and the application's own resources are adjusted, each by the first-locale rule in
        // applyLocaleToResources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Stream.of(resources, getResources()).forEach(this::applyLocaleToResources);
        }
    }

    @Override
    public Context wrapContextLocale(Context context) {
        // Same rule as applyLocaleToResources, but instead of mutating resources it returns a new
        // configuration context. The given context comes back unchanged when the first locale is
        // supported, when no locale is supported, or when the API is below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList existingLocalesOfCfg = context.getResources().getConfiguration().getLocales();
            // apply changes only when current locale in resources is not supported language
            if (!isSupportedLocale(existingLocalesOfCfg.get(0))) {
                LocaleList resetLocalesCfg = filterSupportedLocales(existingLocalesOfCfg);
                if (!resetLocalesCfg.isEmpty()) {
                    Configuration resetCfg = new Configuration();
                    resetCfg.setLocales(resetLocalesCfg);
                    context = context.createConfigurationContext(resetCfg);
                }
            }
        }
        return context;
    }

    @Override
    public void trackAction(int action) {
        TouchNavigationTracker.trackAction(action);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration with AppComponent.Holder comes first, before any later step that may look
        // the component up.
        AppComponent.Holder.init(this);

        AccountStore accountStore = AccountStore.getInstance(this);

        // FirebaseApp is initialised here only when LocationPermissions.isEnabled() is true; crash
        // collection is switched on and tagged with the account's user id either way.
        if (LocationPermissions.isEnabled()) {
            FirebaseApp.initializeApp(getApplicationContext());
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setUserId(accountStore.getUserId());

        // The locator is fetched before the version check; its initialize call below runs only
        // when LocationPermissions.isEnabled() is false.
        serviceLocator = ServiceLocator.getInstance(this);

        // Called on every process start, but it does work only when the stored version name
        // differs from this build's.
        clearSettingsOnVersionChange(accountStore);

        PreferenceManager.setDefaultValues(this, R.xml.developer_preferences, true);
        CloudRepository.warmUp();

        if (!LocationPermissions.isEnabled()) {
            serviceLocator.initialize(this);
        }

        if (!LocationPermissions.isEnabled()) {
            // Only when LocationPermissions.isEnabled() is false, StartupWork is handed to this
            // chain together with Schedulers.io(), TouchNavigationTracker::trackPage and
            // ignoreError.
            rx.j_2.b(new StartupWork(this)).s(Schedulers.io())
                    .r(TouchNavigationTracker::trackPage, SbbApplication::ignoreError);
        }

        // ProcessLifecycleOwner reports on the app as a whole, so foreground is tracked when the
        // first activity starts and background after the last one stops, not on each activity
        // switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                trackAppState(ForegroundState.create());
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                trackAppState(BackgroundState.create());
            }
        });

        // Night mode is read from saved preferences and applied app-wide before any activity is
        // created.
        AppCompatDelegate.setDefaultNightMode(PreferencesStore
                .getInstance(getApplicationContext())
                .getNightMode());

        // RxJava errors that cannot be delivered to a subscriber go to Crashlytics instead of the
        // default handler, which would rethrow them.
        RxJavaPlugins.setErrorHandler(SbbApplication::recordCrash);
    }

    /**
     * Empty body; it is passed beside trackPage to the startup chain in onCreate, so any error
     * handed to it is dropped.
     */
    private static void ignoreError(Throwable error) {

    }

    private static void recordCrash(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    @Override
    public Map<Class<? extends Fragment>, Class[]> getFragmentTargetMap() {
        // A new map is built on each call; each fragment class maps to the classes listed for it,
        // for example ResultsFragmentFactory to both search result fragments.
        Map<Class<? extends Fragment>, Class[]> targetMap = new HashMap<>();
        targetMap.put(TimetableFragment.class, new Class[]{TimetableDetailFragment.class});
        targetMap.put(ResultsFragmentFactory.class, new Class[]{SearchResultFragment.class, SearchResultListFragment.class});
        return targetMap;
    }

    @Override
    public boolean isPreviewBuild() {
        return BuildFlavorFlags.preview;
    }

    @Override
    public boolean isDebugBuild() {
        // Preview builds also count as debug builds here.
        return BuildFlavorFlags.debug || BuildFlavorFlags.preview;
    }

    @Override
    public boolean isBetaBuild() {
        return BuildFlavorFlags.beta;
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void trackAppState(AppState appState) {
        TouchNavigationTracker.trackAppState(appState);
    }

    @Override
    public @NonNull BaseSbbFeature getComponentById(int component) {
        // Delegates to the locator set in onCreate.
        return serviceLocator.getFeature(component);
    }

    @Override
    public void clearWidgetState(Context context) {
        NotificationUtils.clearWidgetState(context);
    }

    @Override
    public boolean hasPendingNotification(Context context) {
        return NotificationUtils.hasPendingNotification(context);
    }

    @Override
    public void setCurrentActivity(FragmentActivity fragmentActivity) {
        currentActivity = fragmentActivity;
    }

    @Override
    public String getMainChannelId() {
        return NotificationChannels.MAIN_CHANNEL_ID;
    }

    @Override
    public Notification buildNotification(@NonNull String channelId,
                                          @Nullable Intent action,
                                          boolean autoCancel,
                                          boolean ongoing) {
        // Always builds with the application context, whatever context the caller holds.
        return NotificationUtils.buildNotification(getApplicationContext(), channelId, action, autoCancel, ongoing);
    }

    @Override
    public String getAnalyticsAppName() {
        return "SBBmobileMain";
    }

    @Override
    public String getEnvironmentName() {
        return "sbb-mobile-preview";
    }
}
