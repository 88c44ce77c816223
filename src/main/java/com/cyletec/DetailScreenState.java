/*
 * Screen state that passes all its sources to the base class and also keeps the scan controller,
 * so that a dismiss can be forwarded to it.
 */
package com.cyletec;

public final class DetailScreenState extends ScreenStateBase {

  public final ScanController viewModel;

  public DetailScreenState(StateSource stateSource, ScreenSource screenSource, NavSource navSource, Callbacks callbacks, ScopeSource scopeSource, ResourceSource resourceSource, ClockSource clockSource, ObservableSetWrapper observableSetWrapper, EventDelegate eventDelegate, LogSource logSource, ScanController scanBleViewModel) {
    super(stateSource, screenSource, navSource, callbacks, scopeSource, resourceSource, clockSource, observableSetWrapper, eventDelegate, logSource, scanBleViewModel);
    this.viewModel = scanBleViewModel;
  }

  @Override
  public final void onDismiss() {
    // Dismissal is turned into a DISMISS event dispatched to the controller.
    viewModel.dispatch(TabTransitionBase.DISMISS);
  }
}
