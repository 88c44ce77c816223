package com.cyletec;

import android.content.pm.ResolveInfo;
import android.location.Location;

import com.cyletec.internal.BeaconJsonConverter;
import com.cyletec.internal.BeaconReport;
import com.cyletec.internal.JourneySearchResult;
import com.cyletec.internal.PoiRepository;
import com.cyletec.internal.TimedOperators;
import com.cyletec.internal.VibeParameterRepository;
import com.cyletec.support.play_service_v20.ServiceRequest;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.datatype.jsr310.util.DurationUnitConverter;

import java.time.temporal.TemporalUnit;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * A single Function that dispatches on caseId. The receiver and the argument are cast to the types
 * that case expects, so a mismatched pair throws ClassCastException only when apply runs.
 */
public final class SwitchFunction implements Function {

    public final int caseId;
    public final Object receiver;

    /**
     * caseId picks the branch, and receiver must have that branch's type.
     */
    public SwitchFunction(Object object, int n) {
        this.caseId = n;
        this.receiver = object;

    }

    @Override
    public final Object apply(Object o) {
        // Any id outside 0 to 27 falls through to the default branch.
        switch (this.caseId) {
            case 0: {
                return ProtoTypeAdapter.resolve((ProtoTypeAdapter) this.receiver, (String) o);
            }
            case 1: {
                return DurationUnitConverter.DurationSerialization.a((TemporalUnit) this.receiver, (Long) o);
            }
            case 2: {
                return ServiceRequest.buildGeofenceFor((ServiceRequest) this.receiver, (GeofenceRequest) o);
            }
            case 3: {
                return GeofenceManager.callToGeofence((GeofenceManager) this.receiver, (GeofenceRequest) o);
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
            case 7: {
                return ((JourneyGraphRepository) this.receiver).addNodeToGraph((LegNodeKey) o);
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
            case 12: {
                return WorkScheduler.scheduleNamed((WorkScheduler) this.receiver, (String) o);
            }
            case 13: {
                return TimedOperators.applyReport((TimedOperators) this.receiver, (BeaconReport) o);
            }
            case 14: {
                return ((PoiRepository) this.receiver).toStopModel((PlaceDetails) o);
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
            case 19: {
                return TimelineItemMapper.mapFilter((TimelineItemMapper) this.receiver, (TimelineEntry) o);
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
            case 24: {
                return SensorEventSource2.callCreateSensorSingle((SensorEventSource2) this.receiver, (Integer) o);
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
            default: {
                return ServiceLocator4.lookupEntry((ServiceLocator4) this.receiver, (String) o);
            }
        }
    }

}
