/*
 * Trace listener with two behaviours, chosen by the constructor and stored in kind. Kind 0 looks
 * up each event type in a map of TimingRecord and reports that record's start, end or error metric
 * to a ReportSink. Kind 1 acts only while the PERFORMANCE_TIMING flag reads true. In that mode,
 * the end of a RENDERER event stamps rendererStart, and a later start or error of RENDERER stores
 * the time since that stamp as rendererLatency. The end of a loader or server-transaction event
 * stamps loaderStart and posts a TimingTask.
 */
package com.cyletec;

import android.os.SystemClock;

import java.util.Map;

public final class PerformanceEventListener implements TraceListener {

	/**
	 * Typed Object because its class depends on kind: a Map of EventType to TimingRecord for 0, a
	 * NetworkEventSource for 1. Each handler casts it according to kind.
	 */
	public final Object source;
	/**
	 * A ReportSink for kind 0, an IntentFilterHolder for kind 1.
	 */
	public final Object sink;
	public final int kind;

	public PerformanceEventListener(ReportSink sink, Map source) {
		this.kind = 0;
		this.source = source;
		this.sink = sink;
	}

	public PerformanceEventListener(NetworkEventSource source, IntentFilterHolder sink) {
		this.kind = 1;
		this.source = source;
		this.sink = sink;
	}

	// No-op trace hooks.
	private final void beginSection(String name) {}

	private final void endSection(String name) {}

	@Override
	public final void onStart(EventType type, String page) {
		switch (kind) {
			case 0:
				Map<EventType, TimingRecord> observedConfigs = (Map<EventType, TimingRecord>) source;
				// Types absent from the map are ignored, so only configured event types produce a
				// report.
				if (observedConfigs.containsKey(type)) {
					TimingRecord config = observedConfigs.get(type);
					ReportSink collector = (ReportSink) sink;
					collector.report(config.startMetric);
				}
				break;

			case 1:
				ConfigFlag flag = ConfigKeys.PERFORMANCE_TIMING;
				if ((Boolean) ConfigRegistry.instance.flags.read(flag)) {
					if (EventType.RENDERER == type) {
						NetworkEventSource configProvider = (NetworkEventSource) source;
						// Zero means no RENDERER end has stamped a start yet, so nothing is
						// stored. Times come from elapsedRealtime, which wall-clock changes do not
						// affect. For example, a start of 5000 ms and a current time of 5320 ms
						// store 320.
						if (configProvider.getRendererStart() != 0L) {
							long currentTime = SystemClock.elapsedRealtime();
							long duration = currentTime - configProvider.getRendererStart();
							// Locks the provider's monitor first, then the field's own lock; every
							// block in this class nests its locks in that order.
							synchronized (configProvider) {
								synchronized (configProvider.rendererLatencyLock) {
									configProvider.rendererLatency = duration;
								}
							}
						}
					}
				}
				break;
		}
	}

	@Override
	public final void onLabel(String label) {
	}

	@Override
	public final void onEnd(EventType type, String page) {
		switch (kind) {
			case 0:
				Map<EventType, TimingRecord> observedConfigs = (Map<EventType, TimingRecord>) source;
				if (observedConfigs.containsKey(type)) {
					TimingRecord config = observedConfigs.get(type);
					ReportSink collector = (ReportSink) sink;
					collector.report(config.endMetric);
				}
				break;

			case 1:
				ConfigFlag flag = ConfigKeys.PERFORMANCE_TIMING;
				if ((Boolean) ConfigRegistry.instance.flags.read(flag)) {
					if (EventType.RENDERER == type) {
						NetworkEventSource configProvider = (NetworkEventSource) source;
						long currentTime = SystemClock.elapsedRealtime();
						synchronized (configProvider) {
							synchronized (configProvider.rendererStartLock) {
								configProvider.rendererStart = currentTime;
							}
						}
					} else if (EventType.PRELOADED_LOADER == type || EventType.SERVER_TRANSACTION == type) {
						NetworkEventSource configProvider = (NetworkEventSource) source;
						long currentTime = SystemClock.elapsedRealtime();
						synchronized (configProvider) {
							synchronized (configProvider.loaderStartLock) {
								configProvider.loaderStart = currentTime;
							}
						}
						// The task receives loaderStart read back through the getter after the
						// stamp, and it is run by the executor held in the sink's handler.
						HandlerHolder collector = (IntentFilterHolder) sink;
						long loaderStart = configProvider.getLoaderStart();
						TimingTask task = new TimingTask(collector, loaderStart, 6);
						((TaskExecutor) collector.handler).execute(task);
					}
				}
				break;
		}
	}

	@Override
	public final void onError(EventType type, String page, Throwable throwable) {
		switch (kind) {
			case 0:
				Map<EventType, TimingRecord> observedConfigs = (Map<EventType, TimingRecord>) source;
				if (observedConfigs.containsKey(type)) {
					TimingRecord config = observedConfigs.get(type);
					ReportSink collector = (ReportSink) sink;
					collector.report(config.errorMetric);
				}
				break;

			case 1:
				ConfigFlag flag = ConfigKeys.PERFORMANCE_TIMING;
				if ((Boolean) ConfigRegistry.instance.flags.read(flag)) {
					if (EventType.RENDERER == type) {
						NetworkEventSource configProvider = (NetworkEventSource) source;
						if (configProvider.getRendererStart() != 0L) {
							long currentTime = SystemClock.elapsedRealtime();
							long duration = currentTime - configProvider.getRendererStart();
							synchronized (configProvider) {
								synchronized (configProvider.rendererLatencyLock) {
									configProvider.rendererLatency = duration;
								}
							}
						}
					}
				}
				break;
		}
	}
}
