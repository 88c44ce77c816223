/*
 * Defines the trips-and-tickets start-screen feature. It supplies a module definition, one tile
 * definition with the tile item behind it, and a creator that builds the module on demand. The
 * tile item is created with the feature and passed into the module, so the tile and the module
 * share that instance. Login and sync callbacks reach the module only once the creator has run.
 * Static helpers reduce a list of tickets to a single refund state.
 */
package ch.sbb.mobile.android.vnext.tripsandtickets;

import ch.sbb.mobile.android.vnext.common.tracking.TouchStartScreen;
import ch.sbb.mobile.android.vnext.startscreen.modules.SbbFeatureClass;
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.RefundState;
import ch.sbb.mobile.android.vnext.tripsandtickets.module.TripsAndTicketsModule;

import cloudsync.CloudSync;

import features.BaseSbbFeature;
import features.DynamicModuleCreator;
import features.ModuleDefinition;

import j$.util.Collection$_EL;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import syncfeature.SyncAwareFeature;

import tiles.TileDefinition;
import tiles.TileItem;

import tripstile.TripsAndTicketsTileItem;

@SbbFeatureClass
public class TripsAndTicketsSbbFeature extends BaseSbbFeature implements  SyncAwareFeature {

    private TripsAndTicketsModule mModule;
    /**
     * Created eagerly so getTileItem can return it before any module exists; the same instance is
     * later handed to the module.
     */
    private TripsAndTicketsTileItem mTileItem = new TripsAndTicketsTileItem();

    @Override
    public DynamicModuleCreator createDynamicModuleCreator() {
        // The creator stores the module it builds. Until it runs, mModule stays null and onLogin
        // and setErrorAfterSync do nothing.
        return (context, moduleContext) -> mModule = new TripsAndTicketsModule(context, moduleContext, mTileItem);
    }

    @Override
    public int getId() {
        return 6;
    }

    /**
     * Hols die Module definition.
     */
    @Override
    public ModuleDefinition getModuleDefinition() {
        return new ModuleDefinition(
                "TRIPS_AND_TICKETS",
                true,
                R.string.label_trips_tickets,
                R.drawable.sbb_startscreen_reisen_und_billette_24,
                R.string.label_mytrip_deactivate_alert_text,
                "Reisen_Und_Billette");
    }

    @Override
    public Set<TileDefinition> getTileDefinitions() {
        Set<TileDefinition> taskAwareTiles = new HashSet<>();
        // This key must match the string checked in getTileItem; any other key yields null there.
        taskAwareTiles.add(new TileDefinition(
                "TRIPS_AND_TICKET",
                R.drawable.ic_sbb_startscreen_billette_swisspass,
                R.drawable.ic_sbb_billette_swisspass_24,
                R.string.swisspass_compact_tickets_and_swisspass_title,
                R.string.swisspass_compact_tickets_and_swisspass_title,
                -1,
                TouchStartScreen.ticketsSwissPassBlock1,
                "Reisen_Und_Billette_Kachel",
                false));
        return taskAwareTiles;
    }

    @Override
    public TileItem getTileItem(String tileKey) {
        // tileKey must not be null, since equals is called on it.
        if (tileKey.equals("TRIPS_AND_TICKET")) {
            return mTileItem;
        } else {
            return null;
        }
    }


    @Override
    public void onLogin(boolean hasLoggedIn) {
        // Both login and logout force a cloud refresh; hasLoggedIn is not consulted.
        if (mModule != null) {
            mModule.refresh(CloudSync.UpdateMode.FORCE_CLOUD_UPDATE);
        }
    }

    @Override
    public void setErrorAfterSync() {
        if (mModule != null) {
            mModule.showSyncError();
        }
    }

    /**
     * True if any ticket carries exactly the given state; an empty list gives false.
     */
    public static boolean containsRefundState(List<BillettModel> billetts, RefundState state) {
        return Collection$_EL.stream(billetts).map(BillettModel::getRefundState)
                .anyMatch(s -> s == state);
    }


    /**
     * Precedence is PENDING, then PARTIALLY, then COMPLETE, then NORMAL. For example, [COMPLETE,
     * PENDING] gives PENDING and [NORMAL, COMPLETE] gives COMPLETE. Null or empty input gives
     * NORMAL, as does a list with none of the three states. Each check streams the list again, so
     * up to three passes are made.
     */
    public static RefundState getMergedErstattungsZustand(List<BillettModel> billetts) {
        if (billetts == null || billetts.isEmpty()) {
            return RefundState.NORMAL;
        } else if (containsRefundState(billetts, RefundState.PENDING)) {
            return RefundState.PENDING;
        } else if (containsRefundState(billetts, RefundState.PARTIALLY)) {
            return ch.sbb.mobile.android.vnext.ticketing.common.models.RefundState.PARTIALLY;
        } else if (containsRefundState(billetts, RefundState.COMPLETE)) {
            return RefundState.COMPLETE;
        } else {
            return RefundState.NORMAL;
        }
    }


}
