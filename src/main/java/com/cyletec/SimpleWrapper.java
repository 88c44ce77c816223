/*
 * Abstract decorator over a TypeBase obtained from getDelegate(). The info, list, item, value and
 * enabled queries forward to it unchanged. Both createDelegateFor and getDelegateFor go through
 * wrapDelegate, which rewraps the delegate with the subclass's wrap. Subclasses supply only
 * getDelegate and wrap.
 */
package com.cyletec;

import java.util.List;

public abstract class SimpleWrapper extends TypeBase {
    @Override
    public ServiceDescriptor createDelegateFor(DefaultInstance defaultInstance) {
        return wrapDelegate(defaultInstance);
    }

    @Override
    public final fu5 getDelegateInfo() {
        return getDelegate().getDelegateInfo();
    }

    @Override
    public final List getDelegateList() {
        return getDelegate().getDelegateList();
    }

    @Override
    public ClassIndex getDelegateItem() {
        return getDelegate().getDelegateItem();
    }

    @Override
    public final TypeAliasScope getDelegateValue() {
        return getDelegate().getDelegateValue();
    }

    @Override
    public boolean isDelegateEnabled() {
        return getDelegate().isDelegateEnabled();
    }

    /**
     * The DefaultInstance argument is not consulted here. Overriding this method changes the
     * result of both createDelegateFor and getDelegateFor.
     */
    public TypeBase wrapDelegate(DefaultInstance defaultInstance) {
        return wrap(getDelegate());
    }

    public abstract TypeBase getDelegate();

    public abstract SimpleWrapper wrap(TypeBase typeBase);

    @Override
    public AbstractTypeSignature getDelegateFor(DefaultInstance defaultInstance) {
        return wrapDelegate(defaultInstance);
    }
}
