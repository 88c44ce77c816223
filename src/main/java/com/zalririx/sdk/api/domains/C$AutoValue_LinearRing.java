package com.zalririx.sdk.api.domains;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * LinearRing value read from and written to JSON.
 */
public final class C$AutoValue_LinearRing extends LinearRing {

    private final List<List<Double>> coordinates;

    C$AutoValue_LinearRing(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public List<List<Double>> coordinates() {
        return coordinates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinearRing)) {
            return false;
        }
        LinearRing that = (LinearRing) o;
        return (this.coordinates == null ? that.coordinates() == null : this.coordinates.equals(that.coordinates()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (coordinates == null ? 0 : coordinates.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "LinearRing{"
                + "coordinates=" + coordinates
                + "}";
    }

    /**
     * Reads and writes LinearRing as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<LinearRing> {

        private final Gson gson;
        private volatile TypeAdapter<List<List<Double>>> coordinatesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<List<List<Double>>> coordinatesAdapter() {
            TypeAdapter<List<List<Double>>> adapter = this.coordinatesAdapter;
            if (adapter == null) {
                this.coordinatesAdapter = adapter = gson.getAdapter(new TypeToken<List<List<Double>>>() {});
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, LinearRing value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.coordinates() != null) {
                out.name("coordinates");
                coordinatesAdapter().write(out, value.coordinates());
            }
            out.endObject();
        }

        @Override
        public LinearRing read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            List<List<Double>> coordinates = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "coordinates":
                        coordinates = coordinatesAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_LinearRing(coordinates);
        }
    }
}
