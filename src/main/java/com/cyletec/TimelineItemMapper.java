/*
 * Fetches timeline data through TimelineApi and turns each entry into a TimelineItem built from
 * its activity, id, start, end and feedback. The list methods turn the request into query
 * parameters with toQueryParams and call getTimeline. They chain two MultiFunctionAdapter steps
 * onto the result, then filter the entries and map them into items. The single-item methods build
 * on getActivity. getLeg and getWaypoint narrow its result with a FilteredSource and pass it to
 * SingleLogger.toSingleOrError with a type error message. Feedback goes straight to the API.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import com.cyletec.internal.TimelineApi;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.timeline.TimelineActivity;
import com.cyletec.model.domain.timeline.TimelineItem;
import com.cyletec.model.domain.timeline.TimelineRequest;
import com.cyletec.model.domain.timeline.Waypoint;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public class TimelineItemMapper implements CursorFactory {
    private final TimelineApi api;
    private final ObjectMapper mapper;

    public TimelineItemMapper(TimelineApi api, ObjectMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * Emits the item only when its activity is a VibeLeg and completes empty otherwise, so a
     * flat-map over items keeps only the legs.
     */
    private static MaybeSource toLegFlow(TimelineItem item) {
        return item.getActivity() instanceof VibeLeg ? Maybe.just(item) : Maybe.empty();
    }

    /**
     * Seeds the builder with the entry's activity and copies its id, its start and end times with
     * their timezones, and its feedback. The activity type T carries over to the result.
     */
    private <T extends TimelineActivity> TimelineItem<T> buildItem(TimelineEntry<T> entry) {
        return new TimelineItem.Builder<T>(entry.getActivity())
                .setId(entry.getId())
                .setStart(entry.getStartTime(), entry.getStartTimezone())
                .setEnd(entry.getEndTime(), entry.getEndTimezone())
                .setFeedback(entry.getFeedback())
                .build();
    }

    /**
     * Keeps the entries that pass PredicateAdapter2 for this request and maps each with a
     * SwitchFunction bound to this mapper. The results are collected into a new list in stream
     * order.
     */
    private List mapItems(TimelineRequest request, List list) {
        return (List) list.stream().filter(new PredicateAdapter2(request, 19)).map(new SwitchFunction(this, 19)).collect(Collectors.toList());
    }

    /**
     * A static entry point that lets code outside the class reach the private mapItems.
     */
    public static List callMapItems(TimelineItemMapper mapper, TimelineRequest request, List list) {
        return mapper.mapItems(request, list);
    }

    /**
     * Example: with includeUnknownActivities false, an entry of type UNKNOWN gives false and any
     * other type gives true. With it true, every entry passes.
     */
    private static boolean matchesRequest(TimelineRequest request, TimelineEntry entry) {
        return request.isIncludeUnknownActivities() || RouteStopType.UNKNOWN != ((TimelineActivity) entry.getActivity()).getType();
    }

    private static MaybeSource toWaypointFlow(TimelineItem item) {
        return item.getActivity() instanceof Waypoint ? Maybe.just(item) : Maybe.empty();
    }

    /**
     * Tests the activity's type value, whereas toLegFlow tests its class.
     */
    private static boolean isJourneyLeg(TimelineEntry entry) {
        return RouteStopType.JOURNEY_LEG == ((TimelineActivity) entry.getActivity()).getType();
    }

    /**
     * A static bridge to the private toItem.
     */
    public static TimelineItem mapFilter(TimelineItemMapper mapper, TimelineEntry entry) {
        return mapper.toItem(entry);
    }

    private TimelineItem toItem(TimelineEntry entry) {
        return buildItem(entry);
    }

    private static boolean isWaypoint(TimelineEntry entry) {
        return entry.getActivity() instanceof Waypoint;
    }

    private TimelineItem toItemFromEntry(TimelineEntry entry) {
        return buildItem(entry);
    }

    @Override
    public Single<TimelineItem<Waypoint>> getWaypoint(String eventId) {
        return SingleLogger.toSingleOrError("Timeline entry is not of type WAYPOINT so UserActivity cannot be cast to a Waypoint",
                new FilteredSource(getActivity(eventId), new FunctionalAdapter(29), 0));
    }

    @Override
    public Single<List<TimelineItem<? extends TimelineActivity>>> getTimelineItems(TimelineRequest timelineRequest) {
        Single<ApiResponse<TimelineResponse>> timelineResponse = api.getTimeline(toQueryParams(timelineRequest));
        ChainedSingle body = new ChainedSingle(timelineResponse, new MultiFunctionAdapter(0), 1);
        ChainedSingle entries = new ChainedSingle(body, new MultiFunctionAdapter(1), 1);
        // The last step receives this mapper and the request through StateSource, so
        // request-specific handling applies after the two MultiFunctionAdapter steps.
        return new ChainedSingle(entries, new StateSource(14, this, timelineRequest), 1);
    }

    @Override
    public Completable submitFeedback(String eventId, boolean confirmed, String correctedInformation) {
        return api.postFeedback(eventId, new ActivityFeedback(confirmed, correctedInformation));
    }

    @Override
    public Single<List<TimelineItem<VibeLeg>>> getLegs(TimelineRequest timelineRequest) {
        Single<ApiResponse<TimelineResponse>> timelineResponse = api.getTimeline(toQueryParams(timelineRequest));
        ChainedSingle body = new ChainedSingle(timelineResponse, new MultiFunctionAdapter(0), 1);
        ChainedSingle entries = new ChainedSingle(body, new MultiFunctionAdapter(1), 1);
        // FlattenedSource flattens the entries into single elements. Those passing
        // MultiFunctionAdapter(3) are kept, mapped with TimelineItemFunction, and gathered back
        // into one list.
        return new FlattenedSource(9, entries, new RxDispatcher(6)).filter(new MultiFunctionAdapter(3)).map(new TimelineItemFunction(this, 2)).toList();
    }

    @Override
    public Single<TimelineItem<? extends TimelineActivity>> getActivity(String entryId) {
        // Converts the API response with FunctionalAdapter(28), then builds the item with a
        // TimelineItemFunction bound to this mapper.
        return new ChainedSingle(new ChainedSingle(api.getActivity(entryId), new FunctionalAdapter(28), 1), new TimelineItemFunction(this, 0), 1);
    }

    @Override
    public Single<TimelineItem<VibeLeg>> getLeg(String entryId) {
        return SingleLogger.toSingleOrError("Timeline entry is not of type JOURNEY_LEG so UserActivity cannot be cast to a VibeLeg",
                new FilteredSource(getActivity(entryId), new MultiFunctionAdapter(4), 0));
    }

    /**
     * A null limit becomes 100. Writing the query to JSON and reading it back as a
     * String-to-String map makes Jackson's property names the parameter names. A
     * JsonProcessingException is rethrown as IllegalArgumentException, so callers get an unchecked
     * error before getTimeline is called.
     */
    public Map<String, String> toQueryParams(TimelineRequest request) {
        JourneyHistoryQuery query = new JourneyHistoryQuery(
                request.getStart(),
                request.getEnd(),
                request.getLimit() == null ? 100 : request.getLimit(),
                request.isIncludeIncorrect(),
                request.getActivityTypes(),
                request.getWaypointTypes()
        );
        try {
            return mapper.readValue(mapper.writeValueAsString(query), TypeFactory.defaultInstance().constructMapType(Map.class, String.class, String.class));
        } catch (JsonProcessingException err) {
            throw new IllegalArgumentException("Unexpected error converting request to query parameters", err);
        }
    }

    @Override
    public Single<List<TimelineItem<Waypoint>>> getWaypoints(TimelineRequest timelineRequest) {
        Single<ApiResponse<TimelineResponse>> timelineResponse = api.getTimeline(toQueryParams(timelineRequest));
        ChainedSingle body = new ChainedSingle(timelineResponse, new MultiFunctionAdapter(0), 1);
        ChainedSingle entries = new ChainedSingle(body, new MultiFunctionAdapter(1), 1);
        // Uses the same pipeline as getLegs, but filters with MultiFunctionAdapter(2) and maps
        // with TimelineItemFunction variant 1.
        return new FlattenedSource(9, entries, new RxDispatcher(6)).filter(new MultiFunctionAdapter(2)).map(new TimelineItemFunction(this, 1)).toList();
    }
}
