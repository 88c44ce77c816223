/*
 * Sends log events to a transport backend as protobuf-encoded bytes. The constructor initializes
 * the transport registry with the context and builds a dispatcher provider for the default
 * destination. For each event, logEvent clears the event's measurement flags and snapshots them
 * into its holder. It then encodes a LogRecord using encoders registered into a fresh LoadStatus
 * and dispatches the bytes at very low priority.
 */
package com.cyletec;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogTransport implements LogSink {
    public final LogConfig sender;
    public final LazyProvider transport;

    public LogTransport(Context context, LogConfig sender) {
        this.sender = sender;
        TransportDestination destination = TransportDestination.DEFAULT;
        // The registry must be initialized before getInstance is used to create the factory.
        TransportRegistry.initialize(context);
        TransportFactory transformation = TransportRegistry.getInstance().newFactory(destination);
        if (TransportDestination.SUPPORTED_ENCODINGS.contains(new Encoding("json"))) {
            new LazyProvider(new TransportSupplier(transformation, 0));
        }
        // Variant 1 of the supplier backs the provider that logEvent reads through get on every
        // call.
        transport = new LazyProvider(new TransportSupplier(transformation, 1));
    }

    @Override
    public final void logEvent(FormatReader event) {
        EventDispatcher2 dispatcher = (EventDispatcher2) transport.get();
        Data2 data2 = Data2.DEFAULT;
        ActionHolder holder = (ActionHolder) event.holder;
        ((MeasureContext) event.measureContext).enabled = false;
        MeasureContext measure = (MeasureContext) event.measureContext;
        measure.enabledOverride = false;
        holder.measurement = new MeasurementSnapshot(measure);
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            Data2.initInstance();
            LogRecord record = new LogRecord(holder);
            LoadStatus loadStatus = new LoadStatus(23);
            data2.registerSerializers(loadStatus);
            // Copies the encoder maps so the writer gets its own maps, not the ones held by
            // loadStatus.
            HashMap configurationMap = new HashMap((HashMap) loadStatus.encoders);
            HashMap lifeCycleComponentRegistry = new HashMap((HashMap) loadStatus.valueEncoders);
            FallbackEncoder stageDispatcher = (FallbackEncoder) loadStatus.fallbackEncoder;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // An IOException while writing is swallowed, and the bytes buffered up to that point
            // are still dispatched.
            try {
                ProtobufWriter2 writer = new ProtobufWriter2(outputStream, configurationMap, lifeCycleComponentRegistry, stageDispatcher);
                // The encoder is looked up by the LogRecord class; if none is registered,
                // EncodingException is thrown.
                BaseEncoder encoder = (DataSourceProvider) configurationMap.get(LogRecord.class);
                if (encoder == null) {
                    throw new EncodingException("No encoder for ".concat(String.valueOf(LogRecord.class)));
                }
                encoder.encode(record, writer);
            } catch (IOException ignored) {
            }
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                dispatcher.dispatch(new PrioritizedEvent(outputStream.toByteArray(), EventPriority.VERY_LOW, null), new Assertions(21));
            } catch (UnsupportedEncodingException e2) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e2);
            }
        } catch (UnsupportedEncodingException e3) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e3);
        }
    }
}
