/*
 * Immutable night supplement pass tied to a tariff, built by create for new passes or by
 * ofInternal with every field, and read or written through a generated Gson adapter.
 */
package com.zalririx.sdk.api.domains.pass.zvv;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ZvvNightSupplementPass extends Pass {

    public static ZvvNightSupplementPass create(TariffId tariffId, ClassLevel classLevel, Instant validityPeriodStart,
                                                Instant validityPeriodEnd) {
        // A new pass has no id or planned checkout time yet, so both are passed as null.
        return ofInternal(null, tariffId, classLevel, validityPeriodStart, validityPeriodEnd, null);
    }

    public static ZvvNightSupplementPass ofInternal(String passId, TariffId tariffId, ClassLevel classLevel,
                                                    Instant validityPeriodStart, Instant validityPeriodEnd,
                                                    Instant plannedCheckoutEndTime) {
        // The TariffId wrapper is unwrapped to its string, so a null tariffId throws
        // NullPointerException; the type is fixed to ZVV_NIGHT_SUPPLEMENT.
        return new AutoValue_ZvvNightSupplementPass(passId, tariffId.value(), PassType.ZVV_NIGHT_SUPPLEMENT,
            classLevel, validityPeriodStart, validityPeriodEnd, plannedCheckoutEndTime);
    }

    public static TypeAdapter<ZvvNightSupplementPass> typeAdapter(Gson gson) {
        return new AutoValue_ZvvNightSupplementPassTypeAdapters.Adapter(gson);
    }

    @Override
    public <R> R accept(Visitor<R> visitor) {
        // Double dispatch picks the visitor's ZvvNightSupplementPass overload, so callers branch
        // on the pass kind without casts.
        return visitor.visit(this);
    }
}
