/*
 * Kotlin property reference to ListItem.itemId, shared through INSTANCE, that reads the id by
 * calling getItemId on the receiver.
 */
package com.cyletec;

public final class ItemIdProperty extends PropertyReference1Base {
    public static final ItemIdProperty INSTANCE = new ItemIdProperty(ListItem.class, "itemId", "getItemId()Ljava/lang/String;");

    @Override
    public final Object get(Object obj) {
        // The receiver must be a ListItem; anything else throws ClassCastException.
        return ((ListItem) obj).getItemId();
    }

    public ItemIdProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
