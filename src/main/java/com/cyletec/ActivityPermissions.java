/*
 * Publishes one permission status stream built from four inputs: the request mode, the session's
 * scopes, the sensor scan state and whether the device permission is granted. The constructor
 * defers building the stream until subscription and keeps the result in a field that provideTask
 * returns. The public static methods only forward to private helpers that do the work: assembling
 * the combined stream, folding the inputs into a PermissionStatus, and the two boolean tests on
 * scan state and scopes.
 */
package com.cyletec;

import java.util.Set;

public class ActivityPermissions implements TaskProvider {
    /**
     * Built once in the constructor, so every caller of provideTask gets the same stream instance.
     */
    private final DataStream<PermissionStatus> provider;

    @Override
    public DataStream<PermissionStatus> provideTask() {
        return this.provider;
    }

    public ActivityPermissions(RequestModeProvider requestModeProvider, DevicePermissionState devicePermissionState, SessionGateway sessionGateway, SensorEventSource3 sensorEventSource3) {
        // defer postpones building until subscription; the result is then passed through
        // deduplicated() and shared() before being stored.
        DataStream<PermissionStatus> stream = DataStream.defer(new TaskSupplier(requestModeProvider, sessionGateway, sensorEventSource3, devicePermissionState, 21)).deduplicated().shared();
        this.provider = stream;
    }

    public static StreamSource createActivityProvider(RequestModeProvider requestModeProvider, SessionGateway sessionGateway, SensorEventSource3 sensorEventSource3, DevicePermissionState devicePermissionState) {
        return buildProvider(requestModeProvider, sessionGateway, sensorEventSource3, devicePermissionState);
    }

    public static PermissionStatus createPermissionStatus(RequestMode requestMode, Boolean bool, Boolean bool2, Boolean bool3) {
        return buildPermissionStatus(requestMode, bool, bool2, bool3);
    }

    public static Boolean containsActivityKeys(Set set) {
        return containsActivityKeyword(set);
    }

    public static Boolean isAvailable(ScanState scanState) {
        return isKnownState(scanState);
    }

    // Combines request mode, activity-related scopes, scan availability and permission into one status stream
    private static StreamSource buildProvider(RequestModeProvider requestModeProvider, SessionGateway sessionGateway, SensorEventSource3 sensorEventSource3, DevicePermissionState devicePermissionState) {
        DataStream<RequestMode> modes = requestModeProvider.observeRequestMode();
        DataStream<Set<String>> scopes = sessionGateway.observeScopes();
        FunctionDispatcher2 scopeMapper = new FunctionDispatcher2(12);
        MappedStream activityScopes = new MappedStream(scopes, scopeMapper, 0);
        DataStream<ScanState> scanStates = sensorEventSource3.observeScanState();
        FunctionDispatcher2 scanStateMapper = new FunctionDispatcher2(13);
        // combineLatest hands the combiner the latest value of each source, in this order: mode,
        // mapped scopes, mapped scan state, permission granted.
        return DataStream.combineLatest(modes, activityScopes, new MappedStream(scanStates, scanStateMapper, 0), devicePermissionState.observePermissionGranted(), new FunctionDispatcher2(14));
    }

    private static PermissionStatus buildPermissionStatus(RequestMode requestMode, Boolean bool, Boolean bool2, Boolean bool3) {
        // Enabled only when the mode is not OFF and the flag is true; if the mode is OFF the flag
        // is never unboxed, so a null flag is tolerated in that case only.
        boolean z = (RequestMode.OFF == requestMode || !bool.booleanValue()) ? false : true;
        // Example: mode ON, true, false, true gives enabled true, GRANTED and false; a null bool3
        // throws NullPointerException on unboxing.
        return new PermissionStatus(z, bool3.booleanValue() ? Permission.GRANTED : Permission.DENIED, bool2);
    }

    private static Boolean isKnownState(ScanState scanState) {
        // Only UNKNOWN and NOT_AVAILABLE give false; any other value, null included, gives true.
        return Boolean.valueOf((ScanState.UNKNOWN == scanState || ScanState.NOT_AVAILABLE == scanState) ? false : true);
    }

    private static Boolean containsActivityKeyword(Set<String> set) {
        // Matches whole elements, case-sensitive, so "Steps" or "step_count" do not count; an
        // empty set gives false and a null set throws NullPointerException.
        return Boolean.valueOf(set.contains("activity") || set.contains("motion") || set.contains("walking") || set.contains("steps") || set.contains("pedometer"));
    }
}
