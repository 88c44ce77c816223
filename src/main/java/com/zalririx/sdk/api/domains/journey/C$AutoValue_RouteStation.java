package com.zalririx.sdk.api.domains.journey;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.domains.Instant;
import java.io.IOException;

/**
 * RouteStation value read from and written to JSON.
 */
public final class C$AutoValue_RouteStation extends RouteStation {

    private final Instant timestamp;
    private final String stationName;
    private final String stationId;

    C$AutoValue_RouteStation(Instant timestamp, String stationName, String stationId) {
        this.timestamp = timestamp;
        this.stationName = stationName;
        this.stationId = stationId;
    }

    @Override
    public Instant timestamp() {
        return timestamp;
    }

    @Override
    public String stationName() {
        return stationName;
    }

    @Override
    public String stationId() {
        return stationId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RouteStation)) {
            return false;
        }
        RouteStation that = (RouteStation) o;
        return (this.timestamp == null ? that.timestamp() == null : this.timestamp.equals(that.timestamp()))
                && (this.stationName == null ? that.stationName() == null : this.stationName.equals(that.stationName()))
                && (this.stationId == null ? that.stationId() == null : this.stationId.equals(that.stationId()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (timestamp == null ? 0 : timestamp.hashCode());
        h *= 1000003;
        h ^= (stationName == null ? 0 : stationName.hashCode());
        h *= 1000003;
        h ^= (stationId == null ? 0 : stationId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "RouteStation{"
                + "timestamp=" + timestamp + ", "
                + "stationName=" + stationName + ", "
                + "stationId=" + stationId
                + "}";
    }

    /**
     * Reads and writes RouteStation as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RouteStation> {

        private final Gson gson;
        private volatile TypeAdapter<Instant> timestampAdapter;
        private volatile TypeAdapter<String> stationNameAdapter;
        private volatile TypeAdapter<String> stationIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Instant> timestampAdapter() {
            TypeAdapter<Instant> adapter = this.timestampAdapter;
            if (adapter == null) {
                this.timestampAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<String> stationNameAdapter() {
            TypeAdapter<String> adapter = this.stationNameAdapter;
            if (adapter == null) {
                this.stationNameAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> stationIdAdapter() {
            TypeAdapter<String> adapter = this.stationIdAdapter;
            if (adapter == null) {
                this.stationIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, RouteStation value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.timestamp() != null) {
                out.name("timestamp");
                timestampAdapter().write(out, value.timestamp());
            }
            if (value.stationName() != null) {
                out.name("stationName");
                stationNameAdapter().write(out, value.stationName());
            }
            if (value.stationId() != null) {
                out.name("stationId");
                stationIdAdapter().write(out, value.stationId());
            }
            out.endObject();
        }

        @Override
        public RouteStation read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Instant timestamp = null;
            String stationName = null;
            String stationId = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "timestamp":
                        timestamp = timestampAdapter().read(in);
                        break;
                    case "stationName":
                        stationName = stationNameAdapter().read(in);
                        break;
                    case "stationId":
                        stationId = stationIdAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_RouteStation(timestamp, stationName, stationId);
        }
    }
}
