/*
 * Deferred computation over a descriptor node, chosen by kind. Kind 0 builds a simple type from a
 * class descriptor's type shape, with empty attributes and arguments. Any other kind substitutes
 * every member of a container descriptor with the payload and collects the results in a
 * ResultList.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final int kind;
    public final DescriptorNode source;
    public final Object payload;

    public LazyFactory(DescriptorNode source, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DescriptorNode node = this.source;
        switch (kind) {
            case 0:
                {
                    ClassIndex attributes = ClassIndex.EMPTY;
                    TypeShape typeShape = ((ClassDescriptorBase) node).getTypeShape();
                    List arguments = Collections.EMPTY_LIST;
                    // payload is read only by the default branch; kind 0 ignores it.
                    ScopeRefiner refiner = new ScopeRefiner(this, 0);
                    ScopeFactory factory = ScopeFactories.DEFAULT;
                    return TypeFactory.simpleType(new RefinedScopeProvider(factory, refiner), attributes, typeShape, arguments, false);
                }
            default:
                {
                    ResultList results = new ResultList();
                    // Here the node must be a ContainerDescriptor and the payload a Substitution,
                    // or the casts throw ClassCastException.
                    for (MemberDescriptor member : (Collection<MemberDescriptor>) ((ContainerDescriptor) node).getMembers()) {
                        results.add(member.substitute((Substitution) payload));
                    }
                    return results;
                }
        }
    }
}
