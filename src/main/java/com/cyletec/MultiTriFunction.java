package com.cyletec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.Intent;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class MultiTriFunction implements Function3 {
    public final int kind;
    public final Object target;

    public MultiTriFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final Object empty = Composer.Companion.getEmpty();
        final Modifier.Companion modifier = Modifier.Companion;
        switch (this.kind) {
            case 1: {
                final InvoiceDetailDto invoiceDetail = (InvoiceDetailDto) this.target;
                final ColumnScope scope = (ColumnScope) p1;
                final Composer composer = (Composer) p2;
                final int changed = (Integer) p3;
                scope.getClass();
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    final Iterator iterator = invoiceDetail.travelers.iterator();
                    int n = 0;
                    while (iterator.hasNext()) {
                        final Object item = iterator.next();
                        final int n2 = n + 1;
                        if (n < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final TravelerDto traveler = (TravelerDto) item;
                        InvoiceComposables.renderTraveler(ModifierTags.testTag(modifier, "item_" + n, composerImpl), traveler, composerImpl, 0);
                        n = n2;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ScrollCallbacks routeCallback = (ScrollCallbacks) this.target;
                final AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                final Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                scope.getClass();
                final String label = StringResources_androidKt.stringResource(LabelStrings.label_booking, composer, 0);
                final Modifier buttonModifier = ModifierTags.testTag(modifier, "parkAndRailBookingButton", composer);
                final Composer composerImpl = (Composer) composer;
                final boolean callbackChanged = composerImpl.changedInstance(routeCallback);
                Object onClick = composerImpl.rememberedValue();
                if (callbackChanged || onClick == empty) {
                    onClick = new ButtonActions(routeCallback, 0);
                    composerImpl.updateRememberedValue(onClick);
                }
                Buttons.primaryButton(label, buttonModifier, false, (Function0) onClick, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                final List cachedRowsForChartAnimation = (List) this.target;
                final RowScope scope = (RowScope) p1;
                final Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((Composer) composer).changed(scope) ? 4 : 2;
                }
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    for (kotlin.Pair entry : (List<kotlin.Pair>) cachedRowsForChartAnimation) {
                        final String text = (String) entry.getFirst();
                        final float width = ((Number) entry.getSecond()).floatValue() * 340.0F + 10.0F;
                        final ArcLabelData arcLabelData = new ArcLabelData(width);
                        final MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
                        final int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        final CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        final Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, arcLabelData);
                        final Function0 factory = UiNodeOps.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, UiNodeOps.SET_POLICY, policy);
                        Updater.set(composerImpl, UiNodeOps.SET_LOCALS, locals);
                        Updater.setHash(composerImpl, hashCode, UiNodeOps.SET_KEY_HASH);
                        Updater.init(composerImpl, UiNodeOps.DEACTIVATION_CHECK);
                        Updater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
                        SbbText.text(text, TextStyles.TEXT_XX_SMALL, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65532);
                        composerImpl.endNode();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final State state = (MutableState) this.target;
                final AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                final Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                scope.getClass();
                final StatusMessageDto statusMessageDto = (StatusMessageDto) state.getValue();
                final Composer composerImpl = (Composer) composer;
                if (statusMessageDto == null) {
                    composerImpl.startReplaceGroup(-1220984374);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1220984373);
                    final Modifier paddedModifier = Paddings.symmetric(modifier, 16.0F, 0.0F, 2);
                    final StatusMessageModel statusMessageModel = statusMessageDto.toStatusMessageModel();
                    Object onAction = composerImpl.rememberedValue();
                    if (onAction == empty) {
                        onAction = new DispatchFunction(6);
                        composerImpl.updateRememberedValue(onAction);
                    }
                    StatusMessageComposables.statusMessage(statusMessageModel, paddedModifier, 0, (Function1) onAction, composerImpl, 1572920, 60);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final Function2 content = (Function2) this.target;
                final ColumnScope scope = (ColumnScope) p1;
                final Composer composer = (Composer) p2;
                final int changed = (Integer) p3;
                scope.getClass();
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    content.invoke(composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final TouchfahrplanFragment object = (TouchfahrplanFragment) this.target;
                final LocationSelection from = (LocationSelection) p1;
                final LocationSelection to = (LocationSelection) p2;
                final LocationSelection via = (LocationSelection) p3;
                from.getClass();
                LocationEntry viaLocation = null;
                to.getClass();
                final LocationEntry fromLocation = from.getLocation();
                final LocationEntry toLocation = to.getLocation();
                if (via != null) {
                    viaLocation = via.getLocation();
                }
                final TouchfahrplanViewModel viewModel = object.getViewModel();
                final ViewModelState pendingRefresh = viewModel.pendingRefresh;
                if (pendingRefresh != null) {
                    pendingRefresh.active = false;
                }
                viewModel.savedIndex = 0;
                if (object.getParentFragmentManager().Y(-1, 0, TouchfahrplanFragment.TAG)) {
                    object.getViewModel().startSearch();
                }
                if (fromLocation != null && toLocation != null) {
                    ((TimetableSearchHandler) object.presenter.getValue()).searchConnections(fromLocation, toLocation, viaLocation);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
