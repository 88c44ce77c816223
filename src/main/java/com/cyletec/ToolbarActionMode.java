/*
 * An ActionMode drawn in the context view of a DecorActionBar: title, subtitle and custom view
 * calls go straight to that view, and the menu built here reports selections and changes back
 * through MenuCallback. The mode counts as live only while the presenter's actionMode field points
 * at it, which invalidate and finish both check; finish clears the callback, so later menu events
 * do nothing.
 */
package com.cyletec;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuCallback {
	public DispatchHolder callback;
	public final Context context;
	public WeakReference customViewRef;
	public final MenuBuilder menu;
	public final DecorActionBar toolbarPresenter;

	public ToolbarActionMode(DecorActionBar toolbarPresenter, Context context, DispatchHolder dispatchHolder) {
		this.toolbarPresenter = toolbarPresenter;
		this.context = context;
		this.callback = dispatchHolder;
		MenuBuilder menuBuilder = new MenuBuilder(context);
		menuBuilder.defaultShowAsAction = 1;
		this.menu = menuBuilder;
		// Registering this as the menu callback routes item selections and menu changes to
		// onMenuItemSelected and onMenuChanged.
		this.menu.callback = this;
	}

	@Override
	public void setTitle(CharSequence title) {
		this.toolbarPresenter.contextView.setTitle(title);
	}

	@Override
	public void setSubtitle(CharSequence subtitle) {
		this.toolbarPresenter.contextView.setSubtitle(subtitle);
	}

	@Override
	public void setCustomView(View view) {
		DecorActionBar presenter = this.toolbarPresenter;
		presenter.contextView.setCustomView(view);
		// Held weakly, so getCustomView returns null once the view is collected or if none was
		// set.
		this.customViewRef = new WeakReference(view);
	}

	@Override
	public CharSequence getSubtitle() {
		return this.toolbarPresenter.contextView.getSubtitle();
	}

	@Override
	public void setSubtitle(int resId) {
		// Resource strings are read through the presenter's context, not this.context.
		setSubtitle(toolbarPresenter.context.getResources().getString(resId));
	}

	@Override
	public void setTitleOptional(boolean titleOptional) {
		this.visible = titleOptional;
		this.toolbarPresenter.contextView.setTitleOptional(titleOptional);
	}

	@Override
	public CharSequence getTitle() {
		return this.toolbarPresenter.contextView.getTitle();
	}

	@Override
	public void setTitle(int resId) {
		setTitle(toolbarPresenter.context.getResources().getString(resId));
	}

	@Override
	public boolean isTitleOptional() {
		return this.toolbarPresenter.contextView.s;
	}

	@Override
	public void invalidate() {
		if (this.toolbarPresenter.actionMode != this) {
			return;
		}

		MenuBuilder menuBuilder = this.getMenu();
		// Item-change dispatch is paused while the callback prepares the menu, and the finally
		// block resumes it even if the callback throws.
		menuBuilder.stopDispatchingItemsChanged();

		try {
			this.callback.onPrepareActionMode(this, menuBuilder);
		} finally {
			menuBuilder.startDispatchingItemsChanged();
		}
	}

	@Override
	public void finish() {
		DecorActionBar presenter = this.toolbarPresenter;
		if (presenter.actionMode != this) return;

		// With deferDestroy set, the mode and its callback are stored on the presenter for later
		// instead of being destroyed now.
		if (presenter.deferDestroy) {
			presenter.deferredActionMode = this;
			presenter.deferredCallback = this.callback;
		} else {
			this.callback.onDestroyActionMode(this);
		}
		// Cleared only after the callback has been passed on or destroyed, so onMenuItemSelected
		// returns false afterwards.
		callback = null;
		presenter.animateToMode(false);
		ActionBarContextView abcv = presenter.contextView;
		if ((abcv.k == null)) abcv.e();
		presenter.overlayLayout.setHideOnContentScrollEnabled(presenter.hideOnContentScroll);
		// Clearing this makes repeated finish or invalidate calls return early.
		presenter.actionMode = null;
	}

	@Override
	public View getCustomView() {
		Reference reference = this.customViewRef;
		Object view = null;
		if (reference != null) view = reference.get();
		return (View) view;
	}

	@Override
	public MenuBuilder getMenu() {
		return this.menu;
	}

	@Override
	public MenuInflater getMenuInflater() {
		return new CompatMenuInflater(this.context);
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
		DispatchHolder callback = this.callback;
		return callback == null ? false : ((ActionModeCallback) callback.primary).onActionItemClicked(this, menuItem);
	}

	@Override
	public void onMenuChanged(MenuBuilder menuBuilder) {
		// Once finished no callback remains, so menu changes are ignored; otherwise the menu is
		// prepared again and showOverflowMenu runs when an overflow presenter exists.
		if (this.callback != null) {
			this.invalidate();
			OverflowMenuPresenter presenter = this.toolbarPresenter.contextView.d;
			if (presenter != null) {
				presenter.showOverflowMenu();
			}
		}
	}
}
