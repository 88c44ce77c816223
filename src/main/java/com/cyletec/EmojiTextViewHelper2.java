/*
 * Connects a TextView to an EmojiFilterDelegate reached through a TicketActionHandler built around
 * the same view. Filter processing and both enable setters only forward to that delegate.
 * loadAttributes reads the emojiCompatEnabled style attribute and passes the result to setEnabled.
 * Each forwarding call casts helper.target, so it must hold an EmojiFilterDelegate.
 */
package com.cyletec;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper2 {
   public final TextView textView;
   public final TicketActionHandler helper;

   public EmojiTextViewHelper2(TextView textView) {
      this.textView = textView;
      this.helper = new TicketActionHandler(textView);
   }

   public final InputFilter[] processFilters(InputFilter[] filters) {
      return ((EmojiFilterDelegate)this.helper.target).processFilters(filters);
   }

   public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
      // defStyleRes is 0, so only attrs, the theme and defStyleAttr supply values.
      TypedArray array = this.textView.getContext().obtainStyledAttributes(attrs, StyleableResources.AppCompatTextView, defStyleAttr, 0);
      boolean enabled;
      try {
         // emoji support stays on unless the attribute turns it off
         enabled = array.hasValue(StyleableResources.AppCompatTextView_emojiCompatEnabled)
               ? array.getBoolean(StyleableResources.AppCompatTextView_emojiCompatEnabled, true) : true;
      } finally {
         // Recycling in finally releases the TypedArray even when reading the attribute throws.
         array.recycle();
      }

      this.setEnabled(enabled);
   }

   public final void setEnabledFlag(boolean enabled) {
      ((EmojiFilterDelegate)this.helper.target).setEnabledFlag(enabled);
   }

   public final void setEnabled(boolean enabled) {
      ((EmojiFilterDelegate)this.helper.target).setEnabled(enabled);
   }
}
