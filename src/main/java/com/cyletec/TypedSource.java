/*
 * Type descriptor that keeps the raw type and attribute map exactly as given and computes its type
 * signature lazily, on the first getType call.
 */
package com.cyletec;

import java.util.Map;
import kotlin.Lazy;

public final class TypedSource implements TypeDescriptor {

    public final SourceType giftConfig;
    public final RawType rawType;
    public final Map map;
    public final Lazy giftType;

    public TypedSource(SourceType giftConfig, RawType rawType, Map extras) {
        this.giftConfig = giftConfig;
        this.rawType = rawType;
        this.map = extras;
        // The lazy holder is created here but evaluated only when getType first reads it.
        this.giftType = ItemVisitor.lazy(LazyMode.PUBLICATION, new OwnerProviderLambda(this, 15));
    }

    @Override
    public RawType getRawType() {
        return rawType;
    }

    @Override
    public Map getAttributes() {
        return map;
    }

    @Override
    public Defaults8 getSource() {
        // Returns the shared Defaults8.DEFAULTS whatever the constructor received.
        return Defaults8.DEFAULTS;
    }

    @Override
    public AbstractTypeSignature getType() {
        // The lazy value is cast to AbstractTypeSignature, so a value of another type throws
        // ClassCastException here.
        Object value = giftType.getValue();
        return (AbstractTypeSignature) value;
    }
}
