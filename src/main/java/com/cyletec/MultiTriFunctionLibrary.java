package com.cyletec;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxKt;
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

/**
 * The library half of MultiTriFunction (its kinds 0, 3 and 7: kotlinx coroutines' cancellation callbacks
 * of a channel element handler, the mutex owner release and the semaphore permit release, and the mutex
 * constructor), moved out of it as it stands; nothing in the app builds these kinds, so this file stays
 * out of the build. Its default branch (the check-in error logger of the check-in manager CheckInManager of
 * another version; the app builds MultiTriFunction with kind 8 only) moved here the same way.
 * Moved here as they stand: kinds 1, 2, 4, 5 and 6 (no file of the set builds them).
 */
final class MultiTriFunctionLibrary implements Function3 {
    public final int kind;
    public final Object target;

    MultiTriFunctionLibrary(MutexLock target, OwnedContinuation continuation) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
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
                        InvoiceComposables.renderTraveler(ModifierTags.testTag(Modifier.Companion, "item_" + n, composerImpl), traveler, composerImpl, 0);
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
                final Modifier buttonModifier = ModifierTags.testTag(Modifier.Companion, "parkAndRailBookingButton", composer);
                final Composer composerImpl = (Composer) composer;
                final boolean callbackChanged = composerImpl.changedInstance(routeCallback);
                Object onClick = composerImpl.rememberedValue();
                if (callbackChanged || onClick == Composer.Companion.getEmpty()) {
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
                    final Modifier paddedModifier = Paddings.symmetric(Modifier.Companion, 16.0F, 0.0F, 2);
                    final StatusMessageModel statusMessageModel = statusMessageDto.toStatusMessageModel();
                    Object onAction = composerImpl.rememberedValue();
                    if (onAction == Composer.Companion.getEmpty()) {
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
            case 0: {
                final ThrowableHandler function = (ThrowableHandler) this.target;
                final Throwable error = (Throwable) p1;
                final CoroutineCtx context = (CoroutineCtx) p3;
                function.invoke(error);
                return Unit.INSTANCE;
            }
            case 3: {
                final MutexLock mutex = (MutexLock) this.target;
                final Throwable error = (Throwable) p1;
                final Unit unit = (Unit) p2;
                final CoroutineCtx context = (CoroutineCtx) p3;
                MutexLock.ownerUpdater.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 7: {
                final PermitSemaphore semaphore = (PermitSemaphore) this.target;
                final Throwable error = (Throwable) p1;
                final Unit unit = (Unit) p2;
                final CoroutineCtx context = (CoroutineCtx) p3;
                semaphore.release();
                return Unit.INSTANCE;
            }
            default: {
                final CheckInManager object2 = (CheckInManager) this.target;
                final Throwable ex = (Exception) p1;
                final boolean b = (Boolean) p2;
                final boolean b2 = (Boolean) p3;
                ex.getClass();
                String s3;
                final String s2 = s3 = "CheckIn error: " + ex.getMessage();
                if (b) {
                    s3 = s2 + ", class: " + ex.getClass().getCanonicalName();
                }
                final MutableListBuilder tags = CollectionsKt.createListBuilder();
                if (b) {
                    tags.add(CheckinType.SDK);
                }
                tags.add(CheckinType.CHECKIN);
                tags.add(CheckinType.ERROR);
                CheckInManager.logInfo(object2, s3, CollectionsKt.build(tags), 4);
                final EasyRideViewModel d3 = object2.viewModel;
                final Context m = object2.context;
                if (!(ex instanceof NoPaymentMethodAvailableException) && !(ex instanceof CheckInMessageException)) {
                    d3.setStatus(null);
                    object2.themeController.applyColors(m.getColor(SbbColors.sky30), m.getColor(SbbColors.sky));
                }
                final AppError fromThrowable = ErrorFactory.fromThrowable(ex);
                if (ex instanceof CheckInFailedException) {
                    final String string2 = m.getString(EasyRideStrings.easyride_notification_check_in_failed_message);
                    string2.getClass();
                    fromThrowable.modifyWith(string2);
                }
                if (!b2) {
                    d3.getClass();
                    d3.errors.post(fromThrowable);
                    return Unit.INSTANCE;
                }
                d3.getClass();
                if (AppLifecycleOwner.INSTANCE.registry.state == LifecycleState.RESUMED) {
                    d3.errorShown = true;
                    d3.foregroundErrors.post(fromThrowable);
                    return Unit.INSTANCE;
                }
                if (fromThrowable.mobservAction == BackendErrorDto.MobservAction.SWITCH_OVER_TO_MYRIDE_BIBO) {
                    final Context l3 = (SbbApplication) d3.application;
                    l3.getClass();
                    final NotificationBuilder builder = new NotificationBuilder(l3);
                    if (NotificationPermissions.hasNotificationPermission(l3)) {
                        final NotificationHelper notificationHelper = new NotificationHelper(l3);
                        final Intent intent = new Intent(l3, MainActivity.class);
                        intent.setAction("ch.sbb.mobile.android.b2c_BIBO_SWITCH");
                        intent.addFlags(335544320);
                        final String string3 = l3.getString(MyRideStrings.myride_switch_to_bibo_message);
                        string3.getClass();
                        notificationHelper.show(NotificationBuilder.build(builder, null, string3, intent, 1), 50);
                    }
                    return Unit.INSTANCE;
                }
                d3.showErrorNotification(47, fromThrowable.message);
                return Unit.INSTANCE;
            }
        }
    }
}
