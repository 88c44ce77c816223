/*
 * Implements a three-argument callback whose behavior is fixed at construction by kind. Two
 * branches emit Compose UI for a parking occupancy chart, one chooses between two positions from a
 * velocity, and the last applies a typeface span to text. The constructor's payload and extra, and
 * f's three arguments, are cast per branch, so kind, payload, extra and arguments must agree. The
 * bar branch and the label branch compute bar spacing the same way, so labels line up under bars.
 */
package com.cyletec;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.graphics.Typeface;
import android.text.Spannable;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDataDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ParkingOccupancyRenderer implements ss3 {
    public final int kind;
    /**
     * payload and extra are cast per branch: DTO and selected index for 0, pager state and
     * direction for 1, page list and pager state for 2, and spannable and paint holder otherwise.
     * A mismatch throws ClassCastException.
     */
    public final Object payload;
    public final Object extra;

    public ParkingOccupancyRenderer(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    // kind 0: occupancy bars, 1: target offset from a velocity, 2: bar labels, other: typeface span
    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        // Shared locals: compo is the changed-bit value used when e's state is unknown, i is a
        // speed flag in branch 1 and a label counter in branch 2, and result is branch 1's return
        // value.
        int kind = this.kind;
        float result = 0.0f;
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion B = Modifier.Companion;
        int compo = 4;
        Unit U = Unit.INSTANCE;
        int i = 0;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ParkingOccupancyDto dto = (ParkingOccupancyDto) payload;
                Integer selectedIndex = (Integer) extra;
                ug0 e = (ug0) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                e.getClass();
                // When the caller has not already settled e's changed bits, the composer is asked:
                // an unchanged e adds 2 and a changed one adds 4.
                if ((changed & 6) == 0) {
                    compo = !((Composer) composer).changed(e) ? 2 : compo;
                    changed |= compo;
                }
                Composer composerImpl = (Composer) composer;
                // When shouldExecute returns false the body is skipped, and skipToGroupEnd keeps
                // the earlier output.
                if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
                    tz1 density = e.a;
                    long height = e.b;
                    // maxHeight falls back to positive infinity when qh1.c(height) is false; the
                    // guide lines below are offset by fractions of it.
                    float maxHeight = qh1.c(height) ? density.F(qh1.g(height)) : Float.POSITIVE_INFINITY;
                    float totalHeight = e.a();
                    List bars = dto.data;
                    boolean isToday = dto.isToday;
                    // Each bar gets an equal share of totalHeight minus a 3-unit gap, clamped
                    // below to 1. For example, 120 over 10 bars gives 120 / 10 - 3 = 9, while 20
                    // over 10 gives -1 and is raised to 1. An empty list makes barHeight infinite,
                    // but then no bar is drawn.
                    float barHeight = totalHeight / bars.size() - 3.0f;
                    ic2 min = new ic2(barHeight);
                    ic2 minimum = new ic2(1.0f);
                    if (min.compareTo(minimum) < 0) {
                        min = minimum;
                    }
                    // Guide lines sit at 0, 20 % and 50 % of maxHeight, inside their own replace
                    // group.
                    List list = buf.o(new Float[]{0.0f, 0.2f, 0.5f});
                    composerImpl.startReplaceGroup(954215538);
                    for (Object thresholdObj : list) {
                        float threshold = ((Number) thresholdObj).floatValue();
                        v3d.horizontalDivider(OffsetModifiers.offset(sz8.a, 0.0f, threshold * maxHeight, 1), 1.0f,
                                MediaUtil.resolveColor(composerImpl, ColorResources2.silver_or_iron), composerImpl, 48, 0);
                    }
                    composerImpl.endReplaceGroup();
                    g83 fill = sz8.c;
                    // Emits a Row-measured node, then a bottom-start Box node inside it. Each node
                    // is created on insert or reused, then gets its measure policy, composition
                    // locals, key hash and modifier in that order.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, fill);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNodeValues.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setPolicy = ComposeUiNodeValues.setMeasurePolicy;
                    Updater.set(composerImpl, setPolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNodeValues.setResolvedCompositionLocals;
                    Updater.set(composerImpl, setLocals, locals);
                    Integer hash = hashCode;
                    Function2 setHash = ComposeUiNodeValues.setCompositeKeyHash;
                    Updater.setHash(composerImpl, hash, setHash);
                    kotlin.jvm.functions.Function1 applyHash = ComposeUiNodeValues.nodeHook;
                    Updater.init(composerImpl, applyHash);
                    Function2 setModifier = ComposeUiNodeValues.setModifier;
                    Updater.set(composerImpl, setModifier, modifier);
                    Modifier fluent = sz8.c(B, 1.0f);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
                    int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composerImpl, fluent);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setPolicy, boxPolicy);
                    Updater.set(composerImpl, setLocals, locals2);
                    Updater.setKeyHashAndInit(hashCode2, composerImpl, setHash, composerImpl, applyHash);
                    Updater.set(composerImpl, setModifier, modifier2);
                    composerImpl.startReplaceGroup(1857731785);
                    // bw is the bar index; it goes negative only after int overflow, where buf.u()
                    // runs and a NullPointerException is thrown.
                    Iterator barIt = dto.data.iterator();
                    int bw = 0;
                    while (barIt.hasNext()) {
                        Object barObj = barIt.next();
                        int next = bw + 1;
                        if (bw < 0) {
                            buf.u();
                            throw null;
                        }
                        ParkingOccupancyDataDto elem = (ParkingOccupancyDataDto) barObj;
                        long color;
                        // A bar is highlighted only when selectedIndex is non-null, equals its
                        // index, and the DTO is for today. Each outcome uses its own replace
                        // group, so the group structure stays consistent when the selection moves.
                        if (selectedIndex == null || bw != selectedIndex.intValue() || !isToday) {
                            composerImpl.startReplaceGroup(-1793147681);
                            color = MediaUtil.resolveColor(composerImpl, ColorResources2.cyan_or_turquoise);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1793210177);
                            color = MediaUtil.resolveColor(composerImpl, ColorResources2.turquoise_or_cyan);
                            composerImpl.endReplaceGroup();
                        }
                        long borderColor;
                        if (selectedIndex == null || bw != selectedIndex.intValue() || !isToday) {
                            composerImpl.startReplaceGroup(-1792952505);
                            borderColor = MediaUtil.resolveColor(composerImpl, ColorResources2.turquoise);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1793014753);
                            borderColor = MediaUtil.resolveColor(composerImpl, ColorResources2.turquoise_or_cyan);
                            composerImpl.endReplaceGroup();
                        }
                        // The fill modifier takes elem.value with bounds 0 and 1. The x offset is
                        // (bh + 3) * index + 1, so with bh 9, bar 0 starts at 1 and bar 2 at 25,
                        // keeping consecutive bars 12 apart.
                        Modifier filled = sz8.c(B, xuf.b(elem.value, 0.0f, 1.0f));
                        float bh = min.a;
                        Modifier bar = BackgroundModifiers.background(sz8.g(OffsetModifiers.offset(filled, (bh + 3.0f) * bw + 1.0f, 0.0f, 2), bh), color, uqf.a);
                        // The border's ColorDrawer is remembered and rebuilt only when borderColor
                        // changes or nothing is remembered yet.
                        boolean borderChanged = composerImpl.changed(borderColor);
                        Object current = composerImpl.rememberedValue();
                        if (borderChanged || current == empty) {
                            current = new ColorDrawer(borderColor, 3);
                            composerImpl.updateRememberedValue(current);
                        }
                        ng0.a(b5d.c(bar, (Function1) current), composerImpl, 0);
                        bw = next;
                    }
                    composerImpl.endReplaceGroup();
                    // The two endNode calls close the Box and then the Row, matching the two
                    // startReusableNode calls in reverse.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return U;
            }
            case 1: {
                // p1 is the velocity, and p2 and p3 are the two candidate positions; the method
                // always returns one of the two.
                sx6 pagerState = (ex1) payload;
                xz4 direction = (xz4) extra;
                float pos = (Float) p1;
                float positionTop = (Float) p2;
                float positionBottom = (Float) p3;
                // reverse starts from zrf.d and is inverted when the orientation is not Vertical
                // and the direction is not Ltr.
                boolean reverse = zrf.d(pagerState, pos);
                if (pagerState.n().e != av6.Vertical && direction != xz4.Ltr) {
                    if (!reverse) {
                        reverse = true;
                    } else {
                        reverse = false;
                    }
                }
                int bandHeight = pagerState.n().b;
                float offset;
                // offset is zrf.b(pagerState) measured in bandHeight units; a zero bandHeight
                // gives 0 instead of dividing by zero.
                if (bandHeight == 0) {
                    offset = 0.0f;
                } else {
                    offset = zrf.b(pagerState) / bandHeight;
                }
                // rem is the fractional part with its sign kept: 2.7 gives 0.7, and -1.2 gives
                // -0.2.
                float rem = offset - (int) offset;
                tz1 density = pagerState.q;
                // A velocity whose magnitude is at least density.Q(400) counts as fast: i becomes
                // 1 when positive and 2 when negative. Slower velocities leave i at 0.
                if (!(Math.abs(pos) < density.Q(400.0f))) {
                    if (pos > 0.0f) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
                if (i == 0) {
                    // In the slow case, past half a band the choice follows reverse alone.
                    if (Math.abs(rem) > 0.5f) {
                        if (!reverse) {
                            result = positionTop;
                        } else {
                            result = positionBottom;
                        }
                    } else {
                        float absOffset = Math.abs(offset);
                        tz1 density2 = pagerState.q;
                        tx6 defaults = ux6.a;
                        // With threshold min(density.Q(56), p() / 2) / p(), an |offset| at or
                        // above it follows reverse; otherwise the candidate of smaller magnitude
                        // wins. For example, Q(56) = 150 and p() = 1000 give 0.15, so |offset| 0.1
                        // with positionTop -40 and positionBottom 60 returns -40.
                        if (absOffset >= Math.abs(Math.min(density2.Q(56.0f), pagerState.p() / 2.0f) / pagerState.p())
                                ? !reverse
                                : Math.abs(positionTop) < Math.abs(positionBottom)) {
                            result = positionTop;
                        } else {
                            result = positionBottom;
                        }
                    }
                } else if (i != 1) {
                    if (i == 2) {
                        result = positionTop;
                    }
                } else {
                    result = positionBottom;
                }
                return result;
            }
            case 2: {
                // Labels page pagerState.k() of the list; an index outside the list throws
                // IndexOutOfBoundsException.
                List l2 = (List) payload;
                sx6 pagerState = (ex1) extra;
                ug0 e = (ug0) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                e.getClass();
                if ((changed & 6) == 0) {
                    compo = !((Composer) composer).changed(e) ? 2 : compo;
                    changed |= compo;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
                    List listElements = ((ParkingOccupancyDto) l2.get(pagerState.k())).data;
                    float barHeight = e.a() / listElements.size() - 3.0f;
                    ic2 min = new ic2(barHeight);
                    ic2 minimum = new ic2(1.0f);
                    if (min.compareTo(minimum) < 0) {
                        min = minimum;
                    }
                    // Keeps every third bar, so 10 bars give indices 0, 3, 6 and 9.
                    ArrayList visibleList = new ArrayList();
                    Iterator idxIt = listElements.iterator();
                    int vi = 0;
                    while (idxIt.hasNext()) {
                        Object item = idxIt.next();
                        int next = vi + 1;
                        if (vi < 0) {
                            buf.u();
                            throw null;
                        }
                        ParkingOccupancyDataDto entry = (ParkingOccupancyDataDto) item;
                        if (vi % 3 == 0) {
                            visibleList.add(item);
                        }
                        vi = next;
                    }
                    // Label i sits at x = (min.a + 3) * 3i, the pitch of original bar 3i, so with
                    // min.a 9, label 2 lands at 72.
                    for (Object item : visibleList) {
                        int next = i + 1;
                        if (i < 0) {
                            buf.u();
                            throw null;
                        }
                        ParkingOccupancyDataDto item4 = (ParkingOccupancyDataDto) item;
                        float xPos = (min.a + 3.0f) * (i * 3);
                        Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                        // The OffsetLayout is remembered per position and rebuilt only when xPos
                        // changes.
                        boolean offsetChanged = composerImpl.changed(xPos);
                        Object current = composerImpl.rememberedValue();
                        if (offsetChanged || current == empty) {
                            current = new OffsetLayout(xPos);
                            composerImpl.updateRememberedValue(current);
                        }
                        Modifier offsetSize = eof.c(B, (ss3) current);
                        // Each label is a centered Column node holding the tick from v3d.b and the
                        // text in TEXT_XX_SMALL; endNode closes it before the next label.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, offsetSize);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNodeValues.constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, ComposeUiNodeValues.setMeasurePolicy, columnPolicy);
                        Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, locals);
                        Updater.setHash(composerImpl, hashCode, ComposeUiNodeValues.setCompositeKeyHash);
                        Updater.init(composerImpl, ComposeUiNodeValues.nodeHook);
                        Updater.set(composerImpl, ComposeUiNodeValues.setModifier, modifier);
                        long tick = MediaUtil.resolveColor(composerImpl, ColorResources2.granite_or_graphite);
                        v3d.b(sz8.d(B, 4.0f), 1.0f, tick, composerImpl, 54);
                        StyledText.render(item4.label, TextStyle2.TEXT_XX_SMALL, null, 0L, 0L, 0L, null, null, 0L, 0,
                                false, 0, 0, false, composerImpl, 48, 0, 65532);
                        composerImpl.endNode();
                        i = next;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return U;
            }
            default: {
                // p1 is the text style, and p2 and p3 are the span's start and end.
                Spannable spannable = (Spannable) payload;
                us6 spanPaint = (us6) extra;
                e39 style = (e39) p1;
                int start = (Integer) p2;
                int end = (Integer) p3;
                pj3 fontFamily = style.f;
                rk3 weight = style.c;
                // Missing parts fall back: weight to rk3.f, font style to 0 and synthesis to
                // 65535. All four are then resolved through typefaceCache.e.
                rk3 weightActual = weight == null ? rk3.f : weight;
                mk3 fontStyle = style.d;
                int fs = fontStyle != null ? fontStyle.a : i;
                nk3 synthesis = style.e;
                int fsyn = synthesis != null ? synthesis.a : 65535;
                zj typefaceCache = (zj) spanPaint.b;
                vaa svaa = ((qj3) typefaceCache.e).b(fontFamily, weightActual, fs, fsyn);
                Typeface typeface;
                // A uaa result carries the typeface in a. Any other result is wrapped in a new lke
                // chained to the previous typefaceCache.j, which then replaces j, and the typeface
                // is read from its d. Each getClass call throws NullPointerException on null.
                if (!(svaa instanceof uaa)) {
                    lke previous = typefaceCache.j;
                    Object resolved = (typefaceCache.j = new lke(svaa, previous)).d;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    Object resolved = ((uaa) svaa).a;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of [start,
                // end) does not get the typeface.
                spannable.setSpan(new sj3(typeface, 1), start, end, 33);
                return U;
            }
        }
    }
}
