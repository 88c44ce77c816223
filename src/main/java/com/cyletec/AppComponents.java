/*
 * Groups the context, the InstallReferrerClient, the DeviceStatesRepository and the ErrorHandler
 * given to the constructor, plus two mutable DeviceRequest slots that the constructor leaves null.
 */
package com.cyletec;

import android.content.Context;

public final class AppComponents {

    public final ErrorHandler executor;

    public final Context context;

    public final InstallReferrerClient settings;

    public final DeviceStatesRepository notifier;


    public DeviceRequest activeRequest;
    public DeviceRequest pendingRequest;

    public AppComponents(InstallReferrerClient state, DeviceStatesRepository deviceStatesRepository, Context context, ErrorHandler executor) {
        this.settings = state;
        this.notifier = deviceStatesRepository;
        this.context = context;
        this.executor = executor;
    }
}
