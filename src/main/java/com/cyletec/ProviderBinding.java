/*
 * Binds a value provider to a descriptor; the provider also serves as the binding's condition.
 */
package com.cyletec;

public final class ProviderBinding extends BindingBase {
    public final ValueProvider provider;
    public final TypedWrapper descriptor;

    public ProviderBinding(ValueProvider provider, TypedWrapper descriptor) {
        this.provider = provider;
        this.descriptor = descriptor;
    }

    @Override
    public final BooleanCondition getCondition() {
        // Returns the provider itself, so every ValueProvider is also a BooleanCondition.
        return provider;
    }
}
