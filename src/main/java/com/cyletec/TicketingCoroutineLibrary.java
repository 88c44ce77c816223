package com.cyletec;

import android.content.Context;
import android.util.Size;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Kind 18 of TicketingCoroutine moved out of it as it stands: the ads SDK banner load (ad sizes
 * that fit the view, the publisher ad view, its listener and the layout retry). SbbAdsView now
 * reaches ads only through the AdConfiguration / AdLoadRequest stand-ins and no app file builds
 * this kind, so this file stays out of the build. Same (receiver, argument, completion, caseIndex)
 * shape.
 */
public final class TicketingCoroutineLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public Object receiver;
    public final Object argument;

    public TicketingCoroutineLibrary(Object receiver, Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = arg;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (caseIndex) {
            case 18: return new TicketingCoroutine((SbbAdsView) receiver, (AdRequest) argument, completion, 18);
            default: throw new IllegalStateException();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 18: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default: throw new IllegalStateException();
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 18: {
                ResultKt.throwOnFailure(result);
                SbbAdsView adsView = (SbbAdsView) receiver;
                ViewParent parentObj = adsView.getParent();
                ViewGroup parent = (ViewGroup) parentObj;
                AdRequest request = (AdRequest) argument;
                // Sizes are measured only once the parent is laid out with no layout pending.
                // Otherwise the request is retried from a layout listener.
                if (parent.isLaidOut() && !parent.isLayoutRequested()) {
                    Size availableSize = (Size) adsView.getAvailableSizeProvider().invoke();
                    // The label height is subtracted unless the view has no height limit.
                    int availableHeight = adsView.noHeightConstraint ? availableSize.getHeight() : availableSize.getHeight() - ((TextView) adsView.binding.adLabel).getHeight();
                    Integer dpWidth = new Integer(availableSize.getWidth());
                    Context ctx = adsView.getContext();
                    // Width and height are converted to dp and truncated by the int cast, because
                    // the reference sizes below are in dp.
                    int widthDpInt = (int) DisplayUtils.toDp(dpWidth, ctx);
                    Integer dpHeight = new Integer(availableHeight);
                    Context ctx2 = adsView.getContext();
                    int heightDpInt = (int) DisplayUtils.toDp(dpHeight, ctx2);
                    Size constraint = new Size(widthDpInt, heightDpInt);
                    Context viewCtx = adsView.getContext();
                    PublisherAdView publisherAdView = new PublisherAdView(viewCtx);
                    // A candidate is kept when it fits the constraint. For 320x120 dp this keeps
                    // 320x100, 320x50, 300x100 and 300x50. 300x250 and 320x160 are too tall. With
                    // noHeightConstraint only width counts, so a width of 310 keeps 300x250,
                    // 300x100 and 300x50.
                    Size[] referenceSizes = {new Size(300, 250), new Size(320, 160), new Size(320, 100), new Size(320, 50), new Size(300, 100), new Size(300, 50)};
                    Iterable candidates = Arrays.asList(referenceSizes);
                    ArrayList filtered = new ArrayList();
                    for (Object o2 : candidates) {
                        Size ref = (Size) o2;
                        if (constraint.getWidth() >= ref.getWidth() && (adsView.noHeightConstraint || constraint.getHeight() >= ref.getHeight())) {
                            filtered.add(o2);
                        }
                    }
                    ArrayList minusResult = (ArrayList) CollectionsKt.minus(filtered, new Size(1, 1));
                    int adSizeMapSize = CollectionsKt.collectionSizeOrDefault(minusResult, 10);
                    ArrayList adSizes2 = new ArrayList(adSizeMapSize);
                    Iterator it6 = minusResult.iterator();
                    while (it6.hasNext()) {
                        Size s = (Size) it6.next();
                        adSizes2.add(new AdSize(s.getWidth(), s.getHeight()));
                    }
                    AdSize[] adSizeArray = (AdSize[]) adSizes2.toArray(new AdSize[0]);
                    publisherAdView.setAdSizes(Arrays.copyOf(adSizeArray, adSizeArray.length));
                    // Listener and unit id are set before loadAd, so the result of this request
                    // reaches the listener.
                    publisherAdView.setAdUnitId(adsView.adUnitId);
                    publisherAdView.setAdListener(new AdListenerImpl(adsView, publisherAdView));
                    publisherAdView.loadAd(request);
                } else {
                    parent.addOnLayoutChangeListener(new LayoutChangeListener(4, adsView, request));
                }
                // A parent that was never laid out is asked for a layout, so the listener added
                // above gets a chance to fire.
                if (!parent.isLaidOut()) {
                    parent.requestLayout();
                }
                return unit;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
