package com.cyletec;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends Continuation2 {

    public int labelState;
    public Object result;
    public FileOutputStream outputStream;
    public long offset;

    public FileWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The top bit marks a resumed call, so writeFile continues from its stored label.
        this.labelState |= -2147483648;
        return Scheduler2.writeFile(null, this);
    }
}
