/*
 * Provides a singleton data source that rejects every assignment by throwing. Loading the class
 * also builds three field descriptors, numbered 1 to 3 with default encoding.
 */
package com.cyletec;

public final class ConfigFactoryRegistrar implements DataSourceProvider {
  public static final ConfigFactoryRegistrar INSTANCE = new ConfigFactoryRegistrar();

  static {
    // The built values are not kept.
    EncoderSupport.descriptor(EncoderSupport.annotations(FieldAnnotation.class, new FieldProperties(1, FieldEncoding.DEFAULT)));
    EncoderSupport.descriptor(EncoderSupport.annotations(FieldAnnotation.class, new FieldProperties(2, FieldEncoding.DEFAULT)));
    EncoderSupport.descriptor(EncoderSupport.annotations(FieldAnnotation.class, new FieldProperties(3, FieldEncoding.DEFAULT)));
  }

  @Override
  public final void rejectAssignment(Object accessPointType, Object accessPoint) {
    // The exception comes from EncoderSupport.unsupported and names only accessPointType;
    // accessPoint is not used.
    throw EncoderSupport.unsupported(accessPointType);
  }
}
