package com.cyletec;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryExecutor extends b86 {
    public ThreadFactoryExecutor(ThreadFactory factory) {
        super(factory);
    }
}
