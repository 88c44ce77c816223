/*
 * Accessibility, theme, resource, package, keyboard, Google Pay and sign-out helpers are top-level
 * functions, and the AccessibilityUtils object exposes all of them except hasGooglePay again under
 * several @JvmStatic names, callable as static methods from Java. Several helpers go through
 * getActivity, which unwraps ContextWrapper layers until it finds an Activity and throws
 * otherwise. isDarkMode, hideKeyboard and clearUserData therefore need a context that wraps an
 * Activity. clearUserData is the longest path: it checks for that Activity first, drops
 * preferences, holders and features one after another, and then refreshes widgets and the tracker
 * language.
 */
package com.cyletec

import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.AppScope as AppScopes
import com.cyletec.AppComponent as AppProvider

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.content.pm.PackageManager
import androidx.core.content.edit

import ch.datatrans.payment.paymentmethods.GooglePayConfig
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

/**
 * True only when the accessibility manager is on and touch exploration, the mode screen readers
 * use, is enabled as well.
 */
fun isTouchExplorationActive(context: Context) = with(getAccessibilityManager(context)) {
    isEnabled && isTouchExplorationEnabled
}

fun isDarkMode(context: Context): Boolean {
    val activity = getActivity(context)
    // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so
    // UI_MODE_NIGHT_UNDEFINED counts as not dark; the Activity's configuration is read, not the
    // given context's.
    return (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Looks the service up by the literal value of Context.ACCESSIBILITY_SERVICE; the cast is
 * unchecked, so a null result throws.
 */
fun getAccessibilityManager(context: Context): AccessibilityManager =
    context.getSystemService("accessibility") as AccessibilityManager

/**
 * Builds the resource name from the argument, so "bus" looks up rokas_subcategory_bus among this
 * package's strings; getIdentifier returns 0 when nothing matches, and that falls back to
 * rokas_subcategory_service_other.
 */
fun getSubcategoryStringRes(context: Context, string: String): Int = context.resources.getIdentifier(
    "rokas_subcategory_${string}", "string", context.packageName
).takeIf { it != 0 } ?: StringResourceIds3.rokas_subcategory_service_other

/**
 * Only casts the application context, so it throws ClassCastException when the application is not
 * an AppProvider; nothing else happens.
 */
fun ensureAppInitialized(context: Context) {
    context.applicationContext as AppProvider
}

fun clearUserData(context: Context, clearRegistration: Boolean) {
    // Called only for its check: it throws unless the context wraps an Activity, before any state
    // is touched.
    getActivity(context)
    ServiceLocator.serviceLocator = null
    val pushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.newInstance(context.applicationContext)
    // Marks the notification settings as needing a sync.
    pushPreferences.setNotificationSettingsSyncDirty(true)
    // When clearRegistration is false the stored REGISTRATION_ID is overwritten with null; when it
    // is true the id is left as it is.
    if (!clearRegistration) {
        pushPreferences.run {
            prefs.edit { putString("REGISTRATION_ID", null) }
        }
    }
    // The map style cache lives in the payment preferences file (see resetMapStyleJson).
    PaymentPreferences.getInstance(context.applicationContext).run {
        // Only the two timestamp keys are removed here.
        preferences.edit {
            remove("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP")
            remove("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP_OLD")
        }
    }
    // Forgets the last bought ticket kept in the analytics preferences.
    Analytics.defaultConfig.newInstance(context)
        .run {
            prefs.edit { remove("KEY_LAST_BOUGHT_TICKET") }
        }
    // Wipes every entry of the quick access preferences, unlike the targeted removals above.
    QuickAccessCache.DEFAULT_REQUEST.newInstance(context.applicationContext)
        .prefs
        .edit { clear() }
    // Clears the API client, statistics uploader backend and cache holders, each with this
    // context.
    BackendServiceClient.serviceLocator.clear(context)
    // (The other version also dropped its ghettobox repository holder here; this version keeps the
    // ghettoboxes in AccountManager's "Ghettobox" table and has no such holder.)
    StatisticsUploader.backendHolder.clear(context)
    Cache.HOLDER.clear(context)

    (context.applicationContext as SbbApplication).run {
        // Resets resettable features first, then refreshes ticket, trip and commuting widgets once
        // the data above is gone; the commuting refresh gets null as its second argument.
        resettableFeature().reset(context)
        widgetsFeature().run {
            updateTicketWidgets(context)
            updateTripWidgets(context)
            updateCommutingWidgets(context, null)
        }
    }

    // Sets the tracker language tag from the language_tag_simple string of the current locale.
    Tracker.DEFAULT_CONFIG.newInstance(context)
        .languageTag = context.getString(StringResourceIds3.language_tag_simple)

    // Only when clearRegistration is false, and last of all the steps, starts
    // ContextWarmupCoroutine in the application scope.
    if (!clearRegistration) CoroutineLauncher.startCoroutineDefault(AppScopes.scope, null, null, ContextWarmupCoroutine(context, null, 1), 3)
}

/**
 * Recurses through ContextWrapper.baseContext, so a ContextThemeWrapper around an Activity yields
 * that Activity; the application context unwraps to a non-Activity and ends in the error branch
 * with IllegalStateException.
 */
fun getActivity(context: Context): Activity =
    when (context) {
        is Activity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> kotlin.error("\uD83E\uDDD0 $context has to be an Activity instance.")
    }

/**
 * Declared nullable but never returns null: a missing drawable throws IllegalArgumentException,
 * and an unknown id already makes getDrawable throw Resources.NotFoundException.
 */
fun getRequiredDrawable(drawableResId: Int, context: Context): Drawable? = context.getDrawable(
    drawableResId
) ?: throw IllegalArgumentException("Required value was null.")

fun Context.isAppInstalled(packageName: String): Boolean {
    // No launch intent means no launchable activity, so the package counts as not installed.
    val packageInfoIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return false
    // API 33 added the ResolveInfoFlags overload and older versions take int flags; both match
    // only activities in the default category.
    val activities =
        if (Build.VERSION.SDK_INT >= 33) packageManager.queryIntentActivities(packageInfoIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        else packageManager.queryIntentActivities(packageInfoIntent, PackageManager.MATCH_DEFAULT_ONLY)
    // Installed means at least one activity resolves the launch intent.
    return activities.isNotEmpty()
}

fun Context.hideKeyboard(view: View) {
    // Takes the service from the enclosing Activity, so this context must wrap one.
    val imm = getActivity(this).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The final argument is true only when the app is not in the production environment and
 * PAYMENTS_DATATRANS_PROD is false, which is its default when the key is absent; either one being
 * true passes false.
 */
suspend fun hasGooglePay(context: Context): Boolean = GooglePayConfig.hasGooglePay(
    context, PaymentMethodType.supportedGooglePayNetworks, null, false, false, false,
    !((context.applicationContext as SbbApplication).isProductionEnvironment() ||
        AppPreferences.HOLDER.newInstance(context).prefs.getBoolean("PAYMENTS_DATATRANS_PROD", false))
)

/**
 * The helpers above under the names their callers use.
 */
object AccessibilityUtils {
    // All six names run the same touch exploration check.
    @JvmStatic fun isAccessibilityEnabled(context: Context): Boolean = isTouchExplorationActive(context)
    @JvmStatic fun isEnabled(context: Context): Boolean = isTouchExplorationActive(context)
    @JvmStatic fun isScreenReaderEnabled(context: Context): Boolean = isTouchExplorationActive(context)
    @JvmStatic fun isAccessibilityActive(context: Context): Boolean = isTouchExplorationActive(context)
    @JvmStatic fun isTalkbackEnabled(context: Context): Boolean = isTouchExplorationActive(context)
    @JvmStatic fun isAccessibilityMode(context: Context): Boolean = isTouchExplorationActive(context)

    // Two names for the same manager lookup.
    @JvmStatic fun getAccessibilityManager(context: Context): AccessibilityManager = com.cyletec.getAccessibilityManager(context)
    @JvmStatic fun getManager(context: Context): AccessibilityManager = com.cyletec.getAccessibilityManager(context)

    // All three names return isDarkMode's result.
    @JvmStatic fun isNightMode(context: Context): Boolean = isDarkMode(context)
    @JvmStatic fun isDarkTheme(context: Context): Boolean = isDarkMode(context)
    @JvmStatic fun isHighContrastEnabled(context: Context): Boolean = isDarkMode(context)

    @JvmStatic fun getActivity(context: Context): Activity = com.cyletec.getActivity(context)
    @JvmStatic fun findActivity(context: Context): Activity = com.cyletec.getActivity(context)

    // Four names for the same lookup; each throws instead of returning null.
    @JvmStatic fun getRequiredDrawable(drawableResId: Int, context: Context): Drawable? = com.cyletec.getRequiredDrawable(drawableResId, context)
    @JvmStatic fun getDrawable(drawableResId: Int, context: Context): Drawable? = com.cyletec.getRequiredDrawable(drawableResId, context)
    @JvmStatic fun loadDrawable(drawableResId: Int, context: Context): Drawable? = com.cyletec.getRequiredDrawable(drawableResId, context)
    @JvmStatic fun get(drawableResId: Int, context: Context): Drawable? = com.cyletec.getRequiredDrawable(drawableResId, context)

    @JvmStatic fun isAppInstalled(context: Context, packageName: String): Boolean = context.isAppInstalled(packageName)
    @JvmStatic fun isPackageInstalled(context: Context, packageName: String): Boolean = context.isAppInstalled(packageName)

    @JvmStatic fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)
    @JvmStatic fun hideSoftInput(context: Context, view: View) = context.hideKeyboard(view)
    @JvmStatic fun announce(context: Context, view: View) = context.hideKeyboard(view)
    // Passes the text to any active accessibility service to be spoken; the Fragment overload does
    // nothing when the fragment has no view.
    @JvmStatic fun announce(view: View, message: CharSequence) = view.announceForAccessibility(message)
    @JvmStatic fun announce(fragment: androidx.fragment.app.Fragment, message: CharSequence) = fragment.view?.announceForAccessibility(message)

    @JvmStatic fun check(context: Context) = ensureAppInitialized(context)

    @JvmStatic fun resolveResourceId(context: Context, subCategory: String): Int = getSubcategoryStringRes(context, subCategory)

    // Both names run clearUserData with the flag passed through unchanged.
    @JvmStatic fun onLocaleChanged(context: Context, clearRegistration: Boolean) = clearUserData(context, clearRegistration)
    @JvmStatic fun setAccessibilityOverride(context: Context, clearRegistration: Boolean) = clearUserData(context, clearRegistration)

    /**
     * Leaves the view out of what accessibility services read.
     */
    @JvmStatic fun exclude(view: View) {
        // NO affects only this view, so its children can still be reported; NO_HIDE_DESCENDANTS
        // would hide them too.
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    @JvmStatic fun makeAccessible(view: View) = exclude(view)

    /**
     * Spoken form of a track: its label (the accessibility label if given, else the platform
     * label) and number, followed by the platform change note when the track has changed.
     */
    @JvmStatic fun describeTrack(isTrackChange: Boolean, track: String?, trackLabelAccessibility: String?, resources: android.content.res.Resources): String {
        // A null or empty track gives an empty string, so a label is never spoken on its own.
        if (track.isNullOrEmpty()) return ""
        return buildString {
            // For track "7" with no accessibility label and a change, this gives the platform
            // label, " 7", ", " and then the platform change label.
            append(trackLabelAccessibility ?: resources.getString(ch.sbb.mobile.android.vnext.R.string.accessibility_label_platform))
            append(" ")
            append(track)
            if (isTrackChange) {
                append(", ")
                append(resources.getString(ch.sbb.mobile.android.vnext.R.string.accessibility_label_platformchange))
            }
        }
    }

    @JvmStatic fun announceFocus(view: View) {
        // Sends only the event, so accessibility services report the view as focused while input
        // focus stays where it is.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
