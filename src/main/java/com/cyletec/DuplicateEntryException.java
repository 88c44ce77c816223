/*
 * Holds a key and two clashing values and, when asked, turns them into an IllegalArgumentException
 * whose message reads "Multiple entries with same key: k=v1 and k=v2"; the class is not itself a
 * Throwable.
 */
package com.cyletec;

public final class DuplicateEntryException {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateEntryException(Object key, Object firstValue, Object secondValue) {
        super();
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException newDuplicateKeyException() {
        String keyText = String.valueOf(this.key);
        String firstText = String.valueOf(this.firstValue);
        String secondKeyText = String.valueOf(this.key);
        String secondText = String.valueOf(this.secondValue);
        // 33, 5 and 1 cover the literal text: the 32-character prefix plus "=", then " and ", then
        // the second "=".
        int capacity = CapacityHelpers.capacityOf(keyText.length(), 33, firstText.length(), 5, secondKeyText.length()) + 1 + secondText.length();
        StringBuilder builder = new StringBuilder(capacity);
        StringUtils.appendFour(builder, "Multiple entries with same key: ", keyText, "=", firstText);
        String message = PrimitiveHelpers.appendFourStrings(builder, " and ", secondKeyText, "=", secondText);
        return new IllegalArgumentException(message);
    }
}
