/*
 * Holds four int tables that turn ordinals of the traveler filter enums and TravelCardType into
 * fixed case numbers, so a switch branches on these numbers instead of on ordinals that depend on
 * constant order. Each table is sized from its enum's values() and filled once in the static
 * initializer. Listed constants get 1, 2, 3 and so on in the order written here. Any slot left
 * unset stays 0, which matches no case.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler;

/**
 * Ordinal lookup tables used by switches over the traveler enums.
 */
public abstract class TravelerEnumSwitchMaps {
    /**
     * Case numbers 1 to 5 for SwissPassEasyRideFilter; for example, the slot at ALL.ordinal()
     * holds 1 and the slot at EASYRIDE_SUPPORTED.ordinal() holds 5.
     */
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelerModel$SwissPassEasyRideFilter;
    /**
     * Case numbers 1 to 3 for EasyRideFilter, in the order ALL, EASYRIDE_SUPPORTED,
     * EASYRIDE_UNSUPPORTED.
     */
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelerModel$EasyRideFilter;
    /**
     * Case numbers 1 to 4 for TravelCardStateFilter: ALL, NOT_CANCELED, LOCKED, DEPOSITED.
     */
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelerModel$TravelCardStateFilter;
    /**
     * Case numbers 1 to 5 for TravelCardType, from HALF_FARE through CHILDREN_CO.
     */
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardType;

    static {
        // Sized from values().length so every ordinal has a slot, including any constant not
        // listed below, whose slot stays 0.
        int[] swissPassFilterMap = new int[TravelerModel.SwissPassEasyRideFilter.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry only; its slot keeps 0 and the other entries are still
        // filled.
        try {
            swissPassFilterMap[TravelerModel.SwissPassEasyRideFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            swissPassFilterMap[TravelerModel.SwissPassEasyRideFilter.EASYRIDE_SUPPORTED_ONLY_SWISSPASS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            swissPassFilterMap[TravelerModel.SwissPassEasyRideFilter.EASYRIDE_UNSUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            swissPassFilterMap[TravelerModel.SwissPassEasyRideFilter.EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            swissPassFilterMap[TravelerModel.SwissPassEasyRideFilter.EASYRIDE_SUPPORTED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // The table is assigned to the final field only after all of its entries are set.
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelerModel$SwissPassEasyRideFilter = swissPassFilterMap;
        int[] easyRideFilterMap = new int[TravelerModel.EasyRideFilter.values().length];
        try {
            easyRideFilterMap[TravelerModel.EasyRideFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            easyRideFilterMap[TravelerModel.EasyRideFilter.EASYRIDE_SUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            easyRideFilterMap[TravelerModel.EasyRideFilter.EASYRIDE_UNSUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelerModel$EasyRideFilter = easyRideFilterMap;
        int[] cardStateFilterMap = new int[TravelerModel.TravelCardStateFilter.values().length];
        try {
            cardStateFilterMap[TravelerModel.TravelCardStateFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardStateFilterMap[TravelerModel.TravelCardStateFilter.NOT_CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardStateFilterMap[TravelerModel.TravelCardStateFilter.LOCKED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardStateFilterMap[TravelerModel.TravelCardStateFilter.DEPOSITED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelerModel$TravelCardStateFilter = cardStateFilterMap;
        int[] travelCardTypeMap = new int[TravelCardType.values().length];
        try {
            travelCardTypeMap[TravelCardType.HALF_FARE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            travelCardTypeMap[TravelCardType.GA_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            travelCardTypeMap[TravelCardType.GA_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            travelCardTypeMap[TravelCardType.JUNIOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            travelCardTypeMap[TravelCardType.CHILDREN_CO.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$traveler$TravelCardType = travelCardTypeMap;
    }
}
