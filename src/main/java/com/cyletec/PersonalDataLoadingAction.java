/*
 * Callback that ends a loading state on the personal-data screen: it hides the loading indicator
 * on one of the fragment's two buttons and lets that button take input again. The kind passed at
 * construction picks the button, and invoke always returns Unit.
 */
package com.cyletec;

import kotlin.Unit;

public final class PersonalDataLoadingAction implements Action0 {
  public PersonalDataLoadingAction(PersonalDataFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  // Kinds 0 to 2 reset the primary button, the others the secondary one.
  @Override
  public final Object invoke() {
    // fragment.binding must already hold a PersonalDataBinding; a null binding throws
    // NullPointerException and any other type throws ClassCastException.
    BaseBindingFragment fragment = this.fragment;
    // Kind 5 and any value outside 0 to 5 fall through to the default branch and act on the
    // secondary button, as kinds 3 and 4 do.
    switch (kind) {
      case 0: {
        String tag = PersonalDataFragment.TAG;
        ((PersonalDataBinding) fragment.binding).primaryButton.setLoadingIndicatorVisible(false);
        // The indicator is hidden first, and only then does the button accept input again.
        ViewUtils.setInteractive(((PersonalDataBinding) fragment.binding).primaryButton, true);
        return Unit.INSTANCE;
      }
      case 1: {
        String tag = PersonalDataFragment.TAG;
        ((PersonalDataBinding) fragment.binding).primaryButton.setLoadingIndicatorVisible(false);
        ViewUtils.setInteractive(((PersonalDataBinding) fragment.binding).primaryButton, true);
        return Unit.INSTANCE;
      }
      case 2: {
        String tag = PersonalDataFragment.TAG;
        ((PersonalDataBinding) fragment.binding).primaryButton.setLoadingIndicatorVisible(false);
        ViewUtils.setInteractive(((PersonalDataBinding) fragment.binding).primaryButton, true);
        return Unit.INSTANCE;
      }
      case 3: {
        String tag = PersonalDataFragment.TAG;
        ((PersonalDataBinding) fragment.binding).secondaryButton.setLoadingIndicatorVisible(false);
        // These are the same two steps as in the primary cases, applied to the secondary button.
        ViewUtils.setInteractive(((PersonalDataBinding) fragment.binding).secondaryButton, true);
        return Unit.INSTANCE;
      }
      case 4: {
        String tag = PersonalDataFragment.TAG;
        ((PersonalDataBinding) fragment.binding).secondaryButton.setLoadingIndicatorVisible(false);
        ViewUtils.setInteractive(((PersonalDataBinding) fragment.binding).secondaryButton, true);
        return Unit.INSTANCE;
      }
      default: {
        String tag = PersonalDataFragment.TAG;
        ((PersonalDataBinding) fragment.binding).secondaryButton.setLoadingIndicatorVisible(false);
        ViewUtils.setInteractive(((PersonalDataBinding) fragment.binding).secondaryButton, true);
        return Unit.INSTANCE;
      }
    }
  }
  public final int kind;
  public final PersonalDataFragment fragment;
}
