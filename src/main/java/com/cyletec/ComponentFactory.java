/*
 * Contract for building a Processor from a Context2 and a ResultSource, with a shared
 * ProcessorFactory as the default.
 */
package com.cyletec;

public interface ComponentFactory {
  ProcessorFactory defaultInstance =
          new ProcessorFactory();

  Processor create(
          Context2 context, ResultSource source);
}
