package ch.datatrans.payment;

/**
 * Ends a toString() text: appends the last value and the closing character.
 */
public abstract class StringBuilderUtils {

    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
