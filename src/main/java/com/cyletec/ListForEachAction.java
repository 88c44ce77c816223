/*
 * One-argument function that takes a DrawingScope and draws each element of a list into it. It
 * uses drawItem for kind 0 and drawItemOutline for any other kind, then returns Unit.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListForEachAction extends Lambda implements Function1 {
    public final int kind;
    public final ArrayList items;

    public ListForEachAction(ArrayList items, int kind) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList items = this.items;
        switch (kind) {
            case 0: {
                // The size is read once before the loop, so elements added during drawing are not
                // visited; both draw calls pass 0 for their two trailing arguments.
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    DrawingScope.drawItem((DrawingScope) scope, (DrawElement) items.get(i), 0, 0);
                }
                return unit;
            }
            default: {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    DrawingScope.drawItemOutline((DrawingScope) scope, (DrawElement) items.get(i), 0, 0);
                }
                return unit;
            }
        }
    }
}
