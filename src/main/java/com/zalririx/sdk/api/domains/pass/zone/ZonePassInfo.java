package com.zalririx.sdk.api.domains.pass.zone;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ZonePassInfo extends PassInfo {

    public static ZonePassInfo create(ClassLevel classLevel, String tariffName, String tariffId,
                                      List<String> operators, List<Zone> zones) {
        // The first field is left null and the type is always ZONES. Arguments follow the
        // generated constructor's order, not this method's parameters; tariffId moves before
        // tariffName.
        return new AutoValue_ZonePassInfo(null, PassType.ZONES, classLevel, tariffId, tariffName, operators, zones);
    }

    public static TypeAdapter<ZonePassInfo> typeAdapter(Gson gson) {
        return new AutoValue_ZonePassInfoTypeAdapters.Adapter(gson);
    }

    @SerializedName("tariffName")
    public abstract String tariffName();

    @SerializedName("zoneIds")
    public abstract List<String> zoneIds();

    @SerializedName("zones")
    public abstract List<Zone> zones();
}
