/*
 * Fills a signature builder with nullability qualifiers for parameters and a return, picking one
 * of six fixed shapes by variant. invoke takes the builder as its single argument, applies the two
 * stored names in the roles that shape sets, and returns Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RuleSetter extends Lambda implements Function1 {
    /**
     * Values 0 to 4 pick their own case in invoke; any other value, negative ones included, falls
     * to the default shape.
     */
    public final int variant;
    public final String primaryName;
    public final String secondaryName;

    public RuleSetter(String primaryName, String secondaryName, int variant) {
        // Arity 1 matches Function1, because invoke receives exactly one argument.
        super(1);
        this.variant = variant;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String secondary = this.secondaryName;
        String primary = this.primaryName;
        switch (variant) {
            case 0:
                // An argument of another type fails here with ClassCastException, and a null
                // argument fails on the getClass() call below with NullPointerException.
                SignatureBuilder builder = (SignatureBuilder) obj;
                builder.getClass();
                TypeQualifier nonNull = TypeQualifiers.NON_NULL;
                TypeQualifier nullable = TypeQualifiers.NULLABLE;
                builder.parameter(primary, nonNull);
                builder.parameter(secondary, nonNull, nonNull, nullable, nullable);
                builder.returns(primary, nullable);
                return unit;
            case 1:
                SignatureBuilder builder2 = (SignatureBuilder) obj;
                builder2.getClass();
                TypeQualifier nonNull2 = TypeQualifiers.NON_NULL;
                builder2.parameter(primary, nonNull2);
                // Same shape as case 0, except every qualifier, including the return's, is
                // non-null.
                builder2.parameter(secondary, nonNull2, nonNull2, nonNull2);
                builder2.returns(primary, nonNull2);
                return unit;
            case 2:
                SignatureBuilder builder3 = (SignatureBuilder) obj;
                builder3.getClass();
                TypeQualifier nonNull3 = TypeQualifiers.NON_NULL;
                TypeQualifier nullable3 = TypeQualifiers.NULLABLE;
                builder3.parameter(primary, nonNull3);
                // Differs from case 0 only in the third qualifier of the second parameter, which
                // is strict non-null here instead of nullable.
                builder3.parameter(secondary, nonNull3, nonNull3, TypeQualifiers.STRICT_NON_NULL, nullable3);
                builder3.returns(primary, nullable3);
                return unit;
            case 3:
                SignatureBuilder builder4 = (SignatureBuilder) obj;
                builder4.getClass();
                TypeQualifier nonNull4 = TypeQualifiers.NON_NULL;
                builder4.parameter(primary, nonNull4);
                TypeQualifier strictNonNull = TypeQualifiers.STRICT_NON_NULL;
                // Only this case adds primary twice, the second time as strictly non-null, so the
                // builder receives three parameter calls.
                builder4.parameter(primary, strictNonNull);
                TypeQualifier nullable4 = TypeQualifiers.NULLABLE;
                builder4.parameter(secondary, nonNull4, strictNonNull, strictNonNull, nullable4);
                builder4.returns(primary, nullable4);
                return unit;
            case 4:
                SignatureBuilder builder5 = (SignatureBuilder) obj;
                builder5.getClass();
                // Case 4 and the default each add a single parameter and return under the
                // secondary name; they differ only in whether primary is strictly non-null or
                // nullable.
                builder5.parameter(primary, TypeQualifiers.STRICT_NON_NULL);
                builder5.returns(secondary, TypeQualifiers.NON_NULL, TypeQualifiers.STRICT_NON_NULL);
                return unit;
            default:
                SignatureBuilder builder6 = (SignatureBuilder) obj;
                builder6.getClass();
                builder6.parameter(primary, TypeQualifiers.NULLABLE);
                builder6.returns(secondary, TypeQualifiers.NON_NULL, TypeQualifiers.STRICT_NON_NULL);
                return unit;
        }
    }
}
