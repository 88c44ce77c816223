/*
 * Click handler for the number plate detail fragment, with the action fixed by the index. Index 0
 * asks for confirmation before deleting the shown plate. Any other index forwards the click to the
 * fragment's view model. The same class thus serves several views, each built with its own index.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

public final class NumberPlateClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final NumberPlateDetailFragment viewModel;

    public NumberPlateClickListener(NumberPlateDetailFragment fragment, int i) {
        this.index = i;
        this.viewModel = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        NumberPlateDetailFragment numberPlateDetailFragment = this.viewModel;
        switch (i) {
            case 0:
                String str = NumberPlateDetailFragment.CANONICAL_NAME;
                NumberPlateModel numberPlateModel = (NumberPlateModel) numberPlateDetailFragment.numberPlateLazy.getValue();
                // Before the plate has loaded, the lazy value is null and the click does nothing.
                if (numberPlateModel != null) {
                    String tag = SimpleDialogFragment.TAG;
                    Bundle bundle = new Bundle();
                    // The plate id goes into the extra bundle handed to the dialog factory, so it
                    // travels with the dialog and its delete request key.
                    bundle.putString("KEY_NUMBER_PLATE_ID_TO_DELETE", numberPlateModel.plateId);
                    // The title and message come from string resources, and the message is filled
                    // in with the plate's number.
                    FragmentUtils.addFragment(numberPlateDetailFragment, DialogArgsFactory.create(NumberPlateDetailFragment.DELETE_NUMBER_PLATE_REQUEST_KEY, numberPlateDetailFragment.getString(StringResourceIds2.label_delete_number_plate), numberPlateDetailFragment.getString(StringResourceIds2.label_confirm_traveller_deletion, numberPlateModel.numberPlate), StringResourceIds2.delete, 0, null, bundle, 488), SimpleDialogFragment.TAG);
                    break;
                }
                break;
            default:
                String str2 = NumberPlateDetailFragment.CANONICAL_NAME;
                numberPlateDetailFragment.getViewModel().onActionClicked();
                break;
        }
    }
}
