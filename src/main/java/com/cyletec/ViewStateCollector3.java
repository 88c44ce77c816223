package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;

public final class ViewStateCollector3 extends AbstractSuspendFunction implements BinaryFunction {
   public Object viewState;
   public final PersonalDataFragment owner;

   public ViewStateCollector3(PersonalDataFragment owner, ContinuationRef completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final ContinuationRef create(Object value, ContinuationRef completion) {
      ViewStateCollector3 collector = new ViewStateCollector3(this.owner, completion);
      collector.viewState = value;
      return collector;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      ViewStateCollector3 collector = (ViewStateCollector3) this.create((ViewState) state, (ContinuationRef) completion);
      UnitValue unit = UnitValue.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ViewState viewState = (ViewState) this.viewState;
      SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      String tag = PersonalDataFragment.TAG;
      PersonalDataFragment owner = this.owner;
      ViewBindingHolder binding = owner.binding;
      View progressBar = ((FragmentPersonalDataBinding) binding).progressBar;
      boolean isLoading = viewState instanceof ViewState.Loading;
      int visible = 0;
      // A silent load keeps the content and shows the loading state on the button only.
      progressBar.setVisibility(isLoading && !((ViewState.Loading) viewState).isSilent ? 0 : 8);
      binding = owner.binding;
      ((FragmentPersonalDataBinding) binding).loadingButton.setLoading(isLoading && ((ViewState.Loading) viewState).isSilent);
      UnitValue unit = UnitValue.INSTANCE;
      if (!isLoading || !((ViewState.Loading) viewState).isSilent) {
         binding = owner.binding;
         View errorView = ((FragmentPersonalDataBinding) binding).errorView;
         boolean isError = viewState instanceof ViewState.Error;
         errorView.setVisibility(isError ? 0 : 8);
         binding = owner.binding;
         ((FragmentPersonalDataBinding) binding).contentView
               .setVisibility(!(viewState instanceof ViewState.Success) && !ObjectChecks.areEqual(viewState, new ViewState.Loading(true)) ? 8 : visible);
         if (isError) {
            binding = owner.binding;
            ErrorView.showUiError(((FragmentPersonalDataBinding) binding).errorView, ((ViewState.Error) viewState).exception.toUiError(), new PersonalDataCallback(owner, 8), 2);
         }
      }
      return unit;
   }
}
