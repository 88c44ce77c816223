/*
 * Suspend lambda that merges four inputs into one result, with the variant field choosing among
 * four unrelated mappings: a lazily loaded ticket group, an entry state, a card state, or a
 * last-journey outcome. invoke copies its four arguments into a fresh instance with the same
 * variant and continuation, then runs invokeSuspend on it, which reads them back from the first to
 * fourth fields. No branch suspends, so each call returns its result directly.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketEmptyGroupReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupDto;
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class JourneyStateCoroutine extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    // Selects which of the four combining blocks this instance runs
    public final int variant;

    /**
     * first through fourth hold the inputs of one call; only invoke sets them, on the newly built
     * instance, before invokeSuspend reads them.
     */
    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    /**
     * arity goes to SuspendLambda; invoke always passes 5, meaning four inputs plus the
     * continuation.
     */
    public JourneyStateCoroutine(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                TicketQuery ticketQuery = (TicketQuery) p1;
                TicketQueryContext ticketQueryContext = (TicketQueryContext) p2;
                TicketSelection ticketSelection = (TicketSelection) p3;
                TicketCatalogueFilteredDto ticketCatalogueFilteredDto = (TicketCatalogueFilteredDto) p4;
                JourneyStateCoroutine journeyStateCoroutine = new JourneyStateCoroutine(5, (Continuation) p5, 0);
                journeyStateCoroutine.first = ticketQuery;
                journeyStateCoroutine.second = ticketQueryContext;
                journeyStateCoroutine.third = ticketSelection;
                journeyStateCoroutine.fourth = ticketCatalogueFilteredDto;
                // Unit is passed as the resume value, so throwOnFailure in invokeSuspend finds no
                // failure.
                return journeyStateCoroutine.invokeSuspend(unit);
            case 1:
                EntryState entryState = (EntryState) p1;
                AuthState authStatus = (AuthState) p2;
                AccountStatus accountStatus = (AccountStatus) p3;
                EntryState previousEntryState = (EntryState) p4;
                JourneyStateCoroutine journeyStateCoroutine2 = new JourneyStateCoroutine(5, (Continuation) p5, 1);
                journeyStateCoroutine2.first = entryState;
                journeyStateCoroutine2.second = authStatus;
                journeyStateCoroutine2.third = accountStatus;
                journeyStateCoroutine2.fourth = previousEntryState;
                return journeyStateCoroutine2.invokeSuspend(unit);
            case 2:
                CardState cardState = (CardState) p1;
                AuthState cardAuthStatus = (AuthState) p2;
                AccountStatus cardAccountStatus = (AccountStatus) p3;
                CardData cardData = (CardData) p4;
                JourneyStateCoroutine journeyStateCoroutine3 = new JourneyStateCoroutine(5, (Continuation) p5, 2);
                journeyStateCoroutine3.first = cardState;
                journeyStateCoroutine3.second = cardAuthStatus;
                journeyStateCoroutine3.third = cardAccountStatus;
                journeyStateCoroutine3.fourth = cardData;
                return journeyStateCoroutine3.invokeSuspend(unit);
            default:
                LastJourneyDto lastJourneyDto = (LastJourneyDto) p1;
                LastJourneyDetailModel lastJourneyDetailModel = (LastJourneyDetailModel) p2;
                AppError loadError = (AppError) p3;
                AppError otherError = (AppError) p4;
                JourneyStateCoroutine journeyStateCoroutine4 = new JourneyStateCoroutine(5, (Continuation) p5, 3);
                journeyStateCoroutine4.first = lastJourneyDto;
                journeyStateCoroutine4.second = lastJourneyDetailModel;
                journeyStateCoroutine4.third = loadError;
                journeyStateCoroutine4.fourth = otherError;
                return journeyStateCoroutine4.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentNotice paymentNotice;
        int i = this.variant;
        // Starts true and is cleared only in the last-journey branch when otherError is null; the
        // other branches never read it.
        boolean hasOtherError = true;
        switch (i) {
            case 0:
                TicketQuery ticketQuery = (TicketQuery) this.first;
                TicketQueryContext ticketQueryContext = (TicketQueryContext) this.second;
                TicketSelection ticketSelection = (TicketSelection) this.third;
                TicketCatalogueFilteredDto ticketCatalogueFilteredDto = (TicketCatalogueFilteredDto) this.fourth;
                // Rethrows when obj holds a failed kotlin Result; invoke always passes Unit.
                ResultKt.throwOnFailure(obj);
                // A LazyLoadingGroup comes back only when a group key exists, the catalogue is
                // present and finds that group, and the group's empty reason requires lazy
                // loading; every other case yields null.
                String groupKey = ticketSelection.getGroupKey();
                if (groupKey != null) {
                    TicketGroupDto group = ticketCatalogueFilteredDto != null ? ticketCatalogueFilteredDto.findGroup(groupKey) : null;
                    if (group != null) {
                        TicketEmptyGroupReasonDto ticketEmptyGroupReasonDto = group.emptyGroupReason;
                        if (ticketEmptyGroupReasonDto != null && ticketEmptyGroupReasonDto.lazyLoadingRequired) {
                            return new LazyLoadingGroup(group.id, ticketQuery, ticketQueryContext);
                        }
                    }
                }
                return null;
            case 1:
                EntryState entryState = (EntryState) this.first;
                AuthState authStatus = (AuthState) this.second;
                AccountStatus accountStatus = (AccountStatus) this.third;
                EntryState previousEntryState = (EntryState) this.fourth;
                ResultKt.throwOnFailure(obj);
                // Checks run in priority order and the first match wins. For example, an
                // EntryWithPayment stays an EntryWithPayment even for an unauthorized user,
                // rebuilt with PENDING when a payment is pending and with null otherwise.
                boolean isFixed = entryState.isFixed();
                if (entryState instanceof EntryWithPayment) {
                    if (accountStatus.hasPaymentPending) {
                        paymentNotice = PaymentNotice.PENDING;
                    } else {
                        paymentNotice = null;
                    }
                    return new EntryWithPayment(paymentNotice);
                }
                // An unauthorized state or incomplete onboarding outranks both blocking and auth
                // issues.
                if (authStatus == AuthState.UNAUTHORIZED || !accountStatus.isOnboardingCompleted) {
                    return EntryUnauthorized.INSTANCE;
                }
                // A fixed entry ignores the blocked reason but still reports an auth issue.
                if (!isFixed) {
                    BlockedReason blockedReason = accountStatus.blockedReason;
                    if (blockedReason != null) {
                        return new EntryBlocked(blockedReason);
                    }
                }
                if (accountStatus.authIssue) {
                    return EntryAuthIssue.INSTANCE;
                }
                // When no earlier check matched, a non-null previousEntryState is preferred over
                // the current one.
                return previousEntryState != null ? previousEntryState : entryState;
            case 2:
                CardState cardState = (CardState) this.first;
                AuthState cardAuthStatus = (AuthState) this.second;
                AccountStatus cardAccountStatus = (AccountStatus) this.third;
                CardData cardData = (CardData) this.fourth;
                ResultKt.throwOnFailure(obj);
                // A CardFinal is returned unchanged before any account check. Order matters: a
                // non-fixed card with both a pending payment and a blocked reason yields
                // CardPaymentPending, because that check comes first.
                boolean isCardFixed = cardState.isFixed();
                if (cardState instanceof CardFinal) {
                    return cardState;
                }
                if (cardAuthStatus == AuthState.UNAUTHORIZED || !cardAccountStatus.isOnboardingCompleted) {
                    return CardUnauthorized.INSTANCE;
                }
                if (!isCardFixed && cardAccountStatus.hasPaymentPending) {
                    return CardPaymentPending.INSTANCE;
                }
                // The payment, blocked, gtcApprovalPending and hasManualGA checks apply only to
                // non-fixed cards, and gtcApprovalPending counts for any value other than
                // GtcState.NONE.
                if (!isCardFixed) {
                    BlockedReason cardBlockedReason = cardAccountStatus.blockedReason;
                    if (cardBlockedReason != null) {
                        return new CardBlocked(cardBlockedReason);
                    }
                }
                if (!isCardFixed && cardAccountStatus.gtcApprovalPending != GtcState.NONE) {
                    return CardGtcPending.INSTANCE;
                }
                if (!isCardFixed && cardAccountStatus.hasManualGA) {
                    return CardManualGa.INSTANCE;
                }
                // The auth issue check also applies to fixed cards.
                if (cardAccountStatus.authIssue) {
                    return CardAuthIssue.INSTANCE;
                }
                // Card data, when present, is wrapped in CardContent; otherwise the incoming card
                // state is kept.
                return cardData != null ? new CardContent(cardData) : cardState;
            default:
                LastJourneyDto lastJourneyDto = (LastJourneyDto) this.first;
                LastJourneyDetailModel lastJourneyDetailModel = (LastJourneyDetailModel) this.second;
                AppError loadError = (AppError) this.third;
                AppError otherError = (AppError) this.fourth;
                ResultKt.throwOnFailure(obj);
                // A load error wins even when journey data exists; with no error and no journey
                // yet, the loading state is returned.
                if (loadError != null) {
                    return new ErrorResult(loadError, false, null, 6);
                }
                if (lastJourneyDto == null) {
                    return DepartureTableLoading.INSTANCE;
                }
                if (otherError == null) {
                    hasOtherError = false;
                }
                // Journey data is still returned when otherError is set, only with the flag true;
                // for example, a journey plus a non-null otherError gives hasOtherError true.
                return new CachedOutcome(new LastJourneyData(lastJourneyDto, lastJourneyDetailModel, hasOtherError));
        }
    }
}
