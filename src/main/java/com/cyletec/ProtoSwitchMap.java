/*
 * Switch lookup table for MethodToInvoke, filled once when the class loads. Each of the seven
 * listed constants gets an index from 1 to 7. Any constant that is not listed keeps index 0, which
 * matches no case.
 */
package com.cyletec;

public abstract class ProtoSwitchMap {
    // Maps each MethodToInvoke constant to its switch case index.
    public static final int[] METHOD_TO_INVOKE = new int[MethodToInvoke.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from the enum at run time
        // leaves only its own slot at 0 and does not stop the class from loading.
        try {
            METHOD_TO_INVOKE[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
