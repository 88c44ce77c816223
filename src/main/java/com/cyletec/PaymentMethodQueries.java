package com.cyletec;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public abstract class PaymentMethodQueries {
    public static final ArrayList PAYMENT_UPDATE_QUERIES;

    static {
        // Maps stored short payment codes to their full type names.
        Map map = CollectionUtils.mapOf(new CheckboxEntry("VIS", "VISA"), new CheckboxEntry("ECA", "MASTER_CARD"), new CheckboxEntry("DIN", "DINERS"), new CheckboxEntry("AMX", "AMERICAN_EXPRESS"), new CheckboxEntry("UAP", "AIRPLUS"), new CheckboxEntry("PFC", "POST_FINANCE_CARD"), new CheckboxEntry("TWI", "TWINT"), new CheckboxEntry("REK", "REKA"), new CheckboxEntry("INT", "CEMBRA_PAY"), new CheckboxEntry("PLU", "HALF_FARE_PLUS"), new CheckboxEntry("PAY", "GOOGLE_PAY"), new CheckboxEntry("BON", "VOUCHER"), new CheckboxEntry("FAK", "B2B_INVOICE"));
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            // Renames one short code per statement. No full name equals a short code, so running
            // the list a second time matches no rows.
            arrayList.add("UPDATE PurchasedTickets SET paymentMethodType = '" + ((String) entry.getValue()) + "' WHERE paymentMethodType = '" + key + "'");
        }
        PAYMENT_UPDATE_QUERIES = arrayList;
    }
}
