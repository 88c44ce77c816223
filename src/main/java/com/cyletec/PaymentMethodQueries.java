/*
 * Builds one SQL UPDATE statement per entry of a fixed map from three-letter payment codes to
 * payment method names. The statements are built once, at class load. Each one rewrites
 * PurchasedTickets rows whose paymentMethodType holds the code to the name.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public abstract class PaymentMethodQueries {
    public static final ArrayList PAYMENT_UPDATE_QUERIES;

    static {
        Map map = MapsKt.mapOf(new Pair("VIS", "VISA"), new Pair("ECA", "MASTER_CARD"), new Pair("DIN", "DINERS"), new Pair("AMX", "AMERICAN_EXPRESS"), new Pair("UAP", "AIRPLUS"), new Pair("PFC", "POST_FINANCE_CARD"), new Pair("TWI", "TWINT"), new Pair("REK", "REKA"), new Pair("INT", "CEMBRA_PAY"), new Pair("PLU", "HALF_FARE_PLUS"), new Pair("PAY", "GOOGLE_PAY"), new Pair("BON", "VOUCHER"), new Pair("FAK", "B2B_INVOICE"));
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            // For example, the pair VIS to VISA yields SET paymentMethodType = 'VISA' WHERE
            // paymentMethodType = 'VIS'.
            arrayList.add("UPDATE PurchasedTickets SET paymentMethodType = '" + ((String) entry.getValue()) + "' WHERE paymentMethodType = '" + key + "'");
        }
        PAYMENT_UPDATE_QUERIES = arrayList;
    }
}
