package com.zalririx.sdk.api.domains;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DatatransPaymentProvider value read from and written to JSON, and carried in a Parcel.
 */
public final class C$AutoValue_DatatransPaymentProvider extends DatatransPaymentProvider {

    private final PaymentProviderType type;
    private final String merchantId;
    private final String currency;
    private final List<PaymentMethodType> checkinPaymentMethodTypes;
    private final List<PaymentMethodType> paymentMethodTypes;

    C$AutoValue_DatatransPaymentProvider(PaymentProviderType type, String merchantId, String currency, List<PaymentMethodType> checkinPaymentMethodTypes, List<PaymentMethodType> paymentMethodTypes) {
        this.type = type;
        this.merchantId = merchantId;
        this.currency = currency;
        this.checkinPaymentMethodTypes = checkinPaymentMethodTypes;
        this.paymentMethodTypes = paymentMethodTypes;
    }

    @Override
    public PaymentProviderType type() {
        return type;
    }

    @Override
    public String merchantId() {
        return merchantId;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public List<PaymentMethodType> checkinPaymentMethodTypes() {
        return checkinPaymentMethodTypes;
    }

    @Override
    public List<PaymentMethodType> paymentMethodTypes() {
        return paymentMethodTypes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DatatransPaymentProvider)) {
            return false;
        }
        DatatransPaymentProvider that = (DatatransPaymentProvider) o;
        return (this.type == null ? that.type() == null : this.type.equals(that.type()))
                && (this.merchantId == null ? that.merchantId() == null : this.merchantId.equals(that.merchantId()))
                && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
                && (this.checkinPaymentMethodTypes == null ? that.checkinPaymentMethodTypes() == null : this.checkinPaymentMethodTypes.equals(that.checkinPaymentMethodTypes()))
                && (this.paymentMethodTypes == null ? that.paymentMethodTypes() == null : this.paymentMethodTypes.equals(that.paymentMethodTypes()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (type == null ? 0 : type.hashCode());
        h *= 1000003;
        h ^= (merchantId == null ? 0 : merchantId.hashCode());
        h *= 1000003;
        h ^= (currency == null ? 0 : currency.hashCode());
        h *= 1000003;
        h ^= (checkinPaymentMethodTypes == null ? 0 : checkinPaymentMethodTypes.hashCode());
        h *= 1000003;
        h ^= (paymentMethodTypes == null ? 0 : paymentMethodTypes.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "DatatransPaymentProvider{"
                + "type=" + type + ", "
                + "merchantId=" + merchantId + ", "
                + "currency=" + currency + ", "
                + "checkinPaymentMethodTypes=" + checkinPaymentMethodTypes + ", "
                + "paymentMethodTypes=" + paymentMethodTypes
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.name());
        dest.writeString(merchantId);
        dest.writeString(currency);
        if (checkinPaymentMethodTypes == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(checkinPaymentMethodTypes.size());
            for (PaymentMethodType item : checkinPaymentMethodTypes) {
                dest.writeString(item.name());
            }
        }
        if (paymentMethodTypes == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(paymentMethodTypes.size());
            for (PaymentMethodType item : paymentMethodTypes) {
                dest.writeString(item.name());
            }
        }
    }

    public static final Parcelable.Creator<C$AutoValue_DatatransPaymentProvider> CREATOR = new Parcelable.Creator<C$AutoValue_DatatransPaymentProvider>() {
        @Override
        public C$AutoValue_DatatransPaymentProvider createFromParcel(Parcel in) {
            String typeName = in.readString();
            PaymentProviderType type = typeName == null ? null : PaymentProviderType.valueOf(typeName);
            String merchantId = in.readString();
            String currency = in.readString();
            int checkinPaymentMethodTypesSize = in.readInt();
            List<PaymentMethodType> checkinPaymentMethodTypes = null;
            if (checkinPaymentMethodTypesSize >= 0) {
                List<PaymentMethodType> checkinPaymentMethodTypesItems = new ArrayList<>(checkinPaymentMethodTypesSize);
                for (int i = 0; i < checkinPaymentMethodTypesSize; i++) {
                    checkinPaymentMethodTypesItems.add(PaymentMethodType.valueOf(in.readString()));
                }
                checkinPaymentMethodTypes = checkinPaymentMethodTypesItems;
            }
            int paymentMethodTypesSize = in.readInt();
            List<PaymentMethodType> paymentMethodTypes = null;
            if (paymentMethodTypesSize >= 0) {
                List<PaymentMethodType> paymentMethodTypesItems = new ArrayList<>(paymentMethodTypesSize);
                for (int i = 0; i < paymentMethodTypesSize; i++) {
                    paymentMethodTypesItems.add(PaymentMethodType.valueOf(in.readString()));
                }
                paymentMethodTypes = paymentMethodTypesItems;
            }
            return new C$AutoValue_DatatransPaymentProvider(type, merchantId, currency, checkinPaymentMethodTypes, paymentMethodTypes);
        }

        @Override
        public C$AutoValue_DatatransPaymentProvider[] newArray(int size) {
            return new C$AutoValue_DatatransPaymentProvider[size];
        }
    };

    /**
     * Reads and writes DatatransPaymentProvider as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DatatransPaymentProvider> {

        private final Gson gson;
        private volatile TypeAdapter<PaymentProviderType> typeAdapter;
        private volatile TypeAdapter<String> merchantIdAdapter;
        private volatile TypeAdapter<String> currencyAdapter;
        private volatile TypeAdapter<List<PaymentMethodType>> checkinPaymentMethodTypesAdapter;
        private volatile TypeAdapter<List<PaymentMethodType>> paymentMethodTypesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<PaymentProviderType> typeAdapter() {
            TypeAdapter<PaymentProviderType> adapter = this.typeAdapter;
            if (adapter == null) {
                this.typeAdapter = adapter = gson.getAdapter(TypeToken.get(PaymentProviderType.class));
            }
            return adapter;
        }

        private TypeAdapter<String> merchantIdAdapter() {
            TypeAdapter<String> adapter = this.merchantIdAdapter;
            if (adapter == null) {
                this.merchantIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> currencyAdapter() {
            TypeAdapter<String> adapter = this.currencyAdapter;
            if (adapter == null) {
                this.currencyAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<List<PaymentMethodType>> checkinPaymentMethodTypesAdapter() {
            TypeAdapter<List<PaymentMethodType>> adapter = this.checkinPaymentMethodTypesAdapter;
            if (adapter == null) {
                this.checkinPaymentMethodTypesAdapter = adapter = gson.getAdapter(new TypeToken<List<PaymentMethodType>>() {});
            }
            return adapter;
        }

        private TypeAdapter<List<PaymentMethodType>> paymentMethodTypesAdapter() {
            TypeAdapter<List<PaymentMethodType>> adapter = this.paymentMethodTypesAdapter;
            if (adapter == null) {
                this.paymentMethodTypesAdapter = adapter = gson.getAdapter(new TypeToken<List<PaymentMethodType>>() {});
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, DatatransPaymentProvider value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.type() != null) {
                out.name("type");
                typeAdapter().write(out, value.type());
            }
            if (value.merchantId() != null) {
                out.name("merchantId");
                merchantIdAdapter().write(out, value.merchantId());
            }
            if (value.currency() != null) {
                out.name("currency");
                currencyAdapter().write(out, value.currency());
            }
            if (value.checkinPaymentMethodTypes() != null) {
                out.name("checkinPaymentMethodTypes");
                checkinPaymentMethodTypesAdapter().write(out, value.checkinPaymentMethodTypes());
            }
            if (value.paymentMethodTypes() != null) {
                out.name("paymentMethodTypes");
                paymentMethodTypesAdapter().write(out, value.paymentMethodTypes());
            }
            out.endObject();
        }

        @Override
        public DatatransPaymentProvider read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            PaymentProviderType type = null;
            String merchantId = null;
            String currency = null;
            List<PaymentMethodType> checkinPaymentMethodTypes = null;
            List<PaymentMethodType> paymentMethodTypes = null;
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
                    case "merchantId":
                        merchantId = merchantIdAdapter().read(in);
                        break;
                    case "currency":
                        currency = currencyAdapter().read(in);
                        break;
                    case "checkinPaymentMethodTypes":
                        checkinPaymentMethodTypes = checkinPaymentMethodTypesAdapter().read(in);
                        break;
                    case "paymentMethodTypes":
                        paymentMethodTypes = paymentMethodTypesAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_DatatransPaymentProvider(type, merchantId, currency, checkinPaymentMethodTypes, paymentMethodTypes);
        }
    }
}
