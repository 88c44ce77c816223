/*
 * Meta record for night supplement passes that carries no data beyond its type; create always sets
 * ZVV_NIGHT_SUPPLEMENT, and the generated Gson adapter handles the JSON form.
 */
package com.zalririx.sdk.api.domains.pass.zvv;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ZvvNightSupplementPassMeta extends PassMeta {

    public static ZvvNightSupplementPassMeta create() {
        // Each call builds a new instance holding the same single value.
        return new AutoValue_ZvvNightSupplementPassMeta(PassType.ZVV_NIGHT_SUPPLEMENT);
    }

    public static TypeAdapter<ZvvNightSupplementPassMeta> typeAdapter(Gson gson) {
        return new AutoValue_ZvvNightSupplementPassMetaTypeAdapters.Adapter(gson);
    }
}
