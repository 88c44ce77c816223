/*
 * Turns a GeoJSON route and a trip's companion cards into map data. bind parses the route and
 * hooks up the map and the view. update classifies every feature, groups transport lines into
 * per-leg schedule snapshots with timing and cancellation flags, and picks the active ride
 * segment. refreshRouteSource rebuilds the route source from those snapshots and splits the
 * current segment's lines at given points. State flows one way: bind sets routeFeatures, update
 * sets legs and staticFeatures, and refreshRouteSource reads all three, so bind must run before
 * update can do anything.
 */
package com.cyletec;

import kotlin.collections.builders.MapBuilder;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport;

import android.content.Context;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto;
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionStopMetadataDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.StopStatus;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class JourneyRouteMapper {
    /**
     * Set by bind; update and refreshRouteSource throw Kotlin's uninitialized-property exception
     * while it is still null.
     */
    public org.maplibre.android.maps.f mapLibreMap;
    /**
     * Replaced on every loaded update with the current uncancelled segment, or with null when no
     * segment is current.
     */
    public ActivePtRideSegment activeSegment;
    /**
     * Becomes true once bind has parsed routeFeatures; until then update builds its card map and
     * returns false without touching legs or the map.
     */
    public boolean routeLoaded;
    /**
     * The task started by startCollecting, cancelled before a replacement is launched so that this
     * method never leaves two running.
     */
    public CoroutineTask collectJob;
    public final Context context;
    /**
     * The three source configurations are built lazily by SourceConfigFactory with tags 0, 1 and
     * 2; each is created on first access and then reused.
     */
    public final SynchronizedLazy routeSourceConfig;
    public final SynchronizedLazy modeSourceConfig;
    public final SynchronizedLazy liveVehicleSourceConfig;
    /**
     * Receives the evaluation time on each update that finds an active segment; its source feeds
     * the context of the task launched in startCollecting.
     */
    public final TimeTicker timeTicker;
    /**
     * Starts empty and is replaced by bind; update reads its features and writes past flags into
     * some of them in place, and refreshRouteSource reuses its bounding box.
     */
    public FeatureCollection routeFeatures;
    /**
     * Path and stop features from the last loaded update, placed before the per-leg route lines in
     * the rebuilt collection.
     */
    public List staticFeatures;
    /**
     * Sorted ScheduleSnapshot list built by update, one entry per ride leg that produced at least
     * one segment.
     */
    public List legs;
    /**
     * Eleven transport icons, fixed at construction.
     */
    public final List transportModes;

    public JourneyRouteMapper(Context context) {
        this.context = context;
        this.routeSourceConfig = new SynchronizedLazy(new SourceConfigFactory(this, 0));
        this.modeSourceConfig = new SynchronizedLazy(new SourceConfigFactory(this, 1));
        this.liveVehicleSourceConfig = new SynchronizedLazy(new SourceConfigFactory(this, 2));
        this.timeTicker = new TimeTicker(true);
        // Every list starts empty, so code that reads them before the first update sees no
        // features instead of null.
        EmptyList empty = EmptyList.INSTANCE;
        this.routeFeatures = FeatureCollection.fromFeatures(empty);
        this.staticFeatures = empty;
        this.legs = empty;
        this.transportModes = CollectionsKt.listOf(new IconLibTransport[]{IconLibTransport.TRAIN_RIGHT, IconLibTransport.BUS_RIGHT,
                IconLibTransport.TRAM_RIGHT, IconLibTransport.FUNICULAR_RAILWAY_RIGHT, IconLibTransport.CABLEWAY_RIGHT,
                IconLibTransport.GONDOLA_LIFT_RIGHT, IconLibTransport.METRO_RIGHT_DE, IconLibTransport.COG_RAILWAY_RIGHT,
                IconLibTransport.CHAIR_LIFT_RIGHT, IconLibTransport.JETTY_RIGHT, IconLibTransport.LIFT});
    }

    /**
     * Interpolates each axis linearly as from + (to - from) * fraction. For from (7.0, 46.0), to
     * (8.0, 47.0) and a fraction of 0.25, the longitude is 1.0 * 0.25 + 7.0 = 7.25 and the
     * latitude is 46.25. The fraction isn't clamped, so values outside 0..1 extrapolate past
     * either end.
     */
    public static Point interpolate(Point from, Point to, double fraction) {
        try {
            double longitude = from.longitude();
            double interpolatedLongitude = (to.longitude() - from.longitude()) * fraction + longitude;
            double latitude = from.latitude();
            from = Point.fromLngLat(interpolatedLongitude, (to.latitude() - from.latitude()) * fraction + latitude);
        } catch (IllegalArgumentException e) {
            // Out-of-range coordinates keep the start point.
        }
        return from;
    }

    /**
     * Stores the map, parses routeJson into routeFeatures and marks the route as loaded. It then
     * registers a StyleLoadedListener through map.g and adds an attach listener to the view.
     */
    public final void bind(String routeJson, org.maplibre.android.maps.f map, MapView view) {
        mapLibreMap = map;
        routeFeatures = FeatureCollection.fromJson(routeJson);
        routeLoaded = true;
        map.g(new StyleLoadedListener(this));
        view.addOnAttachStateChangeListener(new ViewAttachListener(this, 5));
        // An already attached view won't report a new attach event, so collecting has to start
        // here.
        if (view.isAttachedToWindow()) {
            startCollecting(view);
        }
    }

    public final void startCollecting(View view) {
        // Cancelling first keeps an earlier task from running beside the new one when this method
        // runs again.
        TaskHandle previous = this.collectJob;
        CoroutineTask task = null;
        if (previous != null) {
            previous.cancel(null);
        }
        TaskScope scope = ViewScopes.scopeOf(view);
        // A view without a scope leaves collectJob null, so nothing collects until a later call
        // finds a scope.
        if (scope != null) {
            TickerSource source = timeTicker.source;
            task = TaskLauncher.launch(scope, new TickerContext(source), null, new CoroutineBlock(this, null, 26));
        }
        this.collectJob = task;
    }

    /**
     * Recomputes legs, staticFeatures and activeSegment for the trip at the given time. It returns
     * true only when a current, uncancelled ride segment exists; the time then goes to timeTicker
     * and the route source is left as is. Otherwise the live-vehicle layers are hidden and the
     * whole route is redrawn unsplit. It returns false early, changing nothing, while no route is
     * loaded.
     */
    public final boolean update(TripDto trip, LocalDateTime time) {
        // The system zone is used only for the past checks on non-ride cards; segment timing below
        // compares LocalDateTime values directly.
        ZonedDateTime currentTime = time.atZone(ZoneId.systemDefault());
        // Maps each card's leg identifier to what the later steps need. Ride cards keep their
        // route style and stop metadata; other cards keep only whether they are past now. A later
        // card with the same identifier replaces an earlier one.
        MapBuilder builder = new MapBuilder();
        for (JourneyCompanionCardDto card : (List<JourneyCompanionCardDto>) trip.companion.cards) {
            LegDetails details;
            if (card instanceof JourneyCompanionCardDto.JourneyCompanionPtRideCardDto) {
                JourneyCompanionCardDto.JourneyCompanionPtRideCardDto rideCard = (JourneyCompanionCardDto.JourneyCompanionPtRideCardDto) card;
                RouteStyle routeStyle = (RouteStyle) rideCard.getTransportInfo().mapper.toTransportInfo(null, null).routeStyle.getValue();
                List<JourneyCompanionStopMetadataDto> stopsMetadata = rideCard.getStopsMetadata();
                details = new PtRideDetails(routeStyle, stopsMetadata);
            } else {
                boolean past = card.isPast(currentTime);
                details = new PlainLeg(past);
            }
            builder.put(card.getRokasLegIdentifier(), details);
        }
        Map legDetails = builder.build();
        boolean loaded = routeLoaded;
        int stopCancelled = 0;
        // The card map is built even when this returns false, but it is then discarded.
        if (!loaded) {
            return false;
        }
        // Each feature becomes one MapFeature or null, in list order; the nulls stay in the list
        // and drop out in the instanceof filters below. A null feature list yields an empty list,
        // and so no legs and no static features.
        Iterable features = this.routeFeatures.features();
        Iterable empty = EmptyList.INSTANCE;
        Iterable items;
        if (features != null) {
            int size = CollectionsKt.collectionSizeOrDefault(features, 10);
            ArrayList mapped = new ArrayList<>(size);
            items = mapped;
            for (Feature feature : (Iterable<Feature>) features) {
                String type = feature.getStringProperty("type");
                MapFeature item;
                // A place becomes a StopFeature only when it has both legId and didokCode and its
                // leg comes from a ride card. Places of other legs, or places without those
                // properties, are dropped and never reach the source.
                if (Intrinsics.areEqual(type, "place")) {
                    String legId = feature.getStringProperty("legId");
                    if (legId != null) {
                        String didokCode = feature.getStringProperty("didokCode");
                        if (didokCode != null) {
                            Object details = legDetails.get(legId);
                            PtRideDetails ride;
                            if (details instanceof PtRideDetails) {
                                ride = (PtRideDetails) details;
                            } else {
                                ride = null;
                            }
                            if (ride != null) {
                                item = new StopFeature(feature, ride, legId, didokCode);
                            } else {
                                item = null;
                            }
                        } else {
                            item = null;
                        }
                    } else {
                        item = null;
                    }
                } else if (!Intrinsics.areEqual(type, "path") || !Intrinsics.areEqual(feature.getStringProperty("pathType"), "transport")) {
                    Object details = legDetails.get(feature.getStringProperty("legId"));
                    PlainLeg plainLeg;
                    if (details instanceof PlainLeg) {
                        plainLeg = (PlainLeg) details;
                    } else {
                        plainLeg = null;
                    }
                    // The past flag is written into the shared routeFeatures feature itself, so
                    // each update overwrites the previous value.
                    if (plainLeg != null) {
                        feature.addBooleanProperty("past", plainLeg.past);
                    }
                    item = new PathFeature(feature);
                } else {
                    // A transport path needs both a legId and a numeric segmentId; without either
                    // it is dropped.
                    String legId = feature.getStringProperty("legId");
                    Number segmentId;
                    if (legId != null && (segmentId = feature.getNumberProperty("segmentId")) != null) {
                        item = new TransportPathFeature(feature, legId, segmentId.intValue());
                    } else {
                        item = null;
                    }
                }
                mapped.add(item);
            }
        } else {
            items = empty;
        }
        // Grouping uses LinkedHashMaps, so legs and segments keep the order in which the route
        // lists them.
        ArrayList stops = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof StopFeature) {
                stops.add(o);
            }
        }
        LinkedHashMap stopsByLeg = new LinkedHashMap<>();
        for (Object o : stops) {
            String legId = ((StopFeature) o).legId;
            Object group = stopsByLeg.get(legId);
            if (group == null) {
                group = new ArrayList<>();
                stopsByLeg.put(legId, group);
            }
            ((List) group).add(o);
        }
        ArrayList transportPaths = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof TransportPathFeature) {
                transportPaths.add(o);
            }
        }
        LinkedHashMap segmentsByLeg = new LinkedHashMap<>();
        for (Object o : transportPaths) {
            String legId = ((TransportPathFeature) o).legId;
            Object group = segmentsByLeg.get(legId);
            if (group == null) {
                group = new ArrayList<>();
                segmentsByLeg.put(legId, group);
            }
            ((List) group).add(o);
        }
        // Only legs with at least one transport path are visited here, so a ride leg whose route
        // has stops but no transport lines gets no snapshot.
        ArrayList legList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) segmentsByLeg.entrySet()) {
            String legId = (String) entry.getKey();
            Iterable legSegments = (List) entry.getValue();
            // Several line features can share one segmentId; they stay together and share that
            // segment's timing and flags.
            LinkedHashMap segmentsById = new LinkedHashMap<>();
            for (Object o : legSegments) {
                Integer segmentId = ((TransportPathFeature) o).segmentId;
                Object group = segmentsById.get(segmentId);
                if (group == null) {
                    ArrayList newGroup = new ArrayList<>();
                    segmentsById.put(segmentId, newGroup);
                    group = newGroup;
                }
                ((List) group).add(o);
            }
            // A leg without place features gets an empty stop list, so none of its stops has apply
            // called.
            Iterable legStops = (List) stopsByLeg.get(legId);
            if (legStops == null) {
                legStops = empty;
            }
            Object details = legDetails.get(legId);
            PtRideDetails ride;
            if (details instanceof PtRideDetails) {
                ride = (PtRideDetails) details;
            } else {
                ride = null;
            }
            ScheduleSnapshot leg;
            // A leg whose card is not a ride card yields no snapshot, even if it has transport
            // paths.
            if (ride != null) {
                // Flags the leg when its entry or exit stop is not serviced.
                stopCheck: {
                    // Segment 0 is checked against its fromUic stop at index 0. The segment whose
                    // id equals ride.lastSegmentIndex is checked against its toUic stop at index +
                    // 1. A NOT_SERVICED match sets stopCancelled and leaves the block at once; a
                    // missing code, a missing stop or any other status moves on to the next
                    // segment.
                    if (!segmentsById.isEmpty()) {
                        for (Map.Entry segmentEntry : (Set<Map.Entry>) segmentsById.entrySet()) {
                            int index = ((Number) segmentEntry.getKey()).intValue();
                            TransportPathFeature first = (TransportPathFeature) CollectionsKt.firstOrNull((List) segmentEntry.getValue());
                            if (first != null) {
                                Feature feature = first.feature;
                                if (index == 0) {
                                    String fromUic = feature.getStringProperty("fromUic");
                                    if (fromUic == null) {
                                        continue;
                                    }
                                    JourneyCompanionStopMetadataDto stop = ride.findStop(index, fromUic);
                                    if (stop == null || stop.getStopStatus() != StopStatus.NOT_SERVICED) {
                                        continue;
                                    }
                                } else {
                                    if (index != ride.lastSegmentIndex) {
                                        continue;
                                    }
                                    String toUic = feature.getStringProperty("toUic");
                                    if (toUic == null) {
                                        continue;
                                    }
                                    // The exit stop is looked up one index past the segment, the
                                    // same offset used for toStop when segments are built.
                                    index++;
                                    JourneyCompanionStopMetadataDto stop = ride.findStop(index, toUic);
                                    if (stop == null || stop.getStopStatus() != StopStatus.NOT_SERVICED) {
                                        continue;
                                    }
                                }
                                // The flag covers the whole leg: every segment built below is
                                // marked cancelled, and none of them can be current.
                                stopCancelled = 1;
                                break stopCheck;
                            }
                        }
                        // Reached only when no segment matched, so the leg stays unflagged.
                        stopCancelled = 0;
                    }
                }
                // A segment is built only when both endpoint codes, both stops and all three times
                // resolve; any gap drops just that segment.
                ArrayList segments = new ArrayList<>();
                for (Map.Entry segmentEntry : (Set<Map.Entry>) segmentsById.entrySet()) {
                    int index = ((Number) segmentEntry.getKey()).intValue();
                    List group = (List) segmentEntry.getValue();
                    TransportPathFeature first = (TransportPathFeature) CollectionsKt.firstOrNull(group);
                    PtRideSegment segment;
                    if (first != null) {
                        Feature feature = first.feature;
                        String fromUic = feature.getStringProperty("fromUic");
                        if (fromUic != null) {
                            String toUic = feature.getStringProperty("toUic");
                            if (toUic != null) {
                                // Stops are found by position as well as by code: the from stop at
                                // the segment index and the to stop at index + 1.
                                JourneyCompanionStopMetadataDto fromStop = ride.findStop(index, fromUic);
                                if (fromStop != null) {
                                    StopStatus fromStatus = fromStop.getStopStatus();
                                    JourneyCompanionStopMetadataDto toStop = ride.findStop(index + 1, toUic);
                                    if (toStop != null) {
                                        StopStatus toStatus = toStop.getStopStatus();
                                        // The current check uses resolveLocalDateTime(false) for
                                        // the departure, while the stored departure comes from
                                        // resolveLocalDateTime(true); the arrival uses
                                        // resolveLocalDateTime(false).
                                        LocalDateTime fromTime = fromStop.resolveLocalDateTime(false);
                                        LocalDateTime fromTimeActual;
                                        if (fromTime != null && (fromTimeActual = fromStop.resolveLocalDateTime(true)) != null) {
                                            LocalDateTime toTime = toStop.resolveLocalDateTime(false);
                                            if (toTime == null) {
                                                segment = null;
                                            } else {
                                                // A segment is cancelled when its start is CANCELLED
                                                // or BEGIN_PARTIAL_CANCELLATION, or when its end is
                                                // CANCELLED or END_PARTIAL_CANCELLATION. For
                                                // example, a from status of
                                                // BEGIN_PARTIAL_CANCELLATION cancels the segment
                                                // whatever the to status is. The statuses ending in
                                                // _EXPECTED only set cancellationExpected.
                                                int segmentCancelled = fromStatus != StopStatus.CANCELLED
                                                        && fromStatus != StopStatus.BEGIN_PARTIAL_CANCELLATION
                                                        && toStatus != StopStatus.CANCELLED
                                                        && toStatus != StopStatus.END_PARTIAL_CANCELLATION ? 0 : 1;
                                                boolean cancellationExpected = fromStatus == StopStatus.CANCELLED_EXPECTED
                                                        || fromStatus == StopStatus.BEGIN_PARTIAL_CANCELLATION_EXPECTED
                                                        || toStatus == StopStatus.CANCELLED_EXPECTED
                                                        || toStatus == StopStatus.END_PARTIAL_CANCELLATION_EXPECTED;
                                                // Take fromTime 10:00 and toTime 10:15. At 10:15 the
                                                // segment is not yet passed, because isBefore is
                                                // strict, so it is current. At 10:16 it is passed,
                                                // and at 9:59 it is neither passed nor current.
                                                // Either cancellation flag also rules out current.
                                                boolean passed = toTime.isBefore(time);
                                                boolean current = !fromTime.isAfter(time) && !passed && segmentCancelled == 0 && stopCancelled == 0;
                                                String modeOfTransport = feature.getStringProperty("modeOfTransport");
                                                ArrayList segmentRouteFeatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                                                for (TransportPathFeature part : (List<TransportPathFeature>) group) {
                                                    // Every line of the segment gets the same flags and
                                                    // the ride's route style.
                                                    boolean cancelled = segmentCancelled != 0 || stopCancelled != 0;
                                                    segmentRouteFeatures.add(new RouteFeature(part.feature, part.legId, cancelled, cancellationExpected, passed, ride.routeStyle));
                                                }
                                                // Capacity follows the expected entry count and
                                                // never drops below 16. Route features that share an
                                                // id collapse to the last one.
                                                int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(segmentRouteFeatures, 10));
                                                if (capacity < 16) {
                                                    capacity = 16;
                                                }
                                                LinkedHashMap featuresById = new LinkedHashMap<>(capacity);
                                                for (Object o : segmentRouteFeatures) {
                                                    featuresById.put(((RouteFeature) o).id, o);
                                                }
                                                // Each endpoint is matched to the first StopFeature
                                                // of the leg that has the same code and is not yet
                                                // marked applied. apply then receives that stop's
                                                // metadata and the time.
                                                StopFeature fromStopFeature = null;
                                                for (Object o : legStops) {
                                                    StopFeature stopFeature = (StopFeature) o;
                                                    if (Intrinsics.areEqual(stopFeature.didokCode, fromUic) && !stopFeature.applied) {
                                                        fromStopFeature = stopFeature;
                                                        break;
                                                    }
                                                }
                                                if (fromStopFeature != null) {
                                                    fromStopFeature.apply(fromStop, time);
                                                }
                                                StopFeature toStopFeature = null;
                                                for (Object o : legStops) {
                                                    StopFeature stopFeature = (StopFeature) o;
                                                    if (Intrinsics.areEqual(stopFeature.didokCode, toUic) && !stopFeature.applied) {
                                                        toStopFeature = stopFeature;
                                                        break;
                                                    }
                                                }
                                                if (toStopFeature != null) {
                                                    toStopFeature.apply(toStop, time);
                                                }
                                                // Segment cancellation wins over the leg-wide stop
                                                // flag; the state is NOT_CANCELLED only when neither
                                                // is set.
                                                CancellationState cancellationState = segmentCancelled != 0 ? CancellationState.SEGMENT_CANCELLED
                                                        : stopCancelled != 0 ? CancellationState.ENTRY_OR_EXIT_STOP_CANCELLED : CancellationState.NOT_CANCELLED;
                                                segment = new PtRideSegment(legId, index, featuresById, ride, modeOfTransport, current, fromTimeActual, toTime,
                                                        cancellationState);
                                            }
                                        } else {
                                            segment = null;
                                        }
                                    } else {
                                        segment = null;
                                    }
                                } else {
                                    segment = null;
                                }
                            } else {
                                segment = null;
                            }
                        } else {
                            segment = null;
                        }
                    } else {
                        segment = null;
                    }
                    if (segment != null) {
                        segments.add(segment);
                    }
                }
                // A leg is current when any of its segments is current. Its departure is the first
                // segment's stored departure and its arrival is the last segment's arrival. A leg
                // that built no segment is left out.
                boolean hasCurrent = false;
                for (Object o : segments) {
                    if (((PtRideSegment) o).current) {
                        hasCurrent = true;
                        break;
                    }
                }
                PtRideSegment firstSegment = (PtRideSegment) CollectionsKt.firstOrNull(segments);
                if (firstSegment != null) {
                    LocalDateTime departure = firstSegment.departure;
                    PtRideSegment lastSegment = (PtRideSegment) CollectionsKt.lastOrNull(segments);
                    if (lastSegment != null) {
                        LocalDateTime arrival = lastSegment.arrival;
                        leg = new ScheduleSnapshot(legId, segments, hasCurrent, departure, arrival);
                    } else {
                        leg = null;
                    }
                } else {
                    leg = null;
                }
            } else {
                leg = null;
            }
            if (leg != null) {
                legList.add(leg);
            }
            // Reset so that a flag raised for one leg doesn't carry over to the next.
            stopCancelled = 0;
        }
        // Snapshots are ordered by the comparator, and the first current one in that order later
        // becomes the current leg.
        legs = CollectionsKt.sortedWith(legList, new VariableComparator(7));
        // Static features list all path features first, then the stop features grouped by leg in
        // first-seen order.
        ArrayList paths = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof PathFeature) {
                paths.add(o);
            }
        }
        ArrayList pathFeatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
        for (PathFeature path : (ArrayList<PathFeature>) paths) {
            pathFeatures.add(path.feature);
        }
        ArrayList stopFeatures = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) stopsByLeg.entrySet()) {
            Iterable group = (Iterable) entry.getValue();
            ArrayList groupFeatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
            for (StopFeature stop : (Iterable<StopFeature>) group) {
                groupFeatures.add(stop.feature);
            }
            CollectionsKt.addAll(stopFeatures, groupFeatures);
        }
        this.staticFeatures = CollectionsKt.plus(pathFeatures, stopFeatures);
        // Only the first current leg and its first current segment count, even if several are
        // flagged.
        ScheduleSnapshot currentLeg = null;
        for (Object o : legs) {
            if (((ScheduleSnapshot) o).current) {
                currentLeg = (ScheduleSnapshot) o;
                break;
            }
        }
        PtRideSegment currentSegment = null;
        if (currentLeg != null) {
            for (Object o : currentLeg.segments) {
                if (((PtRideSegment) o).current) {
                    currentSegment = (PtRideSegment) o;
                    break;
                }
            }
        }
        ActivePtRideSegment active;
        // A SEGMENT_CANCELLED segment never becomes active.
        if (currentSegment != null && currentSegment.cancellationState != CancellationState.SEGMENT_CANCELLED) {
            active = new ActivePtRideSegment(currentSegment);
        } else {
            active = null;
        }
        this.activeSegment = active;
        // With no active segment, both live-vehicle layers that are found get a visibility
        // attribute of none, and the route is redrawn without split points. A null style or a
        // missing layer is skipped.
        if (active == null) {
            // Throws if bind hasn't set the map yet.
            org.maplibre.android.maps.f map = mapLibreMap;
            if (map == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
                throw null;
            }
            org.maplibre.android.maps.k style = map.f();
            if (style != null) {
                Layer layer = style.g("layer-live-vehicle-position");
                if (layer != null) {
                    layer.d(MediaUtil.visibilityAttribute("none"));
                }
            }
            org.maplibre.android.maps.f map2 = mapLibreMap;
            if (map2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
                throw null;
            }
            org.maplibre.android.maps.k style2 = map2.f();
            if (style2 != null) {
                Layer layer = style2.g("layer-live-vehicle-orientation");
                if (layer != null) {
                    layer.d(MediaUtil.visibilityAttribute("none"));
                }
            }
            refreshRouteSource(null);
            return false;
        }
        // On this path the route source isn't refreshed here; the ticker gets the time instead.
        this.timeTicker.update(time);
        return true;
    }

    /**
     * Public entry point that redraws the route with a map from feature id to split point.
     */
    public final void updateRouteSource(LinkedHashMap splitPoints) {
        refreshRouteSource(splitPoints);
    }

    /**
     * Rebuilds the route source from staticFeatures and legs, and does nothing when map.f() yields
     * null or style.j gives no GeoJsonSource. Only the current segment of the current leg can be
     * split. Every other segment contributes its route features unchanged, in leg and segment
     * order.
     */
    public final void refreshRouteSource(LinkedHashMap splitPoints) {
        org.maplibre.android.maps.f map = mapLibreMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
            throw null;
        }
        org.maplibre.android.maps.k style = map.f();
        Source source;
        if (style != null) {
            source = style.j("vnext-route-source");
        } else {
            source = null;
        }
        GeoJsonSource routeSource;
        if (source instanceof GeoJsonSource) {
            routeSource = (GeoJsonSource) source;
        } else {
            routeSource = null;
        }
        if (routeSource != null) {
            // The current leg and segment are found the same way as in update: the first flagged
            // entry wins.
            ScheduleSnapshot currentLeg = null;
            for (Object o : this.legs) {
                if (((ScheduleSnapshot) o).current) {
                    currentLeg = (ScheduleSnapshot) o;
                    break;
                }
            }
            ArrayList routeLines = new ArrayList<>();
            for (ScheduleSnapshot leg : (Iterable<ScheduleSnapshot>) this.legs) {
                ArrayList legFeatures;
                if (Intrinsics.areEqual(leg, currentLeg)) {
                    PtRideSegment currentSegment = null;
                    for (Object o : leg.segments) {
                        if (((PtRideSegment) o).current) {
                            currentSegment = (PtRideSegment) o;
                            break;
                        }
                    }
                    legFeatures = new ArrayList<>();
                    for (PtRideSegment segment : (ArrayList<PtRideSegment>) leg.segments) {
                        ArrayList segmentFeatures;
                        if (Intrinsics.areEqual(segment, currentSegment)) {
                            LinkedHashMap featuresById = segment.routeFeatures;
                            segmentFeatures = new ArrayList<>();
                            for (Map.Entry entry : (Set<Map.Entry>) featuresById.entrySet()) {
                                RouteFeature routeFeature = (RouteFeature) entry.getValue();
                                IndexedLocation split;
                                // A null map, or a map with no entry for a feature id, leaves that
                                // feature whole.
                                if (splitPoints != null) {
                                    split = (IndexedLocation) splitPoints.get(((RouteFeature) entry.getValue()).id);
                                } else {
                                    split = null;
                                }
                                List parts;
                                if (split == null) {
                                    parts = CollectionsKt.listOf(routeFeature.feature);
                                } else {
                                    // Splits the line at the vehicle position into a passed and a remaining part.
                                    Point point = split.point;
                                    // index must lie between 0 and the coordinate count, and the
                                    // geometry must be a LineString, or the subList call or the
                                    // cast throws. With five coordinates c0..c4, index 2 and point
                                    // P, the passed part is c0, c1, P and the remaining part is P,
                                    // c2, c3, c4, so both parts share P.
                                    int index = split.index;
                                    Feature feature = routeFeature.feature;
                                    String routeType = routeFeature.routeType.getMapLibrePropertyValue();
                                    Geometry geometry = feature.geometry();
                                    LineString line = (LineString) geometry;
                                    // Both parts keep the original line's bounding box.
                                    Feature passedPart = Feature.fromGeometry(LineString.fromLngLats(CollectionsKt.plus(line.coordinates()
                                            .subList(0, index), CollectionsKt.listOf(point)), line.bbox()), feature.properties());
                                    passedPart.addStringProperty("vnextRouteType", routeType);
                                    passedPart.addBooleanProperty("past", Boolean.TRUE);
                                    LineString remainingLine = LineString.fromLngLats(CollectionsKt.plus(CollectionsKt.listOf(point), line.coordinates().subList(index, line.coordinates().size())),
                                            line.bbox());
                                    // The remaining part gets a deep copy of the properties, so
                                    // its own past=false and route type are written to a separate
                                    // object from the one the passed part uses.
                                    JsonObject properties = feature.properties();
                                    JsonObject propertiesCopy = properties != null ? properties.deepCopy() : null;
                                    Feature[] splitFeatures = new Feature[2];
                                    splitFeatures[0] = passedPart;
                                    Feature remainingPart = Feature.fromGeometry(remainingLine, propertiesCopy);
                                    splitFeatures[1] = remainingPart;
                                    remainingPart.addStringProperty("vnextRouteType", routeType);
                                    remainingPart.addBooleanProperty("past", Boolean.FALSE);
                                    parts = CollectionsKt.listOf(splitFeatures);
                                }
                                CollectionsKt.addAll(segmentFeatures, parts);
                            }
                        } else {
                            LinkedHashMap featuresById = segment.routeFeatures;
                            segmentFeatures = new ArrayList<>(featuresById.size());
                            for (Map.Entry entry : (Set<Map.Entry>) featuresById.entrySet()) {
                                segmentFeatures.add(((RouteFeature) entry.getValue()).feature);
                            }
                        }
                        CollectionsKt.addAll(legFeatures, segmentFeatures);
                    }
                } else {
                    legFeatures = new ArrayList<>();
                    for (PtRideSegment segment : (ArrayList<PtRideSegment>) leg.segments) {
                        LinkedHashMap featuresById = segment.routeFeatures;
                        ArrayList segmentFeatures = new ArrayList<>(featuresById.size());
                        for (Map.Entry entry : (Set<Map.Entry>) featuresById.entrySet()) {
                            segmentFeatures.add(((RouteFeature) entry.getValue()).feature);
                        }
                        CollectionsKt.addAll(legFeatures, segmentFeatures);
                    }
                }
                CollectionsKt.addAll(routeLines, legFeatures);
            }
            // The collection holds the static features first, then the route lines. It keeps the
            // bounding box of the parsed route and is handed to routeSource.b.
            routeSource.b(FeatureCollection.fromFeatures(CollectionsKt.plus(staticFeatures, routeLines), routeFeatures.bbox()));
            return;
        }
    }
}
