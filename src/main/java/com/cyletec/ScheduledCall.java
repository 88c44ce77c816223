/*
 * Task that calls handleUrlWithArgs on a precache bridge with a method name and arguments, then
 * posts a follow-up to the main thread. Each instance adds itself to the app-wide task registry
 * when constructed.
 */
package com.cyletec;

public final class ScheduledCall extends KeysetWrapper {
    public final AdWebView channel;
    public final String method;
    public final String[] args;
    public final PrecacheBridge service;

    public ScheduledCall(AdWebView channel, PrecacheBridge service, String method,
                         String[] args) {
        super(8);
        this.channel = channel;
        this.service = service;
        this.method = method;
        this.args = args;
        AppContext3.current.registry.tasks.add(this);
    }

    @Override
    public final void runTask() {
        try {
            service.handleUrlWithArgs(method, args);
        } finally {
            ErrorSink.mainHandler.post(new AdRunnable(this, 3));
        }
    }

    @Override
    public final CallbackFuture schedule() {
        PrecacheBridge service = this.service;
        // Work moves to the background executor only when the runOffMainThread flag is on and the
        // bridge is a JsPrecacheBridge. Every other case uses the base class's scheduling.
        if (((Boolean) ConfigHolder2.instance.flags.get(ConfigKeys.runOffMainThread)).booleanValue() && service instanceof JsPrecacheBridge) {
            return AdExecutors.background.submit(new AdCallable(this, 4));
        }
        return super.schedule();
    }
}
