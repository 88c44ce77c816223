package com.cyletec;

import kotlin.jvm.functions.Function3;

/**
 * Abstract base for Kotlin three-argument functions; it adds no members of its own.
 */
public abstract class AbstractBaseSource implements Function3 {
  public AbstractBaseSource() {}
}
