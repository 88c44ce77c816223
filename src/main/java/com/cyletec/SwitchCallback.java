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

/**
 * One function object that runs one of 29 behaviours picked by kind; the expected types of target
 * and argument depend on kind, and a mismatch fails with ClassCastException at the cast.
 */
public final class SwitchCallback implements Function1 {
    public final Object target;

    /**
     * kind values 0 to 28 select a case; any other value falls to the default, which expects a
     * DetentSelector target and a List argument.
     */
    public SwitchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Returned by the cases that only have side effects.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                TileEditorFragment fragment = (TileEditorFragment) this.target;
                TileFrame selectedTile = (TileFrame) arg;
                String tag = TileEditorFragment.TAG;
                selectedTile.getClass();
                Object content = selectedTile.content;
                // Only plus tiles open the add dialog; a click on any other tile does nothing.
                if (content instanceof RemovableViewFactory) {
                    Tagged4 parentFragment = fragment.getHostFragment();
                    // The row is shifted by the view model's row offset (stored rows = shown
                    // rows + offset), e.g. row 2 with offset 1 gives stored row 3.
                    int startRow = selectedTile.row + fragment.getViewModel().getRowOffset();
                    int startColumn = selectedTile.column;
                    // Order is row, column, row span, column span, as TileEditResultListener
                    // stores them.
                    int[] startPos = {startRow, startColumn, selectedTile.rowSpan,
                            selectedTile.columnSpan};
                    // The host fragment must be an EditModeDialogFragment here.
                    EditModeDialogFragment editFragment = (EditModeDialogFragment) parentFragment;
                    editFragment.lastClickedPlusTile = startPos;
                    FragmentUtils.addFragment(editFragment, new AddTileDialogFragment(),
                            AddTileDialogFragment.TAG);
                }
                return unit;
            }
            case 1: {
                RoundedViewHolder2 holder = (RoundedViewHolder2) this.target;
                ((View) arg).getClass();
                EasyRideDailyHistoryFragment fragment =
                        (EasyRideDailyHistoryFragment) holder.callback.owner;
                String tag = EasyRideDailyHistoryFragment.TAG;
                fragment.getEasyRideViewModel().setLoading(false);
                return unit;
            }
            case 2: {
                ExploreHomeFragment fragment = (ExploreHomeFragment) this.target;
                ((Boolean) arg).getClass();
                String tag = ExploreHomeFragment.TAG;
                fragment.getViewModel().setActive(true);
                return unit;
            }
            case 3: {
                FancyHorizontalTabLayout fancyHorizontalTabLayout =
                        (FancyHorizontalTabLayout) this.target;
                RoundImageView tabView = (RoundImageView)arg;
                return FancyHorizontalTabLayout.setupTab(fancyHorizontalTabLayout, tabView);
            }
            case 4: {
                FancyVerticalTabLayout fancyVerticalTabLayout = (FancyVerticalTabLayout) this.target;
                RoundImageView tabView =(RoundImageView)arg;
                return FancyVerticalTabLayout.setupTabView(fancyVerticalTabLayout, tabView);
            }
            case 5: {
                FeedbackFormFragment fragment = (FeedbackFormFragment) this.target;
                int i = (Integer) arg;
                // The index stays in the view model after this call, so it is still there when the
                // confirm dialog's result comes back under REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT.
                fragment.getViewModel().pendingDeleteIndex = Integer.valueOf(i);
                String tag = SimpleDialogFragment.TAG;
                String string =
                        fragment.getString(StringResourceIds.label_attachment_deletion);
                string.getClass();
                // get(i) throws if the index is outside the current attachment list.
                String string2 = fragment.getString(
                        StringResourceIds.label_confirm_attachment_deletion, ((Attachment) ((List) fragment.getViewModel().attachments.flow.getValue()).get(i)).getOriginalFileName());
                string2.getClass();
                FragmentUtils.addFragment(fragment,
                        DialogArgsFactory.create("REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT", string, string2, StringResourceIds.delete, 0, null, null, 992),
                        SimpleDialogFragment.TAG);
                return unit;
            }
            case 9: {
                ListDialogFragment fragment = (ListDialogFragment) this.target;
                int selectedIndex = (Integer) arg;
                String tag = ListDialogFragment.TAG;
                Bundle arguments = fragment.requireArguments();
                // A missing request code becomes "", and the result is still delivered under that
                // empty key.
                String str = arguments.getString("ARG_REQUEST_CODE", "");
                str.getClass();
                Bundle newIntBundle =
                        PrimitiveHelpers.newIntBundle(selectedIndex, "KEY_LIST_DIALOG_RESULT");
                fragment.getParentFragmentManager().setFragmentResult(str, newIntBundle);
                // Dismissed only after the result is set; the state-loss variant also works after
                // the state has been saved.
                fragment.dismissAllowingStateLoss();
                return unit;
            }
            case 10: {
                GuestProfileDialog viewModel = (GuestProfileDialog) this.target;
                Editable insertListener = (Editable) arg;
                String tag = GuestProfileDialog.TAG;
                // Emptying the field clears the birthdate. A null Editable gives "null" here and
                // so leaves it unchanged.
                if (String.valueOf(insertListener).equals("") && viewModel.getViewModel().birthdate.getValue() != null) {
                    viewModel.getViewModel().birthdate.setValue(null);
                }
                return unit;
            }
            case 11: {
                TicketPaymentFragment fragment = (TicketPaymentFragment) this.target;
                View onGooglePayResultSetupResult = (View) arg;
                String tag = TicketPaymentFragment.TAG;
                onGooglePayResultSetupResult.getClass();
                Card googlePay = fragment.getViewModel().getSelectedCard();
                // Nothing happens when no card is selected; the card's payment type is converted
                // to the app's PaymentMethodType first.
                if (googlePay != null) {
                    ((GuestPurchaseProcessViewModel) fragment.viewModel2.getValue()).selectPaymentMethod(PaymentMethodTypeMapper.toPaymentMethodType(googlePay.getType()), googlePay);
                }
                return unit;
            }
            case 12: {
                CreditCardPaymentFragment2 fragment = (CreditCardPaymentFragment2) this.target;
                View creditCard = (View) arg;
                String tag = CreditCardPaymentFragment2.TAG;
                creditCard.getClass();
                Card selectedCard = fragment.getViewModel().getSelectedCard();
                // With no selected card the click is ignored.
                if (selectedCard != null) {
                    CheckoutPaymentFragment value = (CheckoutPaymentFragment) fragment.viewModelDelegate.getValue();
                    PaymentMethodType.Companion companion2 = PaymentMethodType.Companion;
                    ch.datatrans.payment.paymentmethods.PaymentMethodType selectedCardType =
                            selectedCard.getType();
                    companion2.getClass();
                    PaymentMethodType selectedType =
                            PaymentMethodTypeMapper.toPaymentMethodType(selectedCardType);
                    value.purchaseAsGuest(selectedType, selectedCard);
                }
                return unit;
            }
            case 13: {
                GuestPurchaseViewModel2 viewModel = (GuestPurchaseViewModel2) this.target;
                String insertListener = (String) arg;
                insertListener.getClass();
                // Every text change revalidates, and the error state always holds the latest
                // result.
                viewModel.errorState.setValue(FormValidators.validateEmail(insertListener));
                return unit;
            }
            case 16: {
                RequestResult requestResult = (RequestResult) this.target;
                Tracker result = (Tracker) arg;
                // The target is returned whatever the argument is.
                return requestResult;
            }
            case 17: {
                IntHolder keyedLoader = (IntHolder) this.target;
                CacheKey2 it = (CacheKey2) arg;
                // Post-increment: the first call gives "0:<cacheKey>", the next "1:<cacheKey>", so
                // each call on one holder yields a different label.
                int result = keyedLoader.value++;
                return result + ":" + it.cacheKey;
            }
            case 18: {
                SelectionAdapter postsAdapter = (SelectionAdapter) this.target;
                int index = (Integer) arg;
                DispatchFunction4 handler = (DispatchFunction4) postsAdapter.groupsJson;
                Object itemPosition = ((ArrayList) postsAdapter.items).get(index);
                itemPosition.getClass();
                SelectionItem plus = (SelectionItem) itemPosition;
                // The handler is told about the new value before the selection changes.
                handler.invoke(plus.value);
                int previousSelected = postsAdapter.selectedPosition;
                postsAdapter.selectedPosition = index;
                // Both the old and the new row are redrawn; if they are the same, that row is
                // notified twice.
                postsAdapter.notifyItemChanged(previousSelected);
                postsAdapter.notifyItemChanged(index);
                return unit;
            }
            case 19: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                InternationalTravelcardModel active = (InternationalTravelcardModel) arg;
                active.getClass();
                InternationalTravelcardModel internationalTravelcardModel = active;
                ((SwitchedFunction) adapter.owner).invoke(internationalTravelcardModel);
                return unit;
            }
            case 21: {
                BillingClientHolder billingClient = (BillingClientHolder) this.target;
                EmptyHolder visibility = (EmptyHolder) arg;
                return new DisposableAdapter(billingClient, 1);
            }
            case 22: {
                BillingClientWrapper billingClient = (BillingClientWrapper) this.target;
                EmptyHolder visibility = (EmptyHolder) arg;
                return new DisposableAdapter(billingClient, 3);
            }
            case 24: {
                ArgumentFilter listener = (ArgumentFilter) this.target;
                // A null filter accepts every argument.
                return listener != null ? listener.apply(arg) : true;
            }
            case 28: {
                PaymentMethodsLoaderState viewModel = (PaymentMethodsLoaderState) this.target;
                String name = (String) arg;
                name.getClass();
                // Names longer than 30 characters are flagged; exactly 30 passes and clears the
                // error.
                if (name.length() > 30) {
                    viewModel.errorMessage.setValue(Integer.valueOf(ResultCodes.text_too_long_validation_error));
                } else {
                    viewModel.errorMessage.setValue(null);
                }
                return unit;
            }
            default:
                DetentSelector detentSelector = (DetentSelector) this.target;
                List bundle = (List) arg;
                Map londonConstraints = new LinkedHashMap();
                // The list holds alternating key and value pairs, e.g. ["a", 1, "b", 2] gives
                // {a=1, b=2}; an odd size is logged and yields null.
                if (bundle.size() % 2 == 0) {
                    for (int p = 0; p < bundle.size(); p = p + 2) {
                        Object key = bundle.get(p);
                        key.getClass();
                        // Keys must be non-null Strings. LinkedHashMap keeps pair order, and a
                        // repeated key keeps its last value.
                        String c = (String) key;
                        Object tag = bundle.get(p + 1);
                        londonConstraints.put(c, tag);
                    }
                    return detentSelector.invoke(londonConstraints);
                } else {
                    Logger2.error("non-zero remainder");
                    return null;
                }
        }
    }
    /**
     * Fixed at construction; one instance always runs the same case.
     */
    public final int kind;
}
