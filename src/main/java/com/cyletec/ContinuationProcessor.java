/*
 * Single-method callback that handles a ProcessorContinuation and returns an untyped result.
 */
package com.cyletec;

public interface ContinuationProcessor {
  Object process(ProcessorContinuation continuation);
}
