/*
 * View binding for a LinearLayout that must contain next and previous ticket buttons and a ticket
 * count text. bind checks that those children exist before wrapping the layout, and getRoot
 * returns that layout.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class TicketCounterBinding implements ViewBinding {
 public final int kind;
 public final LinearLayout layout;

 public TicketCounterBinding(LinearLayout linearLayout, int i) {
  this.kind = i;
  this.layout = linearLayout;
 }

 public static TicketCounterBinding bind(View view) {
  // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
  LinearLayout layout = (LinearLayout) view;
  int i = ViewIds3.nextTicket;
  // Children are checked in the order next, previous, count, and i keeps the id of the first one
  // missing so the message below names it.
  if (((ImageButton) ViewBindings.findChildViewById(view, i)) != null) {
   i = ViewIds3.prevTicket;
   if (((ImageButton) ViewBindings.findChildViewById(view, i)) != null) {
    i = ViewIds3.ticketCount;
    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
     return new TicketCounterBinding(layout, 1);
    }
   }
  }
  // Reached only when a required child is missing; the resource name of that child goes into the
  // message.
  ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  return null;
 }

 @Override
 public final View getRoot() {
  int i = this.kind;
  return this.layout;
 }
}
