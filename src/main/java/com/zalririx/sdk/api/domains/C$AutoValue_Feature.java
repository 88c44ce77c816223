package com.zalririx.sdk.api.domains;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Feature value read from and written to JSON.
 */
public final class C$AutoValue_Feature extends Feature {

    private final Polygon geometry;

    C$AutoValue_Feature(Polygon geometry) {
        this.geometry = geometry;
    }

    @Override
    public Polygon geometry() {
        return geometry;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Feature)) {
            return false;
        }
        Feature that = (Feature) o;
        return (this.geometry == null ? that.geometry() == null : this.geometry.equals(that.geometry()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (geometry == null ? 0 : geometry.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "Feature{"
                + "geometry=" + geometry
                + "}";
    }

    /**
     * Reads and writes Feature as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Feature> {

        private final Gson gson;
        private volatile TypeAdapter<Polygon> geometryAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Polygon> geometryAdapter() {
            TypeAdapter<Polygon> adapter = this.geometryAdapter;
            if (adapter == null) {
                this.geometryAdapter = adapter = gson.getAdapter(TypeToken.get(Polygon.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, Feature value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.geometry() != null) {
                out.name("geometry");
                geometryAdapter().write(out, value.geometry());
            }
            out.endObject();
        }

        @Override
        public Feature read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Polygon geometry = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "geometry":
                        geometry = geometryAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_Feature(geometry);
        }
    }
}
