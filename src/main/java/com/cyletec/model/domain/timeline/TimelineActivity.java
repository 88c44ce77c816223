/*
 * Declares the activity held by a timeline entry, mapped by Jackson to a concrete subtype by name
 * and passable in Android parcels.
 */
package com.cyletec.model.domain.timeline;

import android.os.Parcelable;

import com.cyletec.RouteStopType;
import com.cyletec.internal.UnknownTimelineActivity;
import com.cyletec.model.domain.journey.VibeLeg;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * The name is read from a sibling property beside the activity; missing or unlisted names fall
 * back to the unknown type.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
        property = "userActivityType",
        defaultImpl = UnknownTimelineActivity.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = VibeLeg.class, name = "JOURNEY_LEG"),
        @JsonSubTypes.Type(value = Waypoint.class, name = "WAYPOINT"),
        @JsonSubTypes.Type(value = UnknownTimelineActivity.class, name = "UNKNOWN"),
})
public interface TimelineActivity extends Parcelable {

    RouteStopType getType();
}
