/*
 * Forwards an owner's lifecycle events to the MapView held by the presenter, and each callback
 * does nothing when there is no view. Start activates connectivity tracking, the file source, the
 * local store and the renderer, and stop undoes these in reverse. Pause calls a(null) on the
 * presenter's job, closes a showing attributions dialog and pauses the renderer; resume only
 * resumes the renderer. Start and stop share the view's flag s, so the connectivity and
 * file-source work runs once per start and stop pair.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import android.app.Dialog;
import android.content.IntentFilter;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.net.ConnectivityReceiver;
import org.maplibre.android.storage.FileSource;

public final class MapLifecycleObserver implements OwnerLifecycleCallbacks {

	public final MapPresenter presenter;

	public MapLifecycleObserver(MapPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onDestroy(final LifecycleOwner lifecycleOwner) {
		final MapView mapView = this.presenter.mapView;
		if(mapView != null) {
			mapView.e();
			return;
		}
		return;
	}

	@Override
	public final void onPause(final LifecycleOwner lifecycleOwner) {
		final MapPresenter headerPresenter = this.presenter;
		final hm4 job = headerPresenter.job;
		if(job != null) {
			job.a(null);
		}
		final org.maplibre.android.maps.a mapUiControllerInstance = headerPresenter.attributionManager;
		if(mapUiControllerInstance != null) {
			final Dialog attributionsDialog = mapUiControllerInstance.d;
			if(attributionsDialog != null && attributionsDialog.isShowing()) {
				mapUiControllerInstance.d.dismiss();
			}
		}
		final MapView mapView = headerPresenter.mapView;
		if(mapView != null) {
			final MapRenderer mapRenderer = mapView.i;
			if(mapRenderer != null) {
				mapRenderer.onPause();
			}

		}
	}

	@Override
	public final void onResume(final LifecycleOwner lifecycleOwner) {
		final MapPresenter headerPresenter = this.presenter;
		final MapView mapView = headerPresenter.mapView;
		if(mapView != null) {
			final MapRenderer mapRenderer = mapView.i;
			if(mapRenderer != null) {
				mapRenderer.onResume();
			}

		}
	}

	@Override
	public final void onStart(final LifecycleOwner lifecycleOwner) {
		final MapPresenter headerPresenter = this.presenter;
		final MapView mapView = headerPresenter.mapView;
		if(mapView != null) {
			// The flag guards against a second start without a stop, keeping the connectivity
			// counter balanced.
			if(!mapView.s) {
				final ConnectivityReceiver connectivityReceiver = ConnectivityReceiver.a(mapView.getContext());
				// The receiver comes from the context and counts users in c; only the first user
				// registers it. For example, c going 0 to 1 registers it, while 1 to 2 does not.
				if(connectivityReceiver.c != 0) {
				} else {
					connectivityReceiver.b.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
				}
				connectivityReceiver.c += 1;
				FileSource.b(mapView.getContext()).activate();
				mapView.s = true;
			}

			// The local store is marked active first and then activated, the reverse of the order
			// in onStop.
			if(mapView.e != null) {
				final LocalStore localStore = mapView.e.j;
				localStore.active = true;
				localStore.activate();
			}
			final MapRenderer mapRenderer = mapView.i;
			if(mapRenderer != null) {
				mapRenderer.onStart();
			}

		}
	}

	@Override
	public final void onStop(final LifecycleOwner lifecycleOwner) {
		final MapPresenter headerPresenter = this.presenter;
		final MapView mapView = headerPresenter.mapView;
		if(mapView != null) {
			final ControllerBundle mapControllerUnit = mapView.g;
			if(mapControllerUnit != null) {
				((MapUiController) mapControllerUnit.controller).getClass();
				// Dismisses the attributions dialog when it is showing, as onPause does.
				final org.maplibre.android.maps.a mapUiControllerInstance = (org.maplibre.android.maps.a) mapControllerUnit.dialogHost;
				final Dialog attributionsDialog = mapUiControllerInstance.d;
				if(attributionsDialog != null && attributionsDialog.isShowing()) {
					mapUiControllerInstance.d.dismiss();
				}
			}

			// Deactivation runs before the active flag is cleared.
			if(mapView.e != null) {
				mapView.p.a();
				final LocalStore localStore = mapView.e.j;
				localStore.deactivate();

				localStore.active = false;
			}
			final MapRenderer mapRenderer = mapView.i;
			if(mapRenderer != null) {
				mapRenderer.onStop();
			}

			if(mapView.s) {
				final ConnectivityReceiver connectivityReceiver = ConnectivityReceiver.a(mapView.getContext());
				// Decrements the shared counter and unregisters only at zero: 2 to 1 keeps the
				// receiver, and 1 to 0 unregisters it.
				if(!(--connectivityReceiver.c == 0)) {
				} else {
					connectivityReceiver.b.unregisterReceiver(ConnectivityReceiver.e);
				}
				FileSource.b(mapView.getContext()).deactivate();
				mapView.s = false;
			}
		}
	}
}
