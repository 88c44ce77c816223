/*
 * Fills the free space of a tile grid with new one-row tiles. For each row, the scan walks the
 * columns left to right and places the widest slot, of width 2 or 1, whose cells hold no occupancy
 * entry. The result holds the grid's existing entries followed by one new TileFrame per placed
 * slot.
 */
package com.cyletec;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class TileGridUtils {
    public static final ArrayList createMatchPairs(TileGrid tileGrid) {
        tileGrid.getClass();
        TileGrid.Occupancy bitMatrix = tileGrid.occupancy;
        // The result starts as a copy of the current entries, so the new frames come after them.
        ArrayList arrayList = new ArrayList(bitMatrix.entries());
        int i = bitMatrix.columnCount;
        HashMap map = new HashMap();
        int i2 = bitMatrix.rowCount;
        for (int i3 = 0; i3 < i2; i3++) {
            Integer numValueOf = i3;
            ArrayList arrayList2 = new ArrayList();
            int i4 = 0;
            while (i4 < i) {
                // try a width of 2, then 1; if nothing fits, skip ahead by the last width tried
                int width = 2;
                int lastTried = 2;
                while (true) {
                    if (width > 0) {
                        // A width fails if it runs past the last column or if entriesIn finds
                        // anything in that one-row rectangle. At the final column, width 2 always
                        // fails the bounds test, so only width 1 can be placed there.
                        if (i3 < 0 || i2 < i3 + 1 || i4 < 0 || i < i4 + width || !bitMatrix.entriesIn(i3, i4, 1, width).isEmpty()) {
                            lastTried = width;
                            width--;
                            continue;
                        }
                        arrayList2.add(new TileSlot(i3, i4, width));
                    } else {
                        width = lastTried;
                    }
                    // Example with 5 columns and only column 2 occupied: column 0 takes width 2.
                    // At column 2 both widths fail and the scan moves on by 1. Column 3 then takes
                    // width 2, giving slots at columns 0 and 3.
                    i4 += width;
                    break;
                }
            }
            map.put(numValueOf, arrayList2);
        }
        // Rows are read in HashMap iteration order, which the map does not promise to match row
        // order, so new frames are grouped by row but are not necessarily sorted.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            for (TileSlot slot : (Iterable<TileSlot>) ((Map.Entry) it.next()).getValue()) {
                // Every new tile is one row high and gets a fresh filler (ComponentFactory8).
                arrayList.add(new TileFrame(new ComponentFactory8(), slot.column, slot.row, slot.width, 1));
            }
        }
        return arrayList;
    }

}
