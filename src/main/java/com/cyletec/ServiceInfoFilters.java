package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.service.VibeService;

import java.util.function.Predicate;

/**
 * Picks VibeService's own entry from the running services.
 */
public final class ServiceInfoFilters implements Predicate<ActivityManager.RunningServiceInfo> {
    public final int kind;

    public ServiceInfoFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(ActivityManager.RunningServiceInfo info) {
        return VibeService.access$isVibeService(info);
    }
}
