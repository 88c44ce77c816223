/*
 * Read-side details for the card pass that add a maximo flag, a zone list and a user image to
 * PassInfo; with no factory, instances come from the generated Gson adapter.
 */
package com.zalririx.sdk.api.domains.pass.vvv;

import com.zalririx.sdk.api.domains.ImageId;
import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.zone.Zone;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class VvvCardPassInfo extends PassInfo {

    public static TypeAdapter<VvvCardPassInfo> typeAdapter(Gson gson) {
        return new AutoValue_VvvCardPassInfoTypeAdapters.Adapter(gson);
    }

    @SerializedName("isMaximo")
    public abstract Boolean isMaximo();

    @SerializedName("zones")
    public abstract List<Zone> zones();

    public abstract ImageId userImageId();
}
