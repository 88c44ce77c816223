package com.cyletec;

import android.content.Context;
import android.hardware.SensorEvent;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.time.Duration;
import java.util.Set;

/**
 * The kinds of SettingsObservableFactory that no file of the set or the build builds (14, 15), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SettingsObservableFactoryLibrary implements Action, Cancellable {
    public final int kind;
    public final Object first;
    public final Object second;

    SettingsObservableFactoryLibrary(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                VibeService.access$launch((Context) first, (Boolean) second);
                return;
            case 15:
                VibeService.access$buildSdk((VibeService) first, (ServiceResult) second);
                return;
            default:
            	throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public void cancel() {
        run();
    }
}
