/*
 * View binding for a constraint-layout connection row that keeps only the root layout and a
 * variant number; getRoot returns that layout whatever the variant.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

public final class ConnectionLayoutBinding implements ViewBinding {

	public final int variant;

	public final ConstraintLayout layout;

	/**
	 * The child views are accepted but not stored, so only the root and the variant survive
	 * construction.
	 */
	public ConnectionLayoutBinding(final ConstraintLayout constraintLayout, final TextView textView, final Group group, final RoundImageView roundImageView,
			final TextView textView2, final TextView textView3, final ConnectionTitleLineView connectionTitleLineView, final int variant) {
		this.variant = variant;
		this.layout = constraintLayout;
	}

	public ConnectionLayoutBinding(final ConstraintLayout constraintLayout, final int element) {
		this.variant = element;
		this.layout = constraintLayout;
	}

	@Override
	public final View getRoot() {
		// Every variant falls to the default branch, so the result is always the stored layout.
		switch(this.variant) {
			default:
				return this.layout;
		}
	}
}
