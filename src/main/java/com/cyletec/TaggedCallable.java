/*
 * A marker interface that gives Function3 its own type name and declares no members.
 */
package com.cyletec;

import kotlin.jvm.functions.Function3;

public interface TaggedCallable extends Function3 {}
