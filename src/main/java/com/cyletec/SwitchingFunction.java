package com.cyletec;

import java.util.Map;
import java.util.function.Function;

public final class SwitchingFunction implements Function {
	public final int kind;

	public SwitchingFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object arg) {
		switch (kind) {
			case 0: return RecordMapper.mapRecord((RemoteRecord) arg);
			case 1: return RecordMapper.mapEntry((RemoteEntry) arg);
			case 2: return SensorEventSource2.callNewListenerSet((Integer) arg);
			case 3: return com.cyletec.internal.SessionManager.toLocalWaypointStatic((WaypointDto) arg);
			case 4: return com.cyletec.internal.SessionManager.toApiWaypointStatic((com.cyletec.internal.BeaconReport) arg);
			case 5: return GeofenceMapper.map((GeofenceRegion) arg);
			case 6: return (GraphProvider) ((Map.Entry) arg).getValue();
			case 7: return com.cyletec.internal.DatabaseModule.clearTyped((GraphProvider) arg);
			default: return com.cyletec.internal.DatabaseModule.deleteFile((com.cyletec.internal.DiskCache) arg);
		}
	}
}
