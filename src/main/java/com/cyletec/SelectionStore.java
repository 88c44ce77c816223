/*
 * Declares per-owner item storage: setting items, checking presence, and filtering through a
 * SelectionFilter.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;

public interface SelectionStore {
    void setItems(SelectionOwner owner, ArrayList items);

    boolean contains(SelectionOwner owner);

    Collection filterItems(SelectionOwner owner, SelectionFilter filter);
}
