package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * The library half of TypeCheckPredicate moved out of it as it stands: its kinds 15-18 and the
 * default (a kotlin-reflect type-substitutor name filter and reflection-internals casts). Nothing
 * in the app builds these kinds, so this file stays out of the build. Same kind shape.
 */
public final class TypeCheckPredicateLibrary implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public TypeCheckPredicateLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 15:
                return u46.d((String) input);

            case 16:
                return ((DeferredValue) input).factory.invoke();

            case 17:
                return (OptionalCollection) input;

            case 18:
                return (OptionalCollection) input;

            default:
                SymbolName name = (SymbolName) input;
                if (name != null) {
                    return !name.equals(NameConstants.IGNORED);
                }
                Logger5.reportNullParameter("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                return (Boolean) null;
        }
    }
}
