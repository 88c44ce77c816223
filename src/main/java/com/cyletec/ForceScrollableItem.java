/*
 * A stateless ConnectionItem singleton whose only content is the FORCE_SCROLLING scroll mode, with
 * no indent, no validity window, no label and no sticky behaviour. Any two instances compare equal
 * and share one hash code.
 */
package com.cyletec;

import java.time.LocalDateTime;

public final class ForceScrollableItem implements ConnectionItem
    {
    public static final ForceScrollableItem INSTANCE = new ForceScrollableItem();
    public static final ScreenEventType scrollMode = ScreenEventType.FORCE_SCROLLING;

    @Override
    public ScreenEventType getScrollMode()
        {
        return scrollMode;
        }

    @Override
    public int getIndent()
        {
        return 0;
        }

    @Override
    public LocalDateTime getValidFrom()
        {
        // Null at both ends means the item carries no validity period.
        return null;
        }

    @Override
    public LocalDateTime getValidUntil()
        {
        return null;
        }

    @Override
    public boolean isSticky()
        {
        return false;
        }

    @Override
    public String getLabel()
        {
        return null;
        }

    @Override
    public boolean equals(Object other)
        {
        if (this == other)
            {
            return true;
            }
        if (!(other instanceof ForceScrollableItem))
            {
            return false;
            }
        // Equality depends on type alone, since the class holds no state.
        return true;
        }

    @Override
    public int hashCode()
        {
        // Constant, which matches equals treating all instances as equal.
        return -1298097668;
        }

    @Override
    public String toString()
        {
        return "ForceScrollableItem";
        }
    }
