/*
 * Implements one Kotlin two-argument function whose behaviour is picked by an integer kind fixed
 * at construction. One class can therefore serve as a fragment result listener taking a request
 * key and a Bundle, as a composable body taking a Composer and changed flags, or as a state saver
 * that turns a map into a list. Each handled branch casts target to the type it expects, so kind
 * and target type must be paired correctly when the object is built, or invoke fails with
 * ClassCastException. Kinds without a case throw IllegalStateException.
 */
package com.cyletec;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CarSharingCategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.OpeningHintDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailPriceRateDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailReservationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PricingModelDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.viewbinding.ViewBinding;

/**
 * Two-argument callback whose behaviour is selected by {@link #kind}; {@link #target} is the object the
 * selected branch works on.
 */
public final class CallbackDispatcher implements Function2 {
    /**
     * Selects the switch case in invoke; it is final, so one instance keeps the same behaviour for
     * its whole life.
     */
    public final int kind;
    /**
     * Untyped here; each case casts it, e.g. kind 14 needs a StepByStepTicketingFragment and kind
     * 20 a Function2 that produces a Map.
     */
    public final Object target;

    /**
     * The flags argument is not stored, so this constructor behaves exactly like the two-argument
     * one.
     */
    public CallbackDispatcher(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit.INSTANCE for every handled kind except 20, which returns the flattened list;
     * unknown kinds throw instead of returning.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object result = null;
        int index = 0;
        switch (kind) {
            case 14:
                {
                    StepByStepTicketingFragment fragment = (StepByStepTicketingFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String classTag = StepByStepTicketingFragment.CLASS_NAME;
                    // Only a result code of 1 marks the B2B option checked and ends the loading
                    // state; any other value leaves the fragment as it is.
                    if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_RESULT_CODE") == 1) {
                        fragment.setB2bChecked(true);
                        fragment.setLoadingState(false);
                    }
                    return Unit.INSTANCE;
                }
            // AddCouponFragment's error dialog result (retry) and LegalFragment's web view result.
            case 0:
                {
                    AddCouponFragment fragment = (AddCouponFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String canonicalName = AddCouponFragment.CANONICAL_NAME;
                    // A result of 1 retries the coupon submission; any other value only sets the
                    // view model state back to ViewState.Success, so no request is sent.
                    int dialogResult = TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT");
                    AddCouponViewModel viewModel = fragment.getViewModel();
                    if (dialogResult == 1) {
                        AddCouponViewModel value = viewModel;
                        ViewBinding binding = fragment.getBinding();
                        binding.getClass();
                        // The code is read from the input field when the dialog result arrives, so
                        // the retry uses whatever text is there now; if getText() returns null,
                        // String.valueOf yields the text "null".
                        String code = String.valueOf(((AddCouponBinding) binding).codeInput.getText());
                        boolean booleanValue = fragment.bindingProvider.getValue();
                        // Running on the view model's scope cancels the submission when the view
                        // model is cleared, and the IO dispatcher keeps the work off the main
                        // thread.
                        CoroutineScope scope = ViewModelKt.getViewModelScope(value);
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new AddCouponCoroutine(value, booleanValue, code, null));
                    } else {
                        MutableStateFlow state = viewModel.getState();
                        ViewState.Success success = ViewState.Success.INSTANCE;
                        state.getClass();
                        state.setValue(success);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    LegalFragment fragment = (LegalFragment) this.target;
                    String requestKey = (String) first;
                    BaseBundle bundle = (Bundle) second;
                    String classTag = LegalFragment.Companion.getTAG();
                    // getClass() serves as a null check here: a null key or bundle throws
                    // NullPointerException before the lookup.
                    requestKey.getClass();
                    bundle.getClass();
                    // Only the presence of the dismiss key matters, not its value; when it is
                    // there, the legal screen view is reported to the tracker.
                    if (bundle.containsKey("RESULT_KEY_DISMISS")) {
                        Tracker tracker = fragment.getViewModel();
                        TrackingScreen screen = new TrackingScreen("Rechtliches", false, null, null, null, 30);
                        ServiceKey companion = Tracker.HOLDER;
                        tracker.trackScreen(screen, null);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    MapPoiType poiType = (MapPoiType) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The incoming changed flags are only null-checked and then discarded; the
                    // call passes flags derived from the constant 1 instead.
                    ComposeContent.PoiSubtitle(poiType, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    // The producer turns the scope and the value to save into a Map; a null map
                    // throws NullPointerException on entrySet().
                    Function2 producer = (Function2) this.target;
                    SaverScope scope = (SaverScope) first;
                    // Flatten the map into alternating key and value items.
                    ArrayList list = new ArrayList<>();
                    // Order follows the map's iteration order: {a=1, b=2} iterated in that order
                    // gives [a, 1, b, 2], and an empty map gives an empty list.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) producer.invoke(scope, second)).entrySet()) {
                        list.add(entry.getKey());
                        list.add(entry.getValue());
                    }
                    return list;
                }
            case 22:
                {
                    OpeningHintDto hint = (OpeningHintDto) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // As in kind 19, the changed argument is ignored and constant flags are
                    // passed.
                    OpeningHintsKt.ComposeOpeningHint(hint, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    // Draws a column with a small title and the reservation text and, when the
                    // reservation has an action, a spacer and an external-link button below them.
                    ParkRailReservationDto reservation = (ParkRailReservationDto) this.target;
                    Composer composerArg = (Composer) first;
                    int changed = (Integer) second;
                    // The low two bits of changed decide skipping. For example, changed = 2 gives
                    // shouldRun false and forceBit 0, letting the composer skip to the group end,
                    // while changed = 3 gives shouldRun true and changed = 1 sets forceBit.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    Composer composer = composerArg;
                    if (composer.shouldExecute(shouldRun, forceBit)) {
                        Modifier.Companion modifierRoot = Modifier.Companion;
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = UiNodeSetters.EMIT_NODE;
                        // The node is created on first insertion and reused on recomposition;
                        // startReusableNode must be matched by the endNode call after all children
                        // are emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Pushes the column measure policy, the current composition locals, the
                        // key hash and the materialised modifier onto the node before any child is
                        // composed.
                        Updater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                        Updater.set(composer, UiNodeSetters.SET_RESOLVED_DENSITY, localMap);
                        Updater.setHash(composer, hashCode, UiNodeSetters.SET_COMPOSITE_KEY_HASH);
                        Updater.init(composer, UiNodeSetters.INIT_NODE);
                        Updater.set(composer, UiNodeSetters.SET_MODIFIER, modifier);
                        String title = StringResources_androidKt.stringResource(StringResourceIds3.ipv_reservation_title, composer, 0);
                        TextStyle2 style = TextStyle2.TEXT_SMALL;
                        long asColor_WaAFU9c = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composer, 6);
                        TextComposables.text(title, style,
                                Paddings.padding(modifierRoot, 0.0F, 0.0F, 0.0F, 4.0F, 7),
                                asColor_WaAFU9c, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composer, 432, 0, 65520);
                        TextComposables.text(reservation.getText(), TextStyle2.TEXT_MEDIUM, null, 0L, 0L, 0L, null, null, 0L,
                                0, false, 0, 0, false, composer, 48, 0, 65532);
                        ProviderActionLinkDto action = reservation.getAction();
                        if (action != null) {
                            // Each branch opens a replace group with its own key, so adding or
                            // removing the action between recompositions swaps groups instead of
                            // misaligning the stored slots; the other group stays empty.
                            composer.startReplaceGroup(1779621358);
                            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            SpacerKt.Spacer(SizeModifiers.height(modifierRoot, 16.0F), composer, 0);
                            String actionTitle = action.getTitle();
                            Painter icon = PainterResources_androidKt.painterResource(DrawableResourceIds.ic_link_external, composer, 0);
                            // Uses | rather than || so both changed calls run and record their
                            // inputs; the click lambda is rebuilt only when the context or the
                            // action changes, or on first composition when the slot holds the
                            // empty marker.
                            boolean inputsChanged = composer.changed(context) | composer.changed(action);
                            Object onClick = composer.rememberedValue();
                            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                                // opens the reservation link (external-link button)
                                onClick = (Function0) () -> {
                                    // Opens the action URL with ACTION_VIEW; if no app handles the
                                    // intent, startActivity throws ActivityNotFoundException.
                                    context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(action.getUrl())));
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(onClick);
                            }
                            UiComponents.showActionButton(actionTitle, null, false, false, icon, (Function0) onClick, composer,
                                    265216, 86);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1779918307);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        // Reached when the composer allows skipping; the column emitted earlier
                        // stays as it was.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // The other kinds (built by no file; the former default, LocationPickerFragment's permission-button
                // result, which the fragment now handles itself) stand in CallbackDispatcherLibrary.
                throw new IllegalStateException("CallbackDispatcher kind " + kind + " is in CallbackDispatcherLibrary");
        }
    }
}
