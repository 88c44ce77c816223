/*
 * Static helpers: two composables that draw a surface through ColoredSurface.draw with a
 * remembered draw lambda, bounds checks that report through HelperDispatcher, a conversion of a
 * travel card model into a SeasonTicketDto, and parsers for timecodes and percentages. Both
 * composables record which arguments changed, skip their body when nothing did, and register a
 * scope object that can call them again with the same arguments.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public abstract class CommonUtils4 {
    public static final DefaultFactory DEFAULT_FACTORY = new DefaultFactory(1);

    /**
     * n2 is a defaults mask: 0x1 substitutes Modifier.Companion, 0x2 substitutes Dimens.DEFAULT
     * for the thickness n, and 0x4 resolves the outline-variant theme color for b. i carries the
     * caller's change bits, three per argument at 0x6, 0x30 and 0x380.
     */
    public static final void drawColoredSurface(Modifier rc, float n, long b, final Composer observer4, final int i, final int n2) {
        final Composer composerImpl = (Composer) observer4;
        composerImpl.startRestartGroup(75144485);
        final int defaultContext = n2 & 0x1;
        int n3;
        Modifier routeContext;
        if (defaultContext != 0x0) {
            n3 = i | 6;
            routeContext = rc;
        }
        else if ((i & 0x6) == 0x0) {
            routeContext = rc;
            n3 = (i | (composerImpl.changed(rc) ? 4 : 2));
        }
        else {
            routeContext = rc;
            n3 = i;
        }
        final int defaultThickness = n2 & 0x2;
        if (defaultThickness != 0x0) {
            n3 |= 0x30;
        }
        else if ((i & 0x30) == 0x0) {
            n3 |= (composerImpl.changed(n) ? 32 : 16);
        }
        // Color bits are 256 when a passed color differs from last time and 128 otherwise,
        // including when the color will be defaulted.
        int n4 = n3 | ((n2 & 0x4) == 0x0 && composerImpl.changed(b) ? 256 : 128);
        // 0x93 masks the force bit and the low change bit of each argument; 0x92 means all three
        // were unchanged. Example: with i = 0, n2 = 0 and no changes, n4 = 2 | 16 | 128 = 0x92, so
        // the body is skipped.
        if (composerImpl.shouldExecute((n4 & 0x93) != 0x92, n4 & 0x1)) {
            composerImpl.startDefaults();
            if ((i & 0x1) != 0x0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((n2 & 0x4) != 0x0) {
                    // -897 is ~0x380: it clears the color's change bits because the caller did not
                    // supply that color.
                    n4 &= -897;
                }
            }
            else {
                if (defaultContext != 0x0) {
                    routeContext = Modifier.Companion;
                }
                if (defaultThickness != 0x0) {
                    n = Dimens.DEFAULT;
                }
                if ((n2 & 0x4) != 0x0) {
                    final ThemeColor colorToken = DesignTokens2.outlineVariantColor;
                    b = ColorProvider.resolve((ColorScheme) composerImpl.consume(ColorProvider.LOCAL), colorToken);
                    n4 &= -897;
                }
            }
            composerImpl.endDefaults();
            final Modifier then = ShapeModifiers.border(routeContext.then(ShapeModifiers.DEFAULT_SHAPE), n);
            int n9;
            if ((n4 & 0x70) == 0x20) {
                n9 = 1;
            }
            else {
                n9 = 0;
            }
            int n10;
            // 0x100 means the color changed; when the bits leave it open, the composer is asked
            // whether b changed.
            if (((n4 & 0x380 ^ 0x180) > 256 && composerImpl.changed(b)) || (n4 & 0x180) == 0x100) {
                n10 = 1;
            }
            else {
                n10 = 0;
            }
            Object rememberedValue = composerImpl.rememberedValue();
            // The draw lambda is rebuilt only when thickness or color changed or nothing is
            // remembered yet; otherwise recompositions reuse it.
            if ((n9 | n10) != 0x0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PackedFloatLambda(n, 1, b);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ColoredSurface.draw(then, (Function1) rememberedValue, composerImpl, 0);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DrawColoredSurfaceScope(routeContext, n, b, i, n2));
        }
    }

    /**
     * Draws a filled box: only the color's change bits are computed here, while the modifier and
     * size rely on bits the caller set in i. The modifier is scaled by 1.0f and filled with n
     * before drawing.
     */
    public static final void drawColoredBox(final Modifier rc, final float n, final long b, final Composer observer4, final int i) {
        final Composer composerImpl = (Composer) observer4;
        composerImpl.startRestartGroup(-1534852205);
        final int n2 = (composerImpl.changed(b) ? 256 : 128) | i;
        if (composerImpl.shouldExecute((n2 & 0x93) != 0x92, n2 & 0x1)) {
            composerImpl.startDefaults();
            if ((i & 0x1) != 0x0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            final Modifier fill = ShapeModifiers.fill(ShapeModifiers.scale(rc, 1.0f), n);
            int n3;
            if (((n2 & 0x380 ^ 0x180) > 256 && composerImpl.changed(b)) || (n2 & 0x180) == 0x100) {
                n3 = 1;
            }
            else {
                n3 = 0;
            }
            Object rememberedValue = composerImpl.rememberedValue();
            if (n3 != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PackedFloatLambda(n, 0, b);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ColoredSurface.draw(fill, (Function1) rememberedValue, composerImpl, 0);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DrawColoredBoxScope(rc, n, b, i));
        }
    }

    /**
     * Requires 0 <= n < n2; e.g. index 3 with size 3 is reported as out of bounds.
     */
    public static final void checkIndexInRange(final int n, final int n2) {
        if (n < 0 || n >= n2) {
            HelperDispatcher.throwIndexOutOfBounds("index: " + n + ", size: " + n2);
        }
    }

    /**
     * Allows n == n2, so index 3 with size 3 passes; only negatives or values past the size are
     * reported.
     */
    public static final void checkIndexInclusive(final int n, final int n2) {
        if (n < 0 || n > n2) {
            HelperDispatcher.throwIndexOutOfBounds("index: " + n + ", size: " + n2);
        }
    }

    /**
     * Bounds are checked before ordering, so fromIndex 5, toIndex 2 and size 10 reach the
     * IllegalArgumentException.
     */
    public static final void checkRangeBounds(final int n, final int n2, final int n3) {
        if (n < 0 || n2 > n3) {
            HelperDispatcher.throwIndexOutOfBounds(TextUtils2.newBuilderMixed("fromIndex: ", n, ", toIndex: ", ", size: ", n2).append(n3).toString());
        }
        else if (n > n2) {
            throw new IllegalArgumentException("fromIndex: " + n + " > toIndex: " + n2);
        }
    }

    /**
     * Returns null after logging when the travel class has no string form. Zones are parsed to
     * integers only when allZones is false and zones is non-null, otherwise the list is null; a
     * non-numeric zone makes Integer.parseInt throw.
     */
    public static SeasonTicketDto toSeasonTicketDto(final FareNetworkTravelCardModel fareNetworkTravelCardModel) {
        final boolean allZones = fareNetworkTravelCardModel.allZones;
        final int c = fareNetworkTravelCardModel.fareNetworkId;
        final String easyRideStringRepresentation = fareNetworkTravelCardModel.travelClass.getEasyRideStringRepresentation();
        if (easyRideStringRepresentation == null) {
            Logger2.log("Required value was null.");
            return null;
        }
        ArrayList<Integer> list2 = null;
        if (!allZones) {
            final Set set = fareNetworkTravelCardModel.zones;
            if (set != null) {
                list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set, 10));
                for (final Object next : set) {
                    list2.add(Integer.parseInt((String) next));
                }
            }
        }
        return new SeasonTicketDto(c, null, easyRideStringRepresentation, list2, allZones);
    }

    /**
     * Splits at the first dot, folds the colon fields in base 60 into seconds and returns
     * microseconds. Example: "1:02:03.456" gives 3723 s, 3723000 ms plus 456 = 3723456 ms,
     * returned as 3723456000. A fraction that is not exactly three characters after trimming is
     * logged and yields 0.
     */
    public static long parseTimecodeMicros(final String input) {
        final String[] array = input.split("\\.", 2);
        final String[] array2 = array[0].split(":", -1);
        final int length = array2.length;
        long n2 = 0L;
        for (int i = 0; i < length; ++i) {
            n2 = n2 * 60L + Long.parseLong(array2[i]);
        }
        long n3 = n2 * 1000L;
        if (array.length == 2) {
            final String input2 = array[1].trim();
            if (input2.length() != 3) {
                Logger2.log("Expected 3 decimal places, got: " + input2);
                return 0L;
            }
            n3 += Long.parseLong(input2);
        }
        return n3 * 1000L;
    }

    /**
     * "50%" gives 0.5f; input without a trailing % or with a non-numeric prefix throws
     * NumberFormatException.
     */
    public static float parsePercent(final String s) {
        if (!s.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        return Float.parseFloat(s.substring(0, s.length() - 1)) / 100.0f;
    }
}
