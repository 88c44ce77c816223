/*
 * Static helpers work on a ticket offer's traveler group, which is one "me" traveler plus a list
 * of others, and they match people by isSamePerson rather than by equality. toTravelerList
 * flattens the group, containsTraveler tests membership, and removeTravelers builds a new,
 * narrowed group. Each helper treats a null group as empty. The abstract part gives subclasses a
 * text form taken from getValue2().
 */
package com.cyletec;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import android.graphics.Typeface;
import android.os.Build;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

/**
 * Base for values whose text form is their getValue2() result; also holds the traveler and font
 * helpers. The shared sheet styles, which nothing in the app reads, stand in TravelersUtilsLibrary,
 * out of the build.
 */
public abstract class TravelersUtils {

    /**
     * Only the constructor sets this, always to 6, so toString always takes the getValue2 branch.
     */
    public final int kind;

    public TravelersUtils() {
        kind = 6;
    }


    /**
     * Me comes first, then the others in their stored order. For example, me A with others [B, C]
     * gives [A, B, C].
     */
    public static final List toTravelerList(TicketOfferTravelers offerTravelers) {
        if (offerTravelers == null) {
            return EmptyList.INSTANCE;
        }

        ArrayList modelLinkedList = new ArrayList();
        modelLinkedList.add(offerTravelers.getMe());
        modelLinkedList.addAll(offerTravelers.getOthers());
        return CollectionsKt.toList(modelLinkedList);
    }

    /**
     * True if traveler matches me or any of the others by isSamePerson.
     */
    public static final boolean containsTraveler(
            TicketOfferTravelers offerTravelers,
            TravelerModel traveler
    ) {
        if (offerTravelers == null) {
            return false;
        }
        if (offerTravelers.getMe().isSamePerson(traveler)) {
            return true;
        }
        List others = offerTravelers.getOthers();
        if (others == null || !others.isEmpty()) {
            Iterator iterator = others.iterator();
            while (iterator.hasNext()) {
                if (((TravelerModel) iterator.next()).isSamePerson(traveler)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The new group keeps only the people who match some entry of travelers. Me stays if it
     * matches; otherwise the first matching other becomes me. For example, me A, others [B, C] and
     * travelers [C] give me C with no others.
     */
    public static final TicketOfferTravelers removeTravelers(TicketOfferTravelers offerTravelers, List travelers) {
        if (offerTravelers == null) {
            return null;
        }
        TravelerModel me = offerTravelers.getMe();
        boolean meRemoved = false;
        if (!travelers.isEmpty()) {
            Iterator iterator = travelers.iterator();
            while (iterator.hasNext()) {
                if (((TravelerModel) iterator.next()).isSamePerson(me)) {
                    meRemoved = true;
                    break;
                }
            }
        }
        // The matching others are gathered in their original order; an empty travelers list keeps
        // none of them.
        List others = new ArrayList();
        for (Object element : offerTravelers.getOthers()) {
            TravelerModel other = (TravelerModel) element;
            if (travelers.isEmpty()) {
                continue;
            }
            Iterator iterator = travelers.iterator();
            while (iterator.hasNext()) {
                if (((TravelerModel) iterator.next()).isSamePerson(other)) {
                    others.add(element);
                    break;
                }
            }
        }
        // If no one matched, including when travelers is empty, NoSuchElementException is thrown
        // rather than returning a group without me.
        if (!meRemoved) {
            if (others.isEmpty()) {
                throw new java.util.NoSuchElementException("no more travelers");
            }
            me = (TravelerModel) CollectionsKt.first(others);
        }
        List remaining = !meRemoved ? CollectionsKt.drop(others, 1) : others;
        return new TicketOfferTravelers(me, remaining);
    }

    public abstract Object getValue2();

    /**
     * Since kind is always 6, the text form is getValue2().toString().
     */
    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return getValue2().toString();
            default:
                return super.toString();
        }
    }
}
