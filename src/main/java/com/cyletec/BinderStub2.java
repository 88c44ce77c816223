/*
 * An abstract Android Binder that also acts as a RemoteService and defines no behaviour of its
 * own.
 */
package com.cyletec;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub2 extends Binder implements RemoteService, IInterface {

    public static final int FIRST_CALL_TRANSACTION = 0;

    public BinderStub2() {

    }

}
