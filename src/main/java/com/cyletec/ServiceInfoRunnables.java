package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its caller (VibeService.activeSinceAction, kind 7): the action that logs
 * since when the running service has been active.
 */
public final class ServiceInfoRunnables implements Action {
    public final ActivityManager.RunningServiceInfo info;
    public final int kind;

    public ServiceInfoRunnables(ActivityManager.RunningServiceInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        VibeService.access$logActiveSince(info);
    }
}
