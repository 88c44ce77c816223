/*
 * Gathers the data for a system report when it is built: an ordered map of app and device details,
 * an ordered map of SDK names to versions, and the report file's path under the app's files
 * directory. The EasyRide logger comes from the application's EasyRide feature. inProgress is also
 * offered through a read-only wrapper.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;

import app.FeatureRegistry;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.features.FeatureEasyRideInterface;
import ch.sbb.mobile.android.vnext.common.features.FeatureName;
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggSbbFeature;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.lifecycle.ViewModel;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class SystemReportViewModel extends ViewModel {
    public final MutableFlag inProgress = new MutableFlag(false);
    /**
     * Built on inProgress.state, so it follows the mutable flag.
     */
    public final ReadOnlyFlag inProgressState = new ReadOnlyFlag(inProgress.state);
    public final CheckInLogger easyRideLogger;
    public final LinkedHashMap<String, String> appInfoEntries;
    public final LinkedHashMap<String, String> sdkVersionEntries;
    public final File reportFile;

    public SystemReportViewModel(PushRegistrationManager pushManager, Analytics appTokenStore, Context context) {
        super();
        Context applicationContext = context.getApplicationContext();
        // The cast requires the application context to be an SbbApplication; any other type throws
        // ClassCastException.
        SbbApplication application = (SbbApplication) applicationContext;
        FeatureEasyRideInterface dependencies = application.getEasyRideFeature();
        EasterEggSbbFeature feature = (EasterEggSbbFeature) FeatureRegistry.INSTANCE.get(FeatureName.EASTEREGG);
        easyRideLogger = dependencies.getEasyRideLogger(context);
        String versionName = application.getVersionName();
        Pair versionEntry = new Pair("Application Version", versionName);
        String deviceType = StringConcat.concat(Build.MANUFACTURER, " ", Build.MODEL);
        Pair deviceTypeEntry = new Pair("Device Type", deviceType);
        // For example, SDK_INT 34 with release "14" gives "34 (Release 14)".
        String androidVersion = Build.VERSION.SDK_INT + " (Release " + Build.VERSION.RELEASE + ")";
        Pair androidVersionEntry = new Pair("Android Version", androidVersion);
        String pushToken = pushManager.getPushPreferences().getRegistrationId();
        // A missing push token, like a missing KEY_LAST_GPID value below, is shown as an empty
        // string rather than null.
        String pushRegistrationId = pushToken == null ? "" : pushToken;
        Pair pushRegistrationEntry = new Pair("Push Registration Id", pushRegistrationId);
        String storedProcessId = appTokenStore.prefs.getString("KEY_LAST_GPID", null);
        String lastProcessId = storedProcessId != null ? storedProcessId : "";
        Pair[] appInfoPairs = new Pair[7];
        appInfoPairs[0] = versionEntry;
        appInfoPairs[1] = deviceTypeEntry;
        appInfoPairs[2] = androidVersionEntry;
        appInfoPairs[3] = pushRegistrationEntry;
        appInfoPairs[4] = new Pair("Last ProcessId", lastProcessId);
        String appToken = appTokenStore.getAppToken();
        appInfoPairs[5] = new Pair("App Token", appToken);
        String highscore = String.valueOf(feature.getHighscore(context));
        appInfoPairs[6] = new Pair("Highscore Easteregg", highscore);
        // mapCapacity sizes the map for all seven pairs, and LinkedHashMap keeps them in array
        // order for the report.
        LinkedHashMap appInfo = new LinkedHashMap<>(MapsKt.mapCapacity(7));
        MapsKt.putAll(appInfo, appInfoPairs);
        appInfoEntries = appInfo;
        Pair[] sdkVersionPairs = new Pair[4];
        sdkVersionPairs[0] = new Pair("SwissPass SDK", "4.4.0");
        sdkVersionPairs[1] = new Pair("Datatrans SDK", "3.11.0");
        // Only the Vibe entry comes from the EasyRide feature; the other three versions are fixed
        // strings.
        String vibeVersionNumber = dependencies.getVibeVersionNumber();
        sdkVersionPairs[2] = new Pair("Vibe SDK", vibeVersionNumber);
        sdkVersionPairs[3] = new Pair("Touch Fahrplan", "2.9.14");
        LinkedHashMap sdkVersions = new LinkedHashMap<>(MapsKt.mapCapacity(4));
        MapsKt.putAll(sdkVersions, sdkVersionPairs);
        sdkVersionEntries = sdkVersions;
        String separator = File.separator;
        // The child path is assembled from the separator, "export", the separator and
        // "sysreport.log", and resolved under getFilesDir().
        reportFile = new File(context.getFilesDir(), CollectionUtils2.concat(separator, "export", separator, "sysreport.log"));
    }
}
