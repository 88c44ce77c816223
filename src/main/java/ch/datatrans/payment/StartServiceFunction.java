/*
 * Zero-argument function bound to a StartableModel whose invoke calls the model's start() and
 * returns Unit.
 */
package ch.datatrans.payment;

import com.cyletec.BoundFunctionReference;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StartServiceFunction extends BoundFunctionReference implements Function0 {
    public StartServiceFunction(StartableModel model) {
        super(0, 0, StartableModel.class, model, "start", "start()V");
    }

    @Override
    public final Object invoke() {
        ((StartableModel) this.receiver).start();
        return Unit.INSTANCE;
    }
}
