/*
 * Message type whose v method serves the message runtime's requests by ordinal. It returns an
 * initialized flag, schema info, a fresh instance, a builder, the shared default instance or a
 * lazily created parser. The static block registers the default instance with ujf when the class
 * loads. The private fields carry no accessors here and are reached through the schema built in
 * case 2.
 */
package com.cyletec;

public final class KeysetMessage extends ujf {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public static final int KIND_SIX = 6;

    private static volatile ukf PARSER;
    private static final KeysetMessage DEFAULT_INSTANCE = new KeysetMessage();
    // Field names are looked up by the message schema and must stay as they are
    private int zzg;
    private int zzh;
    private w7d zzi;
    private w7d zzj;
    private w7d zzk;
    private int zzm;
    /**
     * zzl starts as ykf.e rather than null, so a new instance never holds a null in that field.
     */
    private ckf zzl = ykf.e;

    static {
        ujf.t(KeysetMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object v(tjf method, ujf other) {
        // Ordinal 1 has no case and, like any ordinal above 6, throws a NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = { "", "", "", "", "", "", w7d.class, "" };
                return new zkf(DEFAULT_INSTANCE, "", args);
            case 3:
                return new KeysetMessage();
            case 4:
                return new n8d(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile, so one parser built under the
                // class lock is shared by all threads.
                ukf parser = PARSER;
                if (parser == null) {
                    synchronized (KeysetMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new qjf(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
