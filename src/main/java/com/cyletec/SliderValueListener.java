/*
 * Callback that receives a Material Slider and its new value when the value changes.
 */
package com.cyletec;

public interface SliderValueListener {

  void onValueChange(com.google.android.material.slider.Slider slider, float value);
}
