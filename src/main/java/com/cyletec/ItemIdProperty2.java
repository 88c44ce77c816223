package com.cyletec;

/**
 * Singleton property accessor that reads itemId from a TimestampedRecord; passing get any other
 * object type throws ClassCastException.
 */
public final class ItemIdProperty2 extends PropertyAccessor {
    public static final ItemIdProperty2 ITEM_ID_PROPERTY = new ItemIdProperty2(TimestampedRecord.class, "itemId", "getItemId()J");

    @Override
    public final Object get(Object obj) {
        return ((TimestampedRecord) obj).getItemId();
    }

    public ItemIdProperty2(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
