package com.cyletec;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Kind 1: the loading button's deferred spinner (TransitionHelper2.setLoading registers it while the
 * button has no width yet): on the first layout it unregisters itself and, if the button is still
 * loading (selected), sets the spinner up again now that the width is known. The global-layout kinds
 * of another role (0 and the card field's default) stand in ViewLayoutListenerLibrary.
 */
public final class ViewLayoutListener implements View.OnLayoutChangeListener {
   public final int kind;
   public final View view;
   public final int colorRes;

   public ViewLayoutListener(View view, int colorRes, int kind) {
      this.kind = kind;
      this.view = view;
      this.colorRes = colorRes;
   }

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch (this.kind) {
         case 1:
            MaterialButton button = (MaterialButton) this.view;
            button.removeOnLayoutChangeListener(this);
            if (button.isSelected()) {
               TransitionHelper2.setLoading(button, true, this.colorRes, false, 0);
            }
            return;
         default:
            throw new IllegalArgumentException("kind " + this.kind);
      }
   }
}
