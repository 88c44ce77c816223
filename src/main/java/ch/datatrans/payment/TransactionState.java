/*
 * Keeps transaction outcomes in static live data that every screen shares: one holder each for
 * success, error and cancel, each mirrored into a mediated copy that observers watch. observe
 * registers one adapter per outcome for a listener. Each notify method calls the listener only for
 * a non-null success or error, or for a true cancel flag, then resets every holder, so the reset
 * values pass back through the same checks without calling the listener again.
 */
package ch.datatrans.payment;

import androidx.lifecycle.MutableLiveData;
import ch.datatrans.payment.api.TransactionListener;
import ch.datatrans.payment.api.TransactionSuccess;
import ch.datatrans.payment.exception.TransactionException;

import com.cyletec.CommonUtils3;
import androidx.lifecycle.LifecycleOwner;
import com.cyletec.PostableLiveData;
import com.cyletec.TransactionCallback;
import kotlin.Unit;

public abstract class TransactionState {
   /**
    * Set by observe and never cleared by reset.
    */
   public static boolean observing;
   public static final PostableLiveData successData = new PostableLiveData(null);
   /**
    * Observers attach to the mediated copies, while writes such as reset go to the source holders.
    */
   public static final MutableLiveData successLive = CommonUtils3.mediateLiveData(TransactionState.successData);
   public static final PostableLiveData errorData = new PostableLiveData(null);
   public static final MutableLiveData errorLive = CommonUtils3.mediateLiveData(TransactionState.errorData);
   /**
    * Cancel starts as FALSE rather than null, which suits notifyCancel's boolean parameter.
    */
   public static final PostableLiveData cancelData = new PostableLiveData(Boolean.FALSE);
   public static final MutableLiveData cancelLive = CommonUtils3.mediateLiveData(TransactionState.cancelData);
   /**
    * Stays empty unless set elsewhere; it is passed to onTransactionCancel and cleared by reset.
    */
   public static String cancelReason = "";

   public static final Unit notifySuccess(TransactionListener listener, TransactionSuccess transaction) {
      if (transaction != null) {
         listener.onTransactionSuccess(transaction);
         // Reset runs only after the listener returns.
         reset();
      }

      return Unit.INSTANCE;
   }

   public static final Unit notifyError(TransactionListener listener, TransactionException exception) {
      if (exception != null) {
         listener.onTransactionError(exception);
         reset();
      }

      return Unit.INSTANCE;
   }

   public static final Unit notifyCancel(TransactionListener listener, boolean hasCancelled) {
      if (hasCancelled) {
         listener.onTransactionCancel(cancelReason);
         reset();
      }

      return Unit.INSTANCE;
   }

   public static void reset() {
      // Clearing is needed because these holders are static and outlive any single transaction.
      successData.postValue(null);
      errorData.postValue(null);
      cancelData.postValue(Boolean.FALSE);
      cancelReason = "";
   }

   public static void observe(LifecycleOwner lifecycleOwner, TransactionListener listener) {
      observing = true;
      // Each outcome gets its own callback, told apart by the second argument: 0, 1 or 2.
      successLive.observe(lifecycleOwner, new TransactionObserverAdapter(new TransactionCallback(listener, 0)));
      errorLive.observe(lifecycleOwner, new TransactionObserverAdapter(new TransactionCallback(listener, 1)));
      cancelLive.observe(lifecycleOwner, new TransactionObserverAdapter(new TransactionCallback(listener, 2)));
   }
}
