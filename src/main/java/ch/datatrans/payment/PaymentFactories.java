/*
 * Static helpers for building the transaction model and for wrapping a producer in a factory.
 */
package ch.datatrans.payment;

import androidx.activity.ComponentActivity;

import ch.datatrans.payment.api.Transaction;
import ch.datatrans.payment.api.TransactionRegistry;

import com.cyletec.FactoryLambda;
import kotlin.jvm.functions.Function0;

public abstract class PaymentFactories {
    public static final Function0 wrapIfAssignable(Function0 producer, Class modelClass) {
        producer.getClass();
        modelClass.getClass();
        // Wraps the producer only when the requested class is TransactionViewModel or one of its
        // supertypes; any other class gets null.
        if (modelClass.isAssignableFrom(TransactionViewModel.class)) {
            return new FactoryLambda(2, producer);
        }
        return null;
    }

    public static final TransactionModel createModel(Function0 activityProducer) {
        // The registry must hold a transaction or getClass() throws NullPointerException. The
        // activity producer is invoked once, and that activity serves both the helper and the item
        // lookup.
        Transaction transaction = TransactionRegistry.INSTANCE.getTransaction();
        transaction.getClass();
        boolean testing = transaction.getOptions().isTesting();
        ComponentActivity componentActivity = (ComponentActivity) activityProducer.invoke();
        ActivityHelper activityHelper = new ActivityHelper(componentActivity, testing);
        componentActivity.getClass();
        boolean hasItems = !ActivityListLoader.load(componentActivity).isEmpty();
        return new TransactionModel(transaction, activityHelper, hasItems);
    }
}
