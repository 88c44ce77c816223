/*
 * Wraps a call to DpConverter.renderContent as a Kotlin Function2 so the composition can run it
 * again during recomposition. All thirteen render arguments and both change masks are captured
 * once in the constructor and stay fixed. Each invoke reuses them with the Composer it is given.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * 重组时使用捕获的参数重新调用内容渲染函数。
 */
final public class ContentRenderer implements Function2 {
    public final int changedFlags;

    public final boolean enabled;

    public final Map extras;

    public final boolean visible;

    public final int width;

    public final Marker25 callbacks;

    /**
     * Change mask captured at construction; invoke sets its lowest bit before passing it on, so it
     * is never forwarded exactly as stored.
     */
    public final int changed;

    public final Modifier context;

    public final BooleanCallback footer;

    public final int flags;

    public final ReferenceKey anchor;

    public final TextStyle4 options;

    public final BooleanCallback content;

    public final int height;

    public ContentRenderer(Modifier context, ReferenceKey anchor, BooleanCallback content, boolean enabled, Map extras, TextStyle4 options, int flags, boolean visible, int width, int height, Marker25 callbacks, BooleanCallback footer, int changed, int changedFlags) {
        this.context = context;
        this.anchor = anchor;
        this.content = content;
        this.enabled = enabled;
        this.extras = extras;
        this.options = options;
        this.flags = flags;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.callbacks = callbacks;
        this.footer = footer;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Only the first argument is used, cast to Composer; p1 is ignored. Both masks go through
     * RecomposeScopeImplKt.updateChangedFlags before the call, and Unit.INSTANCE is returned to
     * satisfy the Kotlin function contract.
     */
    @Override
    public final Object invoke(Object composer, Object p1) {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        DpConverter.renderContent(context, anchor, this.content, enabled, extras, options, flags, visible, width, height, callbacks, footer, (Composer)composer, $dirty, $dirty1);
        return Unit.INSTANCE;
    }
}
