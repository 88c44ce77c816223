package com.cyletec;
import com.cyletec.internal.PoiRepository;

import android.content.pm.ResolveInfo;
import android.location.Location;
import com.cyletec.internal.BeaconJsonConverter;
import com.cyletec.internal.BeaconReport;
import com.cyletec.internal.JourneySearchResult;
import com.cyletec.internal.TimedOperators;
import com.cyletec.internal.VibeParameterRepository;
import com.cyletec.support.play_service_v20.ServiceRequest;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.datatype.jsr310.util.DurationUnitConverter;
import java.time.temporal.TemporalUnit;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/*
 * Kinds of SwitchFunction moved out of it as they stand: 0, 1, 2, 4, 5, 6, 8, 9, 10, 11, 13, 15, 16, 17, 18, 20, 21, 22, 23, 25, 26, 27 (the Vibe SDK engine's
 * proto, beacon, campaign, journey, user place, geofence, location and settings functions). No file
 * of the tree builds SwitchFunction with these kinds (BatteryFeatureStatusProvider's receiverless
 * SwitchFunction(9..12) name another class), so this file stays out of the build.
 * Moved here as they stand: the kinds 0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, 20, 21, 22, 23, 25, 26, 27 (no file of the set or the build builds them).
 */
final class SwitchFunctionLibrary implements Function {

    public final int caseId;
    public final Object receiver;

    SwitchFunctionLibrary(Object object, int n) {
        this.caseId = n;
        this.receiver = object;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.caseId) {
            case 3: {
                return GeofenceManager.callToGeofence((GeofenceManager) this.receiver, (GeofenceRequest) o);
            }
            case 14: {
                return ((PoiRepository) this.receiver).toStopModel((PlaceDetails) o);
            }
            case 0: {
                return ProtoTypeAdapter.resolve((ProtoTypeAdapter) this.receiver, (String) o);
            }
            case 1: {
                return DurationUnitConverter.DurationSerialization.a((TemporalUnit) this.receiver, (Long) o);
            }
            case 2: {
                return ServiceRequest.buildGeofenceFor((ServiceRequest) this.receiver, (GeofenceRequest) o);
            }
            case 4: {
                final TokenSection section = (TokenSection) this.receiver;
                final TokenField field = (TokenField) o;
                // This call only makes a null section fail with NullPointerException.
                section.getClass();
                // The field computes its offset for this particular section.
                return section.valueAt(field.getOffset(section));
            }
            case 5: {
                // Here the argument is passed first and the receiver second, unlike most other
                // cases.
                return JourneyGraph.nodeFor((LegNodeKey) o, (JourneyGraph) this.receiver);
            }
            case 6: {
                return KeyResolver.resolveKey((KeyResolver) this.receiver, (String) o);
            }
            case 8: {
                return UserPlaceRepository.toUserPlaceFor((UserPlaceRepository) this.receiver, (UserPlace2) o);
            }
            case 9: {
                // In this case the receiver is a Map.
                return VibeParameterRepository.validateWith((Map) this.receiver, (CampaignHandler) o);
            }
            case 10: {
                return BeaconJsonConverter.toJson((BeaconJsonConverter) this.receiver, (BeaconReport) o);
            }
            case 11: {
                return JourneySearchResult.JourneySearchResultDeserializer.findObjectValue((TreeNode) this.receiver, (String) o);
            }
            case 13: {
                return TimedOperators.applyReport((TimedOperators) this.receiver, (BeaconReport) o);
            }
            case 15: {
                return PackageBroadcastResolver.toComponentName((PackageBroadcastResolver) this.receiver, (ResolveInfo) o);
            }
            case 16: {
                return EntryProcessor.processEntry((EntryProcessor) this.receiver, (ProcessorEntry) o);
            }
            case 17: {
                // In this case the receiver is a Class, and the argument is passed as is.
                return Monitor.cast((Class) this.receiver, o);
            }
            case 18: {
                return t2c.a((t2c) this.receiver, (String) o);
            }
            case 20: {
                return EntityHelpers.toProbability((ProbabilityReport) this.receiver, (ProbabilityReport.ProbabilityEntry) o);
            }
            case 21: {
                return LocalDataStore.buildRecordFor((LocalDataStore) this.receiver, (CaptureRecord) o);
            }
            case 22: {
                return MonitoringController.applyMode((MonitoringController) this.receiver, (MonitoringMode) o);
            }
            case 23: {
                return SettingsReader.readSetting((SettingsReader) this.receiver, (String) o);
            }
            case 25: {
                return RegionMatcher.matchList((List) this.receiver, (GeofenceRegion) o);
            }
            case 26: {
                return RegionMatcher.matchRegion((GeofenceRegion) this.receiver, (GeofenceRegion) o);
            }
            case 27: {
                return ((LocationRequester) this.receiver).onLocation((Location) o);
            }
            // Kind 12 (WorkScheduler's named schedule) and the former default (kind 28,
            // ServiceLocator4's entry lookup), built only by those engine classes.
            case 12: {
                return WorkScheduler.scheduleNamed((WorkScheduler) this.receiver, (String) o);
            }
            case 28: {
                return ServiceLocator4.lookupEntry((ServiceLocator4) this.receiver, (String) o);
            }
            default:
                throw new IllegalStateException();
        }
    }

}
