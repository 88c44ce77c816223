/*
 * Adds no fields to PassMeta and is a distinct type whose values come only from its generated Gson
 * adapter.
 */
package com.zalririx.sdk.api.domains.pass.vvv;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VvvCardPassMeta extends PassMeta {


    public static TypeAdapter<VvvCardPassMeta> typeAdapter(Gson gson) {
        return new AutoValue_VvvCardPassMetaTypeAdapters.Adapter(gson);
    }
}
