/*
 * Immutable snapshot of SDK state: authentication and activity flags, a deprecated monitoring
 * mode, and sets of error and warning enums. It is created from JSON through fromJson, from a
 * parcel through CREATOR, or by VibeStateBuilder. JSON and parcel reads send the pure initializing
 * case (not authenticated, not active, INITIALIZING in errors) to the shared INITIALIZING
 * instance, while the builder refuses any INITIALIZING error. When errors lack INITIALIZING, the
 * five-argument constructor keeps NOT_REGISTERED in errors exactly when the state is not
 * authenticated.
 */
package com.cyletec.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.AnalyticsEvent3;
import com.cyletec.LocationStatus;
import com.cyletec.Logger2;
import com.cyletec.MonitoringMode2;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class VibeState implements Parcelable {

    /**
     * Shared initializing state: not authenticated, not active, mode defaulted to NO_MONITORING by
     * the constructor, and errors holding only INITIALIZING. NOT_REGISTERED is not added because
     * that rule is skipped while INITIALIZING is present.
     */
    @SuppressWarnings("java:S1104")
    public static final VibeState INITIALIZING = new VibeState(
        false,
        false,
        null,
        Set.of(LocationStatus.INITIALIZING),
        Collections.emptySet()
    );

    public static final Creator<VibeState> CREATOR = new Creator<>() {
        @Override public VibeState createFromParcel(final Parcel source) {
            final VibeState state = new VibeState(source);
            // A parcel read back as not authenticated, not active and INITIALIZING is swapped for
            // the shared instance, which drops any warnings or mode it carried. Every other parcel
            // keeps the freshly read object.
            return (state.authenticated || state.active || !state.errors.contains(LocationStatus.INITIALIZING)) ?
                state
                : INITIALIZING;
        }

        @Override public VibeState[] newArray(final int size) {
            return new VibeState[size];
        }
    };

    @JsonAlias("registered")
    @JsonProperty(value = "authenticated")
    private final boolean authenticated;

    @JsonProperty(value = "active")
    private final boolean active;

    @Deprecated(forRemoval = true)
    @JsonProperty(value = "monitoringStrategy")
    private final MonitoringMode2 monitoringStrategy;

    @JsonProperty(value = "errors")
    private final Set<LocationStatus> errors = EnumSet.noneOf(LocationStatus.class);

    @JsonProperty(value = "warnings")
    private final Set<AnalyticsEvent3> warnings = EnumSet.noneOf(AnalyticsEvent3.class);

    /**
     * Reads fields in the order writeToParcel writes them. The NOT_REGISTERED rule of the other
     * constructor is not reapplied here, so errors come back exactly as written.
     */
    private VibeState(final Parcel source) {
        this.authenticated = ParcelUtils.readBoolean(source);
        this.active = ParcelUtils.readBoolean(source);
        this.monitoringStrategy = ParcelUtils.readEnum(source, MonitoringMode2.class);
        this.errors.addAll(ParcelUtils.readEnumSet(source, LocationStatus.class));
        this.warnings.addAll(ParcelUtils.readEnumSet(source, AnalyticsEvent3.class));
    }

    private VibeState(
        final boolean authenticated,
        final boolean active,
        final MonitoringMode2 monitoringStrategy,
        final Set<LocationStatus> errors,
        final Set<AnalyticsEvent3> warnings
    ) {
        this.authenticated = authenticated;
        this.active = active;
        this.monitoringStrategy =
            (monitoringStrategy == null) ? MonitoringMode2.NO_MONITORING : monitoringStrategy;
        this.errors.addAll(errors);
        this.warnings.addAll(warnings);
        // The check uses the incoming set. With INITIALIZING present, errors are kept as given.
        // Otherwise authenticated true drops NOT_REGISTERED and false adds it; for example, false
        // with empty errors yields {NOT_REGISTERED}.
        if (!errors.contains(LocationStatus.INITIALIZING)) {
            if (authenticated) {
                this.errors.remove(LocationStatus.NOT_REGISTERED);
            } else {
                this.errors.add(LocationStatus.NOT_REGISTERED);
            }
        }
    }

    /**
     * Jackson creator: both flags must be present in the JSON, and missing or null errors or
     * warnings count as empty sets.
     */
    @JsonCreator
    private static VibeState fromJson(
        @JsonProperty(required = true, value = "authenticated") final boolean authenticated,
        @JsonProperty(required = true, value = "active") final boolean active,
        @JsonProperty(value = "monitoringStrategy") final MonitoringMode2 monitoringStrategy,
        @JsonProperty(value = "errors") final Set<LocationStatus> errors,
        @JsonProperty(value = "warnings") final Set<AnalyticsEvent3> warnings
    ) {
        final Set<LocationStatus> nonNullErrors = (errors == null) ? Collections.emptySet() : errors;
        // An initializing state without anything else is always the shared instance
        if (!authenticated && !active && nonNullErrors.contains(LocationStatus.INITIALIZING)) {
            return INITIALIZING;
        }
        final Set<AnalyticsEvent3> nonNullWarnings = (warnings == null) ? Collections.emptySet() : warnings;
        return new VibeState(authenticated, active, monitoringStrategy, nonNullErrors, nonNullWarnings);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VibeState that = (VibeState) o;
        return authenticated == that.authenticated
            && active == that.active
            && monitoringStrategy == that.monitoringStrategy
            && errors.equals(that.errors)
            && warnings.equals(that.warnings);
    }

    /**
     * Returns a read-only view of the internal set, so callers cannot change the state through it.
     */
    @SuppressWarnings("java:S2384")
    public Set<LocationStatus> getErrors() {
        return Collections.unmodifiableSet(this.errors);
    }

    @Deprecated(forRemoval = true)
    public MonitoringMode2 getMonitoringStrategy() {
        return monitoringStrategy;
    }

    /**
     * Leaves authenticated out of the hash. Equals still compares it, so equal states hash alike
     * and the contract holds.
     */
    @Override public int hashCode() {
        return Objects.hash(active, monitoringStrategy, errors, warnings);
    }

    @SuppressWarnings("java:S2384")
    public Set<AnalyticsEvent3> getWarnings() {
        return Collections.unmodifiableSet(this.warnings);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * Besides reading, this getter makes Jackson write a "registered" entry, equal to
     * authenticated, next to the "authenticated" one.
     */
    @Deprecated(forRemoval = true)
    @JsonProperty("registered")
    public boolean isRegistered() {
        return isAuthenticated();
    }

    /**
     * Lists the keys of errors and warnings in enum order, joined by commas inside brackets. The
     * monitoring mode is not shown.
     */
    @Override public String toString() {
        return String.format(
            Locale.US,
            "isAuthenticated = %b, isActive = %b, errors = %s, warnings = %s",
            this.authenticated,
            this.active,
            this.errors.stream().map(LocationStatus::getKey)
                .collect(Collectors.joining(",", "[", "]")),
            this.warnings.stream().map(AnalyticsEvent3::getKey)
                .collect(Collectors.joining(",", "[", "]")));
    }

    /**
     * Write order must match the Parcel constructor: two booleans, the mode, errors, then
     * warnings.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeBoolean(dest, this.authenticated);
        ParcelUtils.writeBoolean(dest, this.active);
        ParcelUtils.writeEnum(dest, this.monitoringStrategy);
        ParcelUtils.writeEnumSet(dest, this.errors);
        ParcelUtils.writeEnumSet(dest, this.warnings);
    }

    /**
     * Mutable builder whose flags start false and can only be turned on. Its sets are replaced
     * wholesale by their setters.
     */
    public static class VibeStateBuilder {

        private final Set<LocationStatus> errors = EnumSet.noneOf(LocationStatus.class);

        private final Set<AnalyticsEvent3> warnings = EnumSet.noneOf(AnalyticsEvent3.class);

        private boolean authenticated;

        private boolean active;

        private MonitoringMode2 monitoringStrategy;

        /**
         * Logs and returns null whenever errors include INITIALIZING, even if authenticated or
         * active; VibeState.INITIALIZING covers that case. Otherwise the constructor adds or
         * removes NOT_REGISTERED according to the authenticated flag.
         */
        public VibeState build() {
            VibeState ret = null;
            if (errors.contains(LocationStatus.INITIALIZING)) {
                Logger2.i(
                    "Cannot build VibeState with INITIALIZING error, use VibeState.INITIALIZING instance instead");
            } else {
                ret = new VibeState(
                    authenticated,
                    active,
                    monitoringStrategy,
                    errors,
                    warnings
                );
            }
            return ret;
        }

        public VibeStateBuilder setActive() {
            this.active = true;
            return this;
        }

        public VibeStateBuilder setAuthenticated() {
            this.authenticated = true;
            return this;
        }

        /**
         * Replaces rather than merges: earlier errors are cleared, and null leaves the set empty.
         */
        public VibeStateBuilder setErrors(final Set<LocationStatus> errors) {
            this.errors.clear();
            if (errors != null) {
                this.errors.addAll(errors);
            }
            return this;
        }

        /**
         * A null mode stays null here and becomes NO_MONITORING in build.
         */
        @Deprecated(forRemoval = true)
        public VibeStateBuilder setMonitoringStrategy(final MonitoringMode2 monitoringStrategy) {
            this.monitoringStrategy = monitoringStrategy;
            return this;
        }

        public VibeStateBuilder setWarnings(final Set<AnalyticsEvent3> warnings) {
            this.warnings.clear();
            if (warnings != null) {
                this.warnings.addAll(warnings);
            }
            return this;
        }
    }
}
