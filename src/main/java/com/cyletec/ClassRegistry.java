/*
 * Adapters that hand back their argument unchanged under another declared type, factories that
 * wrap a Class (optionally with a name) or combine one with an argument list and flag, and a
 * printer for a function's first generic interface.
 */
package com.cyletec;

import java.util.List;

public class ClassRegistry {
    public dt4 asCallback(wt3 reference) {
        return reference;
    }

    public js4 classBasedClass(Class cls) {
        return new nv0(cls);
    }

    public ys4 classBasedNamedClass(Class cls, String str) {
        return new lw6(cls, str);
    }

    public kt4 mutableCallsiteAdapter(dt8 field1PropertyReference) {
        return field1PropertyReference;
    }

    public nt4 mutableField0Adapter(z26 reference) {
        return reference;
    }

    public hu4 mutableField1Adapter(zi7 reference) {
        return reference;
    }

    public lu4 mutableField2Adapter(bj7 reference) {
        return reference;
    }

    public pu4 mutableField2AdapterAdapter(cj7 reference) {
        return reference;
    }

    public String renderLambdaToString(it3 function) {
        String ts = function.getClass().getGenericInterfaces()[0].toString();
        // Strips the 21-character prefix "kotlin.jvm.functions.", so
        // "kotlin.jvm.functions.Function1<...>" prints as "Function1<...>"; the class must
        // implement an interface or index 0 throws.
        return ts.startsWith("kotlin.jvm.functions.") ? ts.substring(21) : ts;
    }

    public String renderLambdaToString(fz4 lambda) {
        return renderLambdaToString((it3) lambda);
    }

    public cv4 typeOf(js4 kClass, List list, boolean flag) {
        return new u9a(kClass, list, flag);
    }
}
