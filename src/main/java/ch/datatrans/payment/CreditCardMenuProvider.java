/*
 * Builds the card-number screen's menu and handles its two items. Next starts a payment session
 * once the shared card input is complete, and scanner launches a card scanner chosen by the
 * helper's flags. Both view models are read through the host fragment's holders only when an item
 * is selected.
 */
package ch.datatrans.payment;

import android.content.Intent;
import android.content.IntentSender;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.IntentSenderRequest;

import com.cyletec.ConfigApi;
import kotlin.jvm.internal.Intrinsics;
import com.cyletec.Logger2;
import com.cyletec.MenuCallbacks;

import io.card.payment.CardIOActivity;

public final class CreditCardMenuProvider implements MenuCallbacks {
   public final HostFragment fragment;

   public CreditCardMenuProvider(HostFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(R.menu.dtpl_credit_card_number_fragment, menu);
      MenuItem nextItem = menu.findItem(R.id.next);
      MenuItem cameraItem = menu.findItem(R.id.scanner);
      HostFragment host = this.fragment;
      // findItem returns null for an id that is absent from the inflated menu, and such a null
      // would be passed on to bindMenuItems.
      host.bindMenuItems(nextItem, cameraItem);
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      int itemId = menuItem.getItemId();
      if (itemId == R.id.next) {
         PaymentViewModel4 viewModel = (PaymentViewModel4)this.fragment.paymentViewModel.getValue();
         // Completeness is read from the static CardInputState.current, not from this fragment,
         // and unboxing throws if its value is null.
         boolean valid = ((Boolean)CardInputState.current.isComplete.getValue()).booleanValue();
         if (valid) {
            viewModel.startSession(false);
         } else {
            // An incomplete card is only logged, and the completeness flag is returned as the
            // result.
            Logger2.fail("Check failed.");
         }

         return valid;
      }

      if (itemId == R.id.scanner) {
         CreditCardScannerHelper scannerHelper = ((CardScannerViewModel)this.fragment.scannerViewModel.getValue()).creditCardScannerHelper;
         // An unset helper throws an uninitialized-property exception, and the throw after it is
         // never reached.
         if (scannerHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("creditCardScannerHelper");
            throw null;
         }

         // useGoogleScanner is checked first, so card.io launches only when it is false; if
         // neither flag is set, nothing launches but true is still returned.
         if (scannerHelper.useGoogleScanner) {
            ConfigApi launcher = scannerHelper.googleScannerLauncher;
            IntentSender intentSender = scannerHelper.intentSender;
            if (intentSender == null) {
               Intrinsics.throwUninitializedPropertyAccessException("intentSender");
               throw null;
            }

            // The request has no fill-in intent and zero flag mask and values.
            IntentSenderRequest request = new IntentSenderRequest(intentSender, (Intent)null, 0, 0);
            launcher.launch(request);
         } else if (scannerHelper.useCardIo) {
            Intent intent = new Intent(scannerHelper.fragment.requireContext(), CardIOActivity.class);
            // These extras make card.io require an expiry date, skip manual entry, the logo and
            // the confirmation step, keep the app theme, and tint the guide with the scan-guide
            // colour.
            intent.putExtra("io.card.payment.requireExpiry", true);
            intent.putExtra("io.card.payment.suppressManual", true);
            intent.putExtra("io.card.payment.hideLogo", true);
            intent.putExtra("io.card.payment.suppressConfirmation", true);
            intent.putExtra("io.card.payment.keepApplicationTheme", true);
            intent.putExtra("io.card.payment.guideColor", scannerHelper.fragment.requireContext().getColor(R.color.dtpl_scan_guide));
            scannerHelper.cardIoLauncher.launch(intent);
         }

         return true;
      }

      // Any other item id is left unhandled.
      return false;
   }

   @Override
   public void onMenuClosed(Menu menu) {
   }

   @Override
   public void onPrepareMenu(Menu menu) {
   }
}
