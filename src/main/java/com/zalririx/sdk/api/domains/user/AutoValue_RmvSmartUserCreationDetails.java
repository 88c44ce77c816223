package com.zalririx.sdk.api.domains.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.services.authentication.RmvSmartToken;
import java.io.IOException;

/**
 * RmvSmartUserCreationDetails value read from and written to JSON.
 */
public final class AutoValue_RmvSmartUserCreationDetails extends RmvSmartUserCreationDetails {

    private final RmvSmartToken rmvSmartTokenValue;
    private final String language;
    private final String userId;
    private final String rmvSmartCustomerId;
    private final String userExtId;

    AutoValue_RmvSmartUserCreationDetails(RmvSmartToken rmvSmartTokenValue, String language, String userId, String rmvSmartCustomerId, String userExtId) {
        this.rmvSmartTokenValue = rmvSmartTokenValue;
        this.language = language;
        this.userId = userId;
        this.rmvSmartCustomerId = rmvSmartCustomerId;
        this.userExtId = userExtId;
    }

    @Override
    public RmvSmartToken rmvSmartTokenValue() {
        return rmvSmartTokenValue;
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
    public String rmvSmartCustomerId() {
        return rmvSmartCustomerId;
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
        if (!(o instanceof RmvSmartUserCreationDetails)) {
            return false;
        }
        RmvSmartUserCreationDetails that = (RmvSmartUserCreationDetails) o;
        return (this.rmvSmartTokenValue == null ? that.rmvSmartTokenValue() == null : this.rmvSmartTokenValue.equals(that.rmvSmartTokenValue()))
                && (this.language == null ? that.language() == null : this.language.equals(that.language()))
                && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
                && (this.rmvSmartCustomerId == null ? that.rmvSmartCustomerId() == null : this.rmvSmartCustomerId.equals(that.rmvSmartCustomerId()))
                && (this.userExtId == null ? that.userExtId() == null : this.userExtId.equals(that.userExtId()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (rmvSmartTokenValue == null ? 0 : rmvSmartTokenValue.hashCode());
        h *= 1000003;
        h ^= (language == null ? 0 : language.hashCode());
        h *= 1000003;
        h ^= (userId == null ? 0 : userId.hashCode());
        h *= 1000003;
        h ^= (rmvSmartCustomerId == null ? 0 : rmvSmartCustomerId.hashCode());
        h *= 1000003;
        h ^= (userExtId == null ? 0 : userExtId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "RmvSmartUserCreationDetails{"
                + "rmvSmartTokenValue=" + rmvSmartTokenValue + ", "
                + "language=" + language + ", "
                + "userId=" + userId + ", "
                + "rmvSmartCustomerId=" + rmvSmartCustomerId + ", "
                + "userExtId=" + userExtId
                + "}";
    }

    /**
     * Reads and writes RmvSmartUserCreationDetails as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class Adapter extends TypeAdapter<RmvSmartUserCreationDetails> {

        private final Gson gson;
        private volatile TypeAdapter<RmvSmartToken> rmvSmartTokenValueAdapter;
        private volatile TypeAdapter<String> languageAdapter;
        private volatile TypeAdapter<String> userIdAdapter;
        private volatile TypeAdapter<String> rmvSmartCustomerIdAdapter;
        private volatile TypeAdapter<String> userExtIdAdapter;

        public Adapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<RmvSmartToken> rmvSmartTokenValueAdapter() {
            TypeAdapter<RmvSmartToken> adapter = this.rmvSmartTokenValueAdapter;
            if (adapter == null) {
                this.rmvSmartTokenValueAdapter = adapter = gson.getAdapter(TypeToken.get(RmvSmartToken.class));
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

        private TypeAdapter<String> rmvSmartCustomerIdAdapter() {
            TypeAdapter<String> adapter = this.rmvSmartCustomerIdAdapter;
            if (adapter == null) {
                this.rmvSmartCustomerIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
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
        public void write(JsonWriter out, RmvSmartUserCreationDetails value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.rmvSmartTokenValue() != null) {
                out.name("rmvSmartToken");
                rmvSmartTokenValueAdapter().write(out, value.rmvSmartTokenValue());
            }
            if (value.language() != null) {
                out.name("language");
                languageAdapter().write(out, value.language());
            }
            if (value.userId() != null) {
                out.name("userId");
                userIdAdapter().write(out, value.userId());
            }
            if (value.rmvSmartCustomerId() != null) {
                out.name("rmvSmartCustomerId");
                rmvSmartCustomerIdAdapter().write(out, value.rmvSmartCustomerId());
            }
            if (value.userExtId() != null) {
                out.name("userExtId");
                userExtIdAdapter().write(out, value.userExtId());
            }
            out.endObject();
        }

        @Override
        public RmvSmartUserCreationDetails read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            RmvSmartToken rmvSmartTokenValue = null;
            String language = null;
            String userId = null;
            String rmvSmartCustomerId = null;
            String userExtId = null;
            in.beginObject();
            while (in.hasNext()) {
                String jsonName = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "rmvSmartToken":
                        rmvSmartTokenValue = rmvSmartTokenValueAdapter().read(in);
                        break;
                    case "language":
                        language = languageAdapter().read(in);
                        break;
                    case "userId":
                        userId = userIdAdapter().read(in);
                        break;
                    case "rmvSmartCustomerId":
                        rmvSmartCustomerId = rmvSmartCustomerIdAdapter().read(in);
                        break;
                    case "userExtId":
                        userExtId = userExtIdAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_RmvSmartUserCreationDetails(rmvSmartTokenValue, language, userId, rmvSmartCustomerId, userExtId);
        }
    }
}
