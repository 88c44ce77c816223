/*
 * Equality key for a Preference made of its class name and its E and F values, usable as a hash
 * key.
 */
package com.cyletec;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceKey {
  public final String className;
  public final int order;
  public final int widgetLayout;

  public PreferenceKey(Preference pref) {
    className = pref.getClass().getName();
    order = pref.E;
    widgetLayout = pref.F;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof PreferenceKey) {
      PreferenceKey pkey = (PreferenceKey) o;
      return this.order == pkey.order && this.widgetLayout == pkey.widgetLayout
          && TextUtils.equals(this.className, pkey.className);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Standard 17/31 combination: with order 2 and widgetLayout 0 the partial result is
    // (17*31+2)*31+0 = 16399 before the class name's hash is added.
    int result = 17;
    result = 31 * result + this.order;
    result = 31 * result + this.widgetLayout;
    result = 31 * result + this.className.hashCode();
    return result;
  }
}
