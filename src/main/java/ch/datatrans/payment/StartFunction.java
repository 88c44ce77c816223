/*
 * Function object bound to a StartableModel: invoking it calls start() on that model and returns
 * Unit.
 */
package ch.datatrans.payment;

import com.cyletec.BoundFunctionReference;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StartFunction extends BoundFunctionReference implements Function0 {
    public StartFunction(StartableModel model) {
        super(0, 0, StartableModel.class, model, "start", "start()V");
    }

    @Override
    public final Object invoke() {
        ((StartableModel) this.receiver).start();
        return Unit.INSTANCE;
    }
}
