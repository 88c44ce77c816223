/*
 * Runs a list of composable child lambdas inside one composition group, choosing between two
 * renderings by `kind`. Kind 0 invokes each child in order. Any other kind does the same but
 * places a padded, theme-coloured separator surface between consecutive children. In both cases
 * the composer's `shouldExecute` decides whether to run the children or skip the group unchanged.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * A two-argument function that receives a composer and a changed-flags integer; it always returns
 * `Unit`.
 */
public final class ColumnContentLambda implements Function2 {
    /**
     * 0 selects the plain list; any other value selects the list with separators.
     */
    public final int kind;
    /**
     * Each element is cast to `Function2` and invoked with the composer and 0, so every entry must
     * be such a lambda.
     */
    public final ArrayList children;

    public ColumnContentLambda(ArrayList arrayList, int i) {
        this.kind = i;
        this.children = arrayList;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList children = this.children;
        Composer composer = (Composer) composerParam;
        int intValue = (Integer) changedParam;
        switch (kind) {
            case 0: {
                // `changed` is false only when the low two bits are exactly 2: `intValue` 2 gives
                // false, while 0, 1 or 3 give true.
                boolean changed = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, i2)) {
                    for (Function2 child : (ArrayList<Function2>) children) {
                        child.invoke(composerImpl, 0);
                    }
                } else {
                    // When execution is not needed, the group's previous output is kept as it was.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                int i3 = intValue & 1;
                Composer composerImpl2 = (Composer) composer;
                if (composerImpl2.shouldExecute(changed, i3)) {
                    // Index of the last child, so no separator follows it. With three children,
                    // `size` is 2 and separators come after indices 0 and 1. With an empty list,
                    // `size` is -1 and the loop body never runs.
                    int size = children.size() - 1;
                    int i = 0;
                    for (Object next : children) {
                        int i5 = i + 1;
                        if (i < 0) {
                            buf.u();
                            throw null;
                        }
                        ((Function2) next).invoke(composerImpl2, 0);
                        // Separator between items, none after the last one
                        if (i != size) {
                            // The separator and no-separator branches open replace groups with
                            // different keys. An item that switches between being last and not
                            // last therefore gets a different group instead of reusing the other
                            // branch's slots.
                            composerImpl2.startReplaceGroup(-1523417241);
                            // Draws the separator as a coloured surface with symmetric padding (0,
                            // 16) in the `SILVER_OR_IRON` theme colour resolved through the same
                            // composer.
                            CommonUtils4.drawColoredSurface(Paddings.symmetric(Modifier.Companion.b, 0.0f, 16.0f, 1), 0.0f, ThemeColor.SILVER_OR_IRON.asColor_WaAFU9c(composerImpl2, 6), composerImpl2, 6, 2);
                            composerImpl2.endReplaceGroup();
                        } else {
                            composerImpl2.startReplaceGroup(-1523310570);
                            composerImpl2.endReplaceGroup();
                        }
                        i = i5;
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
