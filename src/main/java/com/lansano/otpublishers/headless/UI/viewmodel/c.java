/*
 * Creates one of two view models from a variant number. Each one gets the application and a new
 * m(3, application).
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.cyletec.ViewModelCreator;
import com.lansano.otpublishers.headless.Internal.Helper.m;

public final class c implements ViewModelCreator {
    public final int a;
    public final Application b;

    public c(Application application, int variant) {
        this.a = variant;
        this.b = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        int i = a;
        Application application = this.b;
        modelClass.getClass();
        // Variant 0 gives e. Any other value, including negative ones, gives g.
        switch (i) {
            case 0:
                e preferenceCenterViewModel = new e(application, new m(3, application));
                return preferenceCenterViewModel;
            default:
                g purposeListViewModel = new g(application, new m(3, application));
                return purposeListViewModel;
        }
    }
}
