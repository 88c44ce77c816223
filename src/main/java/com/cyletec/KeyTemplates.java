/*
 * Builds nine template constants once, when the class is loaded, in a single static initializer.
 * Each template is made in its own try block, either through a builder set up with setter calls
 * and public fields or through SizedTemplate.create. A thrown exception is logged through Logger4
 * and then exits the labelled block. The results are gathered in locals and copied into the final
 * fields at the end, and defaultTemplate is an alias of sizedTemplate8.
 */
package com.cyletec;

public abstract class KeyTemplates {

  public static final KeysetTemplate keyTemplate128;
  public static final KeysetTemplate keyTemplate256;
  public static final KeyTemplate keysetTemplate128;
  public static final KeyTemplate keysetTemplate256;
  public static final SizedTemplate sizedTemplate12a;
  public static final SizedTemplate sizedTemplate12b;
  public static final SizedTemplate sizedTemplate8;
  public static final SizedTemplate defaultTemplate;
  public static final ParamsTemplate paramsTemplate128;
  public static final ParamsTemplate paramsTemplate256;

  static {

    // The results go into locals first because a static final field must be assigned exactly once
    // on every path. Copying them after the block gives each field one assignment, whichever break
    // was taken.
    KeysetTemplate keyTemplate128Local = null;
    KeysetTemplate keyTemplate256Local = null;

    KeyTemplate keysetTemplate128Local = null;
    KeyTemplate keysetTemplate256Local = null;
    ParamsTemplate paramsTemplate128Local = null;
    ParamsTemplate paramsTemplate256Local = null;

    SizedTemplate sizedTemplate12aLocal = null;
    SizedTemplate sizedTemplate12bLocal = null;
    SizedTemplate sizedTemplate8Local = null;

    // The first failure stops the initialization; the remaining templates stay null.
    initialization:
    {
      // The two KeysetTemplate variants differ only in the value passed to setKeySize: 16 here and
      // 32 in the next block. The calls to setIvSize and setTagSize take no arguments and are the
      // same in both.
      try {
        KeysetTemplateBuilder builder = KeysetTemplate.builder();
        builder.setIvSize();
        builder.setKeySize(16);
        builder.setTagSize();
        builder.outputPrefixType = OutputPrefixType3.TINK_0;
        keyTemplate128Local = builder.build();
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      try {
        KeysetTemplateBuilder builder = KeysetTemplate.builder();
        builder.setIvSize();
        builder.setKeySize(32);
        builder.setTagSize();
        builder.outputPrefixType = OutputPrefixType3.TINK_0;
        keyTemplate256Local = builder.build();
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      // The KeyTemplate pair passes an explicit 16 to setIvSize. Like the pair above, it varies
      // only setKeySize.
      try {
        KeyTemplateBuilder builder = KeyTemplate.builder();
        builder.setIvSize(16);
        builder.setKeySize(16);
        builder.setTagSize();
        builder.curve = EcCurve.DEFAULT;
        keysetTemplate128Local = builder.build();
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      try {
        KeyTemplateBuilder builder = KeyTemplate.builder();
        builder.setIvSize(16);
        builder.setKeySize(32);
        builder.setTagSize();
        builder.curve = EcCurve.DEFAULT;
        keysetTemplate256Local = builder.build();
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      // The params pair differs in setAesKeySize and setTagSize, which are 16 here and 32 in the
      // next block. The HMAC key size of 32 and the IV size of 16 are the same in both.
      try {
        ParamsTemplateBuilder builder = ParamsTemplate.builder();
        builder.setAesKeySize(16);
        builder.setHmacKeySize(32);
        builder.setTagSize(16);
        builder.setIvSize(16);
        builder.variant = TinkVariant.DEFAULT;
        builder.curveType = TinkCurveType.DEFAULT;
        paramsTemplate128Local = builder.build();
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      try {
        ParamsTemplateBuilder builder = ParamsTemplate.builder();
        builder.setAesKeySize(32);
        builder.setHmacKeySize(32);
        builder.setTagSize(32);
        builder.setIvSize(16);
        builder.variant = TinkVariant.DEFAULT;
        builder.curveType = TinkCurveType.DEFAULT;
        paramsTemplate256Local = builder.build();
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      // The sized templates come from a factory that takes a size and an output prefix type. The
      // two size-12 templates differ only in their prefix type.
      try {
        sizedTemplate12aLocal =
            SizedTemplate.create(12, OutputPrefixType3.TINK_2);
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      try {
        sizedTemplate12bLocal =
            SizedTemplate.create(12, OutputPrefixType3.NO_PREFIX_2);
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }

      try {
        sizedTemplate8Local =
            SizedTemplate.create(8, OutputPrefixType3.NO_PREFIX_2);
      } catch (Exception e) {
        Logger4.log(e);
        break initialization;
      }
    }

    // Example: if the third builder throws, keyTemplate128 and keyTemplate256 are set here.
    // keysetTemplate128 and every field after it in the sequence receive null.
    keyTemplate128 = keyTemplate128Local;
    keyTemplate256 = keyTemplate256Local;

    keysetTemplate128 = keysetTemplate128Local;
    keysetTemplate256 = keysetTemplate256Local;
    paramsTemplate128 = paramsTemplate128Local;
    paramsTemplate256 = paramsTemplate256Local;

    sizedTemplate12a = sizedTemplate12aLocal;
    sizedTemplate12b = sizedTemplate12bLocal;
    sizedTemplate8 = sizedTemplate8Local;

    // This reads the field assigned just above, so defaultTemplate is null whenever sizedTemplate8
    // is, which happens after a failure at any step.
    defaultTemplate = sizedTemplate8;
  }
}
