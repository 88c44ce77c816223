/*
 * Static text helpers: capitalizing, a Luhn checksum and card brand detection from digit prefixes,
 * required-field validation, random names, emails and letter strings, a base-31 hash for stable
 * ids, accent stripping and slug building, and arrow replacement. The random helpers all draw from
 * Kotlin's default Random and build strings by mapping an index range to chosen characters and
 * joining them without separators. The Pattern fields are compiled once when the class loads.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class StringHelpers {

    static {
        Pattern.compile("\\+");
    }

    public static final String capitalize(String string) {
        // Empty input is returned as is; otherwise only the first character is upper-cased with
        // the root locale, e.g. "zurich" gives "Zurich".
        if (string.length() > 0) {
            char char1 = string.charAt(0);
            String firstChar = String.valueOf(char1).toUpperCase(Locale.ROOT);
            String tailString = string.substring(1);
            string = firstChar + tailString;
        }
        return string;
    }

    public static final boolean isValidLuhn(String input) {
        int checksum = 0;
        int stride = 0;

        // Walks from the last digit leftward, doubling every second one and summing, then needs a
        // multiple of 10, e.g. "79927398713" sums to 70 and passes; an empty string sums to 0 and
        // passes, and any non-digit makes parseInt throw NumberFormatException.
        int position = input.length() - 1;
        while (-1 < position) {
            int charAsDigit = Integer.parseInt(input.substring(position, position + 1));
            if (stride != 0) {
                charAsDigit *= 2;
                if (charAsDigit > 9) {
                    // For a doubled digit from 10 to 18, value % 10 + 1 equals the sum of its two
                    // digits, e.g. 14 becomes 5.
                    charAsDigit = (charAsDigit % 10 + 1);
                }
            }

            checksum += charAsDigit;

            stride ^= 1;
            --position;
        }

        return checksum % 10 == 0;
    }

    public static final PaymentMethodType detectCardType(String input) {
        // Only spaces are removed; any other non-digit, such as a dash, makes the result null.
        String cardNumber = StringsKt.replace(input, " ", "", false);
        for(int index = 0; index < cardNumber.length(); index++) {
            char ch = cardNumber.charAt(index);
            if (!Character.isDigit(ch)) {
                return null;
            }
        }

        int numLength = cardNumber.length();

        // Prefixes are tried from shortest to longest and the first match wins, so a leading 4 is
        // Visa before any longer rule is looked at.
        if (numLength >= 1 && cardNumber.charAt(0) == '4') {
            return PaymentMethodType.VISA;
        }

        // For example, "5512..." gives prefix 55 and Mastercard, while "3012..." matches no
        // two-digit case and falls through to the three-digit range 300 to 305 for Diners.
        if (numLength >= 2) {
            CharSequence substring = cardNumber.subSequence(0, 2);
            int numberPrefix = Integer.parseInt(substring.toString());
            PaymentMethodType switch2 = null;

            switch(numberPrefix) {
                case 34:
                case 37:
                    switch2 = PaymentMethodType.AMERICAN_EXPRESS;
                    break;
                case 36:
                case 38:
                case 39:
                    switch2 = PaymentMethodType.DINERS;
                    break;
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                    switch2 = PaymentMethodType.MASTER_CARD;
                    break;
            }

            if (switch2 != null) {
                return switch2;
            }
        }

        if (numLength >= 3) {
            CharSequence substring = cardNumber.subSequence(0, 3);
            int numberPrefixThreeDigits = Integer.parseInt(substring.toString());

            if (300 <= numberPrefixThreeDigits && numberPrefixThreeDigits < 306) {
                return PaymentMethodType.DINERS;
            }

            if (numberPrefixThreeDigits == 309) {
                return PaymentMethodType.DINERS;
            }
        }

        if (numLength >= 4) {
            CharSequence substring = cardNumber.subSequence(0, 4);
            int numberPrefixFourDigits = Integer.parseInt(substring.toString());

            // Mastercard covers four-digit prefixes 2221 to 2720 inclusive.
            if (2221 <= numberPrefixFourDigits && numberPrefixFourDigits < 2721) {
                return PaymentMethodType.MASTER_CARD;
            }

            if (numberPrefixFourDigits == 2014 || numberPrefixFourDigits == 2149) {
                return PaymentMethodType.DINERS;
            }
        }

        // Unmatched numbers, and the empty string, give null.
        return null;
    }

    /**
     * Gives the string resource id of the required-field error only for zero length; text of
     * spaces alone still counts as filled and gives null.
     */
    public static final Integer validateRequired(String string) {
        if (string.length() == 0) {
            return StringResources.label_form_error_requiredField;
        }
        return null;
    }

    public static final String randomEmail() {
        CharRange alphaRange = new CharRange('a', 'z');
        String firstName = randomName();
        Locale locale = Locale.ROOT;
        String user = firstName.toLowerCase(locale);
        String domain = randomName().toLowerCase(locale);
        Random random = Random.Default;
        return user + "@" + domain + "." + RangesKt.random(alphaRange, Random.Default) + RangesKt.random(alphaRange, Random.Default);
    }

    public static final String randomName() {
        final List<Character> vowels = java.util.Arrays.asList(new Character[]{'a', 'e', 'i', 'o', 'u'});

        // Consonants are a to z minus the five vowels, x and q, which leaves 19 letters.
        final List<Character> consonants = CollectionsKt.minus(CollectionsKt.minus(CollectionsKt.minus(new CharRange('a', 'z'), vowels), 'x'), 'q');
        Object emptyRange = IntRange.Companion.getEMPTY();
        IntRange lengthRange = new IntRange(4, 10);
        Random random = Random.Default;
        // Length is drawn from 4 to 10 inclusive.
        int length = RangesKt.random(lengthRange, Random.Default);
        IntProgression indexRange = new IntRange(1, length);
        ArrayList<Character> letters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexRange, 10));
        IntProgressionIterator iterator = (IntProgressionIterator) indexRange.iterator();
        // Vowels at even positions, consonants at odd ones
        while (iterator.hasNext()) {
            List<Character> symbolSet = iterator.nextInt() % 2 == 0 ? vowels : consonants;
            Random letterRandom = Random.Default;
            Character letter = CollectionsKt.random(symbolSet, Random.Default);
            letters.add(letter);
        }

        // Letters are joined with no separator and then capitalized, e.g. length 4 gives
        // consonant, vowel, consonant, vowel, such as "Bako".
        final String joined = CollectionsKt.joinToString(letters, "", "", "", -1, "...", null);
        final String capitalized = capitalize(joined);
        return capitalized;
    }

    public static final String randomLetters(int length) {

        // Draws from the 52 letters of both cases; a length of 0 or less makes the range empty and
        // returns an empty string.
        final List<Character> letters = CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('A', 'Z'));

        IntProgression indices = new IntRange(1, length);
        ArrayList<Character> randomLetters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        IntProgressionIterator iterator = (IntProgressionIterator) indices.iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();
            Random random = Random.Default;
            Character letter = CollectionsKt.random(letters, Random.Default);
            randomLetters.add(letter);
        }

        return CollectionsKt.joinToString(randomLetters, "", "", "", -1, "...", null);
    }

    /**
     * True when the text is not null and holds more than whitespace (StringChecks.hasText).
     */
    public static final boolean hasText(CharSequence sequence) {
        return StringChecks.hasText(sequence);
    }

    /**
     * A stable list item id for the text: javaStyleHash.
     */
    public static final long stableId(String string) {
        return javaStyleHash(string);
    }

    public static final boolean isNotBlank(CharSequence sequence) {
        // Only null or zero length counts as blank here, so "  " returns true.
        return !(sequence == null || sequence.length() == 0);
    }

    public static final long javaStyleHash(String string) {
        int length = string.length();
        final int arrayLimit = length - 1;
        long hashCode = 0;
        // Uses the same h = 31·h + c recurrence as String.hashCode but accumulates in a long, e.g.
        // "ab" gives 97·31 + 98 = 3105; the empty string gives 0.
        for (int i = 0; i <= arrayLimit; ++i) {
            hashCode = string.charAt(i) + 31L * hashCode;
        }

        return hashCode;
    }

    public static final Pattern nonAsciiPattern = Pattern.compile("[^\\p{ASCII}]");

    public static final String stripAccents(String input) {
        // NFD splits accented letters into a base letter plus combining marks, which the non-ASCII
        // pattern then deletes, e.g. "é" becomes "e"; characters with no ASCII base are dropped
        // entirely.
        String normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
        String stripped = nonAsciiPattern.matcher(normalized).replaceAll("");
        return stripped;
    }

    public static final Pattern nonWordRegex = Pattern.compile("\\W");

    public static final String toSlug(String string) {
        String stripped = stripAccents(string);
        // After accent stripping, every character outside ASCII letters, digits and underscore is
        // removed before lower-casing, e.g. "Zürich HB!" gives "zurichhb".
        String wordChars = nonWordRegex.matcher(stripped).replaceAll("");
        Locale locale = Locale.ROOT;
        String slug = wordChars.toLowerCase(locale);
        return slug;
    }

    public static final String replaceArrows(String inputString) {
        // The two-way arrow must be replaced first, or "<->" would become "<" followed by a single
        // arrow.
        String replaced = StringsKt.replace(inputString, "<->", "⇆", false);
        replaced = StringsKt.replace(replaced, "->", "→", false);
        return replaced;
    }

    /**
     * Matches opening div tags, closing div tags, tabs and HTML comments, with lazy matching so
     * each tag or comment stops at its first closing bracket.
     */
    public static final Pattern divTagRegex = Pattern.compile("(<div.*?>|</div>|\t|<!--.*?-->)");

    /**
     * Greedy, so a single match runs from the first <style to the last </style>, and without
     * DOTALL it does not cross line breaks.
     */
    public static final Pattern getStyleRegex = Pattern.compile("(<style.*</style>)");
}
