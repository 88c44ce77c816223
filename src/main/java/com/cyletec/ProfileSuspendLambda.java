/*
 * Coroutine body for a personal data screen with two kinds chosen at construction. Kind 0 takes a
 * user-facing error and adds an error dialog fragment unless the screen state already shows an
 * error. Kind 1 takes a user profile and writes a multi-line text into the bound text view. The
 * text holds the salutation, name, address, birthday and correspondence email. invoke calls create
 * to get a fresh copy holding the argument, then runs invokeSuspend on that copy with Unit as the
 * resumed result.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException;
import android.content.Context;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.dto.AddressDto;
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto;
import ch.sbb.mobile.android.vnext.common.model.Salutation;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ProfileSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose view model, binding, context and string resources both kinds use.
     */
    public final PersonalDataFragment owner;
    /**
     * Argument of the current run, set by create: a UserFacingException for kind 0 or a possibly
     * null UserProfileDto for kind 1.
     */
    public Object data;

    /**
     * Arity 2 is passed to SuspendLambda; kind picks the branch in create, invoke and
     * invokeSuspend.
     */
    public ProfileSuspendLambda(PersonalDataFragment owner, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Returns a new instance of the same kind with the new completion and the argument stored in
     * data, leaving this instance unchanged.
     */
    @Override
    public final Continuation create(Object data, Continuation completion) {
        switch (kind) {
            case 0:
                ProfileSuspendLambda copy = new ProfileSuspendLambda(owner, completion, 0);
                copy.data = data;
                return copy;
            default:
                ProfileSuspendLambda copy1 = new ProfileSuspendLambda(owner, completion, 1);
                copy1.data = data;
                return copy1;
        }
    }

    /**
     * The casts enforce the argument type per kind. Kind 0 needs a UserFacingException and kind 1
     * a UserProfileDto, with null passing as a profile; any other argument fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        switch (kind) {
            case 0:
                return ((ProfileSuspendLambda) create((UserFacingException) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProfileSuspendLambda) create((UserProfileDto) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                final UserFacingException error = (UserFacingException) this.data;
                final CoroutineSingletons className = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resumed result is a failure, before any UI work.
                ResultKt.throwOnFailure(result);
                final String displayName = PersonalDataFragment.Companion.getCanonicalClassName();
                // No dialog is added while the view model's screen state is ViewState.Error.
                if (!(owner.getSwissPassViewModel().getScreenStateFlow().getValue() instanceof ViewState.Error)) {
                    final PersonalDataFragment resultKey = this.owner;
                    String target = ErrorDialogFragment.TAG;
                    // The dialog is added under ErrorDialogFragment.TAG and carries the error's UI
                    // form; the remaining arguments are fixed.
                    FragmentUtils.addFragment(resultKey, TypeSystemContext.newErrorDialog("", error.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), target);
                }
                return Unit.INSTANCE;
            default:
                final UserProfileDto profile = (UserProfileDto) this.data;
                final CoroutineSingletons className0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                final String displayName0 = PersonalDataFragment.Companion.getCanonicalClassName();
                FragmentPersonalDataBinding binding = owner.getBinding();
                final TextView nameAddress = binding.personalDataTextView;
                // A null profile clears the text view.
                if (profile == null) {
                    nameAddress.setText("");
                } else {
                    final Salutation gender = profile.getGender();
                    // A missing gender falls back to Salutation.NEUTRAL, so the salutation line is
                    // always present.
                    Salutation salutation = gender == null
                            ? Salutation.NEUTRAL
                            : gender;
                    final Context context = owner.requireContext();
                    final String titleText = salutation.getString(context);
                    final StringBuilder nameBlock = new StringBuilder();
                    nameBlock.append(titleText);
                    nameBlock.append('\n');
                    // First and last name are joined with one space; a null part appears as the
                    // text "null".
                    String fullName = "" + profile.getFirstName() + " " + profile.getLastName();
                    nameBlock.append(fullName);
                    nameBlock.append('\n');
                    final AddressDto homeAddress = profile.getAddress();
                    final StringBuilder addressBlock = new StringBuilder();
                    // Without an address the address block stays empty. The name line's newline is
                    // then followed directly by the blank line before the birthday.
                    if (homeAddress != null) {
                        String additional = homeAddress.getAdditionalAddressLine();
                        addressBlock.append(homeAddress.getStreet());
                        // The extra line is added only when it is non-null and not blank, so a
                        // value of only spaces is dropped.
                        if (additional != null && !StringsKt.isBlank(additional)) {
                            String additionalLine = "\n" + additional;
                            addressBlock.append(additionalLine);
                        }
                        StringBuilder postal = new StringBuilder();
                        postal.append("\n");
                        postal.append(homeAddress.getPostalCode());
                        postal.append(" ");
                        postal.append(homeAddress.getCity());
                        String postalLine = postal.toString();
                        addressBlock.append(postalLine);
                    }
                    // With street "Main 1", postal code 3000 and city Bern, the result reads:
                    // salutation, name, "Main 1", "3000 Bern", a blank line, the birthday, a blank
                    // line, the label, then the email.
                    final StringBuilder nameAddressBuilder = nameBlock.append(addressBlock);
                    final StringBuilder nameAddressWithBirthday = nameAddressBuilder.append("\n\n");
                    final DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                    DatePattern pattern = DatePattern.PATTERN_DAY_MONTH_YEAR;
                    // The birth date is formatted with the day-month-year pattern.
                    String birthday = DateTimeUtils.formatDate(profile.getDateOfBirth(), pattern);
                    final StringBuilder nameAddressFinished = nameAddressWithBirthday.append(birthday);
                    final StringBuilder nameAddressPlusMail = nameAddressFinished.append("\n\n");
                    // The correspondence label comes from string resources; the email follows on
                    // its own line.
                    final String correspondenceLabel = owner.getString(StringResourceIds2.label_correspondence_mail);
                    nameAddressPlusMail.append(correspondenceLabel);
                    final StringBuilder address = nameAddressPlusMail.append('\n');
                    final String email = profile.getCorrespondenceEmail();
                    address.append(email);
                    final String addressString = address.toString();
                    nameAddress.setText(addressString);
                }
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
