/*
 * Wraps an InstanceProducer as a no-argument function whose result is typed as a
 * ViewModelStoreOwner.
 */
package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProducer extends LambdaBase implements ComputeFunction {
    public final InstanceProducer producer;

    public StoreOwnerProducer(InstanceProducer instanceProducer) {
        super(0);
        this.producer = instanceProducer;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns anything other than a
        // ViewModelStoreOwner. A null result passes through.
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
