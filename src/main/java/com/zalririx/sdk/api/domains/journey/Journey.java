package com.zalririx.sdk.api.domains.journey;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.Money;
import com.zalririx.sdk.api.domains.Station;
import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.zone.Zone;
import com.zalririx.sdk.api.domains.user.TicketSettings;
import com.zalririx.sdk.internal.domains.ClientOptions;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A completed journey.
 */
public abstract class Journey {

    /**
     * Gson reads and writes a journey through this adapter, using the serialized name of each
     * accessor.
     */
    public static TypeAdapter<Journey> typeAdapter(final Gson gson) {
        return new C$AutoValue_Journey.GsonTypeAdapter(gson);
    }

    /**
     * @return the journey id.
     */
    @SerializedName("id")
    public abstract String id();

    /**
     * The JSON key is ticketOptions while the accessor is ticketSettings; renaming the key breaks
     * parsing.
     */
    @SerializedName("ticketOptions")
    public abstract TicketSettings ticketSettings();

    /**
     * @return the price of the journey.
     */
    @SerializedName("price")
    public abstract Money price();

    /**
     * @return the raw price of the journey.
     */
    @SerializedName("rawPrice")
    public abstract Money rawPrice();

    /**
     * @return the journey currency.
     */
    @SerializedName("currency")
    public abstract String currency();

    /**
     * @return the journey start station.
     */
    @SerializedName("startStation")
    public abstract Station startStation();

    /**
     * @return the journey end station.
     */
    @SerializedName("endStation")
    public abstract Station endStation();

    /**
     * @return the passes in possession while travelling.
     */
    @SerializedName("passes")
    public abstract List<PassInfo> passes();

    /**
     * @return the zones travelled.
     */
    @SerializedName("zones")
    public abstract List<Zone> zones();

    /**
     * @return the journey start time.
     */
    @SerializedName("startedAt")
    public abstract Instant startedAt();

    /**
     * @return the journey end time.
     */
    @SerializedName("endedAt")
    public abstract Instant endedAt();

    /**
     * @return the user feedback on the journey if any submitted yet
     */
    @SerializedName("userFeedback")
    public abstract UserFeedback userFeedback();

    /**
     * @return the segments of the journey taken
     */
    @SerializedName("segments")
    public abstract List<RouteSegment> segments();

    /**
     * @return the customer's community
     */
    @SerializedName("community")
    public abstract JourneyCommunity community();

    /**
     * @return information about the tickets bought during the journey
     */

    @SerializedName("priceInfos")
    abstract List<PriceInfo> getPriceInfos();

    /**
     * @return all the sold tickets.
     * @deprecated the tickets that are used for the journey are returned in the PriceInfo
     */
    @Deprecated
    public List<SoldTicket> soldTickets() {
        // A new list is built on every call, so callers may change it without affecting the
        // journey.
        final ArrayList<SoldTicket> tickets = new ArrayList<>();
        // When there are no price infos the result is an empty list, never null.
        if (getPriceInfos() != null) {
            for (PriceInfo priceInfo : getPriceInfos()) {
                // Tickets are appended in price-info order, and a ticket listed twice is added
                // twice.
                tickets.addAll(priceInfo.getSoldTickets());
            }
        }
        return tickets;
    }

    /**
     * @return the customer's supportPartnerId
     */
    @SerializedName("supportPartnerId")
    public abstract String supportPartnerId();

    /**
     * @return the clientOptions that were active on the journey
     */
    @SerializedName("clientOptions")
    public abstract Set<ClientOptions> clientOptions();
}
