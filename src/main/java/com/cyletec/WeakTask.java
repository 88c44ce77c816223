/*
 * Runnable that acts on a target held through a WeakReference, so a pending task does not keep its
 * target alive. kind selects the action: 0 starts the biometric prompt, and 1 or 2 clears the busy
 * or waiting flag on a ViewModelState2. Kinds 3 and 4 notify an ExecutorCacheImpl's listeners with
 * one of two events. Each action does nothing once the target has been collected.
 */
package com.cyletec;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakTask
implements Runnable {
    /**
     * Must agree with the constructor's target type; run casts by kind, so a ViewModelState2 built
     * with kind 3 throws ClassCastException while its target is still alive.
     */
    public final int kind;
    public final WeakReference target;

    public WeakTask(BiometricFragment biometricFragment) {
        this.kind = 0;
        this.target = new WeakReference<>(biometricFragment);
    }

    public WeakTask(ViewModelState2 viewModelState2, int n) {
        this.kind = n;
        // Both branches build the same reference; only the stored kind later decides the action.
        switch (n) {
            case 2:
                this.target = new WeakReference<>(viewModelState2);
                return;
            default:
                this.target = new WeakReference<>(viewModelState2);
                return;
        }
    }

    public WeakTask(ExecutorCacheImpl executorCacheImpl, int n) {
        this.kind = n;
        switch (n) {
            case 4:
                this.target = new WeakReference<>(executorCacheImpl);
                return;
            default:
                this.target = new WeakReference<>(executorCacheImpl);
                return;
        }
    }

    @Override
    public final void run() {
        int n = this.kind;
        Reference reference = this.target;
        switch (n) {
            case 0:
                if (reference.get() != null) {
                    ((BiometricFragment) reference.get()).startBiometricPrompt();
                }
                return;
            case 1:
                if (reference.get() != null) {
                    ((ViewModelState2) reference.get()).busy = false;
                }
                return;
            case 2:
                if (reference.get() != null) {
                    ((ViewModelState2) reference.get()).waiting = false;
                }
                return;
            case 3: {
                // Reading the reference once into a local keeps the target reachable for the
                // notify call.
                ExecutorCacheImpl executorCacheImpl = (ExecutorCacheImpl) reference.get();
                if (executorCacheImpl != null) {
                    executorCacheImpl.notifyListeners(ErrorMapper3.variant21);
                }
                return;
            }
            default: {
                ExecutorCacheImpl executorCacheImpl = (ExecutorCacheImpl) reference.get();
                if (executorCacheImpl != null) {
                    executorCacheImpl.notifyListeners(ValueHolder5.event);
                }
                return;
            }
        }
    }
}
