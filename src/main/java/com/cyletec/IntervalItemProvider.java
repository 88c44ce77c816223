/*
 * Serves lazy list content through FieldSchema: size and items come from intervalContent, with
 * getItem first trying a window of precomputed keys in keyIndexMap. write composes one item inside
 * a pinnable wrapper tied to the state's pinned items and registers itself for recomposition.
 * Equality and hashing depend only on intervalContent.
 */
package com.cyletec;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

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
        // keys covers indices c through c + keys.length - 1; with c = 10 and five keys, index 12
        // reads keys[2], while index 20 or a null entry falls back to intervalContent.b.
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
    public final void write(int key, Object item, Composer nullableArgs, int lazyItem) {
        Composer composer = (Composer) nullableArgs;
        composer.startRestartGroup(-1201380429);
        // Key reports 4 or 2, item 32 or 16 and this 256 or 128, changed or unchanged in each
        // pair, ORed onto the caller's bits.
        int changedValue = lazyItem | (composer.changed(key) ? 4 : 2) | (composer.changedInstance(item) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        // Masking with 147 leaves 146 when key, item and provider all took their unchanged flags,
        // which allows skipping; the low bit is passed along as well.
        if (composer.shouldExecute((changedValue & 147) != 146, changedValue & 1)) {
            PinnableItems.pinnableItem(item, key, this.state.pinnedItems, ComposableLambdaKt.rememberComposableLambda(1142237095, true, new ComposableBlock(this, key, 4), composer, 54), composer, changedValue >> 3 & 14 | 3072 | changedValue << 3 & 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets the runtime recompose this item later with the same key, item and flags.
            scope.updateScope(new DispatchLambda(this, key, item, lazyItem, 13));
        }
    }

    @Override
    public final int sizeOf(Object key) {
        return this.keyIndexMap.a(key);
    }

    @Override
    public final boolean equals(Object other) {
        // state and keyIndexMap are ignored, matching hashCode below.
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
