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
 * FeatureCollection value read from and written to JSON.
 */
public final class C$AutoValue_FeatureCollection extends FeatureCollection {

    private final List<Feature> features;

    C$AutoValue_FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    @Override
    public List<Feature> features() {
        return features;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeatureCollection)) {
            return false;
        }
        FeatureCollection that = (FeatureCollection) o;
        return (this.features == null ? that.features() == null : this.features.equals(that.features()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (features == null ? 0 : features.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "FeatureCollection{"
                + "features=" + features
                + "}";
    }

    /**
     * Reads and writes FeatureCollection as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeatureCollection> {

        private final Gson gson;
        private volatile TypeAdapter<List<Feature>> featuresAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<List<Feature>> featuresAdapter() {
            TypeAdapter<List<Feature>> adapter = this.featuresAdapter;
            if (adapter == null) {
                this.featuresAdapter = adapter = gson.getAdapter(new TypeToken<List<Feature>>() {});
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, FeatureCollection value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.features() != null) {
                out.name("features");
                featuresAdapter().write(out, value.features());
            }
            out.endObject();
        }

        @Override
        public FeatureCollection read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            List<Feature> features = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "features":
                        features = featuresAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_FeatureCollection(features);
        }
    }
}
