package com.cyletec;

import java.util.Map;
import java.util.function.Function;

/**
 * The kinds of SwitchingFunction that no file of the set or the build builds (0, 1, 3, 4, 5, 6, 7), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchingFunctionLibrary implements Function {
	public final int kind;

	SwitchingFunctionLibrary(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object arg) {
		switch (kind) {
			case 0: return RecordMapper.mapRecord((RemoteRecord) arg);
			case 1: return RecordMapper.mapEntry((RemoteEntry) arg);
			case 3: return com.cyletec.internal.SessionManager.toLocalWaypointStatic((WaypointDto) arg);
			case 4: return com.cyletec.internal.SessionManager.toApiWaypointStatic((com.cyletec.internal.BeaconReport) arg);
			case 5: return GeofenceMapper.map((GeofenceRegion) arg);
			case 6: return (GraphProvider) ((Map.Entry) arg).getValue();
			case 7: return com.cyletec.internal.DatabaseModule.clearTyped((GraphProvider) arg);
			default:
				throw new IllegalArgumentException("kind " + kind);
		}
	}
}
