package com.cyletec;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.functions.Action;

/**
 * VibeService's actions that need no instance, chosen by kind.
 */
public final class StaticActions implements Action {
    public final int kind;

    public StaticActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                VibeService.access$afterRestore();
                return;
            case 2:
                VibeService.access$missingRunningInfo();
                return;
            case 3:
                VibeService.access$afterStart();
                return;
            default:
                VibeService.access$resetStateCompletable();
        }
    }
}
