package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalItemProvider implements FieldSchema {
    public final ScrollOffsetNode state;
    public final androidx.compose.foundation.lazy.layout.b intervalContent;
    public final androidx.compose.foundation.lazy.layout.c keyIndexMap;

    public IntervalItemProvider(ScrollOffsetNode scrollOffsetNode, ItemIntervalContent content, androidx.compose.foundation.lazy.layout.c keyIndexMap) {
        this.state = scrollOffsetNode;
        this.intervalContent = content;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final int getSize() {
        return this.intervalContent.a().c;
    }

    @Override
    public final Object getItem(int index) {
        androidx.compose.foundation.lazy.layout.c sourceHelper = this.keyIndexMap;
        Object[] keys = sourceHelper.b;
        int offset = index - sourceHelper.c;
        Object cs;
        if (offset >= 0 && offset < keys.length) {
            cs = keys[offset];
        } else {
            cs = null;
        }
        return cs == null ? this.intervalContent.b(index) : cs;
    }

    @Override
    public final void write(int key, Object item, Observer4 nullableArgs, int lazyItem) {
        ComposerImpl composer = (ComposerImpl) nullableArgs;
        composer.Y(-1201380429);
        int changedValue = lazyItem | (composer.d(key) ? 4 : 2) | (composer.h(item) ? 32 : 16) | (composer.f(this) ? 256 : 128);
        if (composer.O(changedValue & 1, (changedValue & 147) != 146)) {
            PinnableItems.pinnableItem(item, key, this.state.pinnedItems, ComposableLambdas.rememberLambda(1142237095, new ComposableBlock(this, key, 4), composer), composer, changedValue >> 3 & 14 | 3072 | changedValue << 3 & 112);
        } else {
            composer.R();
        }
        ComposerRecord scope = composer.r();
        if (scope != null) {
            scope.block = new DispatchLambda(this, key, item, lazyItem, 13);
        }
    }

    @Override
    public final int sizeOf(Object key) {
        return this.keyIndexMap.a(key);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (!(other instanceof IntervalItemProvider)) {
                return false;
            }
            result = Intrinsics.areEqual(this.intervalContent, ((IntervalItemProvider) other).intervalContent);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.intervalContent.hashCode();
    }
}
