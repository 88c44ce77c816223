/*
 * A modifier element base whose subclasses expose and replace one ModifierNode as their state.
 */
package com.cyletec;

public abstract class StatefulModel implements ModifierElement {
    public abstract ModifierNode getState();

    public abstract void setState(ModifierNode modifierNode);
}
