/*
 * An abstract Observable base that carries one value fixed at construction for its subclasses.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observable;

public abstract class ValueHolder7 extends Observable {

    public final Object value;

    public ValueHolder7(Object value) {
        this.value = value;
    }

}
