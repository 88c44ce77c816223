/*
 * Singly linked node pairing a task with the executor meant to run it; next chains nodes together.
 */
package com.cyletec;

import java.util.concurrent.Executor;

public final class ExecutionNode {
    /**
     * Shared sentinel whose task and executor are both null.
     */
    public static final ExecutionNode EMPTY = new ExecutionNode();
    public ExecutionNode next;
    public final Runnable task;
    public final Executor executor;

    public ExecutionNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public ExecutionNode() {
        this.task = null;
        this.executor = null;
    }
}
