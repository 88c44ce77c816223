/*
 * Executor subtype that adds no methods, usable wherever a plain Executor is expected.
 */
package com.cyletec;

import java.util.concurrent.Executor;

public interface CustomExecutor extends Executor {}
