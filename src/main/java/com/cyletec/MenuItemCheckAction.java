/*
 * Function1 that passes a Boolean and the MenuItem fixed at construction to one of three static
 * helpers chosen by index: 0 calls O1.a, 1 calls r3.a and any other index calls r3.b, returning
 * that helper's result.
 */
package com.cyletec;

import android.view.MenuItem;

import ch.datatrans.payment.O1;
import ch.datatrans.payment.r3;
import kotlin.jvm.functions.Function1;

public final class MenuItemCheckAction implements Function1 {
    public final int index;
    public final MenuItem menuItem;

    public MenuItemCheckAction(int i, MenuItem menuItem) {
        this.index = i;
        this.menuItem = menuItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return O1.a(this.menuItem, (Boolean) obj);
            case 1:
                return r3.a(this.menuItem, (Boolean) obj);
            default:
                return r3.b(this.menuItem, (Boolean) obj);
        }
    }
}
