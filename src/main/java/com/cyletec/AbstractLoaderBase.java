/*
 * Abstract loader base joining BinderStub with LoaderContract; passes null upward.
 */
package com.cyletec;

public abstract class AbstractLoaderBase extends BinderStub implements LoaderContract {

    public static final int DEFAULT_MODE = 0;

    protected AbstractLoaderBase() {
        super(null);
    }
}
