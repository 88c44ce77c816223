package com.cyletec;

import kotlin.reflect.KClass;

public class DefaultViewModelFactory implements ViewModelFactory {
    public static DefaultViewModelFactory INSTANCE;

    @Override
    public ViewModelBase2 create(Class cls, CreationExtras creationExtras) {
        creationExtras.getClass();
        return create(cls);
    }

    @Override
    public ViewModelBase2 create(Class cls) {
        cls.getClass();
        return KeyboardHider.createInstance(cls);
    }

    @Override
    public final ViewModelBase2 create(KClass kClass, CreationExtras creationExtras) {
        return create(KClassMapping.toJavaClass(kClass), creationExtras);
    }
}
