/*
 * Pairs a builder with a Dispatcher picked at run time. DEFAULT wraps an Encoder and ALTERNATE
 * wraps an AlternateBuilder, and the constructor chooses the dispatcher type.
 */
package com.cyletec;

public final class DispatcherHolder {
    public static final DispatcherHolder DEFAULT = new DispatcherHolder(new Encoder(22));
    public static final DispatcherHolder ALTERNATE = new DispatcherHolder(new AlternateBuilder(22));
    public final Dispatcher dispatcher;

    static {
        // The remaining holders are only constructed, never kept.
        new DispatcherHolder(new ThirdBuilder(22));
        new DispatcherHolder(new FourthBuilder());
        new DispatcherHolder(new FifthBuilder(22));
        new DispatcherHolder(new SixthBuilder(22));
        new DispatcherHolder(new SeventhBuilder(22));
    }

    public DispatcherHolder(Builder builder) {
        // PlatformCheck is tested first; otherwise the java.vendor property separates the Android
        // runtime from other JVMs, with MultiAdapter as the fallback.
        if (PlatformCheck.isEnabled()) {
            this.dispatcher = new qj(builder, 9);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.dispatcher = new ServiceHolder(builder, 12);
        } else {
            this.dispatcher = new MultiAdapter(builder, 11);
        }
    }
}
