/*
 * Protocol buffer lite message with settings fields and a shared default instance that is
 * registered when the class loads. dynamicMethod answers the runtime's requests by ordinal: 0
 * returns the byte 1, 2 returns the field layout, 3 a new instance, 4 a builder, 5 the default
 * instance, and 6 a parser created on first use. Ordinal 1 and any other ordinal throw
 * NullPointerException.
 */
package com.cyletec;

public final class SettingsMessage7 extends ProtoMessage {

    private static volatile ProtoParser PARSER;

    /**
     * Static initialisers run in textual order, so this instance exists before the static block
     * registers it.
     */
    private static final SettingsMessage7 DEFAULT_INSTANCE = new SettingsMessage7();

    private int bitField;
    private int kind;
    private boolean enabled;
    private boolean visible;
    private int count;
    private int mode;
    private IdentificationMessage identification;
    private DataMessage data;
    private String name = "";
    private String description = "";
    /**
     * state starts at 1, unlike the other int fields, which start at 0.
     */
    private int state = 1;
    private String label = "";
    private String value = "";

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method, ProtoMessage message) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // field layout for the lite runtime, enum verifiers follow their fields
                Object[] objectArray = {
                        "",
                        "",
                        "",
                        "",
                        EnumVerifiers.KIND_VERIFIER,
                        "",
                        EnumVerifiers.STATE_VERIFIER,
                        "",
                        "",
                        "",
                        "",
                        "",
                        EnumVerifiers.MODE_VERIFIER,
                        "",
                        "",
                        "",
                };
                String info = "";
                return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objectArray);
            case 3:
                return new SettingsMessage7();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER lets the unlocked first read see a
                // fully built parser, and the second read under the lock keeps two threads from
                // each creating one.
                ProtoParser output = PARSER;
                if (output == null) {
                    synchronized (SettingsMessage7.class) {
                        output = PARSER;
                        if (output == null) {
                            output = new ProtoDefaultParser(DEFAULT_INSTANCE);
                            PARSER = output;
                        }
                    }
                }
                return output;
            default:
                throw null;
        }
    }
}
