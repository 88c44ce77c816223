/*
 * Builds a static int table, sized to the number of FieldType constants, that maps positions to
 * case numbers.
 */
package ch.datatrans.payment;

public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$ch$datatrans$payment$FieldType;

    static {
        int[] ordinals = new int[FieldType.values().length];
        // Indexes 0, 1 and 2 get 1, 2 and 3 and other entries stay 0, as does any entry whose
        // FieldType read raises NoSuchFieldError.
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType cardNumber = FieldType.CARD_NUMBER;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType cardNumber = FieldType.CARD_NUMBER;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$datatrans$payment$FieldType = ordinals;
    }
}
