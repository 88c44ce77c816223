/*
 * Message class with five private fields and one shared default instance, zzf, which the static
 * block registers with ProtoMessageBase2. dispatch answers by the ordinal of MessageMethod2 with a
 * byte 1, schema info, a new instance, a ProtoFacade over zzf, zzf itself, or a lazily built
 * parser.
 */
package com.cyletec;

public final class ProtoMessage6 extends ProtoMessageBase2 {

  private static volatile MarkerInterface11 zzg;

  /**
   * Declared above the static block, so zzf already exists when it is registered.
   */
  private static final ProtoMessage6 zzf = new ProtoMessage6();

  // Message fields; read reflectively by the message schema.
  private int zza;

  private ProfileMessage zzc;

  private long zzd;

  private String zzb = "";

  private String zze = "";

  static {
    ProtoMessageBase2.registerDefaultInstance(ProtoMessage6.class, zzf);
  }

  @Override
  public final Object dispatch(MessageMethod2 method, ProtoMessageBase2 arg) {
    switch (method.ordinal()) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
        return new RawMessageInfo(
            zzf,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
            });
      }
      case 3: {
        return new ProtoMessage6();
      }
      case 4: {
        return new ProtoFacade(zzf);
      }
      case 5: {
        return zzf;
      }
      case 6: {
        MarkerInterface11 parser = zzg;
        // Double-checked locking: the volatile zzg lets later calls skip the lock, and the recheck
        // under the class lock builds at most one parser.
        if (parser == null) {
          synchronized (ProtoMessage6.class) {
            parser = zzg;
            if (parser == null) {
              parser = new DefaultInstanceParser(zzf);
              zzg = parser;
            }
          }
        }
        return parser;
      }
      default:
        // Any other ordinal, 1 included, throws a NullPointerException.
        throw null;
    }
  }
}
