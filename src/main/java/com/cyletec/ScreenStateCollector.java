/*
 * Coroutine lambda bodies that react to JourneyInformationFragment flows, where kind selects one
 * of three bodies. Kind 0 shows a TransportInfo and forwards it as a fragment result. Kind 1 maps
 * a ViewState onto the progress, swipe-refresh, content and error views and reports a refresh
 * timestamp. Any other kind opens an error dialog for an AppError. invoke stores the emitted value
 * in a fresh copy made by create, then runs invokeSuspend on it directly. No branch suspends, so
 * each run finishes with Unit.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScreenStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int kind;
  /**
   * Holds the emitted value for one run. create sets it before invokeSuspend reads it, and its
   * type depends on kind.
   */
  public Object argument;
  public final JourneyInformationFragment fragment;

  public ScreenStateCollector(JourneyInformationFragment fragment, Continuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Each emission gets a new instance with the same fragment and kind, so its argument never
    // overwrites another run's value.
    JourneyInformationFragment fragment = this.fragment;
    switch(this.kind) {
      case 0: {
        ScreenStateCollector transportCollector = new ScreenStateCollector(fragment, continuation, 0);
        transportCollector.argument = value;
        return transportCollector;
      }
      case 1: {
        ScreenStateCollector stateCollector = new ScreenStateCollector(fragment, continuation, 1);
        stateCollector.argument = value;
        return stateCollector;
      }
      default: {
        ScreenStateCollector errorCollector = new ScreenStateCollector(fragment, continuation, 2);
        errorCollector.argument = value;
        return errorCollector;
      }
    }
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    Unit unit = Unit.INSTANCE;
    switch(this.kind) {
      case 0: {
        TransportInfo transportInfo = (TransportInfo)value;
        ScreenStateCollector transportCollector = (ScreenStateCollector)this.create(transportInfo, ((Continuation)continuation));
        // Unit is passed as the resume result, which invokeSuspend only checks with
        // throwOnFailure.
        transportCollector.invokeSuspend(unit);
        return unit;
      }
      case 1: {
        ViewState viewState = (ViewState)value;
        ScreenStateCollector stateCollector = (ScreenStateCollector)this.create(viewState, ((Continuation)continuation));
        stateCollector.invokeSuspend(unit);
        return unit;
      }
    }
    AppError error = (AppError)value;
    ScreenStateCollector errorCollector = (ScreenStateCollector)this.create(error, ((Continuation)continuation));
    errorCollector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    JourneyInformationFragment fragment = this.fragment;
    Unit unit = Unit.INSTANCE;
    switch(this.kind) {
      case 0: {
        TransportInfo transportInfo = (TransportInfo)this.argument;
        // throwOnFailure rethrows when the resume result carries a failure instead of a value.
        ResultKt.throwOnFailure(result);
        // The view is updated only when the feature is enabled, but the fragment result below is
        // sent either way.
        if(((Boolean)fragment.transportInfoEnabled.getValue()).booleanValue()) {
          LayoutBinding binding = fragment.binding;
          // Throws NullPointerException when the binding is null.
          binding.getClass();
          ((JourneyInformationContentBinding)binding).transportInfoView.setTransportInfo(transportInfo);
        }
        String key = JourneyInformationFragment.TRANSPORT_INFO_RESULT_KEY;
        Bundle bundle = new Bundle();
        key.getClass();
        bundle.putParcelable(key, transportInfo);
        // Publishes the TransportInfo to the parent fragment manager, using
        // TRANSPORT_INFO_RESULT_KEY as both the request key and the bundle entry.
        fragment.getParentFragmentManager().setFragmentResult(key, bundle);
        return unit;
      }
      case 1: {
        ViewState viewState = (ViewState)this.argument;
        ResultKt.throwOnFailure(result);
        String key = JourneyInformationFragment.REFRESH_RESULT_KEY;
        // An error hides progress and stops refreshing. It reports its timestamp under
        // REFRESH_RESULT_KEY, with 0 standing in for null. It then chooses between the full error
        // view and keeping the content.
        if(viewState instanceof ViewState.Error) {
          Long timestamp = ((ViewState.Error)viewState).timestamp;
          UiError uiError = ((ViewState.Error)viewState).error.toUiError();
          // Visibility 8 is View.GONE and 0 is View.VISIBLE.
          LayoutBinding progressBinding = fragment.binding;
          progressBinding.getClass();
          ((JourneyInformationContentBinding)progressBinding).progress.setVisibility(8);
          LayoutBinding refreshBinding = fragment.binding;
          refreshBinding.getClass();
          ((JourneyInformationContentBinding)refreshBinding).swipeRefresh.setRefreshing(false);
          Bundle bundle = new Bundle();
          long timestampValue = timestamp == null ? 0L : ((long)timestamp);
          key.getClass();
          bundle.putLong(key, timestampValue);
          fragment.getParentFragmentManager().setFragmentResult(key, bundle);
          // Only a null timestamp with hasContent false swaps content for the bound error view.
          // With a timestamp present or hasContent true, content stays visible and the error view
          // is hidden.
          if(timestamp == null && !((ViewState.Error)viewState).hasContent) {
            LayoutBinding contentBinding = fragment.binding;
            contentBinding.getClass();
            ((JourneyInformationContentBinding)contentBinding).content.setVisibility(8);
            LayoutBinding errorBinding = fragment.binding;
            errorBinding.getClass();
            ((JourneyInformationContentBinding)errorBinding).errorView.setVisibility(0);
            LayoutBinding errorViewBinding = fragment.binding;
            errorViewBinding.getClass();
            ErrorView.bind(((JourneyInformationContentBinding)errorViewBinding).errorView, uiError, new JourneyInformationAction(fragment, 2), 2);
            return unit;
          }
          LayoutBinding contentBinding = fragment.binding;
          contentBinding.getClass();
          ((JourneyInformationContentBinding)contentBinding).content.setVisibility(0);
          LayoutBinding errorBinding = fragment.binding;
          errorBinding.getClass();
          ((JourneyInformationContentBinding)errorBinding).errorView.setVisibility(8);
          return unit;
        }
        // Both loading kinds hide the error view. A refresh keeps content visible behind the swipe
        // indicator, while a first load shows progress and hides content.
        if(viewState instanceof ViewState.Loading) {
          LayoutBinding errorBinding = fragment.binding;
          errorBinding.getClass();
          ((JourneyInformationContentBinding)errorBinding).errorView.setVisibility(8);
          if(((ViewState.Loading)viewState).isRefresh) {
            LayoutBinding progressBinding = fragment.binding;
            progressBinding.getClass();
            ((JourneyInformationContentBinding)progressBinding).progress.setVisibility(8);
            LayoutBinding refreshBinding = fragment.binding;
            refreshBinding.getClass();
            ((JourneyInformationContentBinding)refreshBinding).swipeRefresh.setRefreshing(true);
            LayoutBinding contentBinding = fragment.binding;
            contentBinding.getClass();
            ((JourneyInformationContentBinding)contentBinding).content.setVisibility(0);
            return unit;
          }
          LayoutBinding progressBinding = fragment.binding;
          progressBinding.getClass();
          ((JourneyInformationContentBinding)progressBinding).progress.setVisibility(0);
          LayoutBinding refreshBinding = fragment.binding;
          refreshBinding.getClass();
          ((JourneyInformationContentBinding)refreshBinding).swipeRefresh.setRefreshing(false);
          LayoutBinding contentBinding = fragment.binding;
          contentBinding.getClass();
          ((JourneyInformationContentBinding)contentBinding).content.setVisibility(8);
          return unit;
        }
        else if(viewState instanceof ViewState.Success) {
          // Success hides progress and the error view, shows content, stops refreshing and reports
          // 0 under REFRESH_RESULT_KEY, the same value an error with no timestamp sends.
          LayoutBinding progressBinding = fragment.binding;
          progressBinding.getClass();
          ((JourneyInformationContentBinding)progressBinding).progress.setVisibility(8);
          LayoutBinding errorBinding = fragment.binding;
          errorBinding.getClass();
          ((JourneyInformationContentBinding)errorBinding).errorView.setVisibility(8);
          LayoutBinding contentBinding = fragment.binding;
          contentBinding.getClass();
          ((JourneyInformationContentBinding)contentBinding).content.setVisibility(0);
          LayoutBinding refreshBinding = fragment.binding;
          refreshBinding.getClass();
          ((JourneyInformationContentBinding)refreshBinding).swipeRefresh.setRefreshing(false);
          Bundle bundle = new Bundle();
          key.getClass();
          bundle.putLong(key, 0L);
          fragment.getParentFragmentManager().setFragmentResult(key, bundle);
          return unit;
        }
        else {
          // Any other ViewState subtype reaches Assertions.unreachable; if that call returns, the
          // result is null instead of Unit.
          Assertions.unreachable();
          return null;
        }
      }
    }
    // Kind 2 and every other unlisted kind open an error dialog built from the AppError's UiError
    // with ERROR_DIALOG_ORIGIN, added under ErrorDialogFragment.TAG.
    AppError error = (AppError)this.argument;
    ResultKt.throwOnFailure(result);
    String tag = ErrorDialogFragment.TAG;
    FragmentUtils.addFragment(fragment, ErrorDialogFactory.newErrorDialog(JourneyInformationFragment.ERROR_DIALOG_ORIGIN, error.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), ErrorDialogFragment.TAG);
    return unit;
  }
}
