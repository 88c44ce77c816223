package com.cyletec;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The default kind of EditorActionHandler (the guest profile dialog's IME action: clicks the
 * ActionButtonHolder's button), moved out as it stands: nothing in the build
 * or the whole set builds it (DepDestInputLayout builds kind 0 only), and ActionButtonHolder stands
 * nowhere. This file stays out of the build.
 */
final class EditorActionHandlerLibrary implements TextView.OnEditorActionListener {
   public final int kind;
   public final ViewBinding target;

   EditorActionHandlerLibrary(ViewBinding target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
      switch (this.kind) {
         default: {
            ActionButtonHolder holder = (ActionButtonHolder) this.target;
            String className = GuestProfileDialog.className;
            holder.button.performClick();
            // true marks the action as consumed once the button has been clicked.
            return true;
         }
      }
   }
}
