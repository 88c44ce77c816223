/*
 * Info record for night supplement passes that adds a tariff name to PassInfo; create builds one
 * for callers, and the generated Gson adapter reads and writes it.
 */
package com.zalririx.sdk.api.domains.pass.zvv;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ZvvNightSupplementPassInfo extends PassInfo {

    public static ZvvNightSupplementPassInfo create(TariffId tariffId, String tariffName,
                                                    ClassLevel classLevel) {
        // The first field is left null and the type is fixed; classLevel moves ahead of the tariff
        // id, whose string value is taken here, so a null tariffId throws NullPointerException.
        return new AutoValue_ZvvNightSupplementPassInfo(null, PassType.ZVV_NIGHT_SUPPLEMENT, classLevel,
            tariffId.value(), tariffName);
    }

    public static TypeAdapter<ZvvNightSupplementPassInfo> typeAdapter(Gson gson) {
        return new AutoValue_ZvvNightSupplementPassInfoTypeAdapters.Adapter(gson);
    }

    @SerializedName("tariffName")
    public abstract String tariffName();
}
