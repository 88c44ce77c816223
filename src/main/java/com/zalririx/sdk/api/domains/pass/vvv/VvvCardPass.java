/*
 * Immutable card pass identified by a number, built by two factories and read or written through a
 * generated Gson adapter. create sets only the number and ClassLevel.SECOND and leaves the id,
 * validity, checkout time, names and image null. ofInternal takes every value and always sets the
 * tariff id to T_AT_VVV and the type to VVV_CARD.
 */
package com.zalririx.sdk.api.domains.pass.vvv;

import com.zalririx.sdk.api.domains.ImageId;
import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class VvvCardPass extends Pass {

    public static final String T_AT_VVV = "T-AT-vvv";

    public static VvvCardPass create(String number) {
        return ofInternal(null, number, ClassLevel.SECOND, null, null, null, null, null);
    }

    public static VvvCardPass ofInternal(String passId, String number, ClassLevel classLevel, Instant validityPeriodStart,
                                         Instant validityPeriodEnd, Instant plannedCheckoutEndTime, List<String> dominoNames, ImageId userImageId) {
        // Arguments follow the generated constructor's order, with the inherited fields first, so
        // number moves from the second parameter to the eighth argument.
        return new AutoValue_VvvCardPass(passId, T_AT_VVV, PassType.VVV_CARD, classLevel, validityPeriodStart,
            validityPeriodEnd, plannedCheckoutEndTime, number, dominoNames, userImageId);
    }

    public static TypeAdapter<VvvCardPass> typeAdapter(Gson gson) {
        return new AutoValue_VvvCardPassTypeAdapters.Adapter(gson);
    }

    public abstract String number();

    public abstract List<String> dominoNames();

    public abstract ImageId userImageId();

    @Override
    public <R> R accept(Visitor<R> visitor) {
        return visitor.visit(this);
    }
}
