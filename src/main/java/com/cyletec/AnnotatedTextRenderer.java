/*
 * Compose runtime code that emits one layout node for each range in a list and calls that range's
 * content function with the slice of the annotated string the range covers. The work runs inside a
 * restart group. Recomposition can skip it when neither input has changed, and RenderRestart lets
 * it rerun the same call with the same arguments. Every node gets the same remembered measure
 * policy, the current composition locals, the key hash and a cached default modifier.
 */
package com.cyletec;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public abstract class AnnotatedTextRenderer {

    /**
     * A pair that holds the same shared value in both positions, built once in the static
     * initializer.
     */
    public static final Pair GROUP;

    static {
        ar2 n1 = ar2.a;
        GROUP = new Pair(n1, n1);
    }

    public static final void renderAnnotatedText(ReferenceKey annotatedString, List range, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1794596951);
        int i2;
        // Mask 6 covers the caller's change bits for annotatedString. When both bits are 0, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is OR-ed into i2.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(annotatedString) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The range list uses the same scheme in mask 48, with 32 meaning changed and 16 meaning
        // unchanged.
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(range) ? 32 : 16;
        }
        // Mask 19 keeps both unchanged bits and bit 1. For example, with i = 0 and neither input
        // changed, i2 = 2 | 16 = 18, so the first argument is false and the body may be skipped.
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            int size = range.size();
            for (int i3 = 0; i3 < size; i3++) {
                Range2 it = (Range2) range.get(i3);
                Function3 content = (Function3) it.item;
                int start = it.start;
                int end = it.end;
                // On first composition the slot is empty, so ListArrangement is stored there;
                // later compositions read back the same policy.
                Object value = composerImpl.rememberedValue();
                if (value == Composer.Companion.getEmpty()) {
                    value = LayoutPolicyVariant.ListArrangement;
                    composerImpl.updateRememberedValue(value);
                }
                LayoutPolicy measurePolicy = (LayoutPolicy) value;
                int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap meta = composerImpl.getCurrentCompositionLocalMap();
                ModifierElement modifier = ModifierFactory.rememberCachedValueWithKey(composerImpl, Modifier.Companion.DEFAULT);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = NodeSetters.FACTORY;

                // A node is created only while the composer is inserting; on recomposition the
                // existing node at this position is reused.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, NodeSetters.POLICY_SETTER, measurePolicy);
                Updater.set(composerImpl, NodeSetters.LOCALS_SETTER, meta);
                Updater.setHash(composerImpl, iHashCode, NodeSetters.KEY_SETTER);
                NodeUpdater.update(composerImpl, NodeSetters.NODE_UPDATER);
                Updater.set(composerImpl, NodeSetters.MODIFIER_SETTER, modifier);
                // The content function gets the plain text of this range's slice, the composer,
                // and 0 as its own change flags.
                content.invoke(annotatedString.subSequence(start, end).text, composerImpl, 0);

                composerImpl.endNode();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, RenderRestart is registered so the composer can invoke this
        // function again with the same string, ranges and flags.
        ScopeUpdateScope s0 = composerImpl.endRestartGroup();
        if (s0 == null) {
            return;
        }
        s0.updateScope(new RenderRestart(annotatedString, range, i, 0));
    }
}
