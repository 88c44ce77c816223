/*
 * Immutable pass for a set of zones under a tariff, built by create for new passes or by
 * ofInternal with every field, and read or written through a generated Gson adapter.
 */
package com.zalririx.sdk.api.domains.pass.zone;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ZonePass extends Pass {

    public static ZonePass create(TariffId tariffId, ClassLevel classLevel, Instant validityPeriodStart, Instant validityPeriodEnd, List<String> zoneIds) {
        // A new pass has no id or planned checkout time yet, so both are null; ofInternal takes
        // zoneIds before plannedCheckoutEndTime, and the constructor puts them the other way.
        return ofInternal(null, tariffId, classLevel, validityPeriodStart, validityPeriodEnd, zoneIds, null);
    }

    public static ZonePass ofInternal(String passId, TariffId tariffId, ClassLevel classLevel, Instant validityPeriodStart,
                                      Instant validityPeriodEnd, List<String> zoneIds, Instant plannedCheckoutEndTime) {
        // tariffId is unwrapped to its string, so a null tariffId throws NullPointerException
        // before construction; the type is always ZONES.
        return new AutoValue_ZonePass(passId, tariffId.value(), PassType.ZONES, classLevel, validityPeriodStart,
                validityPeriodEnd, plannedCheckoutEndTime, zoneIds);
    }

    public static TypeAdapter<ZonePass> typeAdapter(Gson gson) {
        return new AutoValue_ZonePassTypeAdapters.Adapter(gson);
    }

    public abstract List<String> zoneIds();

    @Override
    public <R> R accept(Visitor<R> visitor) {
        return visitor.visit(this);
    }
}
