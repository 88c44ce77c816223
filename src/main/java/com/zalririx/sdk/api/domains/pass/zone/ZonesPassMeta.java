/*
 * Meta record for zone passes that holds only a zone list. create fixes the type to ZONES so it
 * always matches the pass kind, and the generated Gson adapter reads and writes the list under the
 * key zones.
 */
package com.zalririx.sdk.api.domains.pass.zone;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ZonesPassMeta extends PassMeta {

    public static ZonesPassMeta create(List<Zone> zones) {
        return new AutoValue_ZonesPassMeta(PassType.ZONES, zones);
    }

    public static TypeAdapter<ZonesPassMeta> typeAdapter(Gson gson) {
        return new AutoValue_ZonesPassMetaTypeAdapters.Adapter(gson);
    }

    @SerializedName("zones")
    public abstract List<Zone> zones();
}
