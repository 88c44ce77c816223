/*
 * Holds one tab's data and links it to its TabLayout parent and its TabItemView. select hands the
 * tab to the parent, and setText stores the text and refreshes the view.
 */
package com.cyletec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class Tab {
    public Integer id;
    public Drawable icon;
    public CharSequence text;
    public CharSequence contentDescription;
    public int position;
    public View customView;
    public TabLayout parent;
    public TabItemView view;

    public final void select() {
        TabLayout mParent = this.parent;
        if (mParent != null) {
            mParent.n(this, true);
        } else {
            Logger2.error("Tab not attached to a TabLayout");
        }
    }

    public final void setText(CharSequence cs) {
        // The text also becomes the content description, but only when no description is set, the
        // text is non-empty and a view exists. Setting empty text leaves an earlier description in
        // place.
        if ((TextUtils.isEmpty(this.contentDescription)) && (!TextUtils.isEmpty(cs)) && (this.view != null)) {
            this.view.setContentDescription(cs);
        }
        this.text = cs;
        TabItemView tabView = this.view;
        if (tabView != null) {
            tabView.update();
        }
    }
}
