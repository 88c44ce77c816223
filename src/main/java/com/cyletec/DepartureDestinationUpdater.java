/*
 * Coroutine lambda that refreshes the explore input screen for each InputForConnection it
 * receives. It writes a departure-to-destination title into the title line and hands the input to
 * the dep/dest view. It then moves focus to whichever of the two places is still missing. invoke
 * builds a fresh copy that holds the value and runs its body at once, so each value gets its own
 * input field, while binding and fragment are shared.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DepartureDestinationUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * create sets this on the copy before invokeSuspend reads it; the constructor leaves it null.
   */
  public Object input;
  public final ExploreInputBinding binding;

  public final ExploreInputFragment resources;

  public DepartureDestinationUpdater(final Continuation completion, ExploreInputFragment fragment, ExploreInputBinding binding) {
    this.binding = binding;

    this.resources = fragment;
    super(2, completion);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    ExploreInputBinding binding = this.binding;

    DepartureDestinationUpdater updater = new DepartureDestinationUpdater(completion, this.resources, binding);
    updater.input = value;
    return updater;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // The value must be an InputForConnection and the completion a Continuation, or the casts
    // throw ClassCastException.
    DepartureDestinationUpdater updater = (DepartureDestinationUpdater) this.create((InputForConnection) value, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object rawInput = this.input;
    InputForConnection input = (InputForConnection) rawInput;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed result carries a failure, before any view is touched.
    ResultKt.throwOnFailure(result);

    Place departure = input.departure;
    String destinationName = null;
    // A missing place gives a null name, which is passed to the format string as it is.
    String place = departure != null ? departure.displayName : null;
    Place destination = input.destination;
    if (destination != null) {
      destinationName = destination.displayName;
    }
    ExploreInputBinding binding = this.binding;
    ConnectionTitleLineView title_line = binding.connectionTitle;
    DepDestView depDestView = binding.depDestView;
    int label_departure_destination = StringResourceIds2.label_departure_destination;
    Object[] datas = new Object[]{place, destinationName};
    title_line.setText(resources.getString(label_departure_destination, datas));
    depDestView.setConnection(input);
    // Focus moves only when exactly one place is set. With only a departure, DESTINATION gets
    // focus; with only a destination, DEPARTURE gets focus. With both or neither set, focus stays
    // where it was.
    if (input.destination == null && input.departure != null) {
      depDestView.requestFocus(DepDestView.InputSlot.DESTINATION);
    } else if (input.departure == null && input.destination != null) {
      depDestView.requestFocus(DepDestView.InputSlot.DEPARTURE);
    }

    return Unit.INSTANCE;
  }
}
