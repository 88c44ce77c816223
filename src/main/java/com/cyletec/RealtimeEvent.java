/*
 * Message type for a realtime event with three long times, an int source type and three strings.
 * Each setter marks its field in bitField0_ with its own bit: 1 for start, 2 for end, 4 for source
 * type, 8 for source id, 16 for label, 32 for elapsed and 64 for note. v answers generic requests
 * by ordinal, returning the default instance, a new instance, a builder or a shared parser that is
 * created lazily.
 */
package com.cyletec;

public final class RealtimeEvent extends ujf {
  private int bitField0_;
  private long startMillis_;
  private long endMillis_;
  private int sourceType_;
  private long elapsedMillis_;
  private String sourceId_ = "";
  private String label_ = "";
  private String note_ = "";
  private static final RealtimeEvent DEFAULT_INSTANCE;
  private static volatile ukf PARSER;

  public static i0d newBuilder() {
    return (i0d) DEFAULT_INSTANCE.q();
  }

  public final void setStartMillis(long startMillis) {
    this.bitField0_ |= 1;
    this.startMillis_ = startMillis;
  }

  public final void setEndMillis(long endMillis) {
    this.bitField0_ |= 2;
    this.endMillis_ = endMillis;
  }

  public final void setSourceId(String sourceId) {
    this.bitField0_ |= 8;
    this.sourceId_ = sourceId;
  }

  public final void setLabel(String label) {
    // Only setLabel rejects null up front, with a NullPointerException; setSourceId and setNote
    // store whatever they are given.
    label.getClass();
    this.bitField0_ |= 16;
    this.label_ = label;
  }

  public final void setElapsedMillis(long elapsedMillis) {
    this.bitField0_ |= 32;
    this.elapsedMillis_ = elapsedMillis;
  }

  public final void setNote(String note) {
    this.bitField0_ |= 64;
    this.note_ = note;
  }

  public final void setSourceType(int sourceType) {
    // Stores one less than the value passed, so setSourceType(1) stores 0.
    this.sourceType_ = sourceType - 1;
    this.bitField0_ |= 4;
  }

  @Override
  public final Object v(tjf method, ujf other) {
    // Ordinal 0 yields the byte 1, and ordinal 1 has no case of its own, so it reaches the default
    // branch.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", "", "", wzc.e, "", "", "", ""};
        RealtimeEvent defaultInstance = DEFAULT_INSTANCE;
        return new zkf(defaultInstance, "", objects);
      case 3:
        return new RealtimeEvent();
      case 4:
        return new i0d(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked lazy creation: the volatile PARSER is read once without a lock and again
        // under the class lock, so concurrent first calls create only one qjf.
        ukf parser = PARSER;
        ukf created;
        if (parser == null) {
          Class lock = RealtimeEvent.class;
          synchronized (lock) {
            created = PARSER;
            if (created == null) {
              created = new qjf(DEFAULT_INSTANCE);
              PARSER = created;
            }
          }

          parser = created;
        }

        return parser;
      default:
        // throw null raises a NullPointerException for any ordinal not handled above.
        throw null;
    }
  }

  static {
    // Runs once at class load, so the default instance is registered through ujf.t before
    // newBuilder or v can use it.
    RealtimeEvent defaultInstance = new RealtimeEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ujf.t(RealtimeEvent.class, defaultInstance);
  }
}
