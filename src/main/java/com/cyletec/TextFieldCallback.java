/*
 * Text-change callback that updates one of two error states on a NumberPlateEditViewModel from the
 * new string, with kind choosing which.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextFieldCallback implements Function1 {
    public final int kind;
    public final NumberPlateEditViewModel viewModel;

    public TextFieldCallback(NumberPlateEditViewModel numberPlateEditViewModel, int i) {
        this.kind = i;
        this.viewModel = numberPlateEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NumberPlateEditViewModel numberPlateEditViewModel = this.viewModel;
        String str = (String) obj;
        switch (i) {
            case 0:
                // getClass() rejects a null string with NullPointerException before any check
                // runs.
                str.getClass();
                // Kind 0 stores whatever validatePlate returns for the text as the plate number
                // error.
                numberPlateEditViewModel.plateNumberError.setValue(numberPlateEditViewModel.validatePlate(str));
                return unit;
            default:
                str.getClass();
                // Other kinds flag text longer than 256 characters: 257 characters set the
                // text_too_long resource id, while 256 or fewer clear the error to null.
                numberPlateEditViewModel.textLengthError.setValue(str.length() > 256 ? Integer.valueOf(StringResourceIds2.text_too_long_validation_error) : null);
                return unit;
        }
    }
}
