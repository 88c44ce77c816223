/*
 * Runs one deferred action on an AnimatedIlluView, chosen by the int code fixed at construction.
 * Code 0 reports a timeout to the hosting fragment, 1 advances the view's groups, and any other
 * value rebuilds its sprites.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;

/**
 * A Runnable which performs one of several actions on an {@link AnimatedIlluView}, chosen by its kind.
 */
public final class AnimatedIlluTask implements Runnable {
	public final int kind;
	public final AnimatedIlluView view;

	public AnimatedIlluTask(final AnimatedIlluView view, final int kind) {
		this.kind = kind;
		this.view = view;
	}

	/**
	 * The float argument is not stored, so this constructor always makes a kind 0 (timeout) task.
	 */
	public AnimatedIlluTask(final AnimatedIlluView view, final float toneCurveFactor) {
		this.kind = 0;
		this.view = view;
	}

	@Override
	public final void run() {
		switch(this.kind) {
			case 0:
				AnimatedIlluListener listener = this.view.listener;
				// The timeout is dropped when no listener is set or the fragment is not visible.
				if(listener != null) {
					final EasyRideFragment fragment = (EasyRideFragment) ((ServiceHolder) listener).delegate;
					if(fragment.isVisible()) {
						fragment.onIlluTimeout();
					}
				}
				break;
			case 1:
				AnimatedIlluView.advanceGroups(this.view);
				break;
			default:
				AnimatedIlluView.rebuildSprites(this.view);
		}
	}
}
