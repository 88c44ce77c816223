/*
 * Validates one text field of an international guest form, chosen by caseId, and stores the
 * validator's result in the matching error holder on the owner.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringFieldUpdater implements Function1 {
    public final int caseId;
    public final InternationalGuestFormState owner;

    public StringFieldUpdater(InternationalGuestFormState owner, int caseId) {

        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        String text = (String) value;
        // Cases 0 to 2 apply the required-field check to first name, last name and birth date, and
        // any other id runs the email check; a null value throws NullPointerException in every
        // case.
        switch (this.caseId) {
            case 0:
                text.getClass();
                owner.firstNameError.setValue(FormValidators.validateRequired(text));
                return unit;
            case 1:
                text.getClass();
                owner.lastNameError.setValue(FormValidators.validateRequired(text));
                return unit;
            case 2:
                text.getClass();
                owner.birthDateError.setValue(FormValidators.validateRequired(text));
                return unit;
            default:
                text.getClass();
                owner.emailError.setValue(FormValidators.validateEmail(text));
                return unit;
        }
    }
}
