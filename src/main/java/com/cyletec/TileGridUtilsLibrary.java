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
import java.util.RandomAccess;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/*
 * TileGridUtils.ComposeLoadingIndicator (a copy of the Compose pager's horizontal layout over the
 * fling behaviour and scroll-offset node copies), moved out of it as it stands; nothing in the app
 * calls it, so this file stays out of the build with the rest of that copy. It also holds
 * TileGridUtils' HTTP cache-entry head reader/writer (readResponseHead / writeResponseHead), which
 * nothing in the app calls.
 */
public abstract class TileGridUtilsLibrary {
    /**
     * Renders TripRecordReader horizontally. Every parameter except scrollOffsetNode, z and
     * composableContent is replaced with a default unless bit 1 of i is set and composerImpl.y()
     * is false.
     */
    public static final void ComposeLoadingIndicator(ScrollOffsetNode scrollOffsetNode, Modifier modifier2, PaddingValues paddingValues, SingletonHolder singletonHolder, Fraction1D fraction1D, FlingBehaviorImpl flingBehaviorImpl, boolean z, Scroller scroller, SingletonHolder singletonHolder2, ThemeColors themeColors, Function2 composableContent, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1860873769);
        // 0x305b6db0 fills fixed state bits for every parameter but scrollOffsetNode. Its bits 1–3
        // get 4 or 2 from composerImpl.f.
        int changed = i | (composerImpl.changed(scrollOffsetNode) ? 4 : 2) | 0x305b6db0;
        int one = 1;
        Modifier modifier;
        PaddingValues paddingValues2;
        SingletonHolder singletonHolder3;
        Fraction1D fraction1D2;
        FlingBehaviorImpl flingBehaviorImpl2;
        Scroller scroller2;
        SingletonHolder singletonHolder4;
        ThemeColors themeColors2;
        // 306783379 is 306783378 plus bit 1; the masks compare the same way as 19 and 18 in
        // AnimatedColorBar.
        if (composerImpl.shouldExecute((306783379 & changed) != 306783378, changed & 1)) {
            composerImpl.startDefaults();
            int passedFlags;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                paddingValues2 = paddingValues;
                singletonHolder3 = singletonHolder;
                fraction1D2 = fraction1D;
                flingBehaviorImpl2 = flingBehaviorImpl;
                scroller2 = scroller;
                singletonHolder4 = singletonHolder2;
                themeColors2 = themeColors;
                passedFlags = changed & 0xfe3fffff;
                modifier = modifier2;
            } else {
                paddingValues2 = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
                singletonHolder3 = SingletonHolder.TYPE_6;
                fraction1D2 = Alignments.VERTICAL;
                // Only scrollOffsetNode's bits carry into flingFlags; 196608 adds fixed bits for
                // the rest.
                int flingFlags = (changed & 14) | 196608;
                ScrollHolder scrollHolder = new ScrollHolder();
                Aspect aspect = AspectFactory.rememberAspect(composerImpl);
                Map map = SharedMaps.map;
                Spec springSpec = WorkManagerUtils.createSpringSpec(1, 1.0f);
                Density density = (Density) composerImpl.consume(UiLocals.DENSITY);
                LayoutDirection layoutDirection3 = (LayoutDirection) composerImpl.consume(UiLocals.LAYOUT_DIRECTION);
                // Rebuilt when any check on scrollOffsetNode, aspect, springSpec, scrollHolder,
                // density or the layout direction ordinal is true.
                boolean invalid = ((((flingFlags & 14) ^ 6) > 4 && composerImpl.changed(scrollOffsetNode)) || (flingFlags & 6) == 4)
                        | composerImpl.changed(aspect) | composerImpl.changed(springSpec) | composerImpl.changed(scrollHolder)
                        | composerImpl.changed(density) | composerImpl.changed(layoutDirection3.ordinal());
                Object remembered = composerImpl.rememberedValue();
                CacheFactory cacheFactory = ComposerSlots.CONFIG;
                if (invalid || remembered == cacheFactory) {
                    RemoveShortTrips removeShortTrips = new RemoveShortTrips(1, scrollOffsetNode, layoutDirection3);
                    GoalVariableHolder goalVariableHolder = new GoalVariableHolder(scrollOffsetNode, removeShortTrips, scrollHolder);
                    FlingBehaviorImpl flingBehaviorImpl3 = new FlingBehaviorImpl(goalVariableHolder, aspect, springSpec);
                    composerImpl.updateRememberedValue(flingBehaviorImpl3);
                    remembered = flingBehaviorImpl3;
                }
                flingBehaviorImpl2 = (FlingBehaviorImpl) remembered;
                passedFlags = changed & 0xfe3fffff;
                Orientation orientation = Orientation.Horizontal;
                int scrollerFlags = (changed & 14) | 432;
                // The scroller depends only on scrollOffsetNode, so only its check rebuilds it;
                // its orientation is fixed to Horizontal.
                int scrollerInvalid = ((((scrollerFlags & 14) ^ 6) <= 4 || !composerImpl.changed(scrollOffsetNode)) && (scrollerFlags & 6) != 4) ? 0 : one;
                Object remembered2 = composerImpl.rememberedValue();
                if (scrollerInvalid != 0 || remembered2 == cacheFactory) {
                    remembered2 = new OrientationScroller(scrollOffsetNode, orientation);
                    composerImpl.updateRememberedValue(remembered2);
                }
                OrientationScroller orientationScroller = (OrientationScroller) remembered2;
                singletonHolder4 = SingletonHolder.TYPE_4;
                themeColors2 = ThemeProvider2.rememberThemeColors(composerImpl);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                scroller2 = orientationScroller;
                modifier = modifierCompanion;
            }
            composerImpl.endDefaults();
            // (passedFlags << 3) & 112 moves bits 1–3 to 4–6, where scrollOffsetNode sits as
            // render's second argument. Orientation is always Horizontal.
            TripRecordReader.render(modifier, scrollOffsetNode, paddingValues2, Orientation.Horizontal, flingBehaviorImpl2, z, themeColors2, singletonHolder3, scroller2, fraction1D2, singletonHolder4, composableContent, composerImpl, ((passedFlags << 3) & 112) | 0x36186d86, 1797510);
        } else {
            composerImpl.skipToGroupEnd();
            modifier = modifier2;
            paddingValues2 = paddingValues;
            singletonHolder3 = singletonHolder;
            fraction1D2 = fraction1D;
            flingBehaviorImpl2 = flingBehaviorImpl;
            scroller2 = scroller;
            singletonHolder4 = singletonHolder2;
            themeColors2 = themeColors;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores the resolved values, defaults included, with the original i.
            scope.updateScope(new LoadingIndicatorRestarter(scrollOffsetNode, modifier, paddingValues2, singletonHolder3, fraction1D2, flingBehaviorImpl2, z, scroller2, singletonHolder4, themeColors2, composableContent, i));
        }
    }

    /**
     * Reads the text form written by writeResponseHead. It holds the code, request millis,
     * response millis and header line count, then one name:value line per header value.
     */
    public static NetworkResponse readResponseHead(LineSource lineSource) {
        // A non-numeric line throws NumberFormatException from the parse calls instead of
        // returning null.
        int i = Integer.parseInt(lineSource.readLine());
        long j = Long.parseLong(lineSource.readLine());
        long j2 = Long.parseLong(lineSource.readLine());
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = Integer.parseInt(lineSource.readLine());
        for (int i3 = 0; i3 < i2; i3++) {
            String line = lineSource.readLine();
            int colonIndex = StringsKt.indexOf(line, ':', 0, false);
            // A header line without a colon aborts the whole read with null after logging.
            if (colonIndex == -1) {
                Log2.report("Unexpected header: ".concat(line));
                return null;
            }
            String string = StringsKt.trim(line.substring(0, colonIndex)).toString();
            // Only the name is trimmed; the value keeps any whitespace after the colon, just as
            // the writer emitted it.
            String string2 = line.substring(colonIndex + 1);
            // Names are lower-cased with Locale.ROOT so lookup ignores case and does not depend on
            // the device locale.
            String lowerCase = string.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            // Repeated names collect their values in one list in read order, and the map keeps
            // first-seen name order.
            Object obj = linkedHashMap.get(lowerCase);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(lowerCase, obj);
            }
            ((List) obj).add(string2);
        }
        return new NetworkResponse(i, j, j2, new HttpHeaders(MapUtils.copy(linkedHashMap)), null, null);
    }

    public static void writeResponseHead(NetworkResponse networkResponse, DerCallback derCallback) {
        // Each field ends with byte 10, a newline, so readResponseHead can read it back line by
        // line.
        derCallback.writeDecimal(networkResponse.code).writeByte(10);
        derCallback.writeDecimal(networkResponse.requestMillis).writeByte(10);
        derCallback.writeDecimal(networkResponse.responseMillis).writeByte(10);
        Set setEntrySet = networkResponse.headers.values.entrySet();
        // The count is of values, not names: {a:[1,2], b:[3]} writes 3, then lines a:1, a:2, b:3.
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) setEntrySet) {
            i += ((List) entry.getValue()).size();
        }
        derCallback.writeDecimal(i).writeByte(10);
        for (Map.Entry entry2 : (Set<Map.Entry>) setEntrySet) {
            String str = (String) entry2.getKey();
            Iterator it = ((List) entry2.getValue()).iterator();
            while (it.hasNext()) {
                derCallback.writeText(str).writeText(":").writeText((String) it.next()).writeByte(10);
            }
        }
    }

    // Moved verbatim from TileGridUtils: nothing in the app calls these (their only caller,
    // UiComponents.java, is out as a Compose internals copy).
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
        list.getClass();
        return list instanceof RandomAccess ? new MappedRandomAccessList(list, function3) : new MappedSequentialList(list, function3);
    }
}
