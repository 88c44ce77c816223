/*
 * Holds a context and an int field type, returns a fixed version number for each field type, and
 * maps three-letter network codes to card name strings through a static lookup.
 */
package com.cyletec;

import android.content.Context;

public final class CardNameMapper {

    public final int fieldType;
    public final Context context;

    public CardNameMapper(int fieldType, Context context) {
        this.fieldType = fieldType;
        // Throws NullPointerException when context is null; every branch of the switch below then
        // stores the same context.
        context.getClass();
        switch (fieldType) {
            case 0: this.context = context; break;
            case 1: this.context = context; break;
            case 2: this.context = context; break;
            case 3: this.context = context; break;
            case 4: this.context = context; break;
            case 5: this.context = context; break;
            case 6: this.context = context; break;
            case 7: this.context = context; break;
            case 8: this.context = context; break;
            default: this.context = context; break;
        }
    }

    public final long getDataVersion() {
        // Types 0 to 8 each have their own constant; any other value, negative ones included,
        // falls to the default constant.
        switch (fieldType) {
            case 0: return 20240213L;
            case 1: return 20240507L;
            case 2: return 20250106L;
            case 3: return 20250127L;
            case 4: return 20250326L;
            case 5: return 20250404L;
            case 6: return 20250414L;
            case 7: return 20260105L;
            case 8: return 20260225L;
            default: return 20260428L;
        }
    }

    /**
     * Matches the code exactly and case-sensitively, so "BON" gives "VOUCHER", while "bon", a null
     * code or any code not listed gives null.
     */
    public static final String toCardName(CardNameMapper mapper, String networkCode) {
        if (networkCode != null) {
            switch (networkCode) {
                case "AMX": return "AMERICAN_EXPRESS";
                case "BON": return "VOUCHER";
                case "DIN": return "DINERS";
                case "ECA": return "MASTER_CARD";
                case "INT": return "CEMBRA_PAY";
                case "PAY": return "GOOGLE_PAY";
                case "PFC": return "POST_FINANCE_CARD";
                case "PLU": return "HALF_FARE_PLUS";
                case "REK": return "REKA";
                case "TWI": return "TWINT";
                case "UAP": return "AIRPLUS";
                case "VIS": return "VISA";
                default: break;
            }
        }
        return null;
    }
}
