/*
 * Abstract base passing null to BinderStub's constructor, with a zero constant.
 */
package com.cyletec;

public abstract class ProtoMessageBase extends BinderStub implements BinderInterface {

    public static final int defaultValue = 0;

    protected ProtoMessageBase() {
        super(null);
    }

}
