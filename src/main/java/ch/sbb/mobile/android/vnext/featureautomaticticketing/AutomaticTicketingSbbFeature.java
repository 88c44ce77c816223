/*
 * Connects the automatic ticketing SDK to the app's feature framework. It keeps the active flag,
 * the last feature info and a lazily created ticketing module, and forwards activation,
 * visibility, login and logout events to the module or the SDK manager. onStartup must run first,
 * since it obtains the SDK manager that most other methods use, and it applies a zone-mapping
 * reset that clearZoneMapping requested earlier. The two static helpers build display text for a
 * traveller's travel cards: one for the fare type and the allowed networks, one for cards that are
 * not used.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import ch.sbb.mobile.android.repository.features.dto.FeatureInfoDto;
import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.DialogPresenter;
import ch.sbb.mobile.android.vnext.common.tracking.TouchStartScreen;
import ch.sbb.mobile.android.vnext.featureautomaticticketing.view.TicketingErrorDialogFactory;
import ch.sbb.mobile.android.vnext.startscreen.modules.SbbFeatureClass;
import ch.sbb.mobile.android.vnext.ticketing.common.models.AboType;
import ch.sbb.mobile.android.vnext.ticketing.common.models.FareNetworkModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.SwissPassAboModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.SwissPassAboType;

import com.google.android.gms.common.util.ArrayUtils;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.LocalTime;
import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.HashSet;
import java.util.Set;

import textutils.StringUtils;

import dateformatting.DateFormatterKt;

import resultcallbacks.ResultCallback;

import tilestate.TileItemState;

import automaticticketingsdk.AutomaticTicketingState;
import automaticticketingsdk.AutomaticTicketingSdkManager;

import ticketingmodule.TicketingModule;

import sbbfeatures.BaseSbbFeature;
import sbbfeatures.DynamicModuleCreator;
import sbbfeatures.ModuleDefinition;

import appversion.AppVersion;

import tiles.TileDefinition;
import tiles.TileItem;

import automaticticketingnotifier.AutomaticTicketingNotifier;

@SbbFeatureClass public class AutomaticTicketingSbbFeature extends BaseSbbFeature implements AutomaticTicketingNotifier {

    private TicketingModule module;
    /**
     * Application component obtained at construction; it is used only to build the two edit
     * intents.
     */
    private AppComponent sbbApplicationInterface = AdvertisementHelperProvider.getInstance();
    /**
     * Single tile state returned for the one tile id this feature defines.
     */
    private TileItemState mTileItem = new TileItemState();
    private boolean active;
    /**
     * A deferred request: clearZoneMapping sets it, and the next onStartup resets the zone mapping
     * and clears it again.
     */
    private boolean clearZoneMapping;
    private AutomaticTicketingSdkManager automaticTicketingSdkManager;
    private FeatureInfoDto featureInfoDto;

    /**
     * Output is the fare-type label, then ', ' and the networks that pass the allowed filter,
     * sorted in their natural order and joined by ' / '. Example: half fare plus one network whose
     * zone set is {"10"} gives the half-fare label, ', ', the network name, ':', a space, the zone
     * label, a space and '10'.
     */
    public static String getAbosString(Set<FareNetworkModel> fareAbos, AboType type, Context context) {
        final StringBuilder builder = new StringBuilder();

        if (type == AboType.HALBTAX) {
            builder.append(context.getString(R.string.easy_ride_user_info_half_fare));
        } else if (type == AboType.GA_ERSTE) {
            builder.append(context.getString(R.string.label_myabos_ga_1st));
        } else if (type == AboType.GA_ZWEITE) {
            builder.append(context.getString(R.string.label_myabos_ga_2nd));
        } else {
            builder.append(context.getString(R.string.easy_ride_user_info_full_price));
        }

        // A null or empty set leaves only the fare-type label.
        if (fareAbos != null && fareAbos.size() > 0) {
            final StringBuilder fareAbosBuilder = new StringBuilder();
            Collection$_EL.stream(fareAbos)
                    .filter(FareNetworkModel::isAllowedForZalririx)
                    .sorted()
                    .forEach(fareNetworkModel -> {
                        if (fareAbosBuilder.length() > 0) {
                            fareAbosBuilder.append(" / ");
                        }
                        fareAbosBuilder.append(fareNetworkModel.getDisplayName());
                        fareAbosBuilder.append(":");
                        // All-zones text gets a space on each side. A single zone gets the zone
                        // label before it, and several zones are sorted and joined with ', '. Null
                        // zones add nothing after the colon.
                        if (fareNetworkModel.isAllZones()) {
                            fareAbosBuilder.append(" ").append(context.getString(R.string.abo_for_all_zones)).append(" ");
                        } else if (fareNetworkModel.getZones() != null) {
                            final Set<String> zones = fareNetworkModel.getZones();
                            if (zones != null) {
                                if (zones.size() == 1) {
                                    fareAbosBuilder.append(" ").append(context.getString(R.string.easyride_abonnement_zone)).append(" ").append(zones.iterator().next());
                                } else {
                                    fareAbosBuilder.append(" ").append(Collection$_EL.stream(zones).sorted().collect(Collectors.joining(", ")));
                                }
                            }
                        }
                    });

            // The separator is added only when both parts have text, so a set whose networks are
            // all filtered out adds nothing after the label.
            if (builder.length() > 0 && fareAbosBuilder.length() > 0) {
                builder.append(", ");
            }

            builder.append(fareAbosBuilder.toString());
        }

        return builder.toString();
    }

    /**
     * Collects two kinds of unused cards into one list joined by ' / ': networks that fail the
     * allowed filter, then GENERIC profile cards that are currently valid, sorted. A non-empty
     * list is inserted into a formatted string resource; otherwise an empty string is returned.
     * profileModel must be non-null.
     */
    public static String getUnsupportedAbosString(HashSet<FareNetworkModel> fareAbos, ReisendeProfileModel profileModel, Context context) {
        final StringBuilder builder = new StringBuilder();
        final StringBuilder abonnementString = new StringBuilder();

        if (fareAbos != null && fareAbos.size() > 0) {
            Collection$_EL.stream(fareAbos)
                    .filter(a -> a.isAllowedForZalririx() == false)
                    .sorted()
                    .forEach((a) -> {
                        if (abonnementString.length() > 0) {
                            abonnementString.append(" / ");
                        }
                        abonnementString.append(a.getDisplayName());
                    });
        }

        // Validity uses a 05:00 boundary. A card counts from 05:00 on its start date up to and
        // including 05:00 on the day after its end date, and a missing date leaves that side open.
        // Example: with the 3rd as the end date, the card is still valid at 05:00 on the 4th but
        // not a minute later.
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime nowForUntil = LocalDateTime.now();
        Collection$_EL.stream(profileModel.getSwissPassAbos())
                .filter(a -> a.getType() == SwissPassAboType.GENERIC)
                .filter(a -> {
                    final String fromDate = a.getValidFrom();
                    final String untilDate = a.getValidUntil();
                    final LocalDate startDate = StringUtils.isNotEmpty(fromDate) ? DateFormatterKt.parseDate(fromDate) : null;
                    final LocalDate endDate = StringUtils.isNotEmpty(untilDate) ? DateFormatterKt.parseDate(untilDate) : null;
                    boolean isValidFrom = startDate == null || startDate.atTime(LocalTime.of(5, 0)).isAfter(now) == false;
                    boolean isValidUntil = endDate == null || endDate.plusDays(1).atTime(LocalTime.of(5, 0)).isBefore(nowForUntil) == false;
                    return isValidFrom && isValidUntil;
                })
                .sorted()
                .forEach(a -> {
                    if (abonnementString.length() > 0) {
                        abonnementString.append(" / ");
                    }
                    abonnementString.append(a.getName());
                });

        if (abonnementString.length() > 0) {
            builder.append(context.getString(R.string.easyride_non_used_travelcards, abonnementString.toString()));
        }
        return builder.toString();
    }

    /**
     * The module may not exist yet; createDynamicModuleCreator applies the active flag when it
     * builds one, so the flag set here still takes effect.
     */
    @Override public void activateFeature() {
        active = true;
        if (module != null) {
            module.activate();
        }
    }

    @Override public void checkModuleVisibility() {
        // Does nothing while inactive, so the SDK manager is not touched before activation.
        if (isFeatureActive() == false) return;
        automaticTicketingSdkManager.updateVisibility();
    }

    @Override public void clearZoneMapping() {
        clearZoneMapping = true;
    }

    /**
     * Each invocation replaces the stored module with a new one and sets its state from the
     * current active flag, so later activate, deactivate, enable and disable calls reach the
     * newest module.
     */
    @Override public DynamicModuleCreator createDynamicModuleCreator() {
        return (context, moduleContext) -> {
            module = new TicketingModule(context, moduleContext);
            if (active) {
                module.activate();
            } else {
                module.deactivate();
            }

            return module;
        };
    }

    @Override public Intent createEasyRidePastJourneysIntent(final Context context) {
        return AutomaticTicketingActivity.createPastJourneysIntent(context);
    }

    @Override public void deactivateFeature(final FeatureInfoDto dto) {
        // Keeps the supplied info, so getFeatureInfoDto returns it after deactivation.
        this.featureInfoDto = dto;
        active = false;
        if (module != null) {
            module.deactivate();
        }
    }

    public void disableModule() {
        if (module != null) {
            module.disable();
        }
    }

    public void doEditPaymentAction(Context context) {
        context.startActivity(sbbApplicationInterface.g().q(context));
    }

    public void doEditPersonalDataAction(Context context) {
        context.startActivity(sbbApplicationInterface.g().l(context));
    }

    public void enableModule() {
        if (module != null) {
            module.enable();
        }
    }

    public FeatureInfoDto getFeatureInfoDto() {
        return featureInfoDto;
    }

    @Override public ModuleDefinition getModuleDefinition() {
        return new ModuleDefinition("AUTOMATIC_TICKETING", true,
                R.string.easyride_label, R.drawable.ic_sbb_easyride_24, -1,
                "EasyRide_Modul", false);
    }

    @Override public Set<TileDefinition> getTileDefinitions() {
        final Set<TileDefinition> set = new HashSet<>();
        set.add(new TileDefinition("AUTOMATIC_TICKETING",
                R.drawable.sbb_startscreen_easyride, R.drawable.ic_sbb_easyride_24, R.string.label_easyride, R.string.label_easyride,
                TouchStartScreen.easyRideBlock2, "EasyRide"));
        return set;
    }

    @Override public TileItem getTileItem(String tileId) {
        // Only the id used in getTileDefinitions yields the shared tile state; any other id gives
        // null, and a null tileId throws NullPointerException.
        if (tileId.equals("AUTOMATIC_TICKETING")) {
            return mTileItem;
        }
        return null;
    }

    @Override public String getVersionNumber() {
        return AppVersion.getVersionName();
    }

    @Override public void hasPastEasyRideJourneys(final ResultCallback<Boolean> onResult) {
        automaticTicketingSdkManager.checkPastJourneys(onResult);
    }

    @Override public boolean isFeatureActive() {
        return active;
    }

    @Override public void onLogin(final boolean loggedIn) {
        automaticTicketingSdkManager.updateLoginState(loggedIn);
    }

    @Override public boolean onLogout(Context context) {
        // Logout is refused while the SDK is checking in, checking out or tracking, including each
        // idle tracking variant. In that case an error dialog is shown and false is returned.
        // Otherwise the SDK is logged out and true is returned.
        final AutomaticTicketingState[] notLogoutStates = new AutomaticTicketingState[] {
                AutomaticTicketingState.ON_CHECKING_IN,
                AutomaticTicketingState.ON_TRACKING,
                AutomaticTicketingState.ON_TRACKING_IDLE,
                AutomaticTicketingState.ON_TRACKING_IDLE_NO_LOCATION_SERVICE,
                AutomaticTicketingState.ON_TRACKING_IDLE_LOCATION_SERVICES_WRONG_ACCURACY,
                AutomaticTicketingState.ON_CHECKING_OUT
        };
        if (ArrayUtils.contains(notLogoutStates, automaticTicketingSdkManager.getState())) {
            DialogPresenter.show(TicketingErrorDialogFactory.create(context), null);
            return false;
        }
        automaticTicketingSdkManager.logout();
        return true;
    }

    @Override public boolean onNavigationMenuLegal() {
        return automaticTicketingSdkManager.isUserDataAccepted();
    }

    @Override public void onStartup(final Application application, final boolean active, final FeatureInfoDto featureInfoDto) {
        // Overwrites the active flag and the info with the startup values, then obtains the SDK
        // manager from the application context. checkModuleVisibility, onLogin, onLogout and the
        // other SDK-backed methods need this step to have run.
        this.active = active;
        this.featureInfoDto = featureInfoDto;

        automaticTicketingSdkManager = AutomaticTicketingSdkManager.getInstance(application.getApplicationContext());

        if (clearZoneMapping) {
            clearZoneMapping = false;
            automaticTicketingSdkManager.resetZoneMapping();
        }
    }

    @Override public void startFromNotification(final Context context) {
        AutomaticTicketingActivity.startWithoutAnimation(context);
    }

    /**
     * Returns 0, the same value AutomaticTicketingActivity passes to getFeature before casting the
     * result to this class.
     */
    @Override public int getId() {
        return 0;
    }

    @Override public String getKillSwitchFeatureId() {
        return "EASY_RIDE";
    }

}
