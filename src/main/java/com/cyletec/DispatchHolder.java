/*
 * Holds a kind tag plus two untyped slots, primary and secondary, whose meaning depends on which
 * constructor filled them. The kind-10 constructor inflates the saved-trip journey header from a
 * ViewStub and looks up each required child view in a fixed order. When all are found it stores
 * the header host in primary and a ConnectionDetailViewBinding in secondary. When any is missing
 * it raises an error naming the missing view's resource. The static bindRealtimeIcon helper fills
 * one realtime icon slot from a trip's most relevant realtime types.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.MaybeObserver;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.DisposableHandle;
import kotlin.collections.MapsKt;
import io.reactivex.rxjava3.core.CompletableObserver;
import kotlin.collections.CollectionsKt;

public final class DispatchHolder {
    /**
     * Tag for what primary and secondary hold; the header constructor sets 10 and the other
     * constructor takes it from its caller.
     */
    public int kind;
    /**
     * Untyped slot; for kind 10 it holds the header host function passed to the constructor.
     */
    public Object primary;
    /**
     * Untyped slot; for kind 10 it holds the built ConnectionDetailViewBinding, and it stays null
     * if construction fails.
     */
    public Object secondary;

    /**
     * Shows the realtime icon for position i, or hides it (GONE) when the trip has no type at that
     * index. A missing index never throws.
     */
    public static final void bindRealtimeIcon(Trip trip, ImageView imageView, int i) {
        // getOrNull returns null both for a list entry that is null and for an index outside the
        // list, so with two types and i = 2 the icon is hidden rather than an exception thrown.
        RealtimeType realtimeType = (RealtimeType) CollectionsKt.getOrNull(trip.mostRelevantRtTypes, i);
        if (realtimeType != null) {
            // The image is set only for a present type; a hidden view keeps whatever image it had
            // before.
            imageView.setImageResource(realtimeType.getIconRes());
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a missing type also frees the icon's layout
        // space.
        imageView.setVisibility(realtimeType != null ? 0 : 8);
    }

    /**
     * Sets only kind; the boolean is not read, and primary and secondary stay null.
     */
    public DispatchHolder(int i, boolean z) {
        this.kind = i;
    }

    public DispatchHolder(kotlin.jvm.functions.Function0 headerHost, ViewStub viewStub) {
        this.kind = 10;
        this.primary = headerHost;
        // The layout must be set before inflate(), which replaces the stub with the inflated view;
        // a stub can be inflated only once, so each stub serves one holder.
        viewStub.setLayoutResource(Layouts.layout_journey_header_saved_trip);
        View inflate = viewStub.inflate();
        // i always holds the id of the lookup in progress, so when a lookup fails, the error below
        // names exactly that view.
        int i = ViewIds.barrier;
        // The barrier is only checked for presence and is not kept in the binding.
        if (((Barrier) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = ViewIds.connectionDateTimeAndDuration;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = ViewIds.connectionDepartureTime;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = ViewIds.connectionDestinationTime;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        i = ViewIds.connectionPearlCord;
                        PearlCordView pearlCordView = (PearlCordView) ViewBindings.findChildViewById(inflate, i);
                        if (pearlCordView != null) {
                            i = ViewIds.connectionSummary;
                            ConnectionTitleLineView connectionTitleLineView = (ConnectionTitleLineView) ViewBindings.findChildViewById(inflate, i);
                            if (connectionTitleLineView != null) {
                                i = ViewIds.firstConnectionRealtimeInfoIcon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                if (imageView != null) {
                                    i = ViewIds.footpathEndDuration;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView4 != null) {
                                        i = ViewIds.footpathEndIcon;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                        if (imageView2 != null) {
                                            i = ViewIds.footpathStartIcon;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                            if (imageView3 != null) {
                                                // The inflated root is the header's ConstraintLayout
                                                // and becomes the binding's root; this cast needs no
                                                // lookup and cannot fail here.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                // From here the ids are passed directly instead of
                                                // through i, so each else branch below stores the
                                                // failed id in i before falling through to the
                                                // error.
                                                if (((Space) ViewBindings.findChildViewById(inflate, ViewIds.iconMargin)) != null) {
                                                    // The more-options frame acts as the header's
                                                    // details button in the binding.
                                                    RoundFrameLayout roundFrameLayout = (RoundFrameLayout) ViewBindings.findChildViewById(inflate, ViewIds.moreOptions);
                                                    if (roundFrameLayout != null) {
                                                        RoundImageView moreOptionsIcon = (RoundImageView) ViewBindings.findChildViewById(inflate, ViewIds.moreOptionsIcon);
                                                        if (moreOptionsIcon != null) {
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, ViewIds.pearlCordContainer);
                                                            if (constraintLayout2 != null) {
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, ViewIds.secondConnectionRealtimeInfoIcon);
                                                                if (imageView4 != null) {
                                                                    // The first, second and third realtime icons map to
                                                                    // indexes 0, 1 and 2 for bindRealtimeIcon.
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, ViewIds.thirdConnectionRealtimeInfoIcon);
                                                                    if (imageView5 != null) {
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, ViewIds.walkBeforeDuration);
                                                                        if (textView5 != null) {
                                                                            // The header's binding of the saved-trip layout (ConnectionDetailHeaderView reads it as
                                                                            // ConnectionDetailViewBinding): the more-options frame is the details button, its
                                                                            // icon the header icon that fades with the realtime icons.
                                                                            this.secondary = new ConnectionDetailViewBinding(constraintLayout, connectionTitleLineView, pearlCordView, textView, textView2, textView3, textView5, textView4, imageView3, imageView2, moreOptionsIcon, imageView, imageView4, imageView5, roundFrameLayout);
                                                                            // Success leaves early, so the error below is
                                                                            // reached only when a lookup returned null.
                                                                            return;
                                                                        }
                                                                        // Set here because walkBeforeDuration was looked up
                                                                        // without updating i.
                                                                        i = ViewIds.walkBeforeDuration;
                                                                    } else {
                                                                        i = ViewIds.thirdConnectionRealtimeInfoIcon;
                                                                    }
                                                                } else {
                                                                    i = ViewIds.secondConnectionRealtimeInfoIcon;
                                                                }
                                                            } else {
                                                                i = ViewIds.pearlCordContainer;
                                                            }
                                                        } else {
                                                            i = ViewIds.moreOptionsIcon;
                                                        }
                                                    } else {
                                                        i = ViewIds.moreOptions;
                                                    }
                                                } else {
                                                    // The icon margin, like the barrier, is required but
                                                    // not stored.
                                                    i = ViewIds.iconMargin;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable "package:type/name" form, so the
        // message names the layout child that is missing.
        ErrorReporter2.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // Guarantees the constructor never completes on this path even if the reporter returns,
        // leaving secondary null and the object unusable.
        throw null;
    }

}
