/*
 * Reflective property descriptor for the itemId getter of JourneyItem, whose get returns the
 * item's journeyHash field; ITEM_ID is the shared instance.
 */
package com.cyletec;

public final class ItemIdProperty extends ReflectedProperty {
    public static final ItemIdProperty ITEM_ID = new ItemIdProperty(JourneyItem.class, "itemId", "getItemId()J");

    @Override
    public final Object get(Object obj) {
        return ((JourneyItem) obj).journeyHash;
    }

    public ItemIdProperty(Class clazz, String name, String signature) {
        super(clazz, name, signature);
    }
}
