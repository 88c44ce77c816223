/*
 * A fixed-capacity LIFO pool: release and recycle push objects into the array at index size, and
 * acquire pops the top one. Filled slots are always 0 to size-1, and pushes past capacity are
 * dropped. Capacity is 256 by default or a chosen positive size.
 */
package com.cyletec;

public class ObjectPool2 implements InstancePool {
    public final Object[] pool;

    public int size = 0;

    public ObjectPool2() {
        this.pool = new Object[256];
    }

    /**
     * Skips the duplicate scan that release performs; when the pool is full, the row is discarded
     * without notice.
     */
    public void recycle(ArrayRow row) {
        int count = this.size;
        Object[] items = this.pool;
        if (count < items.length) {
            int newSize = count + 1;
            items[count] = row;
            this.size = newSize;
        }
    }

    public ObjectPool2(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            Logger5.illegalArgument("The max pool size must be > 0");
            throw null;
        }
        this.pool = new Object[maxPoolSize];
    }

    @Override
    public boolean release(Object obj) {
        boolean alreadyPooled;
        // getClass() throws NullPointerException for a null argument before the pool is touched.
        obj.getClass();
        int i = 0;
        Object[] items;
        while (true) {
            int count = this.size;
            items = this.pool;
            // Scans every filled slot, so release costs O(size); an object already present is
            // reported and never stored twice.
            if (i >= count) {
                alreadyPooled = false;
                break;
            } else if (items[i] == obj) {
                Logger5.illegalState("Already in the pool!");
                alreadyPooled = true;
                break;
            } else {
                i++;
            }
        }
        if (alreadyPooled) {
            return false;
        }
        int index = this.size;
        if (index >= items.length) {
            return false;
        }
        items[index] = obj;
        this.size = index + 1;
        return true;
    }

    @Override
    public Object acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        // The top slot is cleared after reading, so the pool keeps no reference to an object it
        // has handed out.
        int index = count - 1;
        Object[] items = this.pool;
        Object item = items[index];
        item.getClass();
        items[index] = null;
        this.size--;
        return item;
    }
}
