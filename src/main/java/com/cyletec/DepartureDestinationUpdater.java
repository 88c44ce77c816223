package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;

public final class DepartureDestinationUpdater extends jc9 implements qs3 {
  public Object input;
  public final ExploreInputBinding binding;

  public final ExploreInputFragment resources;

  public DepartureDestinationUpdater(final dk1 completion, ExploreInputFragment fragment, ExploreInputBinding binding) {
    this.binding = binding;

    this.resources = fragment;
    super(2, completion);
  }

  @Override
  public final dk1 create(Object value, dk1 completion) {
    ExploreInputBinding binding = this.binding;

    DepartureDestinationUpdater updater = new DepartureDestinationUpdater(completion, this.resources, binding);
    updater.input = value;
    return updater;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    DepartureDestinationUpdater updater = (DepartureDestinationUpdater) this.create((InputForConnection) value, (dk1) completion);
    gca unit = gca.a;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object rawInput = this.input;
    InputForConnection input = (InputForConnection) rawInput;
    ul1 suspended = ul1.COROUTINE_SUSPENDED;
    jg0.f(result);

    Place departure = input.departure;
    String destinationName = null;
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
    if (input.destination == null && input.departure != null) {
      depDestView.requestFocus(DepDestView.InputSlot.DESTINATION);
    } else if (input.departure == null && input.destination != null) {
      depDestView.requestFocus(DepDestView.InputSlot.DEPARTURE);
    }

    return gca.a;
  }
}
