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
    /**
     * Draws a WaveLoaderDrawable from colour j and value f. Bits 1–3 of i carry j's state and bits
     * 4–6 carry f's: 4 or 32 mean changed, 2 or 16 unchanged. They are computed below only when
     * the caller left them zero.
     */
    public static final void AnimatedColorBar(long j, float f, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(504061265);
        int changed;
        if ((i & 6) == 0) {
            changed = (composerImpl.changed(j) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composerImpl.changed(f) ? 32 : 16;
        }
        // Bit 1 plus j's and f's bits: 18 means both are unchanged with bit 1 clear, the only case
        // where the second argument is false.
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Density density = (Density) composerImpl.consume(UiLocals.DENSITY);
            float f2 = density.getDensity();
            // (changed & 112) == 32 holds exactly when f is marked changed, so a new f or a new
            // density rebuilds the drawable, as does a slot still equal to ComposerSlots.CONFIG.
            boolean densityChanged = composerImpl.changed(f2) | (changed & 112) == 32;
            Object remembered = composerImpl.rememberedValue();
            CacheFactory cacheFactory = ComposerSlots.CONFIG;
            if (densityChanged || remembered == cacheFactory) {
                WaveLoaderDrawable waveLoaderDrawable = new WaveLoaderDrawable(f2, f, TypeTokenFactory.toArgb(j), 8, 0);
                // Each rebuilt drawable is started here once. The stored one is reused as is while
                // density and f stay the same.
                waveLoaderDrawable.start();
                composerImpl.updateRememberedValue(waveLoaderDrawable);
                remembered = waveLoaderDrawable;
            }
            WaveLoaderDrawable waveLoaderDrawable2 = (WaveLoaderDrawable) remembered;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == cacheFactory) {
                // The visibility flag starts as TRUE and is stored only once; later passes read
                // the same holder.
                remembered2 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered2);
            }
            MutableState visibleState = (MutableState) remembered2;
            boolean booleanValue = (Boolean) visibleState.getValue();
            boolean drawableChanged = composerImpl.changed(waveLoaderDrawable2);
            // The painter wraps the drawable, so it is rebuilt whenever the drawable instance or
            // the visibility value changes.
            boolean painterInvalid = composerImpl.changed(booleanValue) | drawableChanged;
            Object remembered3 = composerImpl.rememberedValue();
            if (painterInvalid || remembered3 == cacheFactory) {
                remembered3 = new DrawablePainter(waveLoaderDrawable2);
                composerImpl.updateRememberedValue(remembered3);
            }
            DrawablePainter drawablePainter = (DrawablePainter) remembered3;
            Boolean bool = (Boolean) visibleState.getValue();
            bool.getClass();
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == cacheFactory) {
                // The effect object is built once around visibleState; each pass hands it the
                // current bool.
                remembered4 = new SuspendTaskContinuation2(visibleState, null, 27);
                composerImpl.updateRememberedValue(remembered4);
            }
            EffectsKt.LaunchedEffect(bool, (Function2) remembered4, composerImpl, 0);
            PainterImage.render(drawablePainter, null, null, null, 0.0f, composerImpl, 48, 124);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restarter gets the caller's original i, not the computed changed bits.
            scope.updateScope(new ColorBarRestarter(f, i, j));
        }
    }

    /**
     * Boxes an AnimatedColorBar. Unless bit 1 of i is set and composerImpl.y() is false, j and f
     * are replaced by red and 1.0f.
     */
    public static final void ColoredBox(long j, float f, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1381777098);
        // 50 = 32 | 16 | 2, so changed & 19 is 18 unless i has bit 1 set; only then is the second
        // argument below true.
        int changed = i | 50;
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                j = DevDelegate.RED.asColor_WaAFU9c(composerImpl, 6);
                f = 1.0f;
            }
            composerImpl.endDefaults();
            ModifierElement element = ShapeElevationElement.ELEMENT;
            BoxMeasure boxMeasure = BoxMeasures.create(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap measurePolicy = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, element);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetters.SET_BOX_MEASURE, boxMeasure);
            Updater.set(composerImpl, UiNodeSetters.setLocals, measurePolicy);
            Updater.setHash(composerImpl, hashCode, UiNodeSetters.SET_HASH);
            Updater.init(composerImpl, UiNodeSetters.APPLY);
            Updater.set(composerImpl, UiNodeSetters.SET_MODIFIER, modifier);
            // Flag 48 fills f's bits, so AnimatedColorBar skips its own check of f. Since 48 & 112
            // != 32, only a density change rebuilds its drawable.
            AnimatedColorBar(j, f, composerImpl, 48);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // j and f here may already be the defaults from the branch above.
            scope.updateScope(new ColoredBoxRestarter(f, i, j));
        }
    }

    /**
     * Covers every free cell of the occupancy grid with one-row tiles of width 2 or 1. They are
     * returned after the existing entries.
     */
    public static final ArrayList createMatchPairs(TileGrid tileGrid) {
        tileGrid.getClass();
        TileGrid.Occupancy bitMatrix = tileGrid.occupancy;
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
                        // A width fits only if the 1×width block lies inside the grid and holds no
                        // entries. With 4 columns and column 1 occupied, column 0 gets width 1,
                        // column 1 is skipped and columns 2–3 get width 2.
                        if (i3 < 0 || i2 < i3 + 1 || i4 < 0 || i < i4 + width || !bitMatrix.entriesIn(i3, i4, 1, width).isEmpty()) {
                            lastTried = width;
                            width--;
                            continue;
                        }
                        arrayList2.add(new TileSlot(i3, i4, width));
                    } else {
                        width = lastTried;
                    }
                    i4 += width;
                    break;
                }
            }
            map.put(numValueOf, arrayList2);
        }
        // Rows come out in HashMap iteration order; tiles within a row stay left to right.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            for (TileSlot slot : (Iterable<TileSlot>) ((Map.Entry) it.next()).getValue()) {
                // Every new tile is one row high and gets a fresh TileState.
                arrayList.add(new TileFrame(new TileState(), slot.column, slot.row, slot.width, 1));
            }
        }
        return arrayList;
    }

    /**
     * Reads attribute i from the platform Animation_Activity style. Returns -1 when that entry
     * holds no resource id.
     */
    public static int resolveThemeResourceId(int i, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = typedArray.getResourceId(0, -1);
        // The TypedArray must be recycled after use, so the id is copied out first.
        typedArray.recycle();
        return resourceId;
    }


    /**
     * Drains the iterator, which is exhausted afterwards.
     */
    public static ArrayList toArrayList(ElementIterator it) {
        ArrayList arrayList = new ArrayList();
        it.getClass();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static AbstractList wrapList(List list, Function3 function3) {
        return list != null ? new MappedRandomAccessList(list, function3) : new MappedSequentialList(list, function3);
    }
}
