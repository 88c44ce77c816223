package com.lansano.otpublishers.headless;

import com.cyletec.ResourceIds;

/**
 * The view ids of this package's layouts; they are the ids that {@link ResourceIds} holds.
 */
public abstract class ViewIds extends ResourceIds {
    private ViewIds() {
    }
}
