package com.cyletec;

import android.content.Context;

import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Kinds 2, 3, 4, 5, 9, 13, 16, 23, 27 and the default (29) are built by files of the tree; the other
 * kinds stand verbatim in SwitchingSupplierLibrary, out of the build, and throw here.
 */
public final class SwitchingSupplier implements Supplier {
	public final int kind;
	public final Object source;

	public SwitchingSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		Object source = this.source;
		switch (kind) {
			case 2: return com.cyletec.support.play_service_v20.ActivityRecognitionProvider.callBuildActivityTransitions((com.cyletec.support.play_service_v20.ActivityRecognitionProvider) source);
			case 3: return Dispatcher.createActivityTypeList((Dispatcher) source);
			case 4: return VibeService.access$observeActivity((Context) source);
			case 5: return VibeService.access$observeSettings((AppComponent) source);
			case 9: return BiBoStateBinder.monitoringStates((BiBoState) source);
			case 13: return ((AccountManager2) source).provide();
			case 16: return WakeUpSensorSource.resolveHandle((SensorEventSource2) source);
			case 23: return ((UwbDataSource) source).deleteAll();
			case 27: return ((FeatureStatusProvider) source).buildStatusFlow();
			case 0:
			case 1:
			case 6:
			case 7:
			case 8:
			case 10:
			case 11:
			case 12:
			case 14:
			case 15:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 24:
			case 25:
			case 26:
			case 28:
				throw new IllegalStateException("SwitchingSupplier kind " + kind + " is in SwitchingSupplierLibrary, out of the build");
			default: return ((ContentRepository) source).provide();
		}
	}
}
