package com.cyletec;

public abstract class ValueHolder7 extends Observable {

    public final Object value;

    public ValueHolder7(Object value) {
        this.value = value;
    }

}
