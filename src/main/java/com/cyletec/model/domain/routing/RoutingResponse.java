/*
 * Holds the result of a route search: outbound, return and alternative journey lists, plus a
 * search id, an expiry instant, a fare provider, fare data and a paging context. The fields are
 * annotated for Jackson JSON mapping, and the class is an Android Parcelable. Instances come
 * either from Builder, whose list setters rebuild their input into new lists, or from CREATOR,
 * which reads fields back in the order writeToParcel wrote them. The three lists are final and
 * never null. equals and hashCode cover all eight fields.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.Utils;
import com.cyletec.model.domain.journey.VibeJourney;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class RoutingResponse implements Parcelable {
    /**
     * Final and initialised here, so the list exists before either constructor body runs. Both
     * constructors fill it in place rather than assigning it.
     */
    @JsonProperty("outboundJourneys")
    private final List<VibeJourney> outboundJourneys = new ArrayList<>();

    @JsonProperty("returnJourneys")
    private final List<VibeJourney> returnJourneys = new ArrayList<>();


    @JsonProperty("alternativeJourneys")
    private final List<AlternativeJourney> alternativeJourneys = new ArrayList<>();

    @JsonProperty("searchId")
    private final String searchId;

    /**
     * InstantSerializer controls only the JSON form of the expiry. The Parcel form goes through
     * ParcelUtils.writeInstant and ParcelUtils.readInstant instead.
     */
    @JsonProperty("searchExpiry")
    @JsonSerialize(using = InstantSerializer.class)
    private final Instant searchExpiry;

    @JsonProperty("fareProvider")
    private final String fareProvider;

    @JsonProperty("fareData")
    private final String fareData;

    @JsonProperty("pagingContext")
    private final String pagingContext;

    /**
     * Only Builder.build calls this. Each non-null list is added into the field's own ArrayList,
     * so the response does not keep the list object passed in. A null list leaves the field empty.
     * Example: an outbound list of 2 journeys with a null return list gives outboundJourneys of
     * size 2 and returnJourneys of size 0.
     */
    private RoutingResponse(String searchId, Instant searchExpiry, String fareProvider, String fareData, String pagingContext, List<VibeJourney> outboundJourneys, List<VibeJourney> returnJourneys, List<AlternativeJourney> alternativeJourneys) {
        this.searchId = searchId;
        this.searchExpiry = searchExpiry;
        this.fareProvider = fareProvider;
        this.fareData = fareData;
        this.pagingContext = pagingContext;
        if (outboundJourneys != null) {
            this.outboundJourneys.addAll(outboundJourneys);
        }

        if (returnJourneys != null) {
            this.returnJourneys.addAll(returnJourneys);
        }

        if (alternativeJourneys != null) {
            this.alternativeJourneys.addAll(alternativeJourneys);
        }
    }

    /**
     * Reads in writeToParcel's exact sequence: the three typed lists first, then the five scalar
     * fields. Moving one read without the matching write shifts every later value.
     */
    private RoutingResponse(Parcel in){
        in.readTypedList(this.outboundJourneys, VibeJourney.CREATOR);
        in.readTypedList(this.returnJourneys, VibeJourney.CREATOR);
        in.readTypedList(this.alternativeJourneys, AlternativeJourney.CREATOR);
        this.searchId = in.readString();
        this.searchExpiry = ParcelUtils.readInstant(in);
        this.fareProvider = in.readString();
        this.fareData = in.readString();
        this.pagingContext = in.readString();
    }

    /**
     * Returns a read-only view of the internal list. Callers trying to add or remove journeys get
     * UnsupportedOperationException.
     */
    public List<VibeJourney> getOutboundJourneys() {
        return Collections.unmodifiableList(outboundJourneys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoutingResponse that = (RoutingResponse) o;
        // List equality is element by element and depends on order, so the same journeys in a
        // different order make two responses unequal. Scalar fields use Objects.equals, so null on
        // both sides counts as equal.
        return outboundJourneys.equals(that.outboundJourneys) && returnJourneys.equals(that.returnJourneys) && alternativeJourneys.equals(that.alternativeJourneys) && Objects.equals(searchId, that.searchId) && Objects.equals(searchExpiry, that.searchExpiry) && Objects.equals(fareProvider, that.fareProvider) && Objects.equals(fareData, that.fareData) && Objects.equals(pagingContext, that.pagingContext);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal responses get equal hash
        // codes.
        return Objects.hash(outboundJourneys, returnJourneys, alternativeJourneys, searchId, searchExpiry, fareProvider, fareData, pagingContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.outboundJourneys);
        dest.writeTypedList(this.returnJourneys);
        dest.writeTypedList(this.alternativeJourneys);
        dest.writeString(this.searchId);
        ParcelUtils.writeInstant(dest, this.searchExpiry);
        dest.writeString(this.fareProvider);
        dest.writeString(this.fareData);
        dest.writeString(this.pagingContext);
    }

    /**
     * Fluent builder in which every setter returns this. Fields never set stay null until build
     * passes them to the private constructor.
     */
    public static class Builder {
        private String searchId;

        private Instant searchExpiry;

        private String fareProvider;

        private String fareData;

        private String pagingContext;

        private List<VibeJourney> outboundJourneys;

        private List<VibeJourney> returnJourneys;

        private List<AlternativeJourney> alternativeJourneys;


        /**
         * A null argument clears any list set earlier. Otherwise each loop pass hands the iterator
         * and a new list, presized to the input, to Utils.addNext. The result is then stored
         * behind an unmodifiable wrapper.
         */
        public Builder setAlternativeJourneys(List<AlternativeJourney> alternativeJourneys) {
            if (alternativeJourneys == null) {
                this.alternativeJourneys = null;
            } else {
                // copy the given elements before wrapping them as unmodifiable
                ArrayList<AlternativeJourney> copy = new ArrayList<>(alternativeJourneys.size());
                Iterator<AlternativeJourney> iterator = alternativeJourneys.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                this.alternativeJourneys = Collections.unmodifiableList(copy);
            }
            return this;
        }

        /**
         * Same pattern as setAlternativeJourneys. For example, a list of 3 journeys gives a new
         * list with initial capacity 3 and three loop passes.
         */
        public Builder setOutboundJourneys(List<VibeJourney> outboundJourneys) {
            if (outboundJourneys == null) {
                this.outboundJourneys = null;
            } else {
                ArrayList<VibeJourney> copy = new ArrayList<>(outboundJourneys.size());
                Iterator<VibeJourney> iterator = outboundJourneys.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                this.outboundJourneys = Collections.unmodifiableList(copy);
            }
            return this;
        }

        /**
         * Same pattern for return journeys. An empty list and null both end up as an empty
         * returnJourneys in the built response, so the two cannot be told apart afterwards.
         */
        public Builder setReturnJourneys(List<VibeJourney> returnJourneys) {
            if (returnJourneys == null) {
                this.returnJourneys = null;
            } else {
                ArrayList<VibeJourney> copy = new ArrayList<>(returnJourneys.size());
                Iterator<VibeJourney> iterator = returnJourneys.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                this.returnJourneys = Collections.unmodifiableList(copy);
            }
            return this;
        }

        /**
         * Each call creates a new response whose constructor copies the builder's lists into its
         * own. One builder can therefore produce several independent instances.
         */
        public RoutingResponse build() {
            return new RoutingResponse(searchId, searchExpiry, fareProvider, fareData, pagingContext, outboundJourneys, returnJourneys, alternativeJourneys);
        }

        public Builder setFareData(String fareData) {
            this.fareData = fareData;
            return this;
        }

        public Builder setFareProvider(String fareProvider) {
            this.fareProvider = fareProvider;
            return this;
        }

        public Builder setPagingContext(String pagingContext) {
            this.pagingContext = pagingContext;
            return this;
        }

        public Builder setSearchExpiry(Instant searchExpiry) {
            this.searchExpiry = searchExpiry;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel delegates to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<RoutingResponse> CREATOR = new Parcelable.Creator<RoutingResponse>() {
        @Override
        public RoutingResponse createFromParcel(Parcel in) {
            return new RoutingResponse(in);

        }

        @Override
        public RoutingResponse[] newArray(int size) {
            return new RoutingResponse[size];
        }
    };
}
