package com.cyletec;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import android.graphics.Typeface;
import android.os.Build;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

/**
 * The shared sheet styles of TravelersUtils (five Compose style holders built in its static
 * initializer), which nothing in the app reads, moved out of it as they stand; this file stays out
 * of the build.
 */
final class TravelersUtilsLibrary {

    public static final GoalVariableHolder primaryStyle;

    public static final GoalVariableHolder secondaryStyle;

    public static final GoalVariableHolder tertiaryStyle;

    public static final GoalVariableHolder quaternaryStyle;

    public static final GoalVariableHolder quinaryStyle;

    static {
        Comparator2 comparator1 = new Comparator2(1);
        Selector selector1 = new Selector(21);
        primaryStyle = new GoalVariableHolder(11, comparator1, selector1);
        Comparator2 comparator2 = new Comparator2(2);
        Selector selector2 = new Selector(22);
        secondaryStyle = new GoalVariableHolder(11, comparator2, selector2);
        Comparator2 comparator3 = new Comparator2(3);
        Selector selector3 = new Selector(23);
        tertiaryStyle = new GoalVariableHolder(11, comparator3, selector3);
        Comparator2 comparator4 = new Comparator2(4);
        Selector selector4 = new Selector(24);
        quaternaryStyle = new GoalVariableHolder(11, comparator4, selector4);
        Comparator2 comparator5 = new Comparator2(5);
        Selector selector5 = new Selector(25);
        quinaryStyle = new GoalVariableHolder(11, comparator5, selector5);
    }

    // The composable traveler sheet, moved out of TravelersUtils as it stands: its only caller,
    // StyledLabelContent, is named by nothing, and it builds DragSnapCoroutine (out of the build).
    /**
     * Draws the traveler sheet. hostHeight carries three bits per parameter from the caller; a
     * slot left zero is compared here and marked 4 (changed) or 2 (unchanged), so the body is
     * skipped only when every slot reports unchanged.
     */
    public static final void RenderTravelerSheet(
            final Function0 onGoHome,
            final Modifier backdropContent,
            final boolean hasRenewal,
            final Scheduler3 hostState,
            final SheetColors colors,
            final SheetDimens dimens,
            final SheetState sheetBackgroundColor,
            final PaddingValues colors_g,
            final RenewalCallback verticalArrangement,
            final Function2 sheetBackground,
            Composer content,
            int hostHeight,
            int $default
    ) {
        RenewalCallback renewalCallback = verticalArrangement;
        Composer sheetContent = (Composer) content;
        sheetContent.startRestartGroup(-1310015664);
        int $composer;
        if ((hostHeight & 6) == 0) {
            $composer = (sheetContent.changedInstance(onGoHome) ? 4 : 2) | hostHeight;
        } else {
            $composer = hostHeight;
        }
        if ((hostHeight & 48) == 0) {
            $composer |= sheetContent.changed(backdropContent) ? 32 : 16;
        }
        if ((hostHeight & 384) == 0) {
            $composer |= sheetContent.changed(hasRenewal) ? 256 : 128;
        }
        if ((hostHeight & 3072) == 0) {
            $composer |= sheetContent.changed(hostState) ? 2048 : 1024;
        }
        if ((hostHeight & 24576) == 0) {
            $composer |= sheetContent.changed(colors) ? 16384 : 8192;
        }
        if ((196608 & hostHeight) == 0) {
            $composer |= sheetContent.changed(dimens) ? 131072 : 65536;
        }
        // Bit 64 of $default means the caller omitted sheetBackgroundColor; its slot is set to
        // both bits so it is never compared, and null is used in its place.
        int defaultSheetState = $default & 64;
        if (defaultSheetState != 0) {
            $composer |= 1572864;
        } else if ((1572864 & hostHeight) == 0) {
            $composer |= sheetContent.changed(sheetBackgroundColor) ? 1048576 : 524288;
        }
        if ((hostHeight & 12582912) == 0) {
            $composer |= sheetContent.changed(colors_g) ? 8388608 : 4194304;
        }
        if ((hostHeight & 100663296) == 0) {
            $composer |= sheetContent.changed(verticalArrangement) ? 67108864 : 33554432;
        }
        if ((hostHeight & 805306368) == 0) {
            $composer |= sheetContent.changedInstance(sheetBackground) ? 536870912 : 268435456;
        }
        boolean changedDefault = true;
        SheetState sheetState;
        if (sheetContent.shouldExecute(($composer & 306783379) != 306783378, $composer & 1)) {
            sheetContent.skipToGroupEnd();
            SheetState sheetState1;
            if ((hostHeight & 1) != 0 && !sheetContent.getSkipping()) {
                sheetContent.skipCurrentGroup();
                sheetState1 = sheetBackgroundColor;
            } else {
                sheetState1 = defaultSheetState != 0 ? null : sheetBackgroundColor;
            }
            sheetContent.endDefaults();
            Object empty_0 = Composer.Companion.getEmpty();
            Object rememberedValue;
            // A null callback is replaced by one remembered instance, so the effects and sheet
            // content below always get the same non-null object across recompositions.
            if (verticalArrangement == null) {
                sheetContent.startReplaceableGroup(1691738187);
                rememberedValue = sheetContent.rememberedValue();
                if (rememberedValue == empty_0) {
                    rememberedValue = new RenewalCallback();
                    sheetContent.updateRememberedValue(rememberedValue);
                }

                renewalCallback = (RenewalCallback) rememberedValue;
                sheetContent.endReplaceableGroup();
            } else {
                sheetContent.startReplaceableGroup(-499617780);
                sheetContent.endReplaceableGroup();
            }

            // hasRenewal picks the light colour pair, otherwise the dark pair; hasRenewal2 holds
            // the content colour, not a flag.
            long containerColor = hasRenewal ? colors.lightContainer : colors.darkContainer;
            long hasRenewal2 = hasRenewal ? colors.lightContent : colors.darkContent;
            AnimationValue tracked3;
            // Without dimens no peek-height animation is set up and the peek height below stays 0.
            if (dimens == null) {
                sheetContent.startReplaceableGroup(1691921830);
                sheetContent.endReplaceableGroup();
                tracked3 = null;
            } else {
                sheetContent.startReplaceableGroup(-499611205);
                // Packs the hasRenewal slot into bits 1-2 and the dimens slot into bits 7-9; e.g.
                // hasRenewal changed (256) with dimens unchanged (65536) gives 4 | 128 = 132.
                int innerFlags = $composer >> 9 & 896 | $composer >> 6 & 14;
                rememberedValue = sheetContent.rememberedValue();
                if (rememberedValue == empty_0) {
                    rememberedValue = new SnapshotStateList();
                    sheetContent.updateRememberedValue(rememberedValue);
                }

                SnapshotStateList items = (SnapshotStateList) rememberedValue;
                boolean dimens3 = sheetContent.changed(renewalCallback);
                rememberedValue = sheetContent.rememberedValue();
                if (dimens3 || rememberedValue == empty_0) {
                    rememberedValue = new TrackedEffect(renewalCallback, items, null, 11);
                    sheetContent.updateRememberedValue(rememberedValue);
                }

                EffectsKt.LaunchedEffect(renewalCallback, (Function2) rememberedValue, sheetContent, 0);
                // An empty list gives null, which matches none of the item types and so takes
                // fullHeight.
                Tagged lastItem = (Tagged) CollectionsKt.lastOrNull(items);
                // Only with a renewal does the last item pick the height: RenewalTicket, NoOpImpl,
                // PlaceholderItem (0), otherwise fullHeight.
                float dimens2 = !hasRenewal ? dimens.defaultHeight : (lastItem instanceof RenewalTicket ? dimens.ticketHeight : (lastItem instanceof NoOpImpl ? dimens.noOpHeight : (lastItem instanceof PlaceholderItem ? 0f : dimens.fullHeight)));
                rememberedValue = sheetContent.rememberedValue();
                // The tracker starts at the first computed height only; later heights reach it
                // through the snap effect below.
                if (rememberedValue == empty_0) {
                    rememberedValue = new ValueTracker(new Dp(dimens2), DpConversions.converter, null, 12);
                    sheetContent.updateRememberedValue(rememberedValue);
                }

                ValueTracker valueTracker = (ValueTracker) rememberedValue;
                Dp heightKey = new Dp(dimens2);
                // The snap effect is rebuilt when the tracker, height, renewal flag, dimens or
                // last item change, so the sheet animates to each new target.
                boolean onGoHome2 = sheetContent.changedInstance(valueTracker) | sheetContent.changed(dimens2)
                        | ((innerFlags & 14 ^ 6) > 4 && sheetContent.changed(hasRenewal) || (innerFlags & 6) == 4)
                        | (((innerFlags & 896 ^ 384) <= 256 || !sheetContent.changed(dimens)) && (innerFlags & 384) != 256 ? false : changedDefault)
                        | sheetContent.changedInstance(lastItem);
                rememberedValue = sheetContent.rememberedValue();
                if (onGoHome2 || rememberedValue == empty_0) {
                    rememberedValue = new DragSnapCoroutine(valueTracker, dimens2, hasRenewal, dimens, lastItem, null);
                    sheetContent.updateRememberedValue(rememberedValue);
                }

                // Keyed on the target height, so the effect restarts whenever the height changes.
                EffectsKt.LaunchedEffect(heightKey, (Function2) rememberedValue, sheetContent, 0);
                tracked3 = valueTracker.animation;
                sheetContent.endReplaceableGroup();
            }

            // Reads the animated value, so the peek height follows the running animation rather
            // than jumping to the target.
            float sheetPeekHeight = tracked3 != null ? ((Dp) ((LazyValue3) tracked3.lazyValue).getValue()).value : 0.0F;
            rememberedValue = sheetContent.rememberedValue();
            if (rememberedValue == empty_0) {
                rememberedValue = new ArityFunction(11);
                sheetContent.updateRememberedValue(rememberedValue);
            }

            Modifier backdropContent3 = SubscriptionHelper.applySubscriber(backdropContent, (Function1) rememberedValue);
            Function2 composableContent = ComposableLambdaKt.rememberComposableLambda(-535639973, true, new ComposeContentLambda(hasRenewal2, colors_g, sheetBackground), sheetContent, 54);
            if (renewalCallback == null) {
                sheetContent.startReplaceableGroup(-1701037204);
                rememberedValue = sheetContent.rememberedValue();
                if (rememberedValue == empty_0) {
                    rememberedValue = new RenewalCallback();
                    sheetContent.updateRememberedValue(rememberedValue);
                }

                renewalCallback = (RenewalCallback) rememberedValue;
                sheetContent.endReplaceableGroup();
            } else {
                sheetContent.startReplaceableGroup(2023337163);
                sheetContent.endReplaceableGroup();
            }

            ProvidedValue[] providedValueArr = new ProvidedValue[2];
            // The current elevation is provided again unchanged next to the content colour.
            float verticalArrangement2 = ((Dp) sheetContent.consume(Locals.elevation)).value + 0.0f;
            providedValueArr[0] = DefaultInstances.shared.provides(new ColorHolder(hasRenewal2));
            providedValueArr[1] = Locals.elevation.provides(new Dp(verticalArrangement2));
            sheetState = sheetState1;
            CompositionsKt.CompositionLocalProvider(providedValueArr, ComposableLambdaKt.rememberComposableLambda(849208527, true, new SheetContent(backdropContent3, hostState, containerColor, verticalArrangement2, sheetState, renewalCallback, hasRenewal, onGoHome, sheetPeekHeight, composableContent), sheetContent, 54), sheetContent, 56);
        } else {
            sheetContent.skipCurrentGroup();
            sheetState = sheetBackgroundColor;
        }

        final ScopeUpdateScope scope = sheetContent.endRestartGroup();
        if (scope != null) {
            // Lets this scope recompose itself later with the same arguments and the resolved
            // sheet state.
            scope.updateScope(new RenderTravelerSheetUpdate(onGoHome, backdropContent, hasRenewal, hostState, colors, dimens, sheetState, colors_g, verticalArrangement, sheetBackground, hostHeight, $default));
        }
    }

    /**
     * Same sheet without dimens, so there is no peek-height animation. All parameters it compares
     * are checked unconditionally and the dimens slot is marked as fixed (196608).
     */
    public static final void RenderTravelerSheetShort(
            final Function0 onGoHome,
            final Modifier backdropContent,
            final boolean hasRenewal,
            final Scheduler3 hostState,
            final SheetColors colors,
            final SheetState sheetState,
            final PaddingValues paddingValues,
            final RenewalCallback composableContent,
            final Function2 verticalArrangement,
            Composer hasRenewal2,
            final int changedFlags
    ) {
        Composer sheetContent = (Composer) hasRenewal2;
        sheetContent.startRestartGroup(399974542);
        int $composer2 = changedFlags | (sheetContent.changedInstance(onGoHome) ? 4 : 2) | (sheetContent.changed(backdropContent) ? 32 : 16) | (sheetContent.changed(hasRenewal) ? 256 : 128) | (sheetContent.changed(colors) ? 16384 : 8192) | 196608 | (sheetContent.changed(sheetState) ? 1048576 : 524288);
        if (sheetContent.shouldExecute((306783379 & $composer2) != 306783378, $composer2 & 1)) {
            sheetContent.skipToGroupEnd();
            if ((changedFlags & 1) != 0 && !sheetContent.getSkipping()) {
                sheetContent.skipCurrentGroup();
            }

            sheetContent.endDefaults();
            // Bit 0 is cleared before handing the flags on; the callee gets no omitted-default
            // bits, so sheetState is used as given.
            RenderTravelerSheet(onGoHome, backdropContent, hasRenewal,
                    hostState, colors, null, sheetState, paddingValues,
                    composableContent, verticalArrangement, sheetContent,
                    2147483646 & $composer2, 0);
        } else {
            sheetContent.skipCurrentGroup();
        }

        final ScopeUpdateScope scope = sheetContent.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderTravelerSheetShortUpdate(onGoHome, backdropContent, hasRenewal,
                    hostState, colors, sheetState, paddingValues, composableContent, verticalArrangement,
                    changedFlags));
        }
    }
}
