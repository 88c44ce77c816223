package com.cyletec;

import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.Notification2;
import com.cyletec.internal.NudgeDetailFragment;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged function class, written from its callers. Kinds 0-2 (built with the
 * foreground service controller and the core) call the controller's static entry points; kinds
 * 14-21 are the steps of NudgeDetailFragment's core lookups (the core's config and dependencies,
 * the config's nudge store, JSON mapper and nudge repository, the mapper's mix-in copy). Kinds 20
 * and 22 show no body and are not handled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoreFunction implements Function {
    public final ForegroundServiceController controller;
    public final VibeCore vibeCore;
    public final int kind;

    public CoreFunction(int kind) {
        this(null, null, kind);
    }

    public CoreFunction(ForegroundServiceController controller, VibeCore vibeCore, int kind) {
        this.controller = controller;
        this.vibeCore = vibeCore;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ForegroundServiceController.accessHandleStateChange(vibeCore, controller, (Boolean) value);
            case 1:
                return ForegroundServiceController.accessPersistAndEmitConfig(controller, vibeCore, (Notification2) value);
            case 2:
                return ForegroundServiceController.accessHandleErrorState(controller, vibeCore, (Throwable) value);
            case 14:
                return NudgeDetailFragment.accessEmptyNudgeCompletable((NudgeSource) value);
            case 15:
                return ((VibeCore) value).getConfig();
            case 16:
                return ((ServiceLocator4) value).getSampleStore();
            case 17:
                return ((ServiceLocator4) value).getJsonMapper();
            case 18:
                return NudgeDetailFragment.accessWithNudgeMixIn((ObjectMapper) value);
            case 19:
                return ((VibeCore) value).getDependencies();
            case 21:
                return ((ServiceLocator4) value).getMediaStore();
            default:
                throw new IllegalStateException("CoreFunction kind " + this.kind + " has no function");
        }
    }
}
