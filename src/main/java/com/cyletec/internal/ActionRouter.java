/*
 * Routes one callback object to one of several static handlers on a
 * NudgeDetailFragment.NudgeWebViewClient, chosen by the actionId fixed at construction. One
 * instance can act as a Predicate through test, a mapper through apply or a consumer through
 * accept. Each call casts its argument to the type the chosen handler takes and passes the owner
 * along with it.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.ActionResult;
import com.cyletec.Function2;
import com.cyletec.NudgeAction;
import com.cyletec.NudgeRepository;
import com.cyletec.RemoteDataSource;
import com.cyletec.ValueTransform;
import com.cyletec.Voucher;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ActionRouter implements ValueTransform, Predicate, Function2 {
    /**
     * Selects the handler, and its meaning differs per method: test only tells 1 apart from
     * everything else, apply has labelled cases 0 and 3 to 13, and accept ignores it.
     */
    public final int actionId;
    public final NudgeDetailFragment.NudgeWebViewClient owner;

    public ActionRouter(NudgeDetailFragment.NudgeWebViewClient owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public boolean test(Object ex) {
        NudgeDetailFragment.NudgeWebViewClient owner = this.owner;
        // The argument must be a Throwable, otherwise the cast throws ClassCastException before
        // any handler runs.
        Throwable error = (Throwable) ex;
        switch (this.actionId) {
            // Only id 1 reaches this handler; every other id, including 0, falls through to
            // handleJsError.
            case 1: return NudgeDetailFragment.NudgeWebViewClient.isCancelledFor(owner, error);
            default: return NudgeDetailFragment.NudgeWebViewClient.handleJsError(owner, error);
        }
    }

    @Override
    public Object apply(Object value) {
        NudgeDetailFragment.NudgeWebViewClient owner = this.owner;
        switch (this.actionId) {
            // Each case casts the value to the type its handler takes, so pairing an id with the
            // wrong upstream type fails with ClassCastException.
            case 0: return NudgeDetailFragment.NudgeWebViewClient.loadNudgesFrom(owner, (NudgeRepository) value);
            case 3: return NudgeDetailFragment.NudgeWebViewClient.serializeFor(owner, (ObjectMapper) value);
            case 4: return NudgeDetailFragment.NudgeWebViewClient.checkNudgeFor(owner, (RemoteDataSource) value);
            case 5: return NudgeDetailFragment.NudgeWebViewClient.actionMaybe(owner, (ActionResult) value);
            case 6: return NudgeDetailFragment.NudgeWebViewClient.runAction(owner, (NudgeAction) value);
            case 7: return NudgeDetailFragment.NudgeWebViewClient.rejectOpenFor(owner, (Throwable) value);
            case 8: return NudgeDetailFragment.NudgeWebViewClient.fetchNudgeLinksFor(owner, (RemoteDataSource) value);
            case 9: return NudgeDetailFragment.NudgeWebViewClient.updateVoucherFor(owner, (Voucher) value);
            // Any id without its own case, such as 1, 2, 10 or a negative value, lands here. The
            // default sitting above cases 11 to 13 does not steal them, because a Java switch
            // matches labelled cases first.
            default: return NudgeDetailFragment.NudgeWebViewClient.handleRedeemError(owner, (Throwable) value);
            case 11: return NudgeDetailFragment.NudgeWebViewClient.onExpiredAt(owner, (Long) value);
            case 12: return NudgeDetailFragment.NudgeWebViewClient.openNudgeActionFor(owner, (String) value);
            case 13: return NudgeDetailFragment.NudgeWebViewClient.rejectPendingFor(owner, (Throwable) value);
        }
    }

    @Override
    public void accept(Object ex) {
        // actionId plays no part here, so every instance used as a consumer reports the error
        // through reportRedeemFor.
        NudgeDetailFragment.NudgeWebViewClient.reportRedeemFor(this.owner, (Throwable) ex);
    }
}
