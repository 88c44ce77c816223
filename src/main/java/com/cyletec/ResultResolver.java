/*
 * Type that always resolves to the nullable Any type from the refiner's built-ins, whatever
 * identifier it was built with.
 */
package com.cyletec;

public final class ResultResolver extends DelegatingType {

    public ResultResolver(Object identifier) {
        super(identifier);
    }

    @Override
    public final AbstractTypeSignature resolve(TypeRefiner kotlinTypeRefiner) {
        TypeBase withNullability = kotlinTypeRefiner.getBuiltIns().getAnyType().withNullability(true);
        if (withNullability == null) {
            // A null from withNullability is reported with code 49, then throwing null raises a
            // NullPointerException.
            NullChecks.reportNull(49);
            throw null;
        }
        return withNullability;
    }
}
