/*
 * Base for start screen modules: holds the module id fixed at construction and observes lifecycle
 * events.
 */
package ch.sbb.mobile.android.vnext.startscreen.modules;

import androidx.lifecycle.DefaultLifecycleObserver;

public abstract class StartScreenModuleItem implements DefaultLifecycleObserver {
    private String moduleId;

    public StartScreenModuleItem(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleId() {
        return moduleId;
    }
}
