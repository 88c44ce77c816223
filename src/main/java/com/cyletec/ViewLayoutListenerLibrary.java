package com.cyletec;

import android.view.View;
import android.view.ViewTreeObserver;

import ch.datatrans.payment.creditcard.PlaceholderTextField;

import com.google.android.material.slider.Slider;

/**
 * The kinds of ViewLayoutListener that no file of the set or the build builds (0; the default,
 * a card field's layout fix over PlaceholderTextField, which stands nowhere), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ViewLayoutListenerLibrary implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int kind;
   public final View view;

   ViewLayoutListenerLibrary(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onGlobalLayout() {
      int currentKind = this.kind;
      View target = this.view;
      switch (currentKind) {
         case 0:
            ((Slider)target).D();
            break;
         default:
            PlaceholderTextField textField = (PlaceholderTextField)target;
            PlaceholderTextField.a(textField);
      }
   }
}
