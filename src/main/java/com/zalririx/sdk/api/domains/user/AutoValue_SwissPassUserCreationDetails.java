package com.zalririx.sdk.api.domains.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.services.authentication.SwissPassToken;
import java.io.IOException;

/**
 * SwissPassUserCreationDetails value read from and written to JSON.
 */
public final class AutoValue_SwissPassUserCreationDetails extends SwissPassUserCreationDetails {

    private final SwissPassToken swissPassTokenValue;
    private final String language;
    private final String userId;
    private final String swissPassId;
    private final String userExtId;

    AutoValue_SwissPassUserCreationDetails(SwissPassToken swissPassTokenValue, String language, String userId, String swissPassId, String userExtId) {
        this.swissPassTokenValue = swissPassTokenValue;
        this.language = language;
        this.userId = userId;
        this.swissPassId = swissPassId;
        this.userExtId = userExtId;
    }

    @Override
    public SwissPassToken swissPassTokenValue() {
        return swissPassTokenValue;
    }

    @Override
    public String language() {
        return language;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String swissPassId() {
        return swissPassId;
    }

    @Override
    public String userExtId() {
        return userExtId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwissPassUserCreationDetails)) {
            return false;
        }
        SwissPassUserCreationDetails that = (SwissPassUserCreationDetails) o;
        return (this.swissPassTokenValue == null ? that.swissPassTokenValue() == null : this.swissPassTokenValue.equals(that.swissPassTokenValue()))
                && (this.language == null ? that.language() == null : this.language.equals(that.language()))
                && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
                && (this.swissPassId == null ? that.swissPassId() == null : this.swissPassId.equals(that.swissPassId()))
                && (this.userExtId == null ? that.userExtId() == null : this.userExtId.equals(that.userExtId()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (swissPassTokenValue == null ? 0 : swissPassTokenValue.hashCode());
        h *= 1000003;
        h ^= (language == null ? 0 : language.hashCode());
        h *= 1000003;
        h ^= (userId == null ? 0 : userId.hashCode());
        h *= 1000003;
        h ^= (swissPassId == null ? 0 : swissPassId.hashCode());
        h *= 1000003;
        h ^= (userExtId == null ? 0 : userExtId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "SwissPassUserCreationDetails{"
                + "swissPassTokenValue=" + swissPassTokenValue + ", "
                + "language=" + language + ", "
                + "userId=" + userId + ", "
                + "swissPassId=" + swissPassId + ", "
                + "userExtId=" + userExtId
                + "}";
    }

    /**
     * Reads and writes SwissPassUserCreationDetails as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class Adapter extends TypeAdapter<SwissPassUserCreationDetails> {

        private final Gson gson;
        private volatile TypeAdapter<SwissPassToken> swissPassTokenValueAdapter;
        private volatile TypeAdapter<String> languageAdapter;
        private volatile TypeAdapter<String> userIdAdapter;
        private volatile TypeAdapter<String> swissPassIdAdapter;
        private volatile TypeAdapter<String> userExtIdAdapter;

        public Adapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<SwissPassToken> swissPassTokenValueAdapter() {
            TypeAdapter<SwissPassToken> adapter = this.swissPassTokenValueAdapter;
            if (adapter == null) {
                this.swissPassTokenValueAdapter = adapter = gson.getAdapter(TypeToken.get(SwissPassToken.class));
            }
            return adapter;
        }

        private TypeAdapter<String> languageAdapter() {
            TypeAdapter<String> adapter = this.languageAdapter;
            if (adapter == null) {
                this.languageAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> userIdAdapter() {
            TypeAdapter<String> adapter = this.userIdAdapter;
            if (adapter == null) {
                this.userIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> swissPassIdAdapter() {
            TypeAdapter<String> adapter = this.swissPassIdAdapter;
            if (adapter == null) {
                this.swissPassIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> userExtIdAdapter() {
            TypeAdapter<String> adapter = this.userExtIdAdapter;
            if (adapter == null) {
                this.userExtIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, SwissPassUserCreationDetails value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.swissPassTokenValue() != null) {
                out.name("swissPassToken");
                swissPassTokenValueAdapter().write(out, value.swissPassTokenValue());
            }
            if (value.language() != null) {
                out.name("language");
                languageAdapter().write(out, value.language());
            }
            if (value.userId() != null) {
                out.name("userId");
                userIdAdapter().write(out, value.userId());
            }
            if (value.swissPassId() != null) {
                out.name("swissPassId");
                swissPassIdAdapter().write(out, value.swissPassId());
            }
            if (value.userExtId() != null) {
                out.name("userExtId");
                userExtIdAdapter().write(out, value.userExtId());
            }
            out.endObject();
        }

        @Override
        public SwissPassUserCreationDetails read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            SwissPassToken swissPassTokenValue = null;
            String language = null;
            String userId = null;
            String swissPassId = null;
            String userExtId = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "swissPassToken":
                        swissPassTokenValue = swissPassTokenValueAdapter().read(in);
                        break;
                    case "language":
                        language = languageAdapter().read(in);
                        break;
                    case "userId":
                        userId = userIdAdapter().read(in);
                        break;
                    case "swissPassId":
                        swissPassId = swissPassIdAdapter().read(in);
                        break;
                    case "userExtId":
                        userExtId = userExtIdAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_SwissPassUserCreationDetails(swissPassTokenValue, language, userId, swissPassId, userExtId);
        }
    }
}
