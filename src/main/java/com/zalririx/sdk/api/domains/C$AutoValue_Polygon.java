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
 * Polygon value read from and written to JSON.
 */
public final class C$AutoValue_Polygon extends Polygon {

    private final List<List<Coordinates>> ringList;

    C$AutoValue_Polygon(List<List<Coordinates>> ringList) {
        this.ringList = ringList;
    }

    @Override
    public List<List<Coordinates>> ringList() {
        return ringList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Polygon)) {
            return false;
        }
        Polygon that = (Polygon) o;
        return (this.ringList == null ? that.ringList() == null : this.ringList.equals(that.ringList()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ringList == null ? 0 : ringList.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "Polygon{"
                + "ringList=" + ringList
                + "}";
    }

    /**
     * Reads and writes Polygon as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Polygon> {

        private final Gson gson;
        private volatile TypeAdapter<List<List<Coordinates>>> ringListAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<List<List<Coordinates>>> ringListAdapter() {
            TypeAdapter<List<List<Coordinates>>> adapter = this.ringListAdapter;
            if (adapter == null) {
                this.ringListAdapter = adapter = gson.getAdapter(new TypeToken<List<List<Coordinates>>>() {});
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, Polygon value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.ringList() != null) {
                out.name("coordinates");
                ringListAdapter().write(out, value.ringList());
            }
            out.endObject();
        }

        @Override
        public Polygon read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            List<List<Coordinates>> ringList = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "coordinates":
                        ringList = ringListAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_Polygon(ringList);
        }
    }
}
