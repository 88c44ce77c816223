package com.cyletec;

import android.os.Bundle;

/**
 * The default kind of BundleProvider (a flag under another version's RestoredFlagKeys key), moved
 * out as it stands: nothing builds it (PaymentDialogs builds kind 0, the
 * purchase process kind 1). This file stays out of the build.
 */
final class BundleProviderLibrary implements BundleProvider2 {
    public final int kind;

    BundleProviderLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundle getBundle() {
        switch (this.kind) {
            default:
                Bundle bundle3 = new Bundle();
                String str3 = RestoredFlagKeys.RESTORED_FLAG_KEY;
                str3.getClass();
                bundle3.putBoolean(str3, true);
                return bundle3;
        }
    }
}
