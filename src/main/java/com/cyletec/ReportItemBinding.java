/*
 * View binding shared by two layouts, each with a LinearLayout root holding two text views. Kind
 * records which layout produced it: 4 for the system report item, 3 for the checkout ticket item.
 * Each factory inflates its layout and looks up both children by ID. If both are found it wraps
 * them; otherwise it reports the first missing ID and returns null.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class ReportItemBinding implements ViewBinding {
  public final int kind;
  
  public final LinearLayout rootView;
  
  public final TextView textView;
  
  public final TextView titleView;
  
  public ReportItemBinding(LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2, int paramInt) {
    this.kind = paramInt;
    this.rootView = paramLinearLayout;
    this.textView = paramTextView1;
    this.titleView = paramTextView2;
  }
  
  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  public static ReportItemBinding inflate(LayoutInflater paramLayoutInflater) {
    View view = paramLayoutInflater.inflate(LayoutIds3.item_system_report, null, false);
    int i = ResourceIds.text;
    TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
    // Because i always holds the ID currently being searched, the failure report names the missing
    // view. For example, it names title when text was found but title was not.
    if (textView != null) {
      i = ResourceIds.title;
      TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
      if (textView2 != null)
        return new ReportItemBinding((LinearLayout)view, textView, textView2, 4); 
    } 
    ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    return null;
  }
  
  /**
   * The view is added to the parent immediately after inflating, so the parent keeps it even when
   * a child is missing and null is returned.
   */
  public static ReportItemBinding inflateCheckoutTicket(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
    View view = paramLayoutInflater.inflate(LayoutIds3.item_stepbystep_checkout_ticket, paramViewGroup, false);
    paramViewGroup.addView(view);
    // The leg name view becomes textView and the ticket name view becomes titleView, exposed by
    // getSecondaryText and getPrimaryText respectively.
    int i = ResourceIds.legName;
    TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
    if (textView != null) {
      i = ResourceIds.ticketName;
      TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
      if (textView2 != null)
        return new ReportItemBinding((LinearLayout)view, textView, textView2, 3); 
    } 
    ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    return null;
  }
  
  public static ReportItemBinding inflateWithParent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
    return inflateCheckoutTicket(paramLayoutInflater, paramViewGroup);
  }
  
  public final View getRoot() {
    return this.rootView;
  }

  /** titleView under the name MultiTypeAdapter reads. */
  public final TextView getPrimaryText() {
    return this.titleView;
  }

  /** textView under the name MultiTypeAdapter reads. */
  public final TextView getSecondaryText() {
    return this.textView;
  }
}
