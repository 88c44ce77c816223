package com.cyletec;

import android.content.Context;

import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Kinds 2, 3, 4, 5, 9, 13, 16, 23, 27 and the default (29) are built by files of the tree; kinds 2 to 5
 * go on to SwitchingSupplierLibrary; the other kinds stand verbatim there, out of the build, and throw here.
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
			case 2: case 3: case 4: case 5: return new SwitchingSupplierLibrary(source, kind).get();
			case 9: return BiBoStateBinder.monitoringStates((BiBoState) source);
			case 13: return ((AccountManager2) source).provide();
			case 16: return WakeUpSensorSource.resolveHandle((SensorEventSource2) source);
			case 23: return ((UwbDataSource) source).deleteAll();
			case 27: return ((FeatureStatusProvider) source).buildStatusFlow();
			default: return ((ContentRepository) source).provide();
		}
	}
}
