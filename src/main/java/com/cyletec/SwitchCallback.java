/*
 * Implements one Function1 whose behaviour is chosen by the kind fixed at construction. The stored
 * target is cast to the type that kind expects, and the argument is cast likewise, so a mismatch
 * throws ClassCastException. Each handled kind reacts to a UI event by updating a view model, an
 * adapter or a fragment, then returns Unit. Any other kind throws IllegalStateException.
 */
package com.cyletec;

import androidx.datastore.core.CorruptionException;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchCallback implements Function1 {
    /**
     * The object the current kind acts on; its real type depends on kind.
     */
    public final Object target;

    public SwitchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                TileEditorFragment fragment = (TileEditorFragment) this.target;
                TileFrame selectedTile = (TileFrame) arg;
                // getClass here acts as a null check on the argument.
                selectedTile.getClass();
                Object content = selectedTile.content;
                // Only tiles whose content is a RemovableViewFactory open the add dialog; other
                // tiles are ignored.
                if (content instanceof RemovableViewFactory) {
                    TouchfahrplanHost parentFragment = fragment.getViewModelHolder();
                    // The row is shifted by the view model's row offset (stored rows = shown
                    // rows + offset), e.g. row 2 with offset 1 gives stored row 3.
                    int startRow = selectedTile.row + fragment.getViewModel().getRowOffset();
                    int startColumn = selectedTile.column;
                    // Order is row, column, row span, column span, as TileEditResultListener
                    // stores them.
                    int[] startPos = {startRow, startColumn, selectedTile.rowSpan,
                            selectedTile.columnSpan};
                    // The holder must be an EditModeDialogFragment. The clicked position is stored
                    // on it before the add dialog is added.
                    EditModeDialogFragment editFragment = (EditModeDialogFragment) parentFragment;
                    editFragment.setLastClickedPlusTile(startPos);
                    FragmentUtils.addFragment(editFragment, new AddTileDialogFragment(),
                            AddTileDialogFragment.TAG);
                }
                return unit;
            }
            case 9: {
                ListDialogFragment fragment = (ListDialogFragment) this.target;
                // The argument is the chosen index, sent back as an int result.
                int selectedIndex = (Integer) arg;
                Bundle arguments = fragment.requireArguments();
                // A missing request code falls back to the empty string, so the result is still
                // set under that key.
                String str = arguments.getString("ARG_REQUEST_CODE", "");
                str.getClass();
                Bundle newIntBundle =
                        PrimitiveHelpers.newIntBundle(selectedIndex, "KEY_LIST_DIALOG_RESULT");
                fragment.getParentFragmentManager().setFragmentResult(str, newIntBundle);
                // Dismissing while allowing state loss also works after the fragment state has
                // been saved.
                fragment.dismissAllowingStateLoss();
                return unit;
            }
            case 11: {
                TicketPaymentFragment fragment = (TicketPaymentFragment) this.target;
                // The view is only null-checked; the selection comes from the view model.
                View onGooglePayResultSetupResult = (View) arg;
                String tag = TicketPaymentFragment.TAG;
                onGooglePayResultSetupResult.getClass();
                Card googlePay = fragment.getViewModel().toCard();
                // When the view model yields no card, nothing is selected. Otherwise its type is
                // mapped to a PaymentMethodType and selected on the second view model.
                if (googlePay != null) {
                    fragment.viewModel2.getValue().selectPaymentMethod(PaymentMethodTypeMapper.toPaymentMethodType(googlePay.getType()), googlePay);
                }
                return unit;
            }
            case 13: {
                GuestPurchaseViewModel2 viewModel = (GuestPurchaseViewModel2) this.target;
                String insertListener = (String) arg;
                insertListener.getClass();
                // Revalidates on each text change, so errorState always matches the latest input.
                viewModel.errorState.setValue(FormValidators.validateEmail(insertListener));
                return unit;
            }
            case 18: {
                FragmentHolder postsAdapter = (FragmentHolder) this.target;
                int index = (Integer) arg;
                Function1 handler = (Function1) postsAdapter.groupsJson;
                // The index must be within the items list, or get throws. The item must be a
                // TravelcardItem.
                Object itemPosition = ((ArrayList) postsAdapter.items).get(index);
                itemPosition.getClass();
                TravelcardItem plus = (TravelcardItem) itemPosition;
                handler.invoke(plus.travelcard);
                // The old and new positions are both notified so both rows redraw. Picking the
                // current row notifies it twice.
                int previousSelected = postsAdapter.selectedPosition;
                postsAdapter.selectedPosition = index;
                postsAdapter.notifyItemChanged(previousSelected);
                postsAdapter.notifyItemChanged(index);
                return unit;
            }
            case 19: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                InternationalTravelcardModel active = (InternationalTravelcardModel) arg;
                active.getClass();
                // The model is forwarded to the adapter's owner, cast to SwitchedFunction.
                InternationalTravelcardModel internationalTravelcardModel = active;
                ((SwitchedFunction) adapter.getOwner()).invoke(internationalTravelcardModel);
                return unit;
            }
            case 28: {
                PaymentMethodsLoaderState viewModel = (PaymentMethodsLoaderState) this.target;
                String name = (String) arg;
                name.getClass();
                // Up to 30 characters clears the error, and 31 or more sets the too-long message
                // id.
                if (name.length() > 30) {
                    viewModel.errorMessage.setValue(Integer.valueOf(ResultCodes.text_too_long_validation_error));
                } else {
                    viewModel.errorMessage.setValue(null);
                }
                return unit;
            }
            // Kinds not handled above throw with the kind in the message.
            default:
                throw new IllegalStateException("SwitchCallback kind " + kind + " is in SwitchCallbackLibrary");
        }
    }
    /**
     * Fixed at construction and selects the branch in invoke.
     */
    public final int kind;
}
