/*
 * Fixed BusinessException raised when the TWINT app is not installed. Its no-arg constructor
 * passes a message built once in the static block, error code -1 and PaymentMethodType.TWINT.
 * Detail, hint and sub-code are left unset, so their getters return null.
 */
package ch.datatrans.payment;

public class TWINTNotInstalledException extends BusinessException
{

    private static final String message;

    // Decodes the XOR-masked message string.
    static
    {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char ch = chars[pos];
                    int mod = next % 5;
                    chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 23 : 84 : 38 : 116 : 122));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        message = new String(chars).intern();
    }

    /**
     * Every instance has the same message, error code -1 and the TWINT payment method.
     */
    public TWINTNotInstalledException()
    {
        super(message,
                -1,
                PaymentMethodType.TWINT);
    }
}
