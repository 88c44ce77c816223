package com.zalririx.sdk.api.domains.lab;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.domains.Instant;
import java.io.IOException;

/**
 * FtqLabExperiment value read from and written to JSON, and carried in a Parcel.
 */
public final class C$AutoValue_FtqLabExperiment extends FtqLabExperiment {

    private final String id;
    private final String appDomain;
    private final Instant startsAt;
    private final Instant endsAt;
    private final String informationUrl;
    private final SupportBackOffice supportBackOffice;

    C$AutoValue_FtqLabExperiment(String id, String appDomain, Instant startsAt, Instant endsAt, String informationUrl, SupportBackOffice supportBackOffice) {
        this.id = id;
        this.appDomain = appDomain;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.informationUrl = informationUrl;
        this.supportBackOffice = supportBackOffice;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String appDomain() {
        return appDomain;
    }

    @Override
    public Instant startsAt() {
        return startsAt;
    }

    @Override
    public Instant endsAt() {
        return endsAt;
    }

    @Override
    public String informationUrl() {
        return informationUrl;
    }

    @Override
    public SupportBackOffice supportBackOffice() {
        return supportBackOffice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FtqLabExperiment)) {
            return false;
        }
        FtqLabExperiment that = (FtqLabExperiment) o;
        return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                && (this.appDomain == null ? that.appDomain() == null : this.appDomain.equals(that.appDomain()))
                && (this.startsAt == null ? that.startsAt() == null : this.startsAt.equals(that.startsAt()))
                && (this.endsAt == null ? that.endsAt() == null : this.endsAt.equals(that.endsAt()))
                && (this.informationUrl == null ? that.informationUrl() == null : this.informationUrl.equals(that.informationUrl()))
                && (this.supportBackOffice == null ? that.supportBackOffice() == null : this.supportBackOffice.equals(that.supportBackOffice()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null ? 0 : id.hashCode());
        h *= 1000003;
        h ^= (appDomain == null ? 0 : appDomain.hashCode());
        h *= 1000003;
        h ^= (startsAt == null ? 0 : startsAt.hashCode());
        h *= 1000003;
        h ^= (endsAt == null ? 0 : endsAt.hashCode());
        h *= 1000003;
        h ^= (informationUrl == null ? 0 : informationUrl.hashCode());
        h *= 1000003;
        h ^= (supportBackOffice == null ? 0 : supportBackOffice.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "FtqLabExperiment{"
                + "id=" + id + ", "
                + "appDomain=" + appDomain + ", "
                + "startsAt=" + startsAt + ", "
                + "endsAt=" + endsAt + ", "
                + "informationUrl=" + informationUrl + ", "
                + "supportBackOffice=" + supportBackOffice
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appDomain);
        dest.writeValue(startsAt == null ? null : startsAt.toEpochMilli());
        dest.writeValue(endsAt == null ? null : endsAt.toEpochMilli());
        dest.writeString(informationUrl);
        dest.writeParcelable(supportBackOffice, flags);
    }

    public static final Parcelable.Creator<C$AutoValue_FtqLabExperiment> CREATOR = new Parcelable.Creator<C$AutoValue_FtqLabExperiment>() {
        @Override
        public C$AutoValue_FtqLabExperiment createFromParcel(Parcel in) {
            String id = in.readString();
            String appDomain = in.readString();
            Long startsAtMillis = (Long) in.readValue(Long.class.getClassLoader());
            Instant startsAt = startsAtMillis == null ? null : Instant.ofEpochMilli(startsAtMillis);
            Long endsAtMillis = (Long) in.readValue(Long.class.getClassLoader());
            Instant endsAt = endsAtMillis == null ? null : Instant.ofEpochMilli(endsAtMillis);
            String informationUrl = in.readString();
            SupportBackOffice supportBackOffice = in.readParcelable(C$AutoValue_FtqLabExperiment.class.getClassLoader());
            return new C$AutoValue_FtqLabExperiment(id, appDomain, startsAt, endsAt, informationUrl, supportBackOffice);
        }

        @Override
        public C$AutoValue_FtqLabExperiment[] newArray(int size) {
            return new C$AutoValue_FtqLabExperiment[size];
        }
    };

    /**
     * Reads and writes FtqLabExperiment as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FtqLabExperiment> {

        private final Gson gson;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<String> appDomainAdapter;
        private volatile TypeAdapter<Instant> startsAtAdapter;
        private volatile TypeAdapter<Instant> endsAtAdapter;
        private volatile TypeAdapter<String> informationUrlAdapter;
        private volatile TypeAdapter<SupportBackOffice> supportBackOfficeAdapter;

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

        private TypeAdapter<String> appDomainAdapter() {
            TypeAdapter<String> adapter = this.appDomainAdapter;
            if (adapter == null) {
                this.appDomainAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<Instant> startsAtAdapter() {
            TypeAdapter<Instant> adapter = this.startsAtAdapter;
            if (adapter == null) {
                this.startsAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<Instant> endsAtAdapter() {
            TypeAdapter<Instant> adapter = this.endsAtAdapter;
            if (adapter == null) {
                this.endsAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<String> informationUrlAdapter() {
            TypeAdapter<String> adapter = this.informationUrlAdapter;
            if (adapter == null) {
                this.informationUrlAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<SupportBackOffice> supportBackOfficeAdapter() {
            TypeAdapter<SupportBackOffice> adapter = this.supportBackOfficeAdapter;
            if (adapter == null) {
                this.supportBackOfficeAdapter = adapter = gson.getAdapter(TypeToken.get(SupportBackOffice.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, FtqLabExperiment value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.id() != null) {
                out.name("id");
                idAdapter().write(out, value.id());
            }
            if (value.appDomain() != null) {
                out.name("appDomain");
                appDomainAdapter().write(out, value.appDomain());
            }
            if (value.startsAt() != null) {
                out.name("startsAt");
                startsAtAdapter().write(out, value.startsAt());
            }
            if (value.endsAt() != null) {
                out.name("endsAt");
                endsAtAdapter().write(out, value.endsAt());
            }
            if (value.informationUrl() != null) {
                out.name("informationUrl");
                informationUrlAdapter().write(out, value.informationUrl());
            }
            if (value.supportBackOffice() != null) {
                out.name("supportBackOffice");
                supportBackOfficeAdapter().write(out, value.supportBackOffice());
            }
            out.endObject();
        }

        @Override
        public FtqLabExperiment read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String id = null;
            String appDomain = null;
            Instant startsAt = null;
            Instant endsAt = null;
            String informationUrl = null;
            SupportBackOffice supportBackOffice = null;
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
                    case "appDomain":
                        appDomain = appDomainAdapter().read(in);
                        break;
                    case "startsAt":
                        startsAt = startsAtAdapter().read(in);
                        break;
                    case "endsAt":
                        endsAt = endsAtAdapter().read(in);
                        break;
                    case "informationUrl":
                        informationUrl = informationUrlAdapter().read(in);
                        break;
                    case "supportBackOffice":
                        supportBackOffice = supportBackOfficeAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_FtqLabExperiment(id, appDomain, startsAt, endsAt, informationUrl, supportBackOffice);
        }
    }
}
