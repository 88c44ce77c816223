/*
 * Singleton DataSourceProvider whose handle rejects every call by throwing the error that
 * CollectionUtils2 builds for the member. Loading the class creates INSTANCE and then, in the
 * static block, ten singleton maps that key StatusChainWriter.class to a DataSpecHolder numbered 1
 * to 10 with SigningMode.DEFAULT, each passed to unmodifiableCopy.
 */
package com.cyletec;

public final class ConfigRegistrar implements DataSourceProvider {

    /**
     * Created before the static block runs, since static initializers run in source order.
     */
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        Class<StatusChainWriter> type = StatusChainWriter.class;
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(1, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(2, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(3, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(4, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(5, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(6, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(7, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(8, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(9, SigningMode.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(type, new DataSpecHolder(10, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object member, Object value) {
        // Always ends in the thrown error, whatever member and value are passed.
        throw CollectionUtils2.newUnsupportedError(member);
    }
}
