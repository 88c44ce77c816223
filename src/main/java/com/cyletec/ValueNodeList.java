/*
 * List-backed ValueNode whose single-string value exists only when it holds exactly one item;
 * equality and hashing follow the item list in order.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueNodeList extends ValueNode implements Iterable<ValueNode>{

    public final ArrayList<ValueNode> items = new ArrayList<>();

    @Override
    public String asSingleString() {
        int size = items.size();
        if (size == 1) {
            return items.get(0).asSingleString();
        }
        // The builder capacity is the digit count of size plus 37, the length of the literal; for
        // example, size 12 gives 39. If fail returns, the result is null.
        Logger5.fail(StringUtils.concat(new StringBuilder(String.valueOf(size).length() + 37), "Array must have size 1, but has size ", size));
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || ((o instanceof ValueNodeList)
                && ((ValueNodeList) o).items.equals(this.items));
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public Iterator<ValueNode> iterator() {
        return this.items.iterator();
    }

}
