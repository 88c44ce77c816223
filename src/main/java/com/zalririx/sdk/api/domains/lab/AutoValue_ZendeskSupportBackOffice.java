package com.zalririx.sdk.api.domains.lab;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * ZendeskSupportBackOffice value read from and written to JSON, and carried in a Parcel.
 */
public final class AutoValue_ZendeskSupportBackOffice extends ZendeskSupportBackOffice {

    private final SupportBackOffice.Type type;
    private final String dispatchKey;

    AutoValue_ZendeskSupportBackOffice(SupportBackOffice.Type type, String dispatchKey) {
        this.type = type;
        this.dispatchKey = dispatchKey;
    }

    @Override
    public SupportBackOffice.Type type() {
        return type;
    }

    @Override
    public String dispatchKey() {
        return dispatchKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ZendeskSupportBackOffice)) {
            return false;
        }
        ZendeskSupportBackOffice that = (ZendeskSupportBackOffice) o;
        return (this.type == null ? that.type() == null : this.type.equals(that.type()))
                && (this.dispatchKey == null ? that.dispatchKey() == null : this.dispatchKey.equals(that.dispatchKey()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (type == null ? 0 : type.hashCode());
        h *= 1000003;
        h ^= (dispatchKey == null ? 0 : dispatchKey.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "ZendeskSupportBackOffice{"
                + "type=" + type + ", "
                + "dispatchKey=" + dispatchKey
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.name());
        dest.writeString(dispatchKey);
    }

    public static final Parcelable.Creator<AutoValue_ZendeskSupportBackOffice> CREATOR = new Parcelable.Creator<AutoValue_ZendeskSupportBackOffice>() {
        @Override
        public AutoValue_ZendeskSupportBackOffice createFromParcel(Parcel in) {
            String typeName = in.readString();
            SupportBackOffice.Type type = typeName == null ? null : SupportBackOffice.Type.valueOf(typeName);
            String dispatchKey = in.readString();
            return new AutoValue_ZendeskSupportBackOffice(type, dispatchKey);
        }

        @Override
        public AutoValue_ZendeskSupportBackOffice[] newArray(int size) {
            return new AutoValue_ZendeskSupportBackOffice[size];
        }
    };

    /**
     * Reads and writes ZendeskSupportBackOffice as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ZendeskSupportBackOffice> {

        private final Gson gson;
        private volatile TypeAdapter<SupportBackOffice.Type> typeAdapter;
        private volatile TypeAdapter<String> dispatchKeyAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<SupportBackOffice.Type> typeAdapter() {
            TypeAdapter<SupportBackOffice.Type> adapter = this.typeAdapter;
            if (adapter == null) {
                this.typeAdapter = adapter = gson.getAdapter(TypeToken.get(SupportBackOffice.Type.class));
            }
            return adapter;
        }

        private TypeAdapter<String> dispatchKeyAdapter() {
            TypeAdapter<String> adapter = this.dispatchKeyAdapter;
            if (adapter == null) {
                this.dispatchKeyAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, ZendeskSupportBackOffice value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.type() != null) {
                out.name("type");
                typeAdapter().write(out, value.type());
            }
            if (value.dispatchKey() != null) {
                out.name("dispatchKey");
                dispatchKeyAdapter().write(out, value.dispatchKey());
            }
            out.endObject();
        }

        @Override
        public ZendeskSupportBackOffice read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            SupportBackOffice.Type type = null;
            String dispatchKey = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "type":
                        type = typeAdapter().read(in);
                        break;
                    case "dispatchKey":
                        dispatchKey = dispatchKeyAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_ZendeskSupportBackOffice(type, dispatchKey);
        }
    }
}
