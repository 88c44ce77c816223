package com.cyletec;

import android.view.View;
import android.view.ViewTreeObserver;

import ch.datatrans.payment.creditcard.PlaceholderTextField;

import com.google.android.material.slider.Slider;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int kind;
   public final View view;

   public ViewLayoutListener(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onGlobalLayout() {
      int currentKind = this.kind;
      View target = this.view;
      switch (currentKind) {
         default:
            PlaceholderTextField textField = (PlaceholderTextField)target;
            PlaceholderTextField.a(textField);
      }
   }
}
