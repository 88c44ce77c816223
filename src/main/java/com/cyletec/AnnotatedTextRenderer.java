package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public abstract class AnnotatedTextRenderer {

    public static final Pair GROUP;

    static {
        ar2 n1 = ar2.a;
        GROUP = new Pair(n1, n1);
    }

    public static final void renderAnnotatedText(ReferenceKey annotatedString, List range, Observer4 composer, int i) {
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-1794596951);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.f(annotatedString) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.h(range) ? 32 : 16;
        }
        if (composerImpl.O(i2 & 1, (i2 & 19) != 18)) {
            int size = range.size();
            for (int i3 = 0; i3 < size; i3++) {
                Range2 it = (Range2) range.get(i3);
                Function3 content = (Function3) it.item;
                int start = it.start;
                int end = it.end;
                Object value = composerImpl.L();
                if (value == Defaults9.CONFIG) {
                    value = LayoutPolicyVariant.ListArrangement;
                    composerImpl.g0(value);
                }
                LayoutPolicy measurePolicy = (LayoutPolicy) value;
                int iHashCode = Long.hashCode(composerImpl.T);
                LocalValueMap meta = composerImpl.l();
                ModifierElement modifier = ModifierFactory.rememberCachedValueWithKey(composerImpl, ModifierCompanion.DEFAULT);
                Defaults6.DEFAULT.getClass();
                NodeFactory nodeFactory = NodeSetters.FACTORY;

                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.j0();
                }
                NodeUpdater.set(composerImpl, NodeSetters.POLICY_SETTER, measurePolicy);
                NodeUpdater.set(composerImpl, NodeSetters.LOCALS_SETTER, meta);
                NodeUpdater.setKey(composerImpl, iHashCode, NodeSetters.KEY_SETTER);
                NodeUpdater.update(composerImpl, NodeSetters.NODE_UPDATER);
                NodeUpdater.set(composerImpl, NodeSetters.MODIFIER_SETTER, modifier);
                content.invoke(annotatedString.subSequence(start, end).text, composerImpl, 0);

                composerImpl.p(true);
            }
        } else {
            composerImpl.R();
        }
        ComposerRecord s0 = composerImpl.r();
        if (s0 == null) {
            return;
        }
        s0.restartBlock = new RenderRestart(annotatedString, range, i, 0);
    }
}
