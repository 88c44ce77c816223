/*
 * Applies a received key-value map to a tile settings store, with the kind given at construction
 * choosing the branch. Kind 0 stores persistentData and also writes it to the current preferences;
 * any other kind stores extras with an expiry and calls updateExtras. Maps without the branch's
 * key, or null maps, change nothing.
 */
package com.cyletec;

import android.text.TextUtils;

import java.util.Map;

public final class ConfigMapConsumer implements EventListener2 {

    public final int kind;
    public final TileSettingsStore target;

    public ConfigMapConsumer(TileSettingsStore store, int kind) {
        this.kind = kind;
        this.target = store;
    }

    @Override
    public final void onEvent(Object o, Map map) {
        switch (kind) {
            case 0:
                if (map != null && map.containsKey("persistentData")) {
                    // TextUtils.isEmpty is true for null too, so a null or empty value is ignored.
                    if (!TextUtils.isEmpty((CharSequence) map.get("persistentData"))) {
                        TileSettingsStore target = this.target;
                        String persistentData = (String) map.get("persistentData");
                        synchronized (target) {
                            target.persistentData = persistentData;
                            ServiceRegistry.INSTANCE.preferences.current().setPersistentData(target.persistentData);
                        }
                    }
                }
                return;
            default:
                if (map != null && map.containsKey("extras")) {
                    // Long.MAX_VALUE stays when expires is absent, e.g. {extras=x} gives expiry
                    // Long.MAX_VALUE.
                    long expires = Long.MAX_VALUE;
                    if (map.containsKey("expires")) {
                        try {
                            expires = Long.parseLong((String) map.get("expires"));
                        } catch (NumberFormatException e) {
                            // Unparsable expiry: keep the extras without expiry.
                        }
                    }
                    TileSettingsStore target = this.target;
                    String extras = (String) map.get("extras");
                    // The fields and updateExtras change together under the store's lock, so code
                    // locking the store sees no half-updated extras.
                    synchronized (target) {
                        target.extras = extras;
                        target.extrasExpiry = expires;
                        target.updateExtras();
                    }
                }
                return;
        }
    }
}
