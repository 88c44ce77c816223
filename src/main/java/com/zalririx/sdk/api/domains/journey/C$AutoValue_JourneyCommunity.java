package com.zalririx.sdk.api.domains.journey;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.services.tracking.domain.CommunityId;
import java.io.IOException;

/**
 * Properties of a JourneyCommunity; JourneyCommunityValue is the concrete class.
 */
public abstract class C$AutoValue_JourneyCommunity extends JourneyCommunity {

    private final CommunityId id;
    private final String name;

    C$AutoValue_JourneyCommunity(CommunityId id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public CommunityId id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JourneyCommunity)) {
            return false;
        }
        JourneyCommunity that = (JourneyCommunity) o;
        return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                && (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null ? 0 : id.hashCode());
        h *= 1000003;
        h ^= (name == null ? 0 : name.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "JourneyCommunity{"
                + "id=" + id + ", "
                + "name=" + name
                + "}";
    }

    /**
     * Reads and writes JourneyCommunity as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JourneyCommunity> {

        private final Gson gson;
        private volatile TypeAdapter<CommunityId> idAdapter;
        private volatile TypeAdapter<String> nameAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<CommunityId> idAdapter() {
            TypeAdapter<CommunityId> adapter = this.idAdapter;
            if (adapter == null) {
                this.idAdapter = adapter = gson.getAdapter(TypeToken.get(CommunityId.class));
            }
            return adapter;
        }

        private TypeAdapter<String> nameAdapter() {
            TypeAdapter<String> adapter = this.nameAdapter;
            if (adapter == null) {
                this.nameAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, JourneyCommunity value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.id() != null) {
                out.name("id");
                idAdapter().write(out, value.id());
            }
            if (value.name() != null) {
                out.name("name");
                nameAdapter().write(out, value.name());
            }
            out.endObject();
        }

        @Override
        public JourneyCommunity read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            CommunityId id = null;
            String name = null;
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
                    case "name":
                        name = nameAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new JourneyCommunityValue(id, name);
        }
    }
}
