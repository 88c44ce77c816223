/*
 * Editor-action listener whose behaviour is chosen by kind. Kind 0 clears focus from a binding's
 * secondary view on the next action; every other kind throws IllegalStateException.
 */
package com.cyletec;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;
import androidx.viewbinding.ViewBinding;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final int kind;
   public final ViewBinding target;

   public EditorActionHandler(ViewBinding target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
      switch (this.kind) {
         case 0: {
            // Kind 0 needs an ItemViewBinding target; its secondaryView is cast to EditText only
            // when the next action arrives.
            ItemViewBinding binding = (ItemViewBinding) this.target;
            int flags = DepDestInputLayout.DEFAULT_FLAGS;
            // 5 is the IME "next" action
            if (actionId == 5) {
               ((EditText) binding.secondaryView).clearFocus();
            }
            // Returning false leaves the action unconsumed, so the system's default handling of it
            // still runs.
            return false;
         }
         default:
            // The default kind (the guest profile dialog's IME action over an ActionButtonHolder)
            // stands in EditorActionHandlerLibrary: nothing builds it.
            throw new IllegalStateException("EditorActionHandler kind " + this.kind + " is in EditorActionHandlerLibrary");
      }
   }
}
