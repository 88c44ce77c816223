/*
 * Writes a stored string and integer into an outgoing Bundle or JSONObject, with kind choosing the
 * target and the keys. Kind 0 and the default kind nest pvid and pvid_s in a child under a fixed
 * key, in a Bundle and a JSONObject respectively, and write nothing unless both values are
 * present. Kind 1 writes topics and atps directly into the Bundle, and only while the topics flag
 * is enabled. -1 marks an absent integer, and a null or empty string marks absent text.
 */
package com.cyletec;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PvidExtras implements ValueConsumer {
    public final int kind;
    public final String pvid;
    public final int pvidS;

    public PvidExtras(String pvid, int pvidS, int kind) {
        this.kind = kind;
        this.pvid = pvid;
        this.pvidS = pvidS;
    }

    @Override // com.cyletec.ValueConsumer
    public final void accept(Object obj) {
        int kind = this.kind;
        int pvidS = this.pvidS;
        String pvid = this.pvid;
        switch (kind) {
            case 0:
                Bundle bundle = (Bundle) obj;
                if (!TextUtils.isEmpty(pvid) && pvidS != -1) {
                    Bundle child = BufferSize.getOrCreate("", bundle);
                    bundle.putBundle("", child);
                    child.putString("pvid", pvid);
                    child.putInt("pvid_s", pvidS);
                    return;
                }
                return;
            case 1:
                Bundle bundle2 = (Bundle) obj;
                if (((Boolean) ClientFlags.instance.flagStore.get(Flags.TOPICS_ENABLED)).booleanValue()) {
                    if (!TextUtils.isEmpty(pvid)) {
                        bundle2.putString("topics", pvid);
                    }
                    // Here the two values are written independently, so a valid atps is kept even
                    // when the topics string is empty.
                    if (pvidS != -1) {
                        bundle2.putInt("atps", pvidS);
                        return;
                    }
                    return;
                }
                return;
            default:
                JSONObject jSONObject = (JSONObject) obj;
                if (!TextUtils.isEmpty(pvid) && pvidS != -1) {
                    try {
                        JSONObject childObject = TaskResponse.getOrCreateObject("", jSONObject);
                        childObject.put("pvid", pvid);
                        childObject.put("pvid_s", pvidS);
                        return;
                    } catch (JSONException unused) {
                        AdLogger.logError();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
