/*
 * Deserializes polymorphic TrackingEvent JSON in two steps: it decodes the "type" property to a
 * TrackingEventType, then reads the whole object as the matching event class, with seventeen
 * classes in all. A type that decodes to null, UNKNOWN, or any constant without a case becomes
 * UnimplementedTrackingEvent, so unknown events survive parsing. Only a missing "type" property
 * throws. Serialization passes the event back to the context, which writes it by its runtime class
 * so that the concrete event's fields appear.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.internal.domains.BeaconScanEvent;
import com.zalririx.sdk.internal.domains.ConnectivityEvent;
import com.zalririx.sdk.internal.domains.DataEvent;
import com.zalririx.sdk.internal.domains.TrackingEventType;
import com.zalririx.sdk.internal.domains.events.ActivityEvent;
import com.zalririx.sdk.internal.domains.events.CheckoutEvent;
import com.zalririx.sdk.internal.domains.events.ClockInfoEvent;
import com.zalririx.sdk.internal.domains.events.CloseEvent;
import com.zalririx.sdk.internal.domains.events.HeartbeatEvent;
import com.zalririx.sdk.internal.domains.events.LifeCycleEvent;
import com.zalririx.sdk.internal.domains.events.PositionEvent;
import com.zalririx.sdk.internal.domains.events.PowerEvent;
import com.zalririx.sdk.internal.domains.events.RawMotionEvent;
import com.zalririx.sdk.internal.domains.events.SyncFailureEvent;
import com.zalririx.sdk.internal.domains.events.TicketClosedEvent;
import com.zalririx.sdk.internal.domains.events.TicketOpenedEvent;
import com.zalririx.sdk.internal.domains.events.TrackingEvent;
import com.zalririx.sdk.internal.domains.events.UnimplementedTrackingEvent;
import com.zalririx.sdk.internal.domains.events.WarningEvent;
import com.zalririx.sdk.internal.domains.events.WifiScanEvent;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TrackingEventTypeAdapter implements JsonDeserializer<TrackingEvent>, JsonSerializer<TrackingEvent> {

    @Override
    public TrackingEvent deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        // getAsJsonObject throws for any element that is not an object, so only objects reach the
        // type lookup.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement typeElement = jsonObject.get("type");

        if (typeElement != null) {
            // Decoding goes through the context, so the enum's own JSON names decide which strings
            // match a constant.
            TrackingEventType type = context.deserialize(typeElement, TrackingEventType.class);

            if (type == null) {
                // A null result, for example from a name that matches no constant, becomes UNKNOWN
                // so the switch cannot throw a NullPointerException.
                type = TrackingEventType.UNKNOWN;
            }

            // Each case reads the same object again as one concrete class. For instance, a type
            // that decodes to HEARTBEAT yields a HeartbeatEvent whose fields are all taken from
            // this JSON.
            switch (type) {
                case POSITION:
                    return context.deserialize(json, PositionEvent.class);
                case ACTIVITY:
                    return context.deserialize(json, ActivityEvent.class);
                case WARNING:
                    return context.deserialize(json, WarningEvent.class);
                case CHECKOUT:
                    return context.deserialize(json, CheckoutEvent.class);
                // CLOSED and TICKET_CLOSED are separate constants that map to separate classes,
                // CloseEvent and TicketClosedEvent.
                case CLOSED:
                    return context.deserialize(json, CloseEvent.class);
                case TICKET_CLOSED:
                    return context.deserialize(json, TicketClosedEvent.class);
                case TICKET_OPENED:
                    return context.deserialize(json, TicketOpenedEvent.class);
                case WIFI_SCAN:
                    return context.deserialize(json, WifiScanEvent.class);
                case SYNC_FAILURE:
                    return context.deserialize(json, SyncFailureEvent.class);
                case POWER:
                    return context.deserialize(json, PowerEvent.class);
                case CONNECTIVITY:
                    return context.deserialize(json, ConnectivityEvent.class);
                case HEARTBEAT:
                    return context.deserialize(json, HeartbeatEvent.class);
                case LIFE_CYCLE:
                    return context.deserialize(json, LifeCycleEvent.class);
                case CLOCK_INFO:
                    return context.deserialize(json, ClockInfoEvent.class);
                case BEACON_SCAN:
                    return context.deserialize(json, BeaconScanEvent.class);
                case DATA:
                    return context.deserialize(json, DataEvent.class);
                case RAW_MOTION:
                    return context.deserialize(json, RawMotionEvent.class);
                default:
                    // Also reached by any TrackingEventType constant that has no case above.
                    return context.deserialize(json, UnimplementedTrackingEvent.class);
            }
        } else {
            // Raised only when the property is absent. An explicit JSON null type decodes to null
            // and ends in the default branch.
            throw new JsonParseException("'type' not found in TicketData JSON");
        }
    }

    @Override
    public JsonElement serialize(final TrackingEvent src, final Type typeOfSrc, final JsonSerializationContext context) {
        // The context uses the event's runtime class, so the subclass fields are written rather
        // than only those of TrackingEvent.
        return context.serialize(src);
    }
}
