/*
 * Builds ten static parameter templates while the class loads: two short-key, two tagged, two
 * composite and three streaming, plus defaultTemplate. Each is built in its own try block. Any
 * exception goes to BugReporter.report and is rethrown as IllegalStateException, so a bad template
 * makes class initialization fail. Paired templates differ only in the sizes noted below.
 */
package com.cyletec;

public abstract class KeyTemplates2 {
   public static final StreamingKeyParameters defaultTemplate;
   public static final CompositeKeyParameters keyTemplate128;
   public static final CompositeKeyParameters keyTemplate256;
   public static final ShortKeyParameters shortKeyTemplate128;
   public static final ShortKeyParameters shortKeyTemplate256;
   public static final StreamingKeyParameters streamingTemplate128;
   public static final StreamingKeyParameters streamingTemplate128Alt;
   public static final StreamingKeyParameters streamingTemplate8;
   public static final TaggedKeyParameters tagTemplate128;
   public static final TaggedKeyParameters tagTemplate256;

   static {
      // Local aliases for the enum and variant values that the builders below reuse.
      EcCurve secondaryCurve = EcCurve.SECONDARY;
      EcCurve compositeCurve = EcCurve.COMPOSITE;
      DigestType digestType = DigestType.DEFAULT;
      CancelledMarker taggedVariant = CancelledMarker.INSTANCE;
      OutputVariant shortVariant = OutputVariant.DEFAULT;

      ShortKeyParameters shortKey128;
      try {
         ShortKeyParametersBuilder builder = new ShortKeyParametersBuilder(12);
         builder.useDefaultIvSize();
         builder.setKeySize(16);
         builder.useDefaultTagSize();
         // variant is set directly as a field on the builder rather than through a setter.
         builder.variant = shortVariant;
         shortKey128 = builder.build();
      } catch (Exception e) {
         BugReporter.report(e);
         // An exception thrown from a static initializer surfaces to the first user of the class
         // as ExceptionInInitializerError.
         throw new IllegalStateException(e);
      }
      shortKeyTemplate128 = shortKey128;

      ShortKeyParameters shortKey256;
      try {
         // Same steps as the template above, except that the key size is 32 instead of 16.
         ShortKeyParametersBuilder builder = new ShortKeyParametersBuilder(12);
         builder.useDefaultIvSize();
         builder.setKeySize(32);
         builder.useDefaultTagSize();
         builder.variant = shortVariant;
         shortKey256 = builder.build();
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      shortKeyTemplate256 = shortKey256;

      TaggedKeyParameters tagged128;
      try {
         // Tagged builders set IV size 16 explicitly and use the tagged variant; the pair differs
         // only in key size, 16 versus 32.
         TaggedKeyParametersBuilder builder = new TaggedKeyParametersBuilder(11);
         builder.setIvSize(16);
         builder.setKeySize(16);
         builder.useDefaultTagSize();
         builder.variant = taggedVariant;
         tagged128 = builder.build();
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      tagTemplate128 = tagged128;

      TaggedKeyParameters tagged256;
      try {
         TaggedKeyParametersBuilder builder = new TaggedKeyParametersBuilder(11);
         builder.setIvSize(16);
         builder.setKeySize(32);
         builder.useDefaultTagSize();
         builder.variant = taggedVariant;
         tagged256 = builder.build();
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      tagTemplate256 = tagged256;

      CompositeKeyParameters composite128;
      try {
         // Cipher key 16, MAC key 32, tag 16 and IV 16; the second composite template changes the
         // cipher key and tag sizes to 32 and keeps the rest.
         CompositeKeyParametersBuilder builder = new CompositeKeyParametersBuilder(7);
         builder.setCipherKeySize(16);
         builder.setMacKeySize(32);
         builder.setTagSize(16);
         builder.setIvSize(16);
         builder.digest = digestType;
         builder.curve = compositeCurve;
         composite128 = builder.build();
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      keyTemplate128 = composite128;

      CompositeKeyParameters composite256;
      try {
         CompositeKeyParametersBuilder builder = new CompositeKeyParametersBuilder(7);
         builder.setCipherKeySize(32);
         builder.setMacKeySize(32);
         builder.setTagSize(32);
         builder.setIvSize(16);
         builder.digest = digestType;
         builder.curve = compositeCurve;
         composite256 = builder.build();
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      keyTemplate256 = composite256;

      StreamingKeyParameters streaming128;
      try {
         // Streaming templates come from a factory method instead of a builder: PRIMARY with 12,
         // SECONDARY with 12, and SECONDARY with 8.
         streaming128 = StreamingKeyParameters.create(EcCurve.PRIMARY, 12);
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      streamingTemplate128 = streaming128;

      StreamingKeyParameters streaming128Alt;
      try {
         streaming128Alt = StreamingKeyParameters.create(secondaryCurve, 12);
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      streamingTemplate128Alt = streaming128Alt;

      StreamingKeyParameters streaming8;
      try {
         streaming8 = StreamingKeyParameters.create(secondaryCurve, 8);
      } catch (Exception e) {
         BugReporter.report(e);
         throw new IllegalStateException(e);
      }
      streamingTemplate8 = streaming8;
      // Assigned after streamingTemplate8, so defaultTemplate is that same non-null instance.
      defaultTemplate = streamingTemplate8;
   }
}
