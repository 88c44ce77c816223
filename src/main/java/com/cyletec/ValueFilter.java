/*
 * Acts as an item visitor whose mode picks what state and argument hold: mode 0 a one-element
 * boolean array and a predicate, mode 1 a holder and a predicate, other modes a holder and a name
 * argument. accept and shouldContinue update the state as elements arrive, and getResult reads it
 * back.
 */
package com.cyletec;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 records whether the predicate ever matched, mode 1 captures the first matching element,
 * any other mode resolves a {@link FilterState} from the element's name.
 */
public final class ValueFilter extends ItemVisitor {
    public final int mode;

    public final Serializable state;

    public final Object argument;

    public ValueFilter(Object argument, Serializable state, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.state = state;
    }

    /**
     * Always mode 1, storing the holder as state and the predicate as argument.
     */
    public ValueFilter(AnimationStateHolder holder, Function1 predicate) {
        this.mode = 1;
        this.state = holder;
        this.argument = predicate;
    }

    @Override
    public final Object getResult() {
        switch (mode) {
            case 0:
                // Boxed as a Boolean; false until some element has matched.
                return ((boolean[]) state)[0];
            case 1: {
                return (Element2) ((AnimationStateHolder) state).value;
            }
            default: {
                final FilterState filterState;

                filterState = (FilterState) ((AnimationStateHolder) state).value;
                // No rule matched any element, so the holder is still empty.
                return filterState == null ? FilterState.NOT_CONSIDERED : filterState;
            }
        }
    }

    @Override
    public void accept(Object element) {
        switch (mode) {
            case 1: {
                final Element2 item;
                final AnimationStateHolder animationStateHolder;

                item = (Element2) element;

                item.getClass();
                animationStateHolder = (AnimationStateHolder) state;

                // Only the first matching element is kept; later elements, matching or not, leave
                // it in place.
                if (animationStateHolder.value == null) {
                    if ((Boolean) ((Function1) argument).invoke(item)) {
                        animationStateHolder.value = item;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Modes other than 1 ignore accept; mode 0 tests its predicate in shouldContinue
            // instead.
            default:
                return;
        }
    }

    @Override
    public final boolean shouldContinue(Object element) {
        switch (mode) {
            case 0: {
                final boolean[] matched;
                matched = (boolean[]) state;

                // Once a match sets the flag it stays set, so this returns false from then on,
                // even for later non-matching elements.
                if ((Boolean) ((Function1) argument).invoke(element)) {
                    matched[0] = true;
                }

                return !matched[0];
            }
            case 1: {
                ((Element2) element).getClass();
                final boolean v;

                // Doesn't call the predicate; it only reports whether accept has captured an
                // element yet.
                v = ((AnimationStateHolder) state).value == null;

                return v;
            }
            default: {
                final Node2 item;
                final AnimationStateHolder animationStateHolder;
                item = (Node2) element;
                animationStateHolder = (AnimationStateHolder) state;
                item.getClass();
                final String name;
                name = NodeUtils.resolveName(item, (String) argument);

                // The sets are checked in this order, so a name in both hidden and visible counts
                // as HIDDEN; a name in none leaves the holder as it was.
                if (RuleSets.hiddenNames.contains(name)) {
                    animationStateHolder.value = FilterState.HIDDEN;
                } else if (RuleSets.visibleNames.contains(name)) {
                    animationStateHolder.value = FilterState.VISIBLE;
                } else if (RuleSets.droppedNames.contains(name)) {
                    animationStateHolder.value = FilterState.DROP;
                }

                return animationStateHolder.value == null;
            }
        }
    }
}
