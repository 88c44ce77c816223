package com.cyletec;
import io.reactivex.rxjava3.functions.BiFunction;

import com.cyletec.internal.ProxyResultHolder;
import com.cyletec.internal.UploadManager;
import com.cyletec.model.api.VibeState;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

public final class LambdaAdapter3 implements Consumer, Interface, Combiner, BiFunction, io.reactivex.rxjava3.functions.Function {
    public final int type;

    public LambdaAdapter3(int i10) {
        this.type = i10;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            default:
                return (DisruptionEntity) ((ApiResponse) obj).getData();
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return UploadManager.combineWithConfig((UploadBatch) obj, (LocationConfig) obj2);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 17:
            default:
                VibeStateController.logVibeState((VibeState) obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            default:
                return FusedLocationSource.ignoreThrowable((Throwable) obj);
        }
    }
}
