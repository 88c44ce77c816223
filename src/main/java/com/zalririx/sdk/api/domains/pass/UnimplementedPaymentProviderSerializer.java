package com.zalririx.sdk.api.domains.pass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JSON form of a payment provider of a kind this client does not know. Only its type is kept.
 */
final class UnimplementedPaymentProviderSerializer {

    private UnimplementedPaymentProviderSerializer() {
    }

    /**
     * The concrete UnimplementedPaymentProvider. It holds no data.
     */
    static final class Value extends UnimplementedPaymentProvider {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof UnimplementedPaymentProvider;
        }

        @Override
        public int hashCode() {
            return Value.class.hashCode();
        }

        @Override
        public String toString() {
            return "UnimplementedPaymentProvider{}";
        }

        public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel in) {
                return new Value();
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };
    }

    /**
     * Skips the provider's content when reading, and writes only its type.
     */
    static final class Adapter extends TypeAdapter<UnimplementedPaymentProvider> {

        private final Gson gson;

        Adapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, UnimplementedPaymentProvider value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("type");
            gson.toJson(value.type(), com.zalririx.sdk.api.domains.PaymentProviderType.class, out);
            out.endObject();
        }

        @Override
        public UnimplementedPaymentProvider read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.skipValue();
            return new Value();
        }
    }
}
