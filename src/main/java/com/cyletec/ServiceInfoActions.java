package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Resumes a VibeService from the running-service entry it was found under.
 */
public final class ServiceInfoActions implements Supplier {
    public final int kind;
    public final VibeService service;
    public final ActivityManager.RunningServiceInfo info;

    public ServiceInfoActions(int kind, VibeService service, ActivityManager.RunningServiceInfo info) {
        this.kind = kind;
        this.service = service;
        this.info = info;
    }

    @Override
    public Object get() {
        return VibeService.access$resumeFromRunningInfo(service, info);
    }
}
