package com.zalririx.sdk.api.domains.journey;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.Money;
import com.zalririx.sdk.api.domains.Station;
import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.zone.Zone;
import com.zalririx.sdk.api.domains.user.TicketSettings;
import com.zalririx.sdk.internal.domains.ClientOptions;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Journey value read from and written to JSON.
 */
public final class C$AutoValue_Journey extends Journey {

    private final String id;
    private final TicketSettings ticketSettings;
    private final Money price;
    private final Money rawPrice;
    private final String currency;
    private final Station startStation;
    private final Station endStation;
    private final List<PassInfo> passes;
    private final List<Zone> zones;
    private final Instant startedAt;
    private final Instant endedAt;
    private final UserFeedback userFeedback;
    private final List<RouteSegment> segments;
    private final JourneyCommunity community;
    private final List<PriceInfo> getPriceInfos;
    private final String supportPartnerId;
    private final Set<ClientOptions> clientOptions;

    C$AutoValue_Journey(String id, TicketSettings ticketSettings, Money price, Money rawPrice, String currency, Station startStation, Station endStation, List<PassInfo> passes, List<Zone> zones, Instant startedAt, Instant endedAt, UserFeedback userFeedback, List<RouteSegment> segments, JourneyCommunity community, List<PriceInfo> getPriceInfos, String supportPartnerId, Set<ClientOptions> clientOptions) {
        this.id = id;
        this.ticketSettings = ticketSettings;
        this.price = price;
        this.rawPrice = rawPrice;
        this.currency = currency;
        this.startStation = startStation;
        this.endStation = endStation;
        this.passes = passes;
        this.zones = zones;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.userFeedback = userFeedback;
        this.segments = segments;
        this.community = community;
        this.getPriceInfos = getPriceInfos;
        this.supportPartnerId = supportPartnerId;
        this.clientOptions = clientOptions;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public TicketSettings ticketSettings() {
        return ticketSettings;
    }

    @Override
    public Money price() {
        return price;
    }

    @Override
    public Money rawPrice() {
        return rawPrice;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public Station startStation() {
        return startStation;
    }

    @Override
    public Station endStation() {
        return endStation;
    }

    @Override
    public List<PassInfo> passes() {
        return passes;
    }

    @Override
    public List<Zone> zones() {
        return zones;
    }

    @Override
    public Instant startedAt() {
        return startedAt;
    }

    @Override
    public Instant endedAt() {
        return endedAt;
    }

    @Override
    public UserFeedback userFeedback() {
        return userFeedback;
    }

    @Override
    public List<RouteSegment> segments() {
        return segments;
    }

    @Override
    public JourneyCommunity community() {
        return community;
    }

    @Override
    List<PriceInfo> getPriceInfos() {
        return getPriceInfos;
    }

    @Override
    public String supportPartnerId() {
        return supportPartnerId;
    }

    @Override
    public Set<ClientOptions> clientOptions() {
        return clientOptions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Journey)) {
            return false;
        }
        Journey that = (Journey) o;
        return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                && (this.ticketSettings == null ? that.ticketSettings() == null : this.ticketSettings.equals(that.ticketSettings()))
                && (this.price == null ? that.price() == null : this.price.equals(that.price()))
                && (this.rawPrice == null ? that.rawPrice() == null : this.rawPrice.equals(that.rawPrice()))
                && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
                && (this.startStation == null ? that.startStation() == null : this.startStation.equals(that.startStation()))
                && (this.endStation == null ? that.endStation() == null : this.endStation.equals(that.endStation()))
                && (this.passes == null ? that.passes() == null : this.passes.equals(that.passes()))
                && (this.zones == null ? that.zones() == null : this.zones.equals(that.zones()))
                && (this.startedAt == null ? that.startedAt() == null : this.startedAt.equals(that.startedAt()))
                && (this.endedAt == null ? that.endedAt() == null : this.endedAt.equals(that.endedAt()))
                && (this.userFeedback == null ? that.userFeedback() == null : this.userFeedback.equals(that.userFeedback()))
                && (this.segments == null ? that.segments() == null : this.segments.equals(that.segments()))
                && (this.community == null ? that.community() == null : this.community.equals(that.community()))
                && (this.getPriceInfos == null ? that.getPriceInfos() == null : this.getPriceInfos.equals(that.getPriceInfos()))
                && (this.supportPartnerId == null ? that.supportPartnerId() == null : this.supportPartnerId.equals(that.supportPartnerId()))
                && (this.clientOptions == null ? that.clientOptions() == null : this.clientOptions.equals(that.clientOptions()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null ? 0 : id.hashCode());
        h *= 1000003;
        h ^= (ticketSettings == null ? 0 : ticketSettings.hashCode());
        h *= 1000003;
        h ^= (price == null ? 0 : price.hashCode());
        h *= 1000003;
        h ^= (rawPrice == null ? 0 : rawPrice.hashCode());
        h *= 1000003;
        h ^= (currency == null ? 0 : currency.hashCode());
        h *= 1000003;
        h ^= (startStation == null ? 0 : startStation.hashCode());
        h *= 1000003;
        h ^= (endStation == null ? 0 : endStation.hashCode());
        h *= 1000003;
        h ^= (passes == null ? 0 : passes.hashCode());
        h *= 1000003;
        h ^= (zones == null ? 0 : zones.hashCode());
        h *= 1000003;
        h ^= (startedAt == null ? 0 : startedAt.hashCode());
        h *= 1000003;
        h ^= (endedAt == null ? 0 : endedAt.hashCode());
        h *= 1000003;
        h ^= (userFeedback == null ? 0 : userFeedback.hashCode());
        h *= 1000003;
        h ^= (segments == null ? 0 : segments.hashCode());
        h *= 1000003;
        h ^= (community == null ? 0 : community.hashCode());
        h *= 1000003;
        h ^= (getPriceInfos == null ? 0 : getPriceInfos.hashCode());
        h *= 1000003;
        h ^= (supportPartnerId == null ? 0 : supportPartnerId.hashCode());
        h *= 1000003;
        h ^= (clientOptions == null ? 0 : clientOptions.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "Journey{"
                + "id=" + id + ", "
                + "ticketSettings=" + ticketSettings + ", "
                + "price=" + price + ", "
                + "rawPrice=" + rawPrice + ", "
                + "currency=" + currency + ", "
                + "startStation=" + startStation + ", "
                + "endStation=" + endStation + ", "
                + "passes=" + passes + ", "
                + "zones=" + zones + ", "
                + "startedAt=" + startedAt + ", "
                + "endedAt=" + endedAt + ", "
                + "userFeedback=" + userFeedback + ", "
                + "segments=" + segments + ", "
                + "community=" + community + ", "
                + "getPriceInfos=" + getPriceInfos + ", "
                + "supportPartnerId=" + supportPartnerId + ", "
                + "clientOptions=" + clientOptions
                + "}";
    }

    /**
     * Reads and writes Journey as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Journey> {

        private final Gson gson;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<TicketSettings> ticketSettingsAdapter;
        private volatile TypeAdapter<Money> priceAdapter;
        private volatile TypeAdapter<Money> rawPriceAdapter;
        private volatile TypeAdapter<String> currencyAdapter;
        private volatile TypeAdapter<Station> startStationAdapter;
        private volatile TypeAdapter<Station> endStationAdapter;
        private volatile TypeAdapter<List<PassInfo>> passesAdapter;
        private volatile TypeAdapter<List<Zone>> zonesAdapter;
        private volatile TypeAdapter<Instant> startedAtAdapter;
        private volatile TypeAdapter<Instant> endedAtAdapter;
        private volatile TypeAdapter<UserFeedback> userFeedbackAdapter;
        private volatile TypeAdapter<List<RouteSegment>> segmentsAdapter;
        private volatile TypeAdapter<JourneyCommunity> communityAdapter;
        private volatile TypeAdapter<List<PriceInfo>> getPriceInfosAdapter;
        private volatile TypeAdapter<String> supportPartnerIdAdapter;
        private volatile TypeAdapter<Set<ClientOptions>> clientOptionsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> idAdapter() {
            TypeAdapter<String> adapter = this.idAdapter;
            if (adapter == null) {
                this.idAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<TicketSettings> ticketSettingsAdapter() {
            TypeAdapter<TicketSettings> adapter = this.ticketSettingsAdapter;
            if (adapter == null) {
                this.ticketSettingsAdapter = adapter = gson.getAdapter(TypeToken.get(TicketSettings.class));
            }
            return adapter;
        }

        private TypeAdapter<Money> priceAdapter() {
            TypeAdapter<Money> adapter = this.priceAdapter;
            if (adapter == null) {
                this.priceAdapter = adapter = gson.getAdapter(TypeToken.get(Money.class));
            }
            return adapter;
        }

        private TypeAdapter<Money> rawPriceAdapter() {
            TypeAdapter<Money> adapter = this.rawPriceAdapter;
            if (adapter == null) {
                this.rawPriceAdapter = adapter = gson.getAdapter(TypeToken.get(Money.class));
            }
            return adapter;
        }

        private TypeAdapter<String> currencyAdapter() {
            TypeAdapter<String> adapter = this.currencyAdapter;
            if (adapter == null) {
                this.currencyAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<Station> startStationAdapter() {
            TypeAdapter<Station> adapter = this.startStationAdapter;
            if (adapter == null) {
                this.startStationAdapter = adapter = gson.getAdapter(TypeToken.get(Station.class));
            }
            return adapter;
        }

        private TypeAdapter<Station> endStationAdapter() {
            TypeAdapter<Station> adapter = this.endStationAdapter;
            if (adapter == null) {
                this.endStationAdapter = adapter = gson.getAdapter(TypeToken.get(Station.class));
            }
            return adapter;
        }

        private TypeAdapter<List<PassInfo>> passesAdapter() {
            TypeAdapter<List<PassInfo>> adapter = this.passesAdapter;
            if (adapter == null) {
                this.passesAdapter = adapter = gson.getAdapter(new TypeToken<List<PassInfo>>() {});
            }
            return adapter;
        }

        private TypeAdapter<List<Zone>> zonesAdapter() {
            TypeAdapter<List<Zone>> adapter = this.zonesAdapter;
            if (adapter == null) {
                this.zonesAdapter = adapter = gson.getAdapter(new TypeToken<List<Zone>>() {});
            }
            return adapter;
        }

        private TypeAdapter<Instant> startedAtAdapter() {
            TypeAdapter<Instant> adapter = this.startedAtAdapter;
            if (adapter == null) {
                this.startedAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<Instant> endedAtAdapter() {
            TypeAdapter<Instant> adapter = this.endedAtAdapter;
            if (adapter == null) {
                this.endedAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<UserFeedback> userFeedbackAdapter() {
            TypeAdapter<UserFeedback> adapter = this.userFeedbackAdapter;
            if (adapter == null) {
                this.userFeedbackAdapter = adapter = gson.getAdapter(TypeToken.get(UserFeedback.class));
            }
            return adapter;
        }

        private TypeAdapter<List<RouteSegment>> segmentsAdapter() {
            TypeAdapter<List<RouteSegment>> adapter = this.segmentsAdapter;
            if (adapter == null) {
                this.segmentsAdapter = adapter = gson.getAdapter(new TypeToken<List<RouteSegment>>() {});
            }
            return adapter;
        }

        private TypeAdapter<JourneyCommunity> communityAdapter() {
            TypeAdapter<JourneyCommunity> adapter = this.communityAdapter;
            if (adapter == null) {
                this.communityAdapter = adapter = gson.getAdapter(TypeToken.get(JourneyCommunity.class));
            }
            return adapter;
        }

        private TypeAdapter<List<PriceInfo>> getPriceInfosAdapter() {
            TypeAdapter<List<PriceInfo>> adapter = this.getPriceInfosAdapter;
            if (adapter == null) {
                this.getPriceInfosAdapter = adapter = gson.getAdapter(new TypeToken<List<PriceInfo>>() {});
            }
            return adapter;
        }

        private TypeAdapter<String> supportPartnerIdAdapter() {
            TypeAdapter<String> adapter = this.supportPartnerIdAdapter;
            if (adapter == null) {
                this.supportPartnerIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<Set<ClientOptions>> clientOptionsAdapter() {
            TypeAdapter<Set<ClientOptions>> adapter = this.clientOptionsAdapter;
            if (adapter == null) {
                this.clientOptionsAdapter = adapter = gson.getAdapter(new TypeToken<Set<ClientOptions>>() {});
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, Journey value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.id() != null) {
                out.name("id");
                idAdapter().write(out, value.id());
            }
            if (value.ticketSettings() != null) {
                out.name("ticketOptions");
                ticketSettingsAdapter().write(out, value.ticketSettings());
            }
            if (value.price() != null) {
                out.name("price");
                priceAdapter().write(out, value.price());
            }
            if (value.rawPrice() != null) {
                out.name("rawPrice");
                rawPriceAdapter().write(out, value.rawPrice());
            }
            if (value.currency() != null) {
                out.name("currency");
                currencyAdapter().write(out, value.currency());
            }
            if (value.startStation() != null) {
                out.name("startStation");
                startStationAdapter().write(out, value.startStation());
            }
            if (value.endStation() != null) {
                out.name("endStation");
                endStationAdapter().write(out, value.endStation());
            }
            if (value.passes() != null) {
                out.name("passes");
                passesAdapter().write(out, value.passes());
            }
            if (value.zones() != null) {
                out.name("zones");
                zonesAdapter().write(out, value.zones());
            }
            if (value.startedAt() != null) {
                out.name("startedAt");
                startedAtAdapter().write(out, value.startedAt());
            }
            if (value.endedAt() != null) {
                out.name("endedAt");
                endedAtAdapter().write(out, value.endedAt());
            }
            if (value.userFeedback() != null) {
                out.name("userFeedback");
                userFeedbackAdapter().write(out, value.userFeedback());
            }
            if (value.segments() != null) {
                out.name("segments");
                segmentsAdapter().write(out, value.segments());
            }
            if (value.community() != null) {
                out.name("community");
                communityAdapter().write(out, value.community());
            }
            if (value.getPriceInfos() != null) {
                out.name("priceInfos");
                getPriceInfosAdapter().write(out, value.getPriceInfos());
            }
            if (value.supportPartnerId() != null) {
                out.name("supportPartnerId");
                supportPartnerIdAdapter().write(out, value.supportPartnerId());
            }
            if (value.clientOptions() != null) {
                out.name("clientOptions");
                clientOptionsAdapter().write(out, value.clientOptions());
            }
            out.endObject();
        }

        @Override
        public Journey read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String id = null;
            TicketSettings ticketSettings = null;
            Money price = null;
            Money rawPrice = null;
            String currency = null;
            Station startStation = null;
            Station endStation = null;
            List<PassInfo> passes = null;
            List<Zone> zones = null;
            Instant startedAt = null;
            Instant endedAt = null;
            UserFeedback userFeedback = null;
            List<RouteSegment> segments = null;
            JourneyCommunity community = null;
            List<PriceInfo> getPriceInfos = null;
            String supportPartnerId = null;
            Set<ClientOptions> clientOptions = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "id":
                        id = idAdapter().read(in);
                        break;
                    case "ticketOptions":
                        ticketSettings = ticketSettingsAdapter().read(in);
                        break;
                    case "price":
                        price = priceAdapter().read(in);
                        break;
                    case "rawPrice":
                        rawPrice = rawPriceAdapter().read(in);
                        break;
                    case "currency":
                        currency = currencyAdapter().read(in);
                        break;
                    case "startStation":
                        startStation = startStationAdapter().read(in);
                        break;
                    case "endStation":
                        endStation = endStationAdapter().read(in);
                        break;
                    case "passes":
                        passes = passesAdapter().read(in);
                        break;
                    case "zones":
                        zones = zonesAdapter().read(in);
                        break;
                    case "startedAt":
                        startedAt = startedAtAdapter().read(in);
                        break;
                    case "endedAt":
                        endedAt = endedAtAdapter().read(in);
                        break;
                    case "userFeedback":
                        userFeedback = userFeedbackAdapter().read(in);
                        break;
                    case "segments":
                        segments = segmentsAdapter().read(in);
                        break;
                    case "community":
                        community = communityAdapter().read(in);
                        break;
                    case "priceInfos":
                        getPriceInfos = getPriceInfosAdapter().read(in);
                        break;
                    case "supportPartnerId":
                        supportPartnerId = supportPartnerIdAdapter().read(in);
                        break;
                    case "clientOptions":
                        clientOptions = clientOptionsAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_Journey(id, ticketSettings, price, rawPrice, currency, startStation, endStation, passes, zones, startedAt, endedAt, userFeedback, segments, community, getPriceInfos, supportPartnerId, clientOptions);
        }
    }
}
