/*
 * Singleton provider whose static block builds three unmodifiable single-entry maps keyed by
 * Option, holding specs numbered 1 to 3, each with the default signing mode. Its rethrow method
 * always throws the class-cast error built from its first argument.
 */
package com.cyletec;

public final class ConfigDescriptorRegistry implements DataSourceProvider {
    public static final ConfigDescriptorRegistry INSTANCE = new ConfigDescriptorRegistry();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
    }

    @Override // com.cyletec.DataSourceProvider
    public final void rethrow(Object obj, Object obj2) {
        throw Utils.classCastError(obj);
    }
}
