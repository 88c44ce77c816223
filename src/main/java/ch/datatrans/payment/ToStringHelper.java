package ch.datatrans.payment;

/**
 * Ends a toString() text: appends the last value and the closing character.
 */
public abstract class ToStringHelper {

    public static String finish(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
