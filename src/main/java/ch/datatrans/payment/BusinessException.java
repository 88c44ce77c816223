/*
 * Exception carrying a payment error: an int error code, optional detail text, optional sub-code,
 * a hint and the PaymentMethodType it concerns. The three-argument constructor sets only message,
 * code and payment method. The longer constructors build the exception text through joinMessages,
 * which takes its separator and fallback from the messages array. The static block fills that
 * array once, when the class is initialized. setPaymentMethod lets callers in the package assign
 * or replace the payment method after construction.
 */
package ch.datatrans.payment;

public class BusinessException extends Exception
{
    private int errorCode;
    private String detail;
    private Integer subCode;
    private PaymentMethodType paymentMethod;
    private String hint;

    public BusinessException(String message, int errorCode, PaymentMethodType paymentMethod)
    {
        super(message);
        this.errorCode = errorCode;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Delegates to the package-private constructor and passes hint twice. The last argument is the
     * one stored, so getHint returns the hint given here.
     */
    public BusinessException(String message, String detail, int errorCode, String hint, Integer subCode, PaymentMethodType paymentMethod)
    {
        this(message, detail, errorCode, hint, subCode, paymentMethod, hint);
    }

    /**
     * Only hint2 is stored in the hint field; the hint parameter is not read in this body. detail
     * is kept in its own field as well as being folded into the exception message.
     */
    BusinessException(String message, String detail, int errorCode, String hint, Integer subCode, PaymentMethodType paymentMethod, String hint2)
    {
        super(joinMessages(message, detail));
        this.errorCode = errorCode;
        this.detail = detail;
        this.subCode = subCode;
        this.paymentMethod = paymentMethod;
        this.hint = hint2;
    }

    void onHint(String hint)
    {
    }

    void onDetail(String detail)
    {
    }

    /**
     * With both values present, the result is message, then messages[0], then detail. With only
     * one present, that one is returned unchanged; with neither, messages[1]. For example, message
     * "Declined" with a null detail yields "Declined".
     */
    private static String joinMessages(String message, String detail)
    {
        if (message != null && detail != null)
        {
            return message + messages[0] + detail + "";
        } else if (message != null)
        {
            return message;
        } else if (detail != null)
        {
            return detail;
        }
        else
        {
            return messages[1];
        }
    }

    String getHint()
    {
        return hint;
    }

    void setPaymentMethod(PaymentMethodType paymentMethod)
    {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Index 0 is the joiner placed between message and detail, and index 1 is the text used when
     * both are null. The array is set during class initialization, before any constructor can call
     * joinMessages.
     */
    private static final String[] messages;

    public String getDetail()
    {
        return detail;
    }

    public Integer getSubCode()
    {
        return subCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public PaymentMethodType getPaymentMethod()
    {
        return paymentMethod;
    }

    // Decodes the XOR-masked message strings.
    static {
        String[] decoded = new String[2];
        String encoded = "";
        // phase starts at -1, so the first finished string goes to index 0. phase then becomes 0
        // and index 1. The second finished string is stored at index 1 and the array is published
        // to messages.
        int phase = -1;
        int index = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int needsXor;
            if (length <= 1) {
                needsXor = 1;
            } else {
                needsXor = 0;
            }
            while (true) {
                if (needsXor != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mod = next % 5;
                        chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 111 : 15 : 108 : 14 : 59));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    needsXor = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    if (phase != 0) {
                        decoded[index] = value;
                        phase = 0;
                        index = 1;
                        encoded = "";
                        break;
                    }
                    decoded[index] = value;
                    messages = decoded;
                    break outer;
                }
                needsXor = 1;
            }
        }
    }
}
