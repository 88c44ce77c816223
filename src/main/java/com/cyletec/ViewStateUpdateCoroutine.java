package com.cyletec;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;
import ch.sbb.mobile.android.vnext.main.MainActivity;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Shared suspend body for several screens; kind selects which one runs.
public final class ViewStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object receiver;
    public boolean flag;
    public final Object argument;

    public ViewStateUpdateCoroutine(PaymentRequest paymentRequest, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.kind = 8;
        this.receiver = paymentRequest;
        this.argument = str;
        this.flag = z;
    }

    public ViewStateUpdateCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    public ViewStateUpdateCoroutine(Place place, boolean z, TicketRepository ticketRepository, Continuation continuation) {
        super(2, continuation);
        this.kind = 9;
        this.receiver = place;
        this.flag = z;
        this.argument = ticketRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine = new ViewStateUpdateCoroutine(checkoutPaymentFragment, (PaymentSectionBinding) this.argument, continuation, 0);
                viewStateUpdateCoroutine.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine;
            case 1:
                ConnectionDetailViews connectionDetailViews = (ConnectionDetailViews) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine2 = new ViewStateUpdateCoroutine(connectionDetailViews, (ConnectionDetailFragment) this.argument, continuation, 1);
                viewStateUpdateCoroutine2.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine2;
            case 2:
                ItemTouchCallback itemTouchCallback = (ItemTouchCallback) this.receiver;
                ModuleListDialogFragment moduleListDialogFragment = (ModuleListDialogFragment) this.argument;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine3 = new ViewStateUpdateCoroutine(itemTouchCallback, moduleListDialogFragment, continuation, 2);
                viewStateUpdateCoroutine3.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine3;
            case 3:
                FormBinding formBinding = (FormBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine4 = new ViewStateUpdateCoroutine(formBinding, (GuestProfileDialog) this.argument, continuation, 3);
                viewStateUpdateCoroutine4.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine4;
            case 4:
                ButtonBinding buttonBinding = (ButtonBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine5 = new ViewStateUpdateCoroutine(buttonBinding, (CreditCardPaymentFragment2) this.argument, continuation, 4);
                viewStateUpdateCoroutine5.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine5;
            case 5:
                ButtonBinding buttonBinding2 = (ButtonBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine6 = new ViewStateUpdateCoroutine(buttonBinding2, (TicketPaymentFragment) this.argument, continuation, 5);
                viewStateUpdateCoroutine6.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine6;
            case 6:
                BottomSheetBinding bottomSheetBinding = (BottomSheetBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine7 = new ViewStateUpdateCoroutine(bottomSheetBinding, (PaymentMethodsFragment) this.argument, continuation, 6);
                viewStateUpdateCoroutine7.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine7;
            case 7:
                RefundFormFragment refundFormFragment = (RefundFormFragment) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine8 = new ViewStateUpdateCoroutine(refundFormFragment, (RefundFormBinding) this.argument, continuation, 7);
                viewStateUpdateCoroutine8.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine8;
            case 8:
                PaymentRequest paymentRequest = (PaymentRequest) this.receiver;
                return new ViewStateUpdateCoroutine(paymentRequest, (String) this.argument, this.flag, continuation);
            case 9:
                Place place = (Place) this.receiver;
                return new ViewStateUpdateCoroutine(place, this.flag, (TicketRepository) this.argument, continuation);
            default:
                TimetableWithMapBinding timetableWithMapBinding = (TimetableWithMapBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine9 = new ViewStateUpdateCoroutine(timetableWithMapBinding, (TimetableWithMapFragment) this.argument, continuation, 10);
                viewStateUpdateCoroutine9.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine9;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;

        switch (this.kind) {
            case 0:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                viewStateUpdateCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine2 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                viewStateUpdateCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine3 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                viewStateUpdateCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine4 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                viewStateUpdateCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 4:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine5 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                viewStateUpdateCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 5:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine6 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                viewStateUpdateCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 6:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine7 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                viewStateUpdateCoroutine7.invokeSuspend(unit7);
                return unit7;
            case 7:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine8 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                viewStateUpdateCoroutine8.invokeSuspend(unit8);
                return unit8;
            case 8:
                return ((ViewStateUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ViewStateUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine9 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                viewStateUpdateCoroutine9.invokeSuspend(unit9);
                return unit9;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int visibilityGone = 8;
        boolean inserted = false;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                boolean visible = !flag;
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.receiver;
                View view = checkoutPaymentFragment.requireParentFragment().requireView();
                view.getClass();
                ViewHelper.applyState(view, visible, ((PaymentSectionBinding) this.argument).anchorView);
                ((MainActivity) checkoutPaymentFragment.getHostActivity()).setNavigationVisible(visible);
                return unit;
            }
            case 1: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                ((ConnectionDetailViews) this.receiver).actionButton.setEnabled(!flag);
                ConnectionDetailFragment.updateActions((ConnectionDetailFragment) this.argument);
                return unit;
            }
            case 2: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                ItemTouchCallback itemTouchCallback = (ItemTouchCallback) this.receiver;
                itemTouchCallback.dragEnabled = flag;
                itemTouchCallback.swipeEnabled = !flag;
                ModuleListDialogFragment moduleListDialogFragment = (ModuleListDialogFragment) this.argument;
                String string;
                if (flag) {
                    string = moduleListDialogFragment.getString(StringRes.label_change_order);
                } else {
                    string = moduleListDialogFragment.getString(StringRes.title_departure_tables);
                }
                string.getClass();
                moduleListDialogFragment.setToolbarTitle(string);
                int labelDone = StringRes.label_done;
                Integer integer = new Integer(labelDone);
                moduleListDialogFragment.setToolbarAction(flag ? integer : null);
                return unit;
            }
            case 3: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                FormBinding formBinding = (FormBinding) this.receiver;
                formBinding.submitButton.setEnabled(flag);
                MaterialButton submitButton = formBinding.submitButton;
                submitButton.setContentDescription(submitButton.isEnabled() ? submitButton.getText()
                        : ((GuestProfileDialog) this.argument).getString(StringRes.accessibility_errors_in_input_fields) + " " + submitButton.getText());
                return unit;
            }
            case 4: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                ButtonBinding buttonBinding = (ButtonBinding) this.receiver;
                if (flag) {
                    MaterialButton button = buttonBinding.button;
                    button.setContentDescription(button.getText());
                    buttonBinding.button.setEnabled(true);
                } else {
                    View buttonView = buttonBinding.button;
                    MaterialButton button = buttonBinding.button;
                    buttonView.setContentDescription(((CreditCardPaymentFragment2) this.argument).getString(StringRes.accessibility_errors_in_input_fields) + " "
                            + button.getText());
                    button.setEnabled(false);
                }
                return unit;
            }
            case 5: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                ButtonBinding buttonBinding = (ButtonBinding) this.receiver;
                FrameLayout root = buttonBinding.root;
                boolean interactive = !flag;
                ViewHelper.applyState(root, interactive, buttonBinding.button);
                InteractiveFragment interactiveFragment = (TicketPaymentFragment) this.argument;
                String tag = TicketPaymentFragment.TAG;
                interactiveFragment.setInteractive(interactive);
                return unit;
            }
            case 6: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                BottomSheetBinding bottomSheetBinding = (BottomSheetBinding) this.receiver;
                bottomSheetBinding.contentView.setVisibility(!flag ? 0 : 8);
                bottomSheetBinding.progressView.setVisibility(flag ? 0 : visibilityGone);
                InteractiveFragment interactiveFragment = (PaymentMethodsFragment) this.argument;
                String tag = PaymentMethodsFragment.TAG;
                interactiveFragment.setInteractive(!flag);
                return unit;
            }
            case 7: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                RefundFormFragment refundFormFragment = (RefundFormFragment) this.receiver;
                refundFormFragment.renderForm(refundFormFragment.getFormState());
                RefundFormBinding refundFormBinding = (RefundFormBinding) this.argument;
                refundFormBinding.formContainer.setVisibility(!flag ? 0 : 8);
                refundFormBinding.infoText.setVisibility(!flag && !((Boolean) refundFormFragment.isInfoHidden.getValue()).booleanValue() ? 0 : 8);
                refundFormBinding.summaryContainer.setVisibility(flag ? 0 : visibilityGone);
                refundFormBinding.submitButton.setText(!flag ? refundFormFragment.getString(StringRes.label_refund_send_button)
                        : ((Boolean) refundFormFragment.isParkAndRail.getValue()).booleanValue() ? refundFormFragment.getString(StringRes.park_and_rail_refund_ticket)
                        : refundFormFragment.getString(StringRes.label_purchassed_ticket_request_refund));
                return unit;
            }
            case 8: {
                ValueHolder valueHolder = Holders.fromResult(obj);
                PaymentRequest paymentRequest = (PaymentRequest) this.receiver;
                DatabaseHelper database = paymentRequest.database;
                String str = (String) this.argument;
                boolean flag = this.flag;
                database.runInTransaction(new TripLoader(paymentRequest, str, valueHolder, flag));
                Trip trip = (Trip) valueHolder.value;
                if (trip == null) {
                    throw new DataException("no trip found", 2);
                }
                return trip;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                Place place = (Place) this.receiver;
                System.currentTimeMillis();
                int favorite = this.flag ? 1 : 0;
                place.getClass();
                String title = place.title;
                TextNormalizer.normalize(title);
                String type = place.type.toShortString();
                String externalId = place.externalId;
                LatLng location = place.location;
                double longitude = location.longitude;
                double latitude = location.latitude;
                IconLibPlaces icon = place.icon;
                type.getClass();
                DatabaseHelper database = (TicketRepository) this.argument;
                ContentValues values = new ContentValues();
                String normalizedTitle = TextNormalizer.normalize(title);
                long currentTimeMillis = System.currentTimeMillis();
                values.put("normalized_title", normalizedTitle);
                values.put("external_id", externalId);
                values.put("title", title);
                values.put("type", type);
                values.put("longitude", Double.valueOf(longitude));
                values.put("latitude", Double.valueOf(latitude));
                values.put("timestamp", Long.valueOf(currentTimeMillis));
                values.put("favorite", Integer.valueOf(favorite));
                values.put("icon_type", icon != null ? icon.name() : null);
                return database.insert(values) != null ? true : inserted;
            }
            default: {
                TimetableWithMapFragment fragment = (TimetableWithMapFragment) this.argument;
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                TimetableWithMapBinding binding = (TimetableWithMapBinding) this.receiver;
                Group departureGroup = binding.departureGroup;
                TextView titleView = binding.titleView;
                departureGroup.setVisibility(flag ? 0 : 8);
                View mapOverlay = binding.mapOverlay;
                if (flag) {
                    Context context = fragment.requireContext();
                    context.getClass();
                    LocationAccess.isGranted(context);
                }
                mapOverlay.setVisibility(8);
                binding.listContainer.setVisibility(!flag ? 0 : 8);
                binding.searchBar.setVisibility(flag ? 4 : 0);
                binding.mapView.setShowSearchOnMapButton(flag);
                if (flag) {
                    int mode = TimetableWithMapFragment.DEFAULT_MODE;
                    fragment.getDeparturesViewModel().refresh();
                } else {
                    binding.emptyView.setVisibility(8);
                }
                if (flag) {
                    titleView.setText(fragment.getString(StringRes.label_my_departure_table));
                    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_departure_tables, 0, 0, 0);
                } else {
                    titleView.setText(fragment.getString(StringRes.planning_map_title));
                    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_location_pin_map, 0, 0, 0);
                    MapController mapController = fragment.getMapController();
                    Context context = fragment.requireContext();
                    context.getClass();
                    mapController.start(context);
                }
                return unit;
            }
        }
    }
}
