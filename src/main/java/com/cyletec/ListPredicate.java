package com.cyletec;

import java.util.List;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for the predicate JourneyStateManager builds as {@code new ListPredicate(list, 3)}, written from
 * its callers: it passes the values the given list contains.
 */
public final class ListPredicate implements Predicate<Object> {
    public final List list;
    public final int kind;

    public ListPredicate(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return list.contains(value);
    }
}
