/*
 * ViewModel factory that builds any requested class through ViewExtensionsKt.createInstance. The
 * CreationExtras overload and the Kotlin KClass overload both funnel into the plain Class
 * overload.
 */
package com.cyletec;

import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModel;

public class DefaultViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public static DefaultViewModelFactory INSTANCE;

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        // The extras are only checked for null and are otherwise ignored.
        creationExtras.getClass();
        return create(cls);
    }

    @Override
    public ViewModel create(Class cls) {
        cls.getClass();
        return ViewExtensionsKt.createInstance(cls);
    }

    @Override
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass), creationExtras);
    }
}
