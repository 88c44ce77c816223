package ch.datatrans.payment;

/**
 * Describes a payment method's tile in the method list by its name.
 */
public class TileBinding {
    public final String name;

    public TileBinding(String name) {
        this.name = name;
    }
}
