/*
 * A plain View used as a hook: each configuration change delivered to it runs the stored callback
 * and does nothing else.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final ConfigChangeCallback onChange;

    public ConfigChangeView(ConfigChangeCallback configChange, Context context) {
        super(context);
        this.onChange = configChange;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        onChange.run();
    }
}
