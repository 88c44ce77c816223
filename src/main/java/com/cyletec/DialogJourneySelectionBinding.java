/*
 * View binding for a dialog that holds one RecyclerView inside a FrameLayout root; bind finds the
 * list under the given view and wraps both.
 */
package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogJourneySelectionBinding implements ViewBinding {
  public DialogJourneySelectionBinding(FrameLayout root,
      RecyclerView recyclerView) {
    super();

    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final FrameLayout root;
  public final RecyclerView recyclerView;

  /**
   * Fails fast with a NullPointerException naming the missing resource when no child has that id;
   * the view itself must be a FrameLayout, or the cast throws ClassCastException.
   */
  public static DialogJourneySelectionBinding bind(View view) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return new DialogJourneySelectionBinding((FrameLayout) view, recyclerView);
  }
}
