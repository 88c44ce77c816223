/*
 * A protocol-buffer-style message with a name, a list field, three int fields starting at 1000 and
 * a bit field that records set fields. Its single default instance registers with ProtoMessageBase
 * at class load. dispatchMethod is the hook that answers the base class's requests.
 */
package com.cyletec;

public final class ProtoMessage18 extends ProtoMessageBase {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    private static volatile MarkerInterface11 parser;
    /**
     * Created before the static block runs, so registration receives a fully built instance.
     */
    private static final ProtoMessage18 DEFAULT_INSTANCE = new ProtoMessage18();
    private int bitField0;
    private String name = "";
    private ProtoList items = ProtoArrayList.EMPTY;
    private int connectTimeout = 1000;
    private int readTimeout = 1000;
    private int writeTimeout = 1000;

    static {
        ProtoMessageBase.registerDefault(ProtoMessage18.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage18 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String name) {
        name.getClass();
        // Sets bit 0 of bitField0 to mark name as set. getClass() rejects null with
        // NullPointerException before any state changes.
        bitField0 |= 1;
        this.name = name;
    }

    @Override
    public final Object dispatchMethod(MessageMethod2 method, ProtoMessageBase arg) {
        // Chooses by the MessageMethod2 ordinal. 0 returns byte 1 and 2 builds the RawMessageInfo.
        // 3 gives a fresh instance, 4 a builder over the default instance, 5 the default instance
        // and 6 the parser. Any other ordinal, including 1, reaches throw null and so throws
        // NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile field is read once without the
                            // lock, then checked again under the class lock. This means only one
                            // CoreDelegate is ever created and published.
                            MarkerInterface11 parser = ProtoMessage18.parser;
                            if (parser == null) {
                                MarkerInterface11 created;
                                synchronized (ProtoMessage18.class) {
                                    created = ProtoMessage18.parser;
                                    if (created == null) {
                                        created = new CoreDelegate(ProtoMessage18.DEFAULT_INSTANCE);
                                        ProtoMessage18.parser = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return ProtoMessage18.DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage18Builder(ProtoMessage18.DEFAULT_INSTANCE);
                }
                return new ProtoMessage18();
            }
            Object[] objects = {"", "", "", ProtoMessage18Item.class, "", NetworkStateListener.verifier(), "", NetworkStateListener.verifier(), "", NetworkStateListener.verifier()};
            ProtoMessage18 defaultInstance = ProtoMessage18.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
