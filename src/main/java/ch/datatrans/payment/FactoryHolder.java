/*
 * An OptionItem that also carries a Function0 factory; one constructor takes a ready label, the
 * other wraps a resource id in a ResourceLabel.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;

public final class FactoryHolder extends OptionItem {

    public final Function0 factory;

    public FactoryHolder(int i, OptionLabel label, Function0 function0) {
        super(i, label);
        label.getClass();
        function0.getClass();
        this.factory = function0;
    }

    public FactoryHolder(int i, int i2, Function0 function0) {
        super(i, new ResourceLabel(i2));
        function0.getClass();
        this.factory = function0;
    }
}
