/*
 * Draws a Jetpack Compose card of opening hours, and holds two unrelated helpers. ComposeHoursDto
 * renders a clickable section card with the title and, through ComposeOpeningHint, a row showing
 * the current opening state and the next change. Tapping the card toggles a saved expanded flag
 * that adds one ComposeTitleSubtitle row per day plus the free-text hint. Each composable opens a
 * restart group, may skip its body when its inputs are unchanged, and on exit registers a block
 * that reruns it with the same arguments. createTripFragment packs ticketing arguments into a
 * fragment Bundle, and matchesSignature compares strings while tolerating one outer pair of
 * parentheses.
 */
package com.cyletec;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.foundation.layout.SpacerKt;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.OpeningHintDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class OpeningHintsKt {
    /**
     * Has three outcomes: nothing for a null dto, an empty group when the hint, entries and
     * opening hint are all absent, or the card. The expanded flag is remembered per call site, so
     * two cards on one screen expand independently.
     */
    public static final void ComposeHoursDto(HoursDto dto, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-874950697);
        // Bit 4 means dto is a different instance than last time and bit 2 means it is the same
        // one. The caller's flags in i are OR-ed in, and the lowest bit is handed on to
        // shouldExecute.
        int changed = (composerImpl.changedInstance(dto) ? 4 : 2) | i;
        ScopeUpdateScope scope;
        HoursInvokeBlock restartBlock;
        // (changed & 3) equals 2 only when dto is the same instance and i adds nothing to those
        // bits. In that case the body may be skipped and the previous output kept.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A null dto draws nothing. The restart group still has to be closed and its restart
            // block registered before the early return, so the composer's group stack stays
            // balanced.
            if (dto == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restartBlock = new HoursInvokeBlock(dto, i, 0);
                    scope.updateScope(restartBlock);
                    return;
                }
                return;
            }
            String hint = dto.getHint();
            List entries = dto.getEntries();
            OpeningHintDto opening = dto.getOpeningHint();
            // With no opening hint, no entries and no hint, there is nothing to put in a card. The
            // empty replace group under its own key still keeps the two branches distinct for the
            // composer.
            if (opening == null && (entries == null || entries.isEmpty()) && hint == null) {
                composerImpl.startReplaceGroup(502307947);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(500571420);
                // Expanding reveals something only when an opening hint exists together with
                // entries or a hint. For example, an opening hint with empty entries and a hint of
                // "x" gives true. A null opening hint with three entries gives false, so that card
                // shows its title but never grows.
                boolean hasDetails = opening != null && (entries != null && !entries.isEmpty() || hint != null);
                Object[] inputs = new Object[0];
                // The initializer lambda is stored in the slot table on the first composition and
                // reused afterwards, so rememberSaveable gets the same Function0 on every
                // recomposition.
                Object remembered = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (remembered == empty) {
                    remembered = (Function0) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 initialValue = (Function0) remembered;
                // With empty inputs, argument changes never reset the flag. autoSaver writes the
                // Boolean to saved state, so the expanded or folded choice survives activity
                // recreation. The flag starts false.
                MutableState writableValue = (MutableState) RememberSaveableKt.rememberSaveable(Arrays.copyOf(inputs, 0), SaverKt.autoSaver(), (Function0<Object>) initialValue, composerImpl, 3456);
                // The toggle lambda captures writableValue. It is rebuilt on the first composition
                // and whenever that state object differs from the remembered one; otherwise the
                // cached lambda is reused.
                boolean f = composerImpl.changed(writableValue);
                Object onClick = composerImpl.rememberedValue();
                if (f || onClick == empty) {
                    onClick = (Function0) () -> {
                        writableValue.setValue(!((Boolean) writableValue.getValue()));
                        return Unit.INSTANCE;
                    };
                    composerImpl.updateRememberedValue(onClick);
                }
                // TravelUtil.ClickableContainer and its content HoursContent stand in no version: the app's section card
                // (SectionCards.sectionCard), clicked to expand or fold, holding the title, the opening hint and, when expanded, the days
                // and the hint
                SectionCards.sectionCard(ClickableModifiers.clickable(Modifier.Companion, true, null, (Function0) onClick), null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(382550135, true, (Function2) (hoursComposer, hoursChanged) -> {
                            Composer c = (Composer) hoursComposer;
                            // Applies the same skip rule as the outer function to the card's
                            // content lambda on its own recompositions.
                            if (c.shouldExecute((((Integer) hoursChanged) & 3) != 2, ((Integer) hoursChanged) & 1)) {
                                TextComposables.text(dto.getTitle(), TextStyle2.TEXT_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(c, 6), 0L, 0L, null, null, 0L, 0,
                                        false, 0, 0, false, c, 48, 0, 65524);
                                // Draws nothing when the opening hint is null, which leaves only
                                // the title visible.
                                ComposeOpeningHint(dto.getOpeningHint(), c, 0);
                                // when expanded, a row per day (its times joined) and the hint, as HoursDisplayFunction kind 0
                                // (excluded) draws them
                                if (hasDetails && (Boolean) writableValue.getValue()) {
                                    c.startReplaceGroup(382550136);
                                    for (Object entry : dto.getEntries()) {
                                        HoursEntryDto day = (HoursEntryDto) entry;
                                        // Each day gets a 4-unit spacer above it, so the first day
                                        // is also set apart from the opening-state row.
                                        SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 4.0f), c, 0);
                                        // A limit of -1 keeps every time in the join. For example,
                                        // ["08:00-12:00", "14:00-18:00"] becomes "08:00-12:00,
                                        // 14:00-18:00", which ComposeTitleSubtitle then splits
                                        // into two lines at each ", ".
                                        ComposeTitleSubtitle(day.getDay(), CollectionsKt.joinToString(day.getTime(), ", ", "", "", -1, "...", null), c, 0);
                                    }
                                    if (dto.getHint() != null) {
                                        // The hint sits below the last day, after a larger 16-unit
                                        // gap.
                                        SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 16.0f), c, 0);
                                        TextComposables.text(dto.getHint(), TextStyle2.TEXT_SMALL, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(c, 6), 0L, 0L, null, null, 0L, 0,
                                                false, 0, 0, false, c, 48, 0, 65524);
                                    }
                                    c.endReplaceGroup();
                                } else {
                                    // Folded or detail-less cards still emit an empty group under
                                    // a separate key, so the expanded branch's group can be
                                    // inserted or removed when the flag flips.
                                    c.startReplaceGroup(382550137);
                                    c.endReplaceGroup();
                                }
                            } else {
                                c.skipToGroupEnd();
                            }
                            return Unit.INSTANCE;
                        }, composerImpl, 54), composerImpl, 3072, 6);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger a rerun. Otherwise the
        // block stored here recomposes this function with the same dto and flags.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restartBlock = new HoursInvokeBlock(dto, i, 1);
        scope.updateScope(restartBlock);
    }

    /**
     * Draws nothing for a null hint. Otherwise it draws one Row holding the opening-state text, a
     * flexible gap, and the next change's label and time.
     */
    public static final void ComposeOpeningHint(OpeningHintDto dto, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(159914236);
        // Uses changed, an equality test, where ComposeHoursDto uses changedInstance. An equal but
        // newly created hint therefore still lets this body be skipped.
        int changed = i | (composerImpl.changed(dto) ? 4 : 2);
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (dto != null) {
                composerImpl.startReplaceGroup(886375218);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier padded = Paddings.padding(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
                ComposeUiNode.Companion.getClass();
                Function0 function0 = ComposeUiNodeValues.constructor;
                // The layout node is created on first insertion or reused afterwards. Its measure
                // policy, composition locals, key hash and modifier are then set through Updater
                // before any child is emitted, and endNode below closes it.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, ComposeUiNodeValues.setMeasurePolicy, measurePolicy);
                Updater.set(composerImpl, ComposeUiNodeValues.setResolvedCompositionLocals, locals);
                Updater.setHash(composerImpl, hashCode, ComposeUiNodeValues.setCompositeKeyHash);
                Updater.init(composerImpl, ComposeUiNodeValues.nodeHook);
                Updater.set(composerImpl, ComposeUiNodeValues.setModifier, materialized);
                String stateText = dto.getOpeningStateDisplay();
                TextStyle2 textStyle = TextStyle2.TEXT_BOLD_MEDIUM;
                PaletteColor paletteColor;
                // Only the exact string "OPEN" gives green; any other state, including null, gives
                // red.
                if (Intrinsics.areEqual(dto.getOpeningState(), "OPEN")) {
                    composerImpl.startReplaceGroup(-501665690);
                    paletteColor = PaletteColor.GREEN;
                } else {
                    composerImpl.startReplaceGroup(-501664602);
                    paletteColor = PaletteColor.RED;
                }
                long stateColor = paletteColor.asColor_WaAFU9c(composerImpl, 6);
                // The color lookup is composable, so each branch has its own replace group, which
                // is closed once the color has been read.
                composerImpl.endReplaceGroup();
                // All three texts align on their first baseline, so the bold state text and the
                // medium next-change texts sit on one line despite their different styles.
                HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
                TextComposables.text(stateText, textStyle, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline), stateColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65520);
                // The weight-1 spacer with fill takes all leftover width, which pushes the
                // next-change label and time to the end of the row.
                SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true), composerImpl, 0);
                // A trailing space separates the label from the time that follows it.
                TextComposables.text(PrimitiveHelpers.concat(dto.getNextChangingText(), " "), TextStyle2.TEXT_MEDIUM, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                TextComposables.text(dto.getNextChangingTime(), textStyle, RowScopeInstance.INSTANCE.alignBy(Modifier.Companion, baseline), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(886978726);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registers a restart block that reruns this function with the same hint and flags.
        scope.updateScope(new CallbackDispatcher(dto, i, 22));
    }

    /**
     * Draws a full-width Row. On the left, a weighted inner Row holds the title followed by a
     * divider line; on the right, the subtitle appears in bold with one line per ", "-separated
     * part.
     */
    public static final void ComposeTitleSubtitle(String title, String subtitle, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2049633118);
        // The title sets 4 when changed and 2 when unchanged, the subtitle sets 32 or 16 in the
        // same way, and i is OR-ed in.
        int changed = i | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(subtitle) ? 32 : 16);
        // The 0x13 mask keeps bit 1 and each parameter's unchanged bit. The result is 18 (2 + 16)
        // only when both strings equal their last values and i sets none of those bits; for
        // example, i=0 with both unchanged gives 18, and the body may be skipped.
        if (composerImpl.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // fillMaxWidth is also reused below as the divider's base modifier.
            Modifier modifier = SizeModifiers.fillMaxWidth;
            Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = ComposeUiNodeValues.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Function2 function2 = ComposeUiNodeValues.setMeasurePolicy;
            Updater.set(composerImpl, function2, measurePolicy);
            Function2 function22 = ComposeUiNodeValues.setResolvedCompositionLocals;
            Updater.set(composerImpl, function22, locals);
            Integer blackBox = hashCode;
            Function2 function23 = ComposeUiNodeValues.setCompositeKeyHash;
            Updater.setHash(composerImpl, blackBox, function23);
            Function1 function24 = ComposeUiNodeValues.nodeHook;
            Updater.init(composerImpl, function24);
            Function2 function25 = ComposeUiNodeValues.setModifier;
            Updater.set(composerImpl, function25, materialized);
            // The inner Row is weighted to take the width the subtitle leaves over. It centers its
            // children vertically, so the divider sits at the title's mid-height.
            Alignment.Vertical innerAlignment = Alignment.Companion.getCenterVertically();
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arrangement, innerAlignment, composerImpl, 48);
            int innerHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, function2, innerPolicy);
            Updater.set(composerImpl, function22, innerLocals);
            // Performs the key-hash and init steps in one call, where the outer Row does them
            // separately.
            Updater.setKeyHashAndInit(innerHashCode, composerImpl, function23, composerImpl, function24);
            Updater.set(composerImpl, function25, innerModifier);
            // changed & 0xe forwards the title's change bits to this Text call.
            TextComposables.text(title, TextStyle2.TEXT_MEDIUM, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, changed & 0xe | 0x1b0, 0, 65528);
            // fillMaxWidth padded by 8 horizontally makes the line fill the space between the
            // title and the subtitle.
            v3d.horizontalDivider(Paddings.symmetric(modifier, 8.0f, 0.0f, 2), 0.0f, ThemeColor.SILVER_OR_IRON.asColor_WaAFU9c(composerImpl, 6), composerImpl, 6, 2);
            // Closes the inner Row first, so the subtitle below becomes the outer Row's second
            // child.
            composerImpl.endNode();
            // Each ", " becomes a line break, so "08:00-12:00, 14:00-18:00" shows as two lines.
            TextComposables.text(StringsKt.replace(subtitle, ", ", "\n", false), TextStyle2.TEXT_BOLD_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65532);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registers a restart block that reruns this function with the same title, subtitle and
        // flags.
        scope.updateScope(new ComposableAction(title, subtitle, i, 0));
    }

    /**
     * Builds a NationalTicketingFragment whose arguments carry the trip id, the trip type, the
     * travel class and a direction flag taken from the trip type.
     */
    public static NationalTicketingFragment createTripFragment(String tripAppId, TicketTripType ticketTripType,
            TravelClass travelClass) {
        // Calling getClass on each argument throws NullPointerException for a null one before any
        // fragment is created.
        tripAppId.getClass();
        ticketTripType.getClass();
        travelClass.getClass();
        NationalTicketingFragment nationalTicketingFragment = new NationalTicketingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TRIP_APP_ID", tripAppId);
        // The trip type is stored as a Serializable and the travel class as a Parcelable, so
        // readers must use the matching getters with these exact keys.
        bundle.putSerializable("ARG_TRIP_TYPE", ticketTripType);
        bundle.putParcelable("ARG_TRAVEL_CLASS", travelClass);
        // The leg's direction, as BaseTicketOfferFragment reads it (a missing flag is the return).
        bundle.putBoolean("ARG_IS_OUTBOUND", ticketTripType == TicketTripType.OUTWARDS);
        nationalTicketingFragment.setArguments(bundle);
        return nationalTicketingFragment;
    }

    // True if the value equals expected, or is expected wrapped in one outer pair of parentheses.
    public static final boolean matchesSignature(String value, String expected) {
        // value must be non-null. A null expected never matches, because it is only ever compared.
        value.getClass();
        if (value.equals(expected)) {
            return true;
        }
        // An empty value that differs from expected cannot be a parenthesized form of it.
        if (value.length() == 0) {
            return false;
        }
        int depth = 0;
        int i = 0;
        while (i < value.length()) {
            char charAt = value.charAt(i);
            // The first character must be an opening parenthesis, so "x(y)" is rejected at once.
            if (i == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                depth++;
            } else if (charAt == ')' && (depth = depth - 1) == 0 && i != value.length() - 1) {
                return false;
            }
            i++;
        }
        // Unclosed parentheses fail here; for example, "((a)" ends the loop at depth 1.
        if (depth != 0) {
            return false;
        }
        // Cutting both ends cannot go out of range. At this point the value starts with "(", and
        // its depth first returned to zero at the last index, which holds ")", so it has at least
        // two characters.
        String substring = value.substring(1, value.length() - 1);
        String trimmed = StringsKt.trim((CharSequence) substring).toString();
        // Only one layer is stripped, and whitespace inside it is ignored. For example, "( x )"
        // matches "x", but "((x))" leaves "(x)" and does not match.
        if (Intrinsics.areEqual(trimmed, expected)) {
            return true;
        }
        return false;
    }
}
