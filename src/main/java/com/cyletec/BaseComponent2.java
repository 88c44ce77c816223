package com.cyletec;

public abstract class BaseComponent2 {
    public final BinaryFunction handle;

    public BaseComponent2(BinaryFunction binaryFunction) {
        this.handle = binaryFunction;
    }
}
