/*
 * ViewModel holding three mutable state flows, two starting as empty strings and one as null, plus
 * a Dispatcher created with this view model and 25.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThreeStateViewModel extends ViewModel {
  public final MutableStateFlow firstState;

  public final MutableStateFlow secondState;

  public final MutableStateFlow nullableState;

  public final Dispatcher dispatcher;

  public ThreeStateViewModel() {
    super();

    this.firstState=StateFlowKt.MutableStateFlow("");
    this.secondState=StateFlowKt.MutableStateFlow("");
    this.nullableState=StateFlowKt.MutableStateFlow(null);
    // The Dispatcher is created after the three flows are assigned, so they are already set when
    // it receives this.
    this.dispatcher=new Dispatcher(this, 25);
  }
}
