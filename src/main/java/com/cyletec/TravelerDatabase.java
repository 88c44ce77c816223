/*
 * Database helper for the Travelers table that also owns three TicketRepository instances for card
 * tables keyed by traveler_id. The static initializer builds two SQL strings once from column
 * aliases. One joins travelers with their international card rows, and the other gathers one
 * traveler's cards from two card tables. Reads and writes are methods that take a Kotlin
 * Continuation, each handing Dispatchers.getIO() and a block object carrying its inputs to xqf.h.
 * deleteTraveler instead runs synchronously and clears the card tables before the traveler row.
 */
package com.cyletec;

import kotlinx.coroutines.Dispatchers;
import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class TravelerDatabase extends AbstractDbHelper {
    public static final String travelCardsQuery;
    public static final String travelersQuery;
    public final TicketRepository fareNetworkCards;
    public final TicketRepository internationalCards;
    public final TicketRepository swissPassCards;
    /**
     * HOLDER's lambda builds a TravelerDatabase from the context it receives, and getInstance
     * reads through HOLDER.
     */
    public static final ServiceKey<TravelerDatabase> HOLDER = new ServiceKey<>((kotlin.jvm.functions.Function1) context -> new TravelerDatabase((Context) context));

    static {
        // One ContextDispatcher instance feeds every alias call in both queries.
        ContextDispatcher aliases = new ContextDispatcher(9);
        // The LEFT JOIN keeps travelers that have no international card row, with the i.* columns
        // NULL; a traveler with two such rows appears twice.
        travelersQuery = StringsKt.trimIndent("\n\t\t\tSELECT " + ContextDispatcher.travelerAlias(aliases, "_id") + ",\n\t\t\t\t\t" + ContextDispatcher.travelerAlias(aliases, "family_name") + ",\n\t\t\t\t\t" + ContextDispatcher.travelerAlias(aliases, "first_name") + ",\n\t\t\t\t\t" + ContextDispatcher.travelerAlias(aliases, "date_of_birth") + ",\n\t\t\t\t\t" + ContextDispatcher.travelerAlias(aliases, "travelcard_type") + ",\n\t\t\t\t\t" + ContextDispatcher.travelerAlias(aliases, "logged_in") + ",\n\t\t\t\t\t" + "i.*\n\t\t\t\t\tFROM Travelers t \n\t\t\t\t\tLEFT JOIN InternationalTravelcards i \n\t\t\t\t\tON i.traveler_id = t._id\n\t\t");
        // UNION ALL of two branches. Each lists the same columns of the table aliased s followed
        // by f.*, so both branches return the same column count. The first returns each s row of
        // the traveler with its linked f row, if any. The second adds the traveler's f rows that
        // no s row links to, with NULL s columns. Each branch has a ? for traveler_id, so the
        // arguments must give the id twice. Example: traveler 7 with an s row linked to f row 3
        // and an unlinked f row 4 yields two rows.
        travelCardsQuery = StringsKt.trimIndent("\n\t\t\tSELECT " + ContextDispatcher.swisspassAlias(aliases, "_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "traveler_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "type") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_state") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_family") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_position_id") + ",\t\t\t\t\t\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "order_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "oevg_activated") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "name") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "fare_network_travel_card_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "travel_card_type") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "valid_from") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "valid_to") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "deposit_from") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "deposit_to") + ",\t\t\t\t\t\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "subtitle_lines") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "subtitle_accessibility") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "easyride_allowed") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "easyride_display_mode") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "status_messages") + ",\n\t\t\t\t\tf.* \n\t\t\t\t\tFROM SwissPassTravelCards s \n\t\t\t\t\tLEFT JOIN FareNetworkTravelCards f \n\t\t\t\t\tON s.fare_network_travel_card_id = f._id\n\t\t\t\t\tWHERE s.traveler_id = ?\n\t\t\t\tUNION ALL\n\t\t\tSELECT " + ContextDispatcher.swisspassAlias(aliases, "_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "traveler_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "type") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_state") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_family") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "contract_position_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "order_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "oevg_activated") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "name") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "fare_network_travel_card_id") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "travel_card_type") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "valid_from") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "valid_to") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "deposit_from") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "deposit_to") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "subtitle_lines") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "subtitle_accessibility") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "easyride_allowed") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "easyride_display_mode") + ",\n\t\t\t\t\t" + ContextDispatcher.swisspassAlias(aliases, "status_messages") + ",\n\t\t\t\t\tf.* \n\t\t\t\t\tFROM FareNetworkTravelCards f\n\t\t\t\t\tLEFT JOIN SwissPassTravelCards s\n\t\t\t\t\tON s.fare_network_travel_card_id = f._id\n\t\t\t\t\tWHERE f.traveler_id = ? and s.fare_network_travel_card_id IS NULL\n\t\t");
    }

    public TravelerDatabase(Context context) {
        super(context, "Travelers");
        // Each repository wraps one card table, and deleteTraveler relies on all three having a
        // traveler_id column.
        this.fareNetworkCards = new TicketRepository(context, "FareNetworkTravelCards");
        this.swissPassCards = new TicketRepository(context, "SwissPassTravelCards");
        this.internationalCards = new TicketRepository(context, "InternationalTravelcards");
    }

    public static final Object queryTravelers(TravelerDatabase database, String storedQuery, String[] selectionArgs, Continuation $completion) {
        // database.getClass() throws NullPointerException for a null database before any block
        // object is built.
        database.getClass();
        // storedQuery and selectionArgs are carried inside the SuspendCaseContinuation; when
        // storedQuery is travelCardsQuery, selectionArgs must hold the traveler id for both
        // placeholders.
        return xqf.h(Dispatchers.getIO(), new SuspendCaseContinuation(database, storedQuery, selectionArgs, null, 15), $completion);
    }

    public final Object setLoggedIn(boolean updatedState, Continuation $completion) {
        // updatedState and this helper are carried together in the MultiStepWorker handed over
        // with the IO dispatcher.
        return xqf.h(Dispatchers.getIO(), new MultiStepWorker(updatedState, this, null, 5), $completion);
    }

    public final Object getAllTravelers(Continuation $completion) {
        return xqf.h(Dispatchers.getIO(), new CoroutineDispatchLambda(this, null, 10), $completion);
    }

    public final Object saveTraveler(TravelerModel traveler, Continuation $completion) {
        return xqf.h(Dispatchers.getIO(), new CoroutineBlock(this, traveler, null, 8), $completion);
    }

    /** The shared instance (HOLDER), for callers that name this helper as the traveler repository. */
    public static TravelerDatabase getInstance(Context context) {
        return HOLDER.get(context);
    }

    /** Deletes the traveler's row and its travel cards (each card table keys them by traveler_id). */
    public final int deleteTraveler(long id) {
        // One argument array serves all four deletes because each filter has a single placeholder
        // for the same id.
        String[] args = new String[]{String.valueOf(id)};
        this.fareNetworkCards.delete("traveler_id = ?", args);
        this.swissPassCards.delete("traveler_id = ?", args);
        this.internationalCards.delete("traveler_id = ?", args);
        // Only the traveler table's count is returned, and the card rows removed above are not
        // included, so 0 means no traveler row had this id even if cards were deleted.
        return delete("_id = ?", args);
    }
}
