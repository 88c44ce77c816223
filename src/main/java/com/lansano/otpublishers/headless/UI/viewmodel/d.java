package com.lansano.otpublishers.headless.UI.viewmodel;

import com.cyletec.cs3;
import com.cyletec.xt3;

public final class d extends xt3 implements cs3 {
    public d(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        super(arity, flags, owner, boundReceiver, name, signature);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast rejects non-String arguments and getClass() rejects null, both before the SDK
        // lookup.
        String str = (String) obj;
        str.getClass();
        return ((e) this.receiver).u.getConsentStatusForSDKId(str);
    }
}
