/*
 * Keeps one shared IdLifecycle built with the paidv1 id and creation-time keys, created lazily
 * while holding a lock on the class.
 */
package com.cyletec;

import android.content.Context;

public final class PaidV1Lifecycle extends IdLifecycle {
	public static PaidV1Lifecycle instance;

	public PaidV1Lifecycle(Context context, String idKey, String creationTimeKey, String tag) {
		super(context, idKey, creationTimeKey, tag);
	}

	public static final PaidV1Lifecycle getInstance(Context context) {
		synchronized (PaidV1Lifecycle.class) {
			// Only the first caller's context is used; later calls return the existing instance
			// whatever context they pass.
			if (PaidV1Lifecycle.instance == null) {
				PaidV1Lifecycle.instance = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
			}

			return instance;
		}
	}
}
