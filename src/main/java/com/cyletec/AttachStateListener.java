package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import android.view.View;

import java.util.Objects;

/**
 * An adapter for {@link View.OnAttachStateChangeListener}
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
	public final int kind;
	public final Object target;
	public final Object extra;

	/**
	 * Sets the kind, the view and the extra object to the proper fields
	 *
	 * @param kind  selects what the attach and detach callbacks do.
	 * @param view  the view the callbacks work on.
	 * @param extra the object the callbacks work on besides the view.
	 */
	public AttachStateListener(int kind, View view, Object extra) {
		this.kind = kind;
		this.target = view;
		this.extra = extra;
	}

	/**
	 * Kind 2 routes attach events to the handler; detach does nothing for this kind.
	 */
	public AttachStateListener(AttachHandler vbHackProvider, SignalSource viewBinder) {
		this.kind = 2;
		this.target = viewBinder;
		Objects.requireNonNull(vbHackProvider);
		this.extra = vbHackProvider;
	}

	private void onViewAttached(View view) {
		return;
	}

	private void onViewDetached(View view) {
		return;
	}

	private void onViewChanged(View view) {
		return;
	}

	@Override
	public final void onViewAttachedToWindow(View view) {
		int k = this.kind;

		Object extra = this.extra;

		Object target = this.target;

		switch (k) {
			case 0:
				ComposeHostView object = (ComposeHostView) target;
				// Binding needs the lifecycle owner, which is found only once the view is in a
				// tree. After binding, the listener removes itself so it runs once.
				LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(object);
				if (lifecycleOwner != null) {
					((AnimationStateHolder) extra).disposer = ConnectionTrackingBase
							.bindDisposal(object, lifecycleOwner.getLifecycle());
					object.removeOnAttachStateChangeListener(this);
					return;
				}
				// Without an owner the failure is reported and raised, and the listener stays
				// registered.
				Diagnostics.report("View tree for " + object + " has no ViewTreeLifecycleOwner");
				FailureHandler.fail();
				return;
			case 1:
				break;
			default:
				SignalSource signalSource = (SignalSource) target;
				((AttachHandler) extra).handleAttach(view, signalSource, 10);
				break;
		}
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
		switch(this.kind) {
			case 0:
				break;
			case 1:
				// Kind 1 acts only on detach: it unregisters itself, then releases the holder.
				View v1 = (View) this.target;
				v1.removeOnAttachStateChangeListener(this);
				((ComposeViewHolder)this.extra).release();
				break;
		}
	}
}
