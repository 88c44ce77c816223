/*
 * Stateless DataSourceProvider singleton whose accept never returns normally. Its static block
 * runs once, when the class is loaded.
 */
package com.cyletec;

public final class ThrowingHandler6 implements DataSourceProvider {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    // Builds the data spec maps for options 1 to 3; the results are not kept.
    static {
        // The three maps differ only in the DataSpecHolder number, and each pairs Option.class
        // with SigningMode.DEFAULT.
        Class<Option> optionClass1 = Option.class;
        DataSpecHolder signatureDataSpec1 = new DataSpecHolder(1, SigningMode.DEFAULT);
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass1, signatureDataSpec1));

        Class<Option> optionClass2 = Option.class;
        DataSpecHolder signatureDataSpec2 = new DataSpecHolder(2, SigningMode.DEFAULT);
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass2, signatureDataSpec2));

        Class<Option> optionClass3 = Option.class;
        DataSpecHolder signatureDataSpec3 = new DataSpecHolder(3, SigningMode.DEFAULT);
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass3, signatureDataSpec3));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj2 is ignored, and obj goes to Utils.classCastError, whose return value is thrown.
        throw Utils.classCastError(obj);
    }
}
