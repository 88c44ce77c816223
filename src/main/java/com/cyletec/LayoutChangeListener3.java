/*
 * One-shot layout listener for a RouteFragment. Each branch first unregisters itself, so it runs
 * on a single layout pass only. Kind 0 shows the selected trip, sets the overlay alpha from the
 * bottom sheet state and marks the sheet collapsed or not. Any other kind reports the view's
 * height plus its bottom margin as the sheet's bottom inset.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class LayoutChangeListener3 implements View.OnLayoutChangeListener {

  public final int kind;
  public final RouteFragment sheet;

  public LayoutChangeListener3(RouteFragment tripEditorSheet, int i) {
    this.kind = i;
    this.sheet = tripEditorSheet;
  }

  @Override
  public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
    int kind;
    ViewGroup.MarginLayoutParams marginLayoutParams1 = null;
    switch (this.kind) {
      case 0:
        // Removing the listener first ensures this branch reacts only to the first layout after
        // registration.
        view.removeOnLayoutChangeListener(this);
        TripDto trip = (TripDto) this.sheet.getViewModel().selectedTrip.flow.getValue();
        if (trip != null) {
          // Only a non-null selected trip is shown, at the selected section index with both flags
          // true; without one the trip step is skipped.
          this.sheet.showTrip(trip, ((Number) this.sheet.getViewModel().selectedSectionIndex.flow.getValue()).intValue(), true, true);
        }
        BottomSheetBehavior behavior = this.sheet.bottomSheetBehavior;
        if (behavior == null) {
          // An unassigned bottomSheetBehavior makes the Kotlin intrinsic throw
          // UninitializedPropertyAccessException, so the throw null after it is never reached.
          Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
          throw null;
        }
        int state = behavior.getState();
        // 1 when expanded (3), 0.5 when half expanded (6), otherwise 0
        float expansion = state != 3 ? state != 4 && state == 6 ? 0.5F : 0.0F : 1.0F;
        ViewBinding binding = this.sheet.binding;
        ((RouteBinding) binding).overlayView.setAlpha(MathHelper.clamp(1.0F - (1.0F - expansion) * 4.0F, 0.0F, 1.0F));
        BottomSheetBehavior behavior2 = this.sheet.bottomSheetBehavior;
        if (behavior2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
          throw null;
        }
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the fragment is told it is collapsed
        // only in that state.
        RouteFragment.setCollapsed(this.sheet, behavior2.getState() == 4);
        return;
      case 1:
        view.removeOnLayoutChangeListener(this);

        int height = view.getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // A view whose params carry no margins adds 0; for a height of 120 and a bottom margin of
        // 16 the inset is 136.
        kind = height + (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0);

        this.sheet.updateBottomInset(kind);
        return;
      default:

        view.removeOnLayoutChangeListener(this);

        int height2 = view.getHeight();
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
          marginLayoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams2;
        }
        int kind2 = height2 + (marginLayoutParams1 != null ? marginLayoutParams1.bottomMargin : 0);

        this.sheet.updateBottomInset(kind2);
        return;
    }
  }
}
