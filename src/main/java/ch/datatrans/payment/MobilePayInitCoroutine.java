package ch.datatrans.payment;

import ch.datatrans.payment.paymentmethods.AuthorizationInitRequestConfig;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import com.cyletec.AbstractSuspendFunction;
import com.cyletec.BinaryFunction;
import com.cyletec.Continuation;
import com.cyletec.CoroutineHelpers;
import com.cyletec.CoroutineScope;
import com.cyletec.ResultUtils;
import com.cyletec.SuspendState;
import com.cyletec.Unit;

public final class MobilePayInitCoroutine extends AbstractSuspendFunction implements BinaryFunction {
    public final ComponentHost host;

    public MobilePayInitCoroutine(ComponentHost componentHost, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.host = componentHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobilePayInitCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh instance is built per call so each run is bound to the continuation passed in,
        // not to this one's.
        return new MobilePayInitCoroutine(this.host, continuation).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value before any work starts.
        ResultUtils.throwOnFailure(obj);
        Decoder viewModel = (Decoder) this.host.viewModel$delegate.getValue();
        PaymentMethodHandler handler = viewModel.handler;
        PaymentMethodType paymentType = PaymentMethodType.MOBILE_PAY;
        // The callback URL comes from the session's appCallbackScheme and travels in the init
        // request config.
        String appCallbackScheme = viewModel.getSession().options.appCallbackScheme;
        String callbackUrl = paymentType.generateAppCallbackUrl$lib_release(appCallbackScheme);
        AuthorizationInitRequestConfig config = new AuthorizationInitRequestConfig(callbackUrl);
        CoroutineRunner runner = handler.runner;
        PaymentMethodType methodType = handler.paymentMethodType;
        AuthorizationInitBlock block = new AuthorizationInitBlock(handler, config, null);
        // Launch the authorization init on the runner's scope
        CoroutineHelpers.startCoroutineDefault(runner.scope, null, null, new PaymentRunBlock(block, runner, false, methodType, null), 3);
        // The init is launched, not awaited: this returns before the request finishes, and any
        // outcome is handled by the launched block.
        return Unit.a;
    }
}
