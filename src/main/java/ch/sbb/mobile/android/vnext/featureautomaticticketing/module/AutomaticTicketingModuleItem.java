/*
 * Start-screen module item whose only behaviour is passing the fixed key AUTOMATIC_TICKETING to
 * the superclass constructor.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.module;

import ch.sbb.mobile.android.vnext.startscreen.modules.StartScreenModuleItem;

public class AutomaticTicketingModuleItem extends StartScreenModuleItem {

    public AutomaticTicketingModuleItem() {
        super("AUTOMATIC_TICKETING");
    }

}
