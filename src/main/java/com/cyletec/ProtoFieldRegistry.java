/*
 * Stateless singleton DataSourceProvider whose encode never returns normally: it throws whatever
 * Utils.throwClassCastException produces for its first argument. The static initializer runs once,
 * when the class loads. For each tag from 1 to 12 in order, it wraps a DataSpecHolder of that tag
 * and SigningMode.DEFAULT in a one-entry map keyed by Option.class, then passes that map to
 * Utils.unmodifiableCopy.
 */
package com.cyletec;

public final class ProtoFieldRegistry implements DataSourceProvider {
    /**
     * Declared before the static block, so it is built first when the class loads; the class has
     * no instance fields, so one object serves all callers.
     */
    public static final ProtoFieldRegistry INSTANCE = new ProtoFieldRegistry();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Utils.throwClassCastException(obj);
    }

    // Descriptors for tags 1 to 12, each with the default encoding.
    static {
        Class<Option> optionClass = Option.class;
        SigningMode signingMode = SigningMode.DEFAULT;
        // Each group repeats the same three steps and only the tag number changes; a new tag
        // follows the same shape with the Option key and the default mode.
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass, new DataSpecHolder(1, signingMode)));
        Class<Option> optionClass2 = Option.class;
        SigningMode signingMode2 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass2, new DataSpecHolder(2, signingMode2)));
        Class<Option> optionClass3 = Option.class;
        SigningMode signingMode3 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass3, new DataSpecHolder(3, signingMode3)));
        Class<Option> optionClass4 = Option.class;
        SigningMode signingMode4 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass4, new DataSpecHolder(4, signingMode4)));
        Class<Option> optionClass5 = Option.class;
        SigningMode signingMode5 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass5, new DataSpecHolder(5, signingMode5)));
        Class<Option> optionClass6 = Option.class;
        SigningMode signingMode6 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass6, new DataSpecHolder(6, signingMode6)));
        Class<Option> optionClass7 = Option.class;
        SigningMode signingMode7 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass7, new DataSpecHolder(7, signingMode7)));
        Class<Option> optionClass8 = Option.class;
        SigningMode signingMode8 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass8, new DataSpecHolder(8, signingMode8)));
        Class<Option> optionClass9 = Option.class;
        SigningMode signingMode9 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass9, new DataSpecHolder(9, signingMode9)));
        Class<Option> optionClass10 = Option.class;
        SigningMode signingMode10 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass10, new DataSpecHolder(10, signingMode10)));
        Class<Option> optionClass11 = Option.class;
        SigningMode signingMode11 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass11, new DataSpecHolder(11, signingMode11)));
        Class<Option> optionClass12 = Option.class;
        SigningMode signingMode12 = SigningMode.DEFAULT;
        // Tag 12 is the last group; nothing follows it in the initializer.
        Utils.unmodifiableCopy(Utils.singletonMap(optionClass12, new DataSpecHolder(12, signingMode12)));
    }
}
