package com.cyletec;

import android.graphics.Bitmap;

import com.cyletec.service.CacheContentProvider;

import java.io.File;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Written from its callers (CacheContentProvider.watchCore / renderPlaceholder): the function that
 * turns an emitted value into the provider's next step. Kind 9 initializes the provider (target)
 * from the emitted SDK core; kind 10 writes the emitted bitmap to the target file.
 */
public final class TargetFunction implements Function {
    public final Object target;
    public final int kind;

    public TargetFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final CompletableSource apply(Object value) {
        switch (this.kind) {
            case 9:
                return CacheContentProvider.callInitializeFrom((CacheContentProvider) this.target, (VibeCore) value);
            case 10:
                return CacheContentProvider.callWriteBitmap((File) this.target, (Bitmap) value);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
