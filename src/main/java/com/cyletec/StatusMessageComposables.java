/*
 * Draws a status message box with Jetpack Compose. statusMessage reads the style, title, message
 * and optional action from a StatusMessageModel, turns the action into a StatusBoxAction (trailing
 * icon plus remembered click lambda) and hands everything to statusMessageContent.
 * statusMessageContent builds a bordered, rounded row with a tinted style icon, a weighted column
 * of optional title and message texts, and an optional trailing action icon. Both functions
 * bracket their work in a restart group, compare arguments against the composer to decide whether
 * to skip, and register a lambda that re-invokes them with the same arguments.
 */
package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ch.sbb.mobile.android.vnext.common.model.ActionType;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;

/**
 * Group of composables for a StatusMessage View
 */
public abstract class StatusMessageComposables {

    /** The status box's trailing action: its icon and what a click on the box does. */
    public static final class StatusBoxAction {
        /**
         * Icon drawn at the right edge; statusMessageContent reads its drawableRes and draws
         * nothing there when this is null.
         */
        public final StatusBoxView.ActionIcon icon;
        /**
         * Click handler attached to the whole outer row through a clickable modifier, so a tap
         * anywhere on the box fires it.
         */
        public final Function0 onClick;

        public StatusBoxAction(StatusBoxView.ActionIcon icon, Function0 onClick) {
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    /**
     * $changed carries the caller's per-argument change state in 3-bit slots above bit 0. Bit 1 of
     * $default selects the default modifier, and bit 6 (64) selects a null click callback.
     */
    public static final void statusMessage(
            StatusMessageModel statusMessage,
            Modifier modifier,
            int marginHorizontal,
            Function1 onNotificationClick,
            Composer $composer,
            int $changed,
            int $default
    ) {
        Composer e = $composer;
        e.startRestartGroup(1802392537);

        // statusMessage is compared by instance on every call; 4 marks slot bits 1-3 as changed
        // and 2 as unchanged.
        int $dirty = $changed | (e.changedInstance(statusMessage) ? 4 : 2);
        int modifierDefault = $default & 2;
        boolean changedAttr = true;
        if (modifierDefault != 0) {
            // 48 marks the modifier slot static, so a defaulted modifier never counts as a change.
            $dirty |= 48;
        } else {
            if (($changed & 48) == 0) {
                $dirty |= e.changed(modifier) ? 32 : 16;
            }
        }

        // Parameters without their own check are marked as static
        $dirty |= 0x36d80;

        if (($default & 64) != 0) {
            // The callback follows the same pattern in bits 19-21: 1572864 static when defaulted,
            // 1048576 changed, 524288 unchanged.
            $dirty |= 1572864;
        } else {
            if (($changed & 1572864) == 0) {
                $dirty |= e.changedInstance(onNotificationClick) ? 1048576 : 524288;
            }
        }

        // The mask keeps bit 0 (force) and the lowest bit of each slot, which is set only for
        // unchanged and static values, so the body is skipped just when the masked value equals
        // 599186. Example: a first call with a new model puts 4 in slot 0, bit 1 is clear, and
        // changedParams is true.
        boolean changedParams = ($dirty & 0x92493) != 599186;

        if (e.shouldExecute(changedParams, $dirty & 1)) {
            // Defaults are applied only when the body runs; on a skip the previously emitted
            // layout stays as it was.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (($default & 64) != 0) {
                onNotificationClick = null;
            }
            BannerStyle statusMessageType = statusMessage.getStatusBoxType();
            String title = statusMessage.getTitle();
            String message = statusMessage.getMessage();
            NotificationAction notificationAction = statusMessage.getNotificationAction();
            StatusBoxAction statusBoxAction = null;

            // Define the onClick action for the notification
            if (notificationAction != null && onNotificationClick != null) {
                // Distinct replace-group keys for the two branches keep the composer's slot data
                // for each branch apart when the condition flips.
                e.startReplaceGroup(1227422311);

                StatusBoxView.ActionIcon actionIcon;

                // Every action kind shows a chevron except a SingleAction whose type is not
                // APP_LINK, which shows an external-link icon; an unknown subtype throws
                // NoWhenBranchMatchedException.
                if (notificationAction instanceof NotificationAction.InstantAction) {
                    actionIcon = StatusBoxView.ActionIcon.CHEVRON;
                } else if (notificationAction instanceof NotificationAction.Actions) {
                    actionIcon = StatusBoxView.ActionIcon.CHEVRON;
                } else if (notificationAction instanceof NotificationAction.ParagraphActions) {
                    actionIcon = StatusBoxView.ActionIcon.CHEVRON;
                } else if (notificationAction instanceof NotificationAction.SingleAction) {
                    NotificationAction.SingleAction action = (NotificationAction.SingleAction) notificationAction;

                    ActionType sc = action.getAction().getActionType();
                    if (sc == ActionType.APP_LINK) {
                        actionIcon = StatusBoxView.ActionIcon.CHEVRON;
                    } else {
                        actionIcon = StatusBoxView.ActionIcon.EXTERNAL_LINK;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                // True only when the callback slot holds exactly the changed state. With 1048576
                // it is true; with static 1572864 or unchanged 524288 it is false.
                changedAttr = (($dirty & 0x380000) == 1048576);

                Function1 onClick = onNotificationClick;

                // The click lambda is rebuilt when the action or the callback changed, or when the
                // slot still holds the empty marker on first use. Otherwise the stored Function0
                // is reused, so its identity stays stable across recompositions.
                boolean invalid = e.changed(notificationAction) | changedAttr;
                Object remembered = e.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    NotificationAction clickedAction = notificationAction;
                    remembered = (Function0) () -> {
                        onClick.invoke(clickedAction);
                        return Unit.INSTANCE;
                    };
                    e.updateRememberedValue(remembered);
                }

                Function0 value = (Function0) remembered;
                StatusBoxAction statusBoxAction2 = new StatusBoxAction(actionIcon, value);

                statusBoxAction = statusBoxAction2;
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(-604644092);
                // pass no action

                e.endReplaceGroup();
            }

            // $dirty & 0x70 forwards the modifier slot unchanged, since it sits in bits 4-6 in
            // both functions. 0xdb6000 marks slots 4 to 7 of statusMessageContent static, matching
            // its four fixed-value checks, so the composer is not queried for them.
            statusMessageContent(
                    statusMessageType,
                    modifier,
                    title,
                    message,
                    statusBoxAction,
                    e,
                    $dirty & 0x70 | 0xdb6000
            );
            marginHorizontal = Integer.MAX_VALUE;
        } else {
            e.skipToGroupEnd();

        }
        // When a scope is returned, the lambda re-runs statusMessage with the same arguments and
        // bit 0 of $changed set, which forces the rerun past the skip test.
        ScopeUpdateScope endRestartGroup = e.endRestartGroup();
        // Copied into an effectively final local because modifier may have been reassigned above,
        // and a lambda can only capture effectively final variables.
        Modifier modifier1 = modifier;
        if (endRestartGroup != null) {
            int restartMargin = marginHorizontal;
            Function1 restartOnClick = onNotificationClick;
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                statusMessage(statusMessage, modifier1, restartMargin, restartOnClick, restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * $changed uses nine 3-bit slots: one for each of the five arguments and four for the fixed
     * values compared below. Any slot a caller left at 0 is checked against the composer.
     */
    public static final void statusMessageContent(
            BannerStyle type,
            Modifier modifier,
            String title,
            String message,
            StatusBoxAction action,
            Composer $composer,
            int $changed
    ) {
        // Shared by the title and message Boxes to center their text vertically at the start edge.
        Alignment centerLeft = Alignment.Companion.getCenterStart();

        Composer e = $composer;
        e.startRestartGroup(-1843531647);

        int $dirty = $changed;
        if (($changed & 6) == 0) {
            // type is compared by ordinal, so two styles count as equal exactly when their enum
            // positions match.
            $dirty |= e.changed(type.ordinal()) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            $dirty |= e.changed(modifier) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= e.changed(title) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= e.changed(message) ? 2048 : 1024;
        }

        if (($changed & 24576) == 0) {
            // These four compare fixed values, not arguments; statusMessage marks their slots
            // static, so these composer calls are skipped there.
            $dirty |= e.changed(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= e.changed(false) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= e.changedInstance(null) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= e.changed(null) ? 8388608 : 4194304;
        }

        if (($changed & 100663296) == 0) {
            $dirty |= e.changed(action) ? 67108864 : 33554432;
        }

        int skipBit = $dirty & 1;

        // This is the same skip test as in statusMessage, widened to nine slots: 0x2492493 keeps
        // bit 0 and each slot's lowest bit, and 38347922 is that mask without bit 0.
        boolean changedParams = (($dirty & 0x2492493) != 38347922);

        if (e.shouldExecute(changedParams, skipBit)) {
            Shape shape = RoundedShapes.rounded(8.0f);

            // The style's border color serves twice: for the 1-wide border and for the outer fill
            // behind the leading icon.
            long value2 = ColorResources_androidKt.colorResource(type.getBorderColor(), e, 0);
            // Background color of the inner row that holds the texts and the trailing icon.
            long value3 = ThemeColor.WHITE95_OR_BLACK85.asColor_WaAFU9c(e, 6);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier2 = companion;

            // Only a box with an action is clickable; otherwise modifier2 stays the plain
            // Modifier.Companion.
            if (action != null) {
                StatusBoxAction statusBoxAction = action;
                modifier2 = ClickableModifiers.clickable(
                        companion,
                        true,
                        null,
                        statusBoxAction.onClick
                );
            }

            // Order matters here. The caller's modifier is clipped to the rounded shape first, so
            // the rectangle-shaped background added after the border is still cut to the rounded
            // outline; the click handler is appended last.
            Modifier modifier3 = ClipKt.clip(
                    modifier,
                    shape
            );

            modifier3 = modifier3.then(BorderModifiers.border(1.0f, SolidColorBrushes.solidColor(value2), shape));

            Shape spacer = RectangleShapeKt.getRectangleShape();

            modifier3 = BackgroundModifiers.background(modifier3, value2, spacer);
            Modifier modifier5 = modifier3.then(modifier2);

            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();

            MeasurePolicy measurePolicy =
                    RowKt.rowMeasurePolicy(startArrangement, verticalCenter, e, 48);
            int keyHash = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap localMap = e.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(e, modifier5);

            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.constructor;
            e.startNode();
            // A new layout node is created on first insertion and reused on later recompositions;
            // the setters below then refresh its measure policy, composition locals, key hash and
            // modifier.
            if (e.getInserting()) {
                e.createNode(constructor);
            } else {
                e.useNode();
            }

            Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            Updater.set(e, setMeasurePolicy, measurePolicy);
            Function2 setCurrentProvider = UiNodeSetters.setLocalMap;
            Updater.set(e, setCurrentProvider, localMap);
            Function2 setCurrentParent = UiNodeSetters.setKeyHash;
            Integer valueOf = keyHash;
            Updater.setKeyHash(e, valueOf, setCurrentParent);

            Function1 updateFromSlot = UiNodeSetters.assertion;
            Updater.init(e, updateFromSlot);
            Function2 set2 = UiNodeSetters.setModifier;
            Updater.set(e, set2, materialized);

            Painter painterResource = PainterResources_androidKt.painterResource(type.getIcon(), e, 0);
            long value4 = ColorResources_androidKt.colorResource(type.getTint(), e, 0);

            Modifier iconModifier;
            Modifier modifier6 = companion;
            // Leading style icon, padded and sized 24, tinted with the style's tint color.
            iconModifier = Paddings.symmetric(modifier6, 4.0f, 0.0f, 2);
            iconModifier = SizeModifiers.size(iconModifier, 24.0f);
            TintedIcons.icon(painterResource, null, iconModifier, value4, e, 440, 0);

            // Weight 1 with fill makes the inner row take all the width left after the leading
            // icon, so the border-colored outer fill shows only as a strip around that icon.
            modifier3 = RowScopeInstance.INSTANCE.weight(modifier6, 1.0f, true);

            Modifier modifierButtonSubTitle = BackgroundModifiers.background(modifier3, value3, spacer);
            Modifier modifier7 = Paddings.symmetric(modifierButtonSubTitle, 0.0f, 6.0f, 1);
            modifier7 = Paddings.padding(modifier7, 8.0f, 0.0f, 6.0f, 0.0f, 10);

            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(startArrangement, verticalCenter, e, 48);
            int keyHash2 = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = e.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(e, modifier7);
            // The inner row node stays open until after the trailing icon, so that icon sits on
            // the light background beside the text column.
            e.startNode();

            if (e.getInserting()) {
                e.createNode(constructor);
            } else {
                e.useNode();
            }

            Updater.set(e, setMeasurePolicy, measurePolicy2);
            Updater.set(e, setCurrentProvider, localMap2);
            Updater.setKeyHashAndInit(keyHash2, e, setCurrentParent, e, updateFromSlot);
            Updater.set(e, set2, materialized2);

            Modifier iconModifier2 = modifier6;
            Modifier modifierSubcard;
            // The text column also takes weight 1, pushing the trailing icon to the right end of
            // the inner row.
            modifierSubcard = RowScopeInstance.INSTANCE.weight(iconModifier2, 1.0f, true);
            MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(),
                    e,
                    6
            );
            int keyHash3 = Long.hashCode(e.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = e.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(e, modifierSubcard);
            e.startNode();
            if (e.getInserting()) {
                e.createNode(constructor);
            } else {
                e.useNode();
            }
            Updater.set(e, setMeasurePolicy, measurePolicy3);
            Updater.set(e, setCurrentProvider, localMap3);
            Updater.setKeyHashAndInit(keyHash3, e, setCurrentParent, e, updateFromSlot);
            Updater.set(e, set2, materialized3);

            // With a title, a Box constrained by heightIn 24 holds bold small text; separate
            // replace-group keys keep the present and absent cases apart.
            if (title != null) {
                e.startReplaceGroup(-228113514);

                Modifier titleModifier = iconModifier2;

                titleModifier = SizeModifiers.heightIn(titleModifier, 24.0f, 1);
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerLeft, false);
                int keyHash4 = Long.hashCode(e.getCompositeKeyHashCode());
                CompositionLocalMap localMap4 = e.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(e, titleModifier);
                e.startNode();
                if (e.getInserting()) {
                    e.createNode(constructor);
                } else {
                    e.useNode();
                }
                Updater.set(e, setMeasurePolicy, boxMeasurePolicy);
                Updater.set(e, setCurrentProvider, localMap4);
                Updater.setKeyHashAndInit(keyHash4, e, setCurrentParent, e, updateFromSlot);
                Updater.set(e, set2, materialized4);

                String text = title;

                TextStyle2 textStyle = TextStyle2.TEXT_BOLD_SMALL;

                // The flag (($dirty >> 6) & 14) | 48 moves the title slot, bits 7-9, into Text's
                // first slot so Text learns whether the title changed, and it marks the style slot
                // static.
                Modifier tModifier = Paddings.padding(iconModifier2, 0.0f, 0.0f, 8.0f, 0.0f, 11);

                // (a remembered keyless modifier block, ArgLambda kind 26, applied to the title stood here: it stands in no version and nothing tells its job)

                TextComposables.text(
                        text,
                        textStyle,
                        tModifier,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        false,
                        e,
                        (($dirty >> 6) & 14) | 48,
                        0,
                        65528
                );
                e.endNode();
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(-227824253);
                // No title

                e.endReplaceGroup();
            }

            // A 2-high spacer separates title and message only when both are shown.
            if (message != null && title != null) {
                e.startReplaceGroup(-227778962);

                // Height space if there is also a title
                Modifier modifier13 = iconModifier2;
                Modifier modifier14 = SizeModifiers.height(modifier13, 2.0f);

                SpacerKt.Spacer(modifier14, e, 0);
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(-227728029);

                e.endReplaceGroup();
            }

            if (message != null) {
                e.startReplaceGroup(-227676910);

                Modifier messageModifier = iconModifier2;
                Modifier modifier16 = SizeModifiers.heightIn(messageModifier, 24.0f, 1);

                MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(centerLeft, false);
                int keyHash5 = Long.hashCode(e.getCompositeKeyHashCode());
                CompositionLocalMap localMap5 = e.getCurrentCompositionLocalMap();
                Modifier materialized5 = ComposedModifierKt.materializeModifier(e, modifier16);
                e.startNode();
                if (e.getInserting()) {
                    e.createNode(constructor);
                } else {
                    e.useNode();
                }
                Updater.set(e, setMeasurePolicy, boxMeasurePolicy2);
                Updater.set(e, setCurrentProvider, localMap5);
                Updater.setKeyHashAndInit(keyHash5, e, setCurrentParent, e, updateFromSlot);
                Updater.set(e, set2, materialized5);

                TextStyle2 TEXT_LIGHT_SMALL = TextStyle2.TEXT_LIGHT_SMALL;

                // ($dirty >> 9) & 14 moves the message slot, bits 10-12, into Text's first slot,
                // and 432 marks the next two slots static. ($dirty >> 9) & 112 moves bits 13-15,
                // the state of the Integer.MAX_VALUE check above, into bits 4-6 of the second flag
                // word.
                Modifier modifierMessage = Paddings.padding(iconModifier2, 0.0f, 0.0f, 8.0f, 2.0f, 3);

                TextComposables.text(
                        message,
                        TEXT_LIGHT_SMALL,
                        modifierMessage,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        Integer.MAX_VALUE,
                        0,
                        false,
                        e,
                        ($dirty >> 9) & 14 | 432,
                        ($dirty >> 9) & 112,
                        63480
                );
                e.endNode();
                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(-227383805);
                // no message

                e.endReplaceGroup();
            }

            e.startReplaceGroup(-226735037);

            e.endReplaceGroup();
            // Closes the text column; the inner row stays open for the trailing icon.
            e.endNode();

            // The trailing icon is drawn only for an action with a non-null icon, sized 24 and
            // tinted with the BLACK_OR_WHITE theme color.
            if ((action != null ? action.icon : null) != null) {
                e.startReplaceGroup(-1782063280);

                Painter imageResource = PainterResources_androidKt.painterResource(action.icon.drawableRes, e, 0);

                long value6 = ThemeColor.BLACK_OR_WHITE.asColor_WaAFU9c(e, 6);
                Modifier size1 = iconModifier2;
                size1 = SizeModifiers.size(size1, 24.0f);

                TintedIcons.icon(imageResource, null, size1, value6, e, 440, 0);

                e.endReplaceGroup();
            } else {
                e.startReplaceGroup(-1781865159);

                e.endReplaceGroup();
            }

            // Closes the inner row and then the outer row, matching the two startNode calls that
            // opened them.
            e.endNode();
            e.endNode();

        } else {
            e.skipToGroupEnd();
        }

        // Re-registers this call with identical arguments and the force bit set, so a restart
        // redraws the box instead of skipping.
        ScopeUpdateScope endRestartGroup = e.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier;
            endRestartGroup.updateScope((restartComposer, restartForce) -> {
                statusMessageContent(type, restartModifier, title, message, action, restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
