/*
 * Holds a key, config and codec fixed at construction. It also makes two BinderListeners that
 * point back to this instance with codes 0 and 1. callback stays null until it is assigned.
 */
package com.cyletec;

public final class ViewBinder2 {
    public final String key;
    public final BinderConfig config;
    public final BinderCodec codec;
    public final BinderListener startListener = new BinderListener(this,0);
    public final BinderListener stopListener = new BinderListener(this,1);
    public BinderCallback callback;

    public ViewBinder2(String key, BinderConfig config, BinderCodec codec) {
        this.key = key;
        this.config = config;
        this.codec = codec;
    }
}
