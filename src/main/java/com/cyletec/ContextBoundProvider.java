/*
 * Builds a ClientApi by passing the context, scheduler, options and settings unchanged to
 * ClientApiBase.
 */
package com.cyletec;

import android.content.Context;

public final class ContextBoundProvider extends ClientApiBase implements ClientApi {
    public ContextBoundProvider(Context context, Scheduler3 scheduler3, ApiOptions apiOptions, ApiSettings apiSettings) {
        super(context, scheduler3, apiOptions, apiSettings);
    }
}
