package com.cyletec.api.impl;

import android.content.Context;

import com.cyletec.ModuleLoader;
import com.cyletec.VibeCore;
import com.cyletec.service.di.VibeModuleExtension;
import io.reactivex.rxjava3.core.Completable;

/**
 * Module extension that hands the initialisation over to the {@link ModuleLoader}.
 */
public class ApiModuleExtension implements VibeModuleExtension {

    @Override
    public Completable init(final Context context, final VibeCore vibeCore) {

        // The context argument goes unused here; only vibeCore is passed to
        // ModuleLoader.initModules.
        return ModuleLoader.initModules(vibeCore);
    }
}
