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

/**
 * The kinds of ViewStateUpdateCoroutine that no file of the tree builds (all but 2, 5, 6), moved out of it as they stand;
 * this file stays out of the build.
 */
final class ViewStateUpdateCoroutineLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object receiver;
    public boolean flag;
    public final Object argument;

    public ViewStateUpdateCoroutineLibrary(PaymentRequest paymentRequest, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.kind = 8;
        this.receiver = paymentRequest;
        this.argument = str;
        this.flag = z;
    }

    public ViewStateUpdateCoroutineLibrary(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    public ViewStateUpdateCoroutineLibrary(Place place, boolean z, TicketRepository ticketRepository, Continuation continuation) {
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
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine = new ViewStateUpdateCoroutineLibrary(checkoutPaymentFragment, (PaymentSectionBinding) this.argument, continuation, 0);
                viewStateUpdateCoroutine.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine;
            case 1:
                ConnectionDetailViews connectionDetailViews = (ConnectionDetailViews) this.receiver;
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine2 = new ViewStateUpdateCoroutineLibrary(connectionDetailViews, (ConnectionDetailFragment) this.argument, continuation, 1);
                viewStateUpdateCoroutine2.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine2;
            case 3:
                FormBinding formBinding = (FormBinding) this.receiver;
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine4 = new ViewStateUpdateCoroutineLibrary(formBinding, (GuestProfileDialog) this.argument, continuation, 3);
                viewStateUpdateCoroutine4.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine4;
            case 4:
                ButtonBinding buttonBinding = (ButtonBinding) this.receiver;
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine5 = new ViewStateUpdateCoroutineLibrary(buttonBinding, (CreditCardPaymentFragment2) this.argument, continuation, 4);
                viewStateUpdateCoroutine5.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine5;
            case 7:
                RefundFormFragment refundFormFragment = (RefundFormFragment) this.receiver;
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine8 = new ViewStateUpdateCoroutineLibrary(refundFormFragment, (RefundFormBinding) this.argument, continuation, 7);
                viewStateUpdateCoroutine8.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine8;
            case 8:
                PaymentRequest paymentRequest = (PaymentRequest) this.receiver;
                return new ViewStateUpdateCoroutineLibrary(paymentRequest, (String) this.argument, this.flag, continuation);
            case 9:
                Place place = (Place) this.receiver;
                return new ViewStateUpdateCoroutineLibrary(place, this.flag, (TicketRepository) this.argument, continuation);
            default:
                TimetableWithMapBinding timetableWithMapBinding = (TimetableWithMapBinding) this.receiver;
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine9 = new ViewStateUpdateCoroutineLibrary(timetableWithMapBinding, (TimetableWithMapFragment) this.argument, continuation, 10);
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
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine = (ViewStateUpdateCoroutineLibrary) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                viewStateUpdateCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine2 = (ViewStateUpdateCoroutineLibrary) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                viewStateUpdateCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine4 = (ViewStateUpdateCoroutineLibrary) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                viewStateUpdateCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 4:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine5 = (ViewStateUpdateCoroutineLibrary) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                viewStateUpdateCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 7:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine8 = (ViewStateUpdateCoroutineLibrary) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                viewStateUpdateCoroutine8.invokeSuspend(unit8);
                return unit8;
            case 8:
                return ((ViewStateUpdateCoroutineLibrary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ViewStateUpdateCoroutineLibrary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutineLibrary viewStateUpdateCoroutine9 = (ViewStateUpdateCoroutineLibrary) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                viewStateUpdateCoroutine9.invokeSuspend(unit9);
                return unit9;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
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
            case 7: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                RefundFormFragment refundFormFragment = (RefundFormFragment) this.receiver;
                refundFormFragment.renderForm(refundFormFragment.getFormState());
                RefundFormBinding refundFormBinding = (RefundFormBinding) this.argument;
                refundFormBinding.formContainer.setVisibility(!flag ? 0 : 8);
                refundFormBinding.infoText.setVisibility(!flag && !((Boolean) refundFormFragment.isInfoHidden.getValue()).booleanValue() ? 0 : 8);
                refundFormBinding.summaryContainer.setVisibility(flag ? 0 : 8);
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
                return database.insert(values) != null ? true : false;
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
