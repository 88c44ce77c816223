/*
 * Parses one JSON object into start and end times, a params string and a Bundle of string signals.
 * When flag E2 is on, it then copies the times into a bundle held by the given context. The
 * constructor consumes the whole object, so the reader must sit at its opening brace and ends past
 * its close.
 */
package com.cyletec;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzcbd;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignalsData {
    public final zzcbd gmsContext;
    public String extraParams;
    public long startTime;
    public long endTime;
    public final String params;
    public final Bundle signals = new Bundle();

    public SignalsData(JsonReader jsonReader, zzcbd zzcbdVar) throws IOException {
        // -1 marks a time absent from the JSON, and that -1 is also what gets written to the
        // context bundle.
        this.startTime = -1L;
        this.endTime = -1L;
        this.gmsContext = zzcbdVar;
        HashMap signalDictionary = new HashMap();
        String params = "";
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // A null name becomes the empty string because switching on a null String throws; the
            // empty key falls to the default case and is skipped.
            if (key == null) {
                key = "";
            }
            switch (key) {
                case "end_time":
                    this.endTime = jsonReader.nextLong();
                    continue;
                case "start_time":
                    this.startTime = jsonReader.nextLong();
                    continue;
                case "signal_dictionary":
                    // A repeated signal_dictionary key replaces the earlier map rather than
                    // merging into it.
                    signalDictionary = new HashMap();
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        signalDictionary.put(jsonReader.nextName(), jsonReader.nextString());
                    }
                    jsonReader.endObject();
                    continue;
                case "params":
                    params = jsonReader.nextString();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        this.params = params;
        jsonReader.endObject();
        for (Map.Entry entry : (Set<Map.Entry>) signalDictionary.entrySet()) {
            // Only non-null keys and values are copied, e.g. {"a":"1"} becomes signals key a
            // holding "1".
            if (entry.getKey() != null && entry.getValue() != null) {
                this.signals.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
        if (!((Boolean) ClientFlags.instance.flags.get(Flags.E2)).booleanValue() || zzcbdVar == null) {
            return;
        }
        BaseBundle bundle = zzcbdVar.m;
        if (bundle == null) {
            return;
        }
        bundle.putLong(SignalTimingKey.GET_SIGNALS_SDKCORE_START.key(), this.startTime);
        bundle.putLong(SignalTimingKey.GET_SIGNALS_SDKCORE_END.key(), this.endTime);
    }
}
