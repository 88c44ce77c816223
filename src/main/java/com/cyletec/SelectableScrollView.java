/*
 * Abstract horizontal scroll view that also listens for adapter item selection, created with a
 * null Context.
 */
package com.cyletec;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
 protected SelectableScrollView() {
  super((Context) null);
 }
}
