/*
 * A provider whose get result depends on a type code fixed at construction. Code 0 loads a
 * ComponentRegistrar by class name through reflection, code 1 returns the stored registrar as it
 * is, and any other code wraps the stored AppContext in a new InstanceIdProvider. Code 0 and the
 * default case create a new object on every get.
 */
package com.cyletec;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;

public final class RegistrarSupplier implements Provider4 {
    public final int type;
    public final Object value;

    public RegistrarSupplier(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 0:
                String str = (String) obj;
                try {
                    Class cls = Class.forName(str);
                    // A class that is not a ComponentRegistrar, or one that cannot be built
                    // through its no-argument constructor, raises RegistrarLoadException with the
                    // cause attached.
                    if (!ComponentRegistrar.class.isAssignableFrom(cls)) {
                        throw new RegistrarLoadException("Class " + str + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }
                    return (ComponentRegistrar) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (ClassNotFoundException unused) {
                    // A registrar that is not on the classpath is skipped.
                    return null;
                } catch (IllegalAccessException e) {
                    throw new RegistrarLoadException(StringUtils.join("Could not instantiate ", str, "."), e);
                } catch (InstantiationException e2) {
                    throw new RegistrarLoadException(StringUtils.join("Could not instantiate ", str, "."), e2);
                } catch (NoSuchMethodException e3) {
                    throw new RegistrarLoadException(StringUtils.concat("Could not instantiate ", str), e3);
                } catch (InvocationTargetException e4) {
                    throw new RegistrarLoadException(StringUtils.concat("Could not instantiate ", str), e4);
                }
            case 1:
                // The cast throws ClassCastException if the stored object is not a registrar; null
                // passes through.
                return (ComponentRegistrar) obj;
            default:
                return new InstanceIdProvider((AppContext) obj);
        }
    }
}
