/*
 * Mutable holder for one ContextValue reference, null until a caller assigns it.
 */
package com.cyletec;

public final class ContextHolder2 {
   public ContextValue value;
}
