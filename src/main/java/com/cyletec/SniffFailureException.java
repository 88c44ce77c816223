/*
 * A parse exception that carries an immutable copy of the sniff failures and adds them to the
 * message when there are any.
 */
package com.cyletec;

public final class SniffFailureException extends MediaParseException {
    public final FrozenList failures;

    public SniffFailureException(String string, FrozenCollection collection) {
        super(string, null, false, 1);
        this.failures = FrozenList.copyOf(collection);
    }

    @Override
    public final String getMessage() {
        String string = super.getMessage();
        FrozenList failureList = this.failures;
        if (failureList.isEmpty()) {
            return string;
        }
        String stringBuilder = String.valueOf(failureList);
        // The capacity is the message length plus 17, which is the length of the separator, plus
        // the length of the list text; with no failures the plain message is returned.
        return TextUtils2.appendThree(new StringBuilder(string.length() + 17 + stringBuilder.length()), string, "\nsniff failures: ", stringBuilder);
    }
}
