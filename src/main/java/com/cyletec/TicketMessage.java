/*
 * Protocol buffer message for a ticket. One oneof lives in zzc with zzb as its case: 1 for
 * LabelledTimeRange, 2 for CardPayload, 0 when unset. The enum kind is in zzd with a presence bit
 * in zza, and a repeated item list is in zze. parseFrom runs the generic parser from the shared
 * default instance and passes the result through checkInitialized. dynamicMethod answers the
 * runtime's requests for metadata, new instances, builders and the lazily created parser.
 */
package com.cyletec;

import java.util.List;

public final class TicketMessage extends ProtoMessageBase {
    // Instance field names are resolved reflectively by the protobuf runtime
    private int zza;
    private int zzd;
    private Object zzc;
    private static volatile MessageParser parser;
    private static final TicketMessage DEFAULT_INSTANCE = new TicketMessage();
    private int zzb = 0;
    private ProtoList zze = ProtoArrayList.EMPTY;

    static {
        // Registering at class load lets the runtime find this class's default instance.
        ProtoMessageBase.registerDefaultInstance(TicketMessage.class, DEFAULT_INSTANCE);
    }

    public static TicketMessage parseFrom(ConcatByteSequence data) {
        TicketMessage defaultInstance = DEFAULT_INSTANCE;
        LazySingleton lazySingleton = LazySingleton.instance;
        int i = ProtoRuntime.INIT_FLAG;
        ProtoMessageBase messageM = ProtoMessageBase.parsePartialFrom(defaultInstance, data, LazySingleton.defaultInstance);
        ProtoMessageBase.checkInitialized(messageM);
        return (TicketMessage) messageM;
    }

    public final CardPayload getCardPayload() {
        // When the oneof holds a ticket or nothing, this returns CardPayload's default instance
        // rather than null.
        return this.zzb == 2 ? (CardPayload) this.zzc : CardPayload.getDefaultInstance();
    }

    public final TicketKind getKind() {
        TicketKind kind = TicketKind.forNumber(this.zzd);
        // A stored number that TicketKind doesn't know maps to UNSUPPORTED, so getKind never
        // returns null.
        return kind == null ? TicketKind.UNSUPPORTED : kind;
    }

    public final List getItemsList() {
        // Returns the live list, which may still be the shared EMPTY list until addAllItems
        // replaces it.
        return this.zze;
    }

    public final void setTicket(LabelledTimeRange value) {
        value.getClass();
        this.zzc = value;
        // Setting either oneof member overwrites the other, since both share zzc and the case in
        // zzb.
        this.zzb = 1;
    }

    public final void setKind(TicketKind value) {
        this.zzd = value.getNumber();
        // Bit 0 of zza records that kind was set explicitly.
        this.zza |= 1;
    }

    public final void addAllItems(ProtoList values) {
        ProtoList items = this.zze;
        // A list that is not mutable, such as the initial EMPTY, is first replaced by
        // withCapacity(size + size). For example, 3 items ask for capacity 6.
        if (!((AbstractProtoList) items).isMutable) {
            ProtoArrayList list = (ProtoArrayList) items;
            int size = list.size;
            this.zze = list.withCapacity(size + size);
        }
        MessageListUtil.addAll(values, this.zze);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase other) {
        // Chooses by MethodToInvoke ordinal. 0 reports initialized as 1, 2 gives the schema info,
        // 3 a new empty message, 4 a builder, 5 the default instance and 6 the parser. Ordinal 1
        // and any unknown ordinal throw NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw new NullPointerException();
            case 2:
                Object[] objArr = {"", "", "", LabelledTimeRange.class, CardPayload.class, "", TicketKind.verifier(), ""};
                TicketMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new TicketMessage();
            case 4:
                return new TicketMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: parser is volatile, so at most one CoreDelegate is
                // created and every thread sees it fully built.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (TicketMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    public final LabelledTimeRange getTicket() {
        return this.zzb == 1 ? (LabelledTimeRange) this.zzc : LabelledTimeRange.getDefaultInstance();
    }

    public static TicketMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setCard(CardPayload cardPayload) {
        cardPayload.getClass();
        this.zzc = cardPayload;
        this.zzb = 2;
    }

    public static TicketMessageBuilder newBuilder() {
        return (TicketMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
