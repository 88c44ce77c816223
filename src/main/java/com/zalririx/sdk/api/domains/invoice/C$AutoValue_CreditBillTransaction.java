package com.zalririx.sdk.api.domains.invoice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalririx.sdk.api.domains.ISO8601Date;
import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.Money;
import com.zalririx.sdk.api.domains.user.payment.BillingAccount;
import java.io.IOException;

/**
 * CreditBillTransaction value read from and written to JSON. Its type is always CREDIT_BILL.
 */
public final class C$AutoValue_CreditBillTransaction extends CreditBillTransaction {

    private final String id;
    private final String externalId;
    private final String userId;
    private final String community;
    private final ISO8601Date date;
    private final Money amount;
    private final Transaction.Status status;
    private final String currency;
    private final Instant createdAt;
    private final Instant openedAt;
    private final Instant settledAt;
    private final BillingAccount billingAccount;
    private final String invoiceId;
    private final String comment;
    private final String createdBy;

    C$AutoValue_CreditBillTransaction(String id, String externalId, String userId, String community, ISO8601Date date, Money amount, Transaction.Status status, String currency, Instant createdAt, Instant openedAt, Instant settledAt, BillingAccount billingAccount, String invoiceId, String comment, String createdBy) {
        this.id = id;
        this.externalId = externalId;
        this.userId = userId;
        this.community = community;
        this.date = date;
        this.amount = amount;
        this.status = status;
        this.currency = currency;
        this.createdAt = createdAt;
        this.openedAt = openedAt;
        this.settledAt = settledAt;
        this.billingAccount = billingAccount;
        this.invoiceId = invoiceId;
        this.comment = comment;
        this.createdBy = createdBy;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String externalId() {
        return externalId;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String community() {
        return community;
    }

    @Override
    public ISO8601Date date() {
        return date;
    }

    @Override
    public Money amount() {
        return amount;
    }

    @Override
    public Transaction.Status status() {
        return status;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public Instant createdAt() {
        return createdAt;
    }

    @Override
    public Instant openedAt() {
        return openedAt;
    }

    @Override
    public Instant settledAt() {
        return settledAt;
    }

    @Override
    public BillingAccount billingAccount() {
        return billingAccount;
    }

    @Override
    public String invoiceId() {
        return invoiceId;
    }

    @Override
    public String comment() {
        return comment;
    }

    @Override
    public String createdBy() {
        return createdBy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CreditBillTransaction)) {
            return false;
        }
        CreditBillTransaction that = (CreditBillTransaction) o;
        return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                && (this.externalId == null ? that.externalId() == null : this.externalId.equals(that.externalId()))
                && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
                && (this.community == null ? that.community() == null : this.community.equals(that.community()))
                && (this.date == null ? that.date() == null : this.date.equals(that.date()))
                && (this.amount == null ? that.amount() == null : this.amount.equals(that.amount()))
                && (this.status == null ? that.status() == null : this.status.equals(that.status()))
                && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
                && (this.createdAt == null ? that.createdAt() == null : this.createdAt.equals(that.createdAt()))
                && (this.openedAt == null ? that.openedAt() == null : this.openedAt.equals(that.openedAt()))
                && (this.settledAt == null ? that.settledAt() == null : this.settledAt.equals(that.settledAt()))
                && (this.billingAccount == null ? that.billingAccount() == null : this.billingAccount.equals(that.billingAccount()))
                && (this.invoiceId == null ? that.invoiceId() == null : this.invoiceId.equals(that.invoiceId()))
                && (this.comment == null ? that.comment() == null : this.comment.equals(that.comment()))
                && (this.createdBy == null ? that.createdBy() == null : this.createdBy.equals(that.createdBy()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null ? 0 : id.hashCode());
        h *= 1000003;
        h ^= (externalId == null ? 0 : externalId.hashCode());
        h *= 1000003;
        h ^= (userId == null ? 0 : userId.hashCode());
        h *= 1000003;
        h ^= (community == null ? 0 : community.hashCode());
        h *= 1000003;
        h ^= (date == null ? 0 : date.hashCode());
        h *= 1000003;
        h ^= (amount == null ? 0 : amount.hashCode());
        h *= 1000003;
        h ^= (status == null ? 0 : status.hashCode());
        h *= 1000003;
        h ^= (currency == null ? 0 : currency.hashCode());
        h *= 1000003;
        h ^= (createdAt == null ? 0 : createdAt.hashCode());
        h *= 1000003;
        h ^= (openedAt == null ? 0 : openedAt.hashCode());
        h *= 1000003;
        h ^= (settledAt == null ? 0 : settledAt.hashCode());
        h *= 1000003;
        h ^= (billingAccount == null ? 0 : billingAccount.hashCode());
        h *= 1000003;
        h ^= (invoiceId == null ? 0 : invoiceId.hashCode());
        h *= 1000003;
        h ^= (comment == null ? 0 : comment.hashCode());
        h *= 1000003;
        h ^= (createdBy == null ? 0 : createdBy.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "CreditBillTransaction{"
                + "id=" + id + ", "
                + "externalId=" + externalId + ", "
                + "userId=" + userId + ", "
                + "community=" + community + ", "
                + "date=" + date + ", "
                + "amount=" + amount + ", "
                + "status=" + status + ", "
                + "currency=" + currency + ", "
                + "createdAt=" + createdAt + ", "
                + "openedAt=" + openedAt + ", "
                + "settledAt=" + settledAt + ", "
                + "billingAccount=" + billingAccount + ", "
                + "invoiceId=" + invoiceId + ", "
                + "comment=" + comment + ", "
                + "createdBy=" + createdBy
                + "}";
    }

    /**
     * Reads and writes CreditBillTransaction as a JSON object under the serialized names of its accessors.
     * Null properties are left out when writing; unknown keys are skipped when reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CreditBillTransaction> {

        private final Gson gson;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<String> externalIdAdapter;
        private volatile TypeAdapter<String> userIdAdapter;
        private volatile TypeAdapter<String> communityAdapter;
        private volatile TypeAdapter<ISO8601Date> dateAdapter;
        private volatile TypeAdapter<Money> amountAdapter;
        private volatile TypeAdapter<Transaction.Status> statusAdapter;
        private volatile TypeAdapter<String> currencyAdapter;
        private volatile TypeAdapter<Instant> createdAtAdapter;
        private volatile TypeAdapter<Instant> openedAtAdapter;
        private volatile TypeAdapter<Instant> settledAtAdapter;
        private volatile TypeAdapter<BillingAccount> billingAccountAdapter;
        private volatile TypeAdapter<String> invoiceIdAdapter;
        private volatile TypeAdapter<String> commentAdapter;
        private volatile TypeAdapter<String> createdByAdapter;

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

        private TypeAdapter<String> externalIdAdapter() {
            TypeAdapter<String> adapter = this.externalIdAdapter;
            if (adapter == null) {
                this.externalIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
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

        private TypeAdapter<String> communityAdapter() {
            TypeAdapter<String> adapter = this.communityAdapter;
            if (adapter == null) {
                this.communityAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<ISO8601Date> dateAdapter() {
            TypeAdapter<ISO8601Date> adapter = this.dateAdapter;
            if (adapter == null) {
                this.dateAdapter = adapter = gson.getAdapter(TypeToken.get(ISO8601Date.class));
            }
            return adapter;
        }

        private TypeAdapter<Money> amountAdapter() {
            TypeAdapter<Money> adapter = this.amountAdapter;
            if (adapter == null) {
                this.amountAdapter = adapter = gson.getAdapter(TypeToken.get(Money.class));
            }
            return adapter;
        }

        private TypeAdapter<Transaction.Status> statusAdapter() {
            TypeAdapter<Transaction.Status> adapter = this.statusAdapter;
            if (adapter == null) {
                this.statusAdapter = adapter = gson.getAdapter(TypeToken.get(Transaction.Status.class));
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

        private TypeAdapter<Instant> createdAtAdapter() {
            TypeAdapter<Instant> adapter = this.createdAtAdapter;
            if (adapter == null) {
                this.createdAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<Instant> openedAtAdapter() {
            TypeAdapter<Instant> adapter = this.openedAtAdapter;
            if (adapter == null) {
                this.openedAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<Instant> settledAtAdapter() {
            TypeAdapter<Instant> adapter = this.settledAtAdapter;
            if (adapter == null) {
                this.settledAtAdapter = adapter = gson.getAdapter(TypeToken.get(Instant.class));
            }
            return adapter;
        }

        private TypeAdapter<BillingAccount> billingAccountAdapter() {
            TypeAdapter<BillingAccount> adapter = this.billingAccountAdapter;
            if (adapter == null) {
                this.billingAccountAdapter = adapter = gson.getAdapter(TypeToken.get(BillingAccount.class));
            }
            return adapter;
        }

        private TypeAdapter<String> invoiceIdAdapter() {
            TypeAdapter<String> adapter = this.invoiceIdAdapter;
            if (adapter == null) {
                this.invoiceIdAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> commentAdapter() {
            TypeAdapter<String> adapter = this.commentAdapter;
            if (adapter == null) {
                this.commentAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        private TypeAdapter<String> createdByAdapter() {
            TypeAdapter<String> adapter = this.createdByAdapter;
            if (adapter == null) {
                this.createdByAdapter = adapter = gson.getAdapter(TypeToken.get(String.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, CreditBillTransaction value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("type");
            gson.getAdapter(Transaction.Type.class).write(out, value.type());
            if (value.id() != null) {
                out.name("id");
                idAdapter().write(out, value.id());
            }
            if (value.externalId() != null) {
                out.name("externalId");
                externalIdAdapter().write(out, value.externalId());
            }
            if (value.userId() != null) {
                out.name("userId");
                userIdAdapter().write(out, value.userId());
            }
            if (value.community() != null) {
                out.name("community");
                communityAdapter().write(out, value.community());
            }
            if (value.date() != null) {
                out.name("transactionDate");
                dateAdapter().write(out, value.date());
            }
            if (value.amount() != null) {
                out.name("amount");
                amountAdapter().write(out, value.amount());
            }
            if (value.status() != null) {
                out.name("status");
                statusAdapter().write(out, value.status());
            }
            if (value.currency() != null) {
                out.name("currency");
                currencyAdapter().write(out, value.currency());
            }
            if (value.createdAt() != null) {
                out.name("createdAt");
                createdAtAdapter().write(out, value.createdAt());
            }
            if (value.openedAt() != null) {
                out.name("openedAt");
                openedAtAdapter().write(out, value.openedAt());
            }
            if (value.settledAt() != null) {
                out.name("settledAt");
                settledAtAdapter().write(out, value.settledAt());
            }
            if (value.billingAccount() != null) {
                out.name("billingAccount");
                billingAccountAdapter().write(out, value.billingAccount());
            }
            if (value.invoiceId() != null) {
                out.name("invoiceId");
                invoiceIdAdapter().write(out, value.invoiceId());
            }
            if (value.comment() != null) {
                out.name("comment");
                commentAdapter().write(out, value.comment());
            }
            if (value.createdBy() != null) {
                out.name("createdBy");
                createdByAdapter().write(out, value.createdBy());
            }
            out.endObject();
        }

        @Override
        public CreditBillTransaction read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String id = null;
            String externalId = null;
            String userId = null;
            String community = null;
            ISO8601Date date = null;
            Money amount = null;
            Transaction.Status status = null;
            String currency = null;
            Instant createdAt = null;
            Instant openedAt = null;
            Instant settledAt = null;
            BillingAccount billingAccount = null;
            String invoiceId = null;
            String comment = null;
            String createdBy = null;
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
                    case "externalId":
                        externalId = externalIdAdapter().read(in);
                        break;
                    case "userId":
                        userId = userIdAdapter().read(in);
                        break;
                    case "community":
                        community = communityAdapter().read(in);
                        break;
                    case "transactionDate":
                        date = dateAdapter().read(in);
                        break;
                    case "amount":
                        amount = amountAdapter().read(in);
                        break;
                    case "status":
                        status = statusAdapter().read(in);
                        break;
                    case "currency":
                        currency = currencyAdapter().read(in);
                        break;
                    case "createdAt":
                        createdAt = createdAtAdapter().read(in);
                        break;
                    case "openedAt":
                        openedAt = openedAtAdapter().read(in);
                        break;
                    case "settledAt":
                        settledAt = settledAtAdapter().read(in);
                        break;
                    case "billingAccount":
                        billingAccount = billingAccountAdapter().read(in);
                        break;
                    case "invoiceId":
                        invoiceId = invoiceIdAdapter().read(in);
                        break;
                    case "comment":
                        comment = commentAdapter().read(in);
                        break;
                    case "createdBy":
                        createdBy = createdByAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new C$AutoValue_CreditBillTransaction(id, externalId, userId, community, date, amount, status, currency, createdAt, openedAt, settledAt, billingAccount, invoiceId, comment, createdBy);
        }
    }
}
