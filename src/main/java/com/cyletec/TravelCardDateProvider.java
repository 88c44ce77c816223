/*
 * A Kotlin zero-argument function that reads one date string from a travel card model, chosen by
 * kind. It parses the string with the REST year-month-day pattern and returns null when the string
 * is absent.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import kotlin.jvm.functions.Function0;

public final class TravelCardDateProvider implements Function0 {
    public final int kind;
    public final SwissPassTravelCardModel model;

    public TravelCardDateProvider(SwissPassTravelCardModel model, int i) {
        this.kind = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads validFrom, 1 reads validTo, 2 reads depositFrom and any other value reads
        // depositTo. The field is read on each call, so nothing is cached between calls.
        switch (this.kind) {
            case 0: {
                String str = this.model.validFrom;
                // A null string short-circuits to null instead of being passed to the parser.
                if (str != null) {
                    return DateTimeUtils.INSTANCE.parseDate(str, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
                }
                return null;
            }
            case 1: {
                String str2 = this.model.validTo;
                if (str2 != null) {
                    return DateTimeUtils.INSTANCE.parseDate(str2, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
                }
                return null;
            }
            case 2: {
                String str3 = this.model.depositFrom;
                if (str3 != null) {
                    return DateTimeUtils.INSTANCE.parseDate(str3, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
                }
                return null;
            }
            default: {
                String str4 = this.model.depositTo;
                if (str4 != null) {
                    return DateTimeUtils.INSTANCE.parseDate(str4, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
                }
                return null;
            }
        }
    }
}
