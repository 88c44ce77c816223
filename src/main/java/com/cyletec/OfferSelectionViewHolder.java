/*
 * Displays one selectable offer row in a RecyclerView and renders its selection state. The item
 * field must be assigned before bind is called. bind then sets the radio button, an accessibility
 * description prefixed by a selected or not-selected string, and a bold or light typeface on all
 * three text views. Row clicks go to a listener created in the constructor with the binding and
 * this holder.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import kotlin.jvm.internal.Intrinsics;

public final class OfferSelectionViewHolder extends RecyclerView.ViewHolder {
   public final LayoutBinding binding;
   public SelectableOffer item;
   public final OfferSelectionHandler fragment;

   public OfferSelectionViewHolder(LayoutBinding binding, OfferSelectionFragment fragment) {
      super((RoundConstraintLayout) binding.root);
      this.binding = binding;
      this.fragment = fragment;
      // The whole row view is clickable, not only the radio button.
      this.itemView.setOnClickListener(new ClickListener2(17, binding, this));
   }

   public final void bind() {
      LayoutBinding binding = this.binding;
      CompoundButton radioButton = (MaterialRadioButton) binding.radioButton;
      TextView label = (TextView) binding.labelText;
      SelectableOffer item = this.item;
      if (item != null) {
         radioButton.setChecked(item.selected);
         item = this.item;
         if (item != null) {
            int descriptionId;
            if (item.selected) {
               descriptionId = StringResourceIds2.accessibility_label_selected_yes;
            } else {
               descriptionId = StringResourceIds2.accessibility_label_selected_no;
            }

            Context context = label.getContext();
            // Example: for a selected item with label text X, the description is the yes-string, a
            // space, then X, so the state is announced before the label.
            label.setContentDescription(context.getString(descriptionId) + " " + label.getText());
            item = this.item;
            if (item != null) {
               Typeface font;
               if (item.selected) {
                  font = ((RoundConstraintLayout) binding.root).getResources().getFont(FontResourceIds.sbbweb_bold);
               } else {
                  font = ((RoundConstraintLayout) binding.root).getResources().getFont(FontResourceIds.sbbweb_light);
               }

               ((TextView) binding.primaryText).setTypeface(font);
               ((TextView) binding.secondaryText).setTypeface(font);
               label.setTypeface(font);
               return;
            }

            // Any read of item that finds null ends with Kotlin's uninitialized-property
            // exception, so calling bind on an unassigned holder always throws.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
         }

         Intrinsics.throwUninitializedPropertyAccessException("item");
         throw null;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("item");
         throw null;
      }
   }
}
