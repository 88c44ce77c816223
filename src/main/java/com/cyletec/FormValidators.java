/*
 * Form validators that return a string resource id for the first check that fails, or null when
 * the input passes.
 */
package com.cyletec;

import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public abstract class FormValidators {

    public static final Pattern EMAIL_PATTERN;

    static {
        EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9!#$%&'*\\u00C0-\\u00FF-\\+]+(\\.[_A-Za-z0-9!#$%&'*\\u00C0-\\u00FF-\\+&]+)*@[A-Za-z0-9\\u00C0-\\u00FF-]*[A-Za-z0-9\\u00C0-\\u00FF](\\.[A-Za-z0-9\\u00C0-\\u00FF-]*[A-Za-z0-9\\u00C0-\\u00FF])*(\\.[A-Za-z]{2,})$");
    }

    /**
     * Blank input, meaning empty or whitespace only, returns the required-field id before the
     * pattern is tried.
     */
    public static final Integer validateEmail(String str) {
        boolean isEmpty = StringsKt.isBlank(str);
        if (isEmpty) {
            return Integer.valueOf(StringResourceIds3.label_form_error_requiredField);
        }
        boolean matches = EMAIL_PATTERN.matcher(str).matches();
        if (!matches) {
            return Integer.valueOf(StringResourceIds3.error_validation_mail);
        }
        return null;
    }

    public static final Integer validateRequired(CharSequence charSequence) {
        boolean isEmpty = StringsKt.isBlank(charSequence);
        if (isEmpty) {
            return Integer.valueOf(StringResourceIds3.label_form_error_requiredField);
        }
        return null;
    }
}
