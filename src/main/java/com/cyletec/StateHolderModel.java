package com.cyletec;

/**
 * Holds one state that starts as EmptyItems.INSTANCE, not null.
 */
public final class StateHolderModel extends ClosableViewModel {
    public final MutableStateHolder state;

    public StateHolderModel() {
        EmptyItems emptyList = EmptyItems.INSTANCE;
        this.state = StateHolders.wrapNullable(emptyList);
    }
}
