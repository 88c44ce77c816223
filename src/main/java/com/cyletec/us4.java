/*
 * Builds a type from a stored value that is either an rs4 holding a ready type or an ss4 holding a
 * class reference with an array depth. That type becomes the single argument under the descriptor
 * looked up through d59.P.g().
 */
package com.cyletec;

public final class us4 extends og1 {
    public us4(gv0 classRef, int depth) {
        super(new ss4(new kv0(classRef, depth)));
    }

    @Override
    public final sy4 a(nz5 context) {
        n8a attributes = n8a.c;
        dy4 registry = context.e();
        lz5 descriptor = registry.i(d59.P.g());
        if (descriptor == null) {
            // When the lookup fails, dy4.a(21) is called, and the throw null means the method
            // never goes on without a descriptor.
            dy4.a(21);
            throw null;
        }
        Object value = this.a;
        ts4 kind = (ts4) value;
        sy4 argumentType;
        if (kind instanceof rs4) {
            argumentType = ((rs4) value).a;
        } else {
            if (!(kind instanceof ss4)) {
                mt8.d();
                return null;
            }
            kv0 literal = ((ss4) value).a;
            gv0 classRef = literal.a;
            int depth = literal.b;
            lz5 resolved = kqf.b(context, classRef);
            // An unresolved class gives an error type that carries the class text and the depth.
            if (resolved == null) {
                argumentType = ov2.c(nv2.UNRESOLVED_KCLASS_CONSTANT_VALUE, classRef.toString(), String.valueOf(depth));
            } else {
                wx8 defaultType = resolved.R();
                wda type = qtf.k(defaultType);
                // Wrap the type once per array dimension.
                for (int i = 0; i < depth; i++) {
                    type = context.e().h(fha.INVARIANT, type);
                }
                argumentType = type;
            }
        }
        return zq1.e(attributes, descriptor, buf.n(new h59(argumentType)));
    }

    public us4(Object value) {
        super(value);
    }
}
