package ch.sbb.mobile.android.vnext.startscreen.modules.quickaccess;

import ch.sbb.mobile.android.vnext.startscreen.modules.StartScreenModuleItem;

/**
 * Placeholder item for the quick access module.
 */
public class QuickAccessModuleItem extends StartScreenModuleItem {

    public QuickAccessModuleItem() {
        // Passes QUICK_ACCESS to the base item as this module's identifier.
        super("QUICK_ACCESS");
    }
}
