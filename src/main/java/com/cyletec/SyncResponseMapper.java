/*
 * Maps a value according to the kind fixed at construction. Kind 0 takes the current TicketMessage
 * and fetches new route settings for it. It validates and, for one fetch status, verifies them,
 * then builds a ProtoEnvelope3. Every rejection logs an event code and returns
 * SyncClient.errorResponse with its own code. Any other kind takes a TicketKind and returns 0 when
 * it is supported. Otherwise it logs and throws.
 */
package com.cyletec;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfyu;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SyncResponseMapper implements ValueMapper {
    public final int kind;
    public final SyncClient context;

    public SyncResponseMapper(SyncClient client, int kind) {
        this.kind = kind;
        this.context = client;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        SyncClient client = this.context;
        switch (kind) {
            case 0:
                TicketMessage ticketMessage = (TicketMessage) input;
                KindProvider kindProvider = client.kindProvider;
                String label = ticketMessage.getTicket().getLabel();
                String category = ticketMessage.getTicket().getCategory();
                EventLogger store = client.store;
                // The metric wraps only the fetch. On failure it records the throwable and ends
                // before rethrowing. On success it is ended right after the status is read, so
                // each path ends it once.
                MetricSpan metric = store.startMetric(15203);
                zzfyu response;
                try {
                    metric.start();
                    response = SyncRequests.fetchWithTimeout(client.appContext, (TicketKind) kindProvider.provide(), label, category, client.fetchConfig);
                } catch (Throwable t) {
                    try {
                        metric.fail(t);
                        throw t;
                    } finally {
                        metric.end();
                    }
                }
                int status = response.c;
                metric.end();
                // Status 2 is rejected before the payload is examined. As a result, the later
                // status mapping never sees 2.
                if (status == 2) {
                    store.logEvent(15208);
                    return SyncClient.errorResponse(4);
                }
                byte[] payload = response.b;
                if (payload == null || payload.length == 0) {
                    store.logEvent(5010);
                    return SyncClient.errorResponse(8);
                }
                // Parse errors return code 9. A NullPointerException while parsing returns code
                // 10.
                RouteSettingsProto settings = null;
                try {
                    settings = RouteSettingsProto.parseFrom(payload, LazySingleton.getInstance());
                } catch (ProtoParseException e) {
                    store.logError(e, 15205);
                    return SyncClient.errorResponse(9);
                } catch (NullPointerException e) {
                    store.logEvent(15210);
                    return SyncClient.errorResponse(10);
                }
                // The header label and category and the second bytes must all be non-empty.
                if (settings.getHeader().getLabel().isEmpty() || settings.getHeader().getCategory().isEmpty() || settings.getSecondBytes().toBytes().length == 0) {
                    store.logEvent(15207);
                    return SyncClient.errorResponse(11);
                }
                // Settings that carry the same label and category as the request ticket count as
                // nothing new and are rejected. A default-instance request is never rejected here.
                if (!ticketMessage.equals(TicketMessage.getDefaultInstance()) && TextUtils.equals(ticketMessage.getTicket().getLabel(), settings.getHeader().getLabel()) && TextUtils.equals(ticketMessage.getTicket().getCategory(), settings.getHeader().getCategory())) {
                    store.logEvent(15209);
                    return SyncClient.errorResponse(11);
                }
                // Only status 4 triggers verification. The first bytes are written to the bundle's
                // file and verified, and the file is deleted whether or not verification
                // succeeded. IO or security errors are logged and leave verified false, which
                // yields code 12.
                if (status == 4) {
                    FileBundle fileBundle = client.fileBundle;
                    byte[] firstBytesData = settings.getFirstBytes().toBytes();
                    File file = fileBundle.file;
                    boolean verified = false;
                    try {
                        FileOps.prepareFile(file);
                        FileOps.writeBytes(file, firstBytesData);
                        fileBundle.metadata.getClass();
                        verified = FileVerifier.verify(file);
                    } catch (IOException | GeneralSecurityException e) {
                        fileBundle.config.logError(e, 2027);
                    }
                    try {
                        file.delete();
                    } catch (SecurityException e) {
                        // a file that cannot be deleted is left behind
                    }
                    if (!verified) {
                        store.logEvent(15206);
                        return SyncClient.errorResponse(12);
                    }
                    status = 4;
                }
                MessageBuilder2 envelopeBuilder = ProtoEnvelope3.newBuilder();
                // Map the fetch status onto the envelope status code.
                int statusCode = 1;
                if (status == 2) {
                    statusCode = 4;
                } else if (status == 3) {
                    statusCode = 2;
                } else if (status == 4) {
                    statusCode = 3;
                } else if (status == 6) {
                    statusCode = 5;
                }
                // Each direct write to builder.instance here comes right after copyOnWrite. Keep
                // that pairing for any new field.
                envelopeBuilder.copyOnWrite();
                ((ProtoEnvelope3) envelopeBuilder.instance).setStatus(statusCode);
                MessageBuilder2 ticketBuilder = TicketMessage.newBuilder();
                LabelledTimeRange header = settings.getHeader();
                ticketBuilder.copyOnWrite();
                ((TicketMessage) ticketBuilder.instance).setTicket(header);
                // The ticket kind comes from the provider again, not from the incoming message.
                TicketKind ticketType = (TicketKind) kindProvider.provide();
                ticketBuilder.copyOnWrite();
                ((TicketMessage) ticketBuilder.instance).setKind(ticketType);
                TicketMessage ticketMessage2 = (TicketMessage) ticketBuilder.build();
                envelopeBuilder.copyOnWrite();
                ((ProtoEnvelope3) envelopeBuilder.instance).setHeader(ticketMessage2);
                // The settings' first bytes go into the envelope's second-bytes field, and its
                // second bytes go into the primary-bytes field.
                ByteStringData firstBytes = settings.getFirstBytes();
                envelopeBuilder.copyOnWrite();
                ((ProtoEnvelope3) envelopeBuilder.instance).setSecondBytes(firstBytes);
                ByteStringData secondBytes = settings.getSecondBytes();
                envelopeBuilder.copyOnWrite();
                ((ProtoEnvelope3) envelopeBuilder.instance).setPrimaryBytes(secondBytes);
                return (ProtoEnvelope3) envelopeBuilder.build();
            default:
                TicketKind ticketKind = (TicketKind) input;
                // A supported kind yields Integer 0. An unsupported one is logged with its enum
                // name under event 15204 before InternalException is thrown.
                if (KindChecks.isSupported(ticketKind)) {
                    return new Integer(0);
                }
                client.store.logEventWithDetail(15204, ticketKind.name());
                throw new InternalException();
        }
    }
}
