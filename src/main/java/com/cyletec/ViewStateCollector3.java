/*
 * A coroutine lambda that receives each ViewState and updates PersonalDataFragment's progress bar,
 * loading button, error view and content view to match. invoke builds a new copy that holds the
 * state and runs its body immediately, without suspending. Visibility 0 is View.VISIBLE and 8 is
 * View.GONE.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateCollector3 extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The state passed in through create, read once at the start of invokeSuspend.
    */
   public Object viewState;
   public final PersonalDataFragment owner;

   /**
    * Arity 2 tells SuspendLambda that the function takes the state plus a continuation.
    */
   public ViewStateCollector3(PersonalDataFragment owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ViewStateCollector3 collector = new ViewStateCollector3(this.owner, completion);
      collector.viewState = value;
      return collector;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      // A new collector for each emission means states from different calls never share the
      // viewState field.
      ViewStateCollector3 collector = (ViewStateCollector3) this.create((ViewState) state, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ViewState viewState = (ViewState) this.viewState;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result holds a failure.
      ResultKt.throwOnFailure(result);
      String tag = PersonalDataFragment.TAG;
      PersonalDataFragment owner = this.owner;
      ViewBindingHolder binding = owner.binding;
      View progressBar = ((FragmentPersonalDataBinding) binding).progressBar;
      // Every cast to ViewState.Loading below is guarded by this check, so other states never
      // reach those casts.
      boolean isLoading = viewState instanceof ViewState.Loading;
      int visible = 0;
      // A silent load keeps the content and shows the loading state on the button only.
      progressBar.setVisibility(isLoading && !((ViewState.Loading) viewState).isSilent ? 0 : 8);
      // The binding is read from the fragment again before each view access, instead of being kept
      // from the first read.
      binding = owner.binding;
      ((FragmentPersonalDataBinding) binding).loadingButton.setLoading(isLoading && ((ViewState.Loading) viewState).isSilent);
      Unit unit = Unit.INSTANCE;
      // This block is skipped for a silent load, so the error view also keeps its previous
      // visibility.
      if (!isLoading || !((ViewState.Loading) viewState).isSilent) {
         binding = owner.binding;
         View errorView = ((FragmentPersonalDataBinding) binding).errorView;
         boolean isError = viewState instanceof ViewState.Error;
         errorView.setVisibility(isError ? 0 : 8);
         // The content view is visible for Success, or for a state equal to a new Loading(true).
         // It is hidden for anything else, including Error.
         binding = owner.binding;
         ((FragmentPersonalDataBinding) binding).contentView
               .setVisibility(!(viewState instanceof ViewState.Success) && !Intrinsics.areEqual(viewState, new ViewState.Loading(true)) ? 8 : visible);
         // For an error, the exception is converted to a UI error and shown with a
         // PersonalDataCallback bound to the fragment.
         if (isError) {
            binding = owner.binding;
            ErrorView.showUiError(((FragmentPersonalDataBinding) binding).errorView, ((ViewState.Error) viewState).exception.toUiError(), new PersonalDataCallback(owner, 8), 2);
         }
      }
      return unit;
   }
}
