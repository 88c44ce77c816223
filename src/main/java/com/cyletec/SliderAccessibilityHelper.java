/*
 * Exposes each value of a Slider as a virtual accessibility view whose id is that value's index in
 * getValues(). Hit testing and node bounds use the shared hitRect, which is passed to a slider
 * call for the index before each use. Scroll actions move a value by a step limited to about 20
 * moves across the range. Set-progress writes a value directly. Both refresh the slider and the
 * virtual view when the slider call accepts the value. Node population reports a range rounded to
 * two decimals, a SeekBar class name, and a spoken description built from labels and state.
 */
package com.cyletec;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.slider.BaseSlider;
import com.google.android.material.slider.Slider;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SliderAccessibilityHelper extends VirtualViewHelper {
  public final Slider slider;
  public final Rect hitRect = new Rect();

  public SliderAccessibilityHelper(Slider slider) {
    super(slider);
    this.slider = slider;
  }

  /**
   * Returns the first index whose hitRect, after the slider call for that index, contains the
   * point with its coordinates truncated to int; it returns -1 when none does.
   */
  @Override
  public final int getVirtualViewAt(float x, float y) {
    for (int i = 0; i < slider.getValues().size(); i++) {
      slider.B(i, hitRect);
      if (hitRect.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final void getVisibleVirtualViews(ArrayList ids) {
    for (int i = 0; i < slider.getValues().size(); i++) {
      ids.add(i);
    }
  }

  @Override
  public final boolean performActionForVirtualView(int id, int action, Bundle args) {
    // A disabled slider rejects every action.
    if (!slider.isEnabled()) {
      return false;
    }

    switch (action) {
      // 4096 and 8192 are the standard scroll-forward and scroll-backward action ids.
      case 4096:
      case 8192:
        float increment = slider.M0;
        if (increment == 0) {
          // Without a step size, move by one unit.
          increment = 1.0F;
        }
        // Use at most 20 steps across the whole range.
        float stepCount = (slider.I0 - slider.H0) / increment;
        // For example, an increment of 1 over a difference of 100 gives stepCount 100, which is
        // more than 20, so the increment becomes 1 × round(5) = 5.
        if (!(stepCount <= 20.0F)) {
          increment *= (float) Math.round(stepCount / 20.0F);
        }
        // The delta to use to change the value. Negate if scrolling backwards, and again for RTL.
        float delta =
            action == 8192
                ? -increment
                : increment;
        if (slider.r()) {
          delta = -delta;
        }
        // The new value is clamped to the range, so repeated scrolling stops at either end.
        float value = NumberUtils.clamp(slider.getValues().get(id) + delta, slider.getValueFrom(), slider.getValueTo());
        if (slider.z(id, value)) {
          slider.setActiveThumbIndex(id);
          // Removing the callback before posting it keeps only one delayed run pending, timed from
          // the latest action.
          slider.removeCallbacks(slider.q1);
          slider.postDelayed(slider.q1, slider.n1);
          slider.C();
          slider.postInvalidate();
          invalidateVirtualView(id);
          return true;
        }
        break;

      case android.R.id.accessibilityActionSetProgress:
        // The progress value is taken as given, without the clamp that the scroll path applies.
        if (args != null && args.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
          float newValue = args.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
          if (slider.z(id, newValue)) {
            slider.C();
            slider.postInvalidate();
            invalidateVirtualView(id);
            return true;
          }
        }
        break;
    }
    return false;
  }

  @Override
  public final void onPopulateNodeForVirtualView(int id, Fact info) {
    AccessibilityNodeInfo node = info.nodeInfo;
    // SET_PROGRESS is always offered; scroll actions below are offered only when enabled and not
    // already at the matching end.
    info.addAccessibilityAction(NodeAction.SET_PROGRESS);

    List<Float> values = slider.getValues();
    float value = values.get(id);
    float valueFrom = slider.getValueFrom();
    float valueTo = slider.getValueTo();
    boolean enabled = slider.isEnabled();
    if (enabled) {
      if (value > valueFrom) {
        info.addAction(8192);
      }
      if (value < valueTo) {
        info.addAction(4096);
      }
    }

    // Format the floating point value to be read, using only 2 decimal digits for rounding.
    NumberFormat format = NumberFormat.getNumberInstance();
    format.setMaximumFractionDigits(2);
    CharSequence formattedValueFrom = format.format(Float.valueOf(valueFrom).doubleValue());
    CharSequence formattedValueTo = format.format(Float.valueOf(valueTo).doubleValue());
    CharSequence formattedValue = format.format(Float.valueOf(value).doubleValue());
    try {
      // Parsing the two-decimal text back gives rounded values, for example 0.333 → "0.33" → 0.33.
      // Format and parse share the default locale, so the text parses back.
      valueFrom = format.parse(formattedValueFrom.toString()). floatValue();
      valueTo = format.parse(formattedValueTo.toString()).floatValue();
      value = format.parse(formattedValue.toString()).floatValue();
    } catch (ParseException e) {
      // Values that cannot be parsed back are kept unrounded.
      int unused = BaseSlider.s1;
    }
    // Range type 1 is the float range type.
    node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, value));
    // Reporting SeekBar as the class name lets accessibility services treat the node as an
    // adjustable seek bar.
    info.setClassName(SeekBar.class.getName());

    StringBuilder contentDescription = new StringBuilder();
    if (slider.getContentDescription() != null) {
      contentDescription.append(slider.getContentDescription()).append(",");
    }

    String contentInfo = slider.l(value);
    String rangeContinuousDesc = slider.getContext().getString(StringIds.material_slider_value);
    String description;
    // With several values, the last index is labeled as the range end, index 0 as the range start,
    // and any middle index gets an empty label. A single value keeps the plain value label.
    if (values.size() > 1) {
      if (id == slider.getValues().size() - 1) {
        description = slider.getContext().getString(StringIds.material_slider_range_end);
      } else {
        description = id == 0 ? slider.getContext().getString(StringIds.material_slider_range_start) : "";
      }
      rangeContinuousDesc = description;
    }
    CharSequence stateDescription =
        (Build.VERSION.SDK_INT >= 30)
            ? (CharSequence) ViewApi30.getStateDescription(slider)
            : slider.getTag(ViewIds6.tag_state_description) instanceof CharSequence
                ? (CharSequence) slider.getTag(ViewIds6.tag_state_description)
                : null;
    // A state description replaces the label and value text; without one, the description becomes
    // "label, value".
    if (!TextUtils.isEmpty(stateDescription)) {
      info.setStateDescription(stateDescription);
    } else {
      Locale.getDefault();
      contentDescription.append(rangeContinuousDesc + ", " + contentInfo);
    }
    node.setContentDescription(contentDescription.toString());

    // hitRect is filled again for this id, since other calls may have left another index's bounds
    // in it.
    slider.B(id, hitRect);
    node.setBoundsInParent(hitRect);
  }
}
