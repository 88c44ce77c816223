/*
 * Wraps one of two actions on a ComponentActivity as a Runnable, with kind fixed when it is built
 * choosing the action that run performs later.
 */
package com.cyletec;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityRunnable(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }
    
    @Override
    public final void run() {
        int kind = this.kind;
        ComponentActivity activity = this.activity;
        // Kind 0 invalidates the activity's menu; every other value, negative ones included, falls
        // to the default branch, which passes the activity to the static f.
        switch (kind) {
            case 0: {
                int staticValue = ComponentActivity.v;
                activity.invalidateMenu();
                return;
            }
            default:
                ComponentActivity.f(activity);
                return;
        }
    }
}
