/*
 * Error event carrying a message and a stack trace, and the polymorphic JSON root for six error
 * kinds. On read, the "type" property picks the subclass by name, and a missing type falls back to
 * UnclassifiedError. On write, EXISTING_PROPERTY means Jackson adds no extra type id and relies on
 * the event's own type property. The error builders normalise their input before construction, and
 * toString gives a one-line summary.
 */
package com.cyletec.internal;

import android.util.Log;

import com.cyletec.StringUtils3;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Locale;

@JsonSubTypes({
        @JsonSubTypes.Type(value = CampaignOfferRedemptionError.class, name = "CAMPAIGN_OFFER_REDEMPTION_ERROR"),
        @JsonSubTypes.Type(value = DatabaseError.class,                name = "DATABASE_ERROR"),
        @JsonSubTypes.Type(value = UnclassifiedError.class,            name = "UNCLASSIFIED_ERROR"),
        @JsonSubTypes.Type(value = FileStorageError.class,             name = "FILE_STORAGE_ERROR"),
        @JsonSubTypes.Type(value = NetworkError.class,                 name = "NETWORK_ERROR"),
        @JsonSubTypes.Type(value = ParsingErrorEvent.class,            name = "PARSING_ERROR")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", defaultImpl = UnclassifiedError.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
public class UnclassifiedError extends TrackingEvent {

    @JsonProperty("errorMessage")
    private final String errorMessage;
    @JsonProperty("stackTrace")
    private final String stackTrace;

    public UnclassifiedError(EventType type, String comment, String errorMessage, String stackTrace) {
        // Defaults to a non-debug event.
        this(type, comment, errorMessage, stackTrace, false);
    }

    public UnclassifiedError(EventType type, String comment, String errorMessage, String stackTrace, boolean isDebug) {
        super(type, comment, false, isDebug);
        this.errorMessage = errorMessage;
        this.stackTrace = stackTrace;
    }

    private UnclassifiedError() {
        this(EventType.UNCLASSIFIED_ERROR, null, "", null, false);
    }

    @Override
    public String toString() {
        // With message "timeout", a null comment and debug on, this yields "[<type>
        // message:timeout comment:] (as debug metric)"; a null comment prints as nothing.
        return String.format(Locale.ENGLISH, "[%s message:%s comment:%s]%s", getType(), errorMessage, getComment() == null ? "" : getComment(), isDebug() ? " (as debug metric)" : "");
    }

    // Self-typed so setters inherited from Builder return the concrete builder type; subclasses
    // close the loop by returning this from self().
    public static abstract class BaseErrorBuilder<T extends BaseErrorBuilder<T>> extends Builder<T> {
        protected final String message;
        protected final String stackTrace;

        public BaseErrorBuilder(String message, String stackTrace) {
            this.message = message;
            // A stack trace that StringUtils3.isNotEmpty rejects is stored as null, so NON_DEFAULT
            // leaves it out of the JSON.
            this.stackTrace = !StringUtils3.isNotEmpty(stackTrace) ? null : stackTrace;
        }

        public BaseErrorBuilder(Throwable e) {
            // A Throwable with no message yields an empty message rather than null; the trace
            // comes from Android's Log.getStackTraceString.
            this(e.getMessage() == null ? "" : e.getMessage(), Log.getStackTraceString(e));
        }
    }

    public static class UnclassifiedErrorBuilder extends BaseErrorBuilder<UnclassifiedErrorBuilder> {
        /**
         * False unless asDebugMetric is called; build passes it on as isDebug.
         */
        private boolean debugMetric;

        public UnclassifiedErrorBuilder(String message, String stackTrace) {
            super(message, stackTrace);
        }

        public UnclassifiedErrorBuilder(Throwable e) {
            super(e);
        }

        public UnclassifiedError build() {
            // comment comes from the inherited Builder; the type here is always
            // UNCLASSIFIED_ERROR.
            return new UnclassifiedError(EventType.UNCLASSIFIED_ERROR, comment, message, stackTrace, debugMetric);
        }

        @Override
        public UnclassifiedErrorBuilder self() {
            return this;
        }

        public UnclassifiedErrorBuilder asDebugMetric() {
            debugMetric = true;
            return this;
        }
    }
}
