/*
 * Deferred call packed as a no-argument function. invoke asks the provider for an int and derives
 * a node from the bounds with it through upf.b. It then passes that node, the provider and the
 * other stored values to host.W0 and returns Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LayoutAction extends Lambda implements Function0 {
    public final c96 host;
    public final fz5 bounds;
    public final y86 provider;
    public final long token;
    public final z44 style;
    public final int mode;
    public final boolean visible;
    public final float scale;
    public final boolean enabled;

    public LayoutAction(c96 host, fz5 bounds, y86 provider, long token, z44 style, int mode, boolean visible, float scale, boolean enabled) {
        super(0);
        this.host = host;
        this.bounds = bounds;
        this.provider = provider;
        this.token = token;
        this.style = style;
        this.mode = mode;
        this.visible = visible;
        this.scale = scale;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The provider is asked on each invoke, not at construction, so the node follows its
        // current value.
        int kind = this.provider.a();
        fz5 node = upf.b(this.bounds, kind);
        this.host.W0(node, this.provider, this.token, this.style, this.mode, this.visible, this.scale, this.enabled);

        return Unit.INSTANCE;
    }
}
