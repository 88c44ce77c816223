/*
 * Gives each RecyclerView item a bottom offset read from a dimension resource id given at
 * construction; an id of 0 keeps whatever offsets the base class produced.
 */
package com.cyletec;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
  public final int bottomSpaceRes;

  public BottomSpaceDecoration(int bottomSpaceRes) {
    this.bottomSpaceRes = bottomSpaceRes;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State listState) {
    // Each getClass() call throws NullPointerException on a null argument, so a bad call fails
    // before any offset is written.
    outRect.getClass();
    view.getClass();
    parent.getClass();
    listState.getClass();
    // The base call runs first so that the bottom value set below overrides it.
    super.getItemOffsets(outRect, view, parent, listState);
    if (this.bottomSpaceRes != 0) {
      outRect.bottom = view.getResources().getDimensionPixelOffset(this.bottomSpaceRes);
    }
  }
}
