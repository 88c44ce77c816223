/*
 * A composable content lambda that takes a VisibilityScope, a Composer and a changed-flags int.
 * When the composer lets it run, it remembers a ContentEffect and registers it as a disposable
 * effect for the scope. It then records the scope's targetSize under the shown value in the
 * state's pendingValue map. Last, it calls the wrapped content with a remembered ContentScope.
 * When the composer says it can skip, the group's earlier output is kept.
 */
package com.cyletec;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeContentLambda2 extends Lambda implements Function3 {
    public final SnapshotStateList $values;
    public final Object $value;
    public final DelegatingValueHolder $state;
    public final Function2 $this_Content;

    public ComposeContentLambda2(SnapshotStateList snapshotStateList, Object obj, DelegatingValueHolder delegatingValueHolder, Function2 composableContent) {
        super(3);
        this.$values = snapshotStateList;
        this.$value = obj;
        this.$state = delegatingValueHolder;
        this.$this_Content = composableContent;
    }

    @Override // com.cyletec.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope scope = (VisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // Bits 2 and 4 (mask 6) tell whether the scope's change state is already known. If neither
        // is set, the composer is asked and 4 (changed) or 2 (unchanged) is added. Bit 8 selects
        // changedInstance over changed.
        if ((i & 6) == 0) {
            i |= ((i & 8) == 0 ? ((Composer) composer).changed(scope) : ((Composer) composer).changedInstance(scope)) ? 4 : 2;
        }
        Composer composerImpl = (Composer) composer;
        // shouldExecute is given whether the flags masked with 19 differ from 18, plus the low
        // bit. For example, flags 18 mean the scope is unchanged and bit 16 is set, so the
        // composer may skip.
        if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
            SnapshotStateList values = this.$values;
            Object value = this.$value;
            boolean valuesChanged = composerImpl.changed(values);
            // The non-short-circuit | makes every changed and changedInstance call run, so the
            // composer records all three inputs even when an earlier one already changed.
            boolean valueChanged = valuesChanged | composerImpl.changedInstance(value);
            DelegatingValueHolder state = this.$state;
            boolean changed = valueChanged | composerImpl.changedInstance(state);
            Object effect = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The effect is rebuilt when values, value or state changed, or when nothing is
            // remembered yet. Otherwise the same instance is reused.
            if (changed || effect == empty) {
                effect = new ContentEffect(values, value, state, 0);
                composerImpl.updateRememberedValue(effect);
            }
            ValidityTimeUtils.disposableEffect(scope, (BooleanCallback) effect, composerImpl);
            CacheMap pendingValue = state.pendingValue;
            // This runs on every execution of the body, so the map gets the scope's current
            // targetSize each time.
            pendingValue.put(value, ((VisibilityScopeImpl) scope).targetSize);
            Object remembered = composerImpl.rememberedValue();
            // The ContentScope is created only when the slot is empty, so later executions keep
            // handing the content the same instance.
            if (remembered == empty) {
                remembered = new ContentScope();
                composerImpl.updateRememberedValue(remembered);
            }
            ContentScope contentScope = (ContentScope) remembered;
            // Content is called with 0 as its changed mask, so it gets no skip hints from this
            // caller.
            this.$this_Content.invoke(contentScope, value, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
