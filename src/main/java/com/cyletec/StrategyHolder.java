/*
 * Picks a delegate by variant: 0 yields ArrayPoolKey and any other value yields
 * DefaultStrategyDelegate, each bound to this holder.
 */
package com.cyletec;

public final class StrategyHolder extends KeysetWrapper {
    public final int variant;

    public StrategyHolder(int i) {
        super(4);
        this.variant = i;
    }

    public final StrategyDelegate createDelegate() {
        switch (this.variant) {
            case 0:
                return new ArrayPoolKey(this);
            default:
                return new DefaultStrategyDelegate(this);
        }
    }
}
