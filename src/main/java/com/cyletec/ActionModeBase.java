/*
 * Declares the contract of a contextual action mode: ending it, reaching its menu and inflater,
 * and reading or changing its title, subtitle, custom view and title-optional flag. Subclasses
 * supply all of the behaviour.
 */
package com.cyletec;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {

    /**
     * Open public state; nothing in this class reads or writes visible or tag.
     */
    public boolean visible;
    public Object tag;

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract View getCustomView();

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void setTitleOptional(boolean titleOptional);

    public abstract boolean isTitleOptional();
}
