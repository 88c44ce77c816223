/*
 * Kotlin function reference that takes an id string and returns getConsentStatusForSDKId from the
 * u field of its bound e receiver.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class d extends FunctionReferenceImpl implements Function1 {
    public d(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        // The super call takes flags last, unlike this constructor.
        super(arity, boundReceiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null id throws NullPointerException here, before the lookup.
        str.getClass();
        return ((e) this.receiver).u.getConsentStatusForSDKId(str);
    }
}
