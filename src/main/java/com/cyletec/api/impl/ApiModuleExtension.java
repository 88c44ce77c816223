package com.cyletec.api.impl;

import android.content.Context;

import com.cyletec.ModuleLoader;
import com.cyletec.VibeCore;
import com.cyletec.n31;
import com.cyletec.service.di.VibeModuleExtension;

/**
 * Module extension that hands the initialisation over to the {@link ModuleLoader}.
 */
public class ApiModuleExtension implements VibeModuleExtension {

    @Override
    public n31 init(final Context context, final VibeCore vibeCore) {

        // The context argument goes unused here; only vibeCore is passed to
        // ModuleLoader.initModules.
        return ModuleLoader.initModules(vibeCore);
    }
}
