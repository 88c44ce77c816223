/*
 * Checks one kind of work constraint. matches reads the flag that kind selects from a WorkSpec,
 * accepts tests an observed value, and the priority depends on which constructor was used.
 */
package com.cyletec;

public final class ConstraintMatcher extends AbstractConstraintFlow {
    public final int kind;
    public final int priority;

    public ConstraintMatcher(ConstraintSource source) {
        super(source);
        this.kind = 1;
        this.priority = 5;
    }

    public ConstraintMatcher(NetworkStateSource source, int kind) {
        super(source);
        this.kind = kind;
        this.priority = 7;
    }

    public ConstraintMatcher(BooleanConstraintSource source, int kind) {
        super(source);
        this.kind = kind;
        // From a boolean source, only kind 4 gets priority 9; every other kind gets 6.
        switch (kind) {
            case 4:
                this.priority = 9;
                break;
            default:
                this.priority = 6;
                break;
        }
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        // Kinds 0 to 3 map to charging, battery-not-low, connected and unmetered; 4 and any other
        // value read storageNotLow.
        switch (this.kind) {
            case 0:
                return workSpec.constraints.charging;
            case 1:
                return workSpec.constraints.batteryNotLow;
            case 2:
                return workSpec.constraints.networkType == NetworkType.CONNECTED;
            case 3:
                return workSpec.constraints.networkType == NetworkType.UNMETERED;
            default:
                return workSpec.constraints.storageNotLow;
        }
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean accepts(Object obj) {
        // Returns true when the value fails the kind's condition, e.g. kind 3 on a disconnected,
        // metered or blocked network. Kinds 2 and 3 need a NetworkState and the rest a Boolean, or
        // the cast throws.
        switch (this.kind) {
            case 2: {
                NetworkState state = (NetworkState) obj;
                return state.blocked || !state.connected || !state.validated;
            }
            case 3: {
                NetworkState state = (NetworkState) obj;
                return !state.connected || state.metered || state.blocked;
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return !booleanValue;
            }
        }
    }
}
