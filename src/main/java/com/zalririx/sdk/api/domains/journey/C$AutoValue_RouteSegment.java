package com.zalririx.sdk.api.domains.journey;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * RouteSegment value read from and written to JSON.
 */
public final class C$AutoValue_RouteSegment extends RouteSegment {

    private final RouteStation start;
    private final RouteStation end;

    C$AutoValue_RouteSegment(RouteStation start, RouteStation end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public RouteStation start() {
        return start;
    }

    @Override
    public RouteStation end() {
        return end;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RouteSegment)) {
            return false;
        }
        RouteSegment that = (RouteSegment) o;
        return (this.start == null ? that.start() == null : this.start.equals(that.start()))
                && (this.end == null ? that.end() == null : this.end.equals(that.end()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (start == null ? 0 : start.hashCode());
        h *= 1000003;
        h ^= (end == null ? 0 : end.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "RouteSegment{"
                + "start=" + start + ", "
                + "end=" + end
                + "}";
    }

    /**
     * Reads and writes RouteSegment as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RouteSegment> {

        private final Gson gson;
        private volatile TypeAdapter<RouteStation> startAdapter;
        private volatile TypeAdapter<RouteStation> endAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<RouteStation> startAdapter() {
            TypeAdapter<RouteStation> adapter = this.startAdapter;
            if (adapter == null) {
                this.startAdapter = adapter = gson.getAdapter(TypeToken.get(RouteStation.class));
            }
            return adapter;
        }

        private TypeAdapter<RouteStation> endAdapter() {
            TypeAdapter<RouteStation> adapter = this.endAdapter;
            if (adapter == null) {
                this.endAdapter = adapter = gson.getAdapter(TypeToken.get(RouteStation.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, RouteSegment value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.start() != null) {
                out.name("start");
                startAdapter().write(out, value.start());
            }
            if (value.end() != null) {
                out.name("end");
                endAdapter().write(out, value.end());
            }
            out.endObject();
        }

        @Override
        public RouteSegment read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            RouteStation start = null;
            RouteStation end = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "start":
                        start = startAdapter().read(in);
                        break;
                    case "end":
                        end = endAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_RouteSegment(start, end);
        }
    }
}
