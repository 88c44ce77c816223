/*
 * Logical AND over a list of value predicates, with equality, hashing and a readable form all
 * derived from that list.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Serializable, ValuePredicate {
    public final List predicates;

    public AndPredicate(List predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate andPredicate = (AndPredicate) obj;
            return this.predicates.equals(andPredicate.predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adding a fixed constant sets this hash apart from the bare list's hash. Equality depends
        // on order, because List.equals compares position by position.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // Output looks like Predicates.and(a,b): each predicate's own toString, joined by commas
        // with no spaces.
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator it = this.predicates.iterator();
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                sb.append(',');
            }
            sb.append(next);
            first = false;
        }
        return sb.append(')').toString();
    }

    @Override
    public final boolean matches(Object obj) {
        // Checks predicates in list order and stops at the first one that fails, so later
        // predicates never run. An empty list matches every value.
        int i = 0;
        while (true) {
            List list = this.predicates;
            if (i < list.size()) {
                if (!((ValuePredicate) list.get(i)).matches(obj)) {
                    return false;
                }
                i++;
            } else {
                return true;
            }
        }
    }
}
