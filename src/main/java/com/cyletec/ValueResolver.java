/*
 * Per-format contract: acceptance, priority and handle creation, plus a shared CONVERTER constant.
 */
package com.cyletec;

public interface ValueResolver {

  int getPriority(FormatHolder format);

  ErrorMapper3 CONVERTER = new ErrorMapper3(13);

  boolean accepts(FormatHolder format);

  ValueHandle createHandle(final FormatHolder format);
}
