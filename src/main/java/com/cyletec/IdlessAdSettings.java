/*
 * Listens for updated parameters, stores the boolean value of gad_idless in the settings object,
 * and when it is true calls DBUtil.initialize with the context.
 */
package com.cyletec;

import android.content.Context;

import java.util.HashMap;
import androidx.room.util.DBUtil;

public final class IdlessAdSettings implements ParamsListener {

    public final Context context;
    public final ErrorHandler settings;

    public IdlessAdSettings(Context context) {
        this.context = context;
        this.settings = CacheKeyFactory.SETTINGS.settingsHolder.getSettings();
    }

    @Override
    public final void onParamsReceived(HashMap updatedParams) {
        String str;
        // An empty map or a missing key leaves the settings unchanged. Any value other than a
        // case-insensitive "true" parses as false and is stored as false.
        if (!updatedParams.isEmpty() && (str = (String) updatedParams.get("gad_idless")) != null) {
            boolean equals = Boolean.parseBoolean(str);
            settings.setIdlessEnabled(equals);
            if (equals) {
                DBUtil.initialize(context);
            }
        }
    }
}
