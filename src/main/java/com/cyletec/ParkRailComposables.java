package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CapacitiesDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailPriceRateDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailReservationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PricingModelDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import java.util.Iterator;
import java.util.List;

/**
 * UI functions for the park-and-rail detail view. Each one folds per-argument change bits into i2,
 * then runs or skips its body. It then stores the original arguments in the restart scope,
 * together with the caller's i rather than i2.
 */
public abstract class ParkRailComposables {
    /**
     * A row with a title, an optional note and an optional price. str is always shown. str2 and
     * str3 may be null, and each null hides only its own text.
     */
    public static final void PricingModelRow(String str, String str2, String str3, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(912656101);
        // Each argument owns a pair of bits: 4/2 for str, 32/16 for str2 and 256/128 for str3. The
        // higher bit means f reported a change. str2 is only tested when the caller leaves bits 16
        // and 32 (mask 48) clear.
        i2 = i | (composerImpl.f(str) ? 4 : 2);
        if ((i & 48) == 0) {
            i2 |= composerImpl.f(str2) ? 32 : 16;
        }
        i2 |= composerImpl.f(str3) ? 256 : 128;
        // 146 is 2 + 16 + 128, meaning every argument is unchanged. When bit 0 is also clear, mask
        // 147 yields exactly 146 and the body is skipped.
        if (composerImpl.O(i2 & 1, (i2 & 147) != 146)) {
            bb0 verticalAlignment = b44.l;
            g83 rowModifier = sz8.a;
            ka8 measurePolicy = ia8.a(qn5.b, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            m67 localMap = composerImpl.l();
            gz5 materialized = fvf.e(composerImpl, rowModifier);
            v71.N.getClass();
            g42 factory = u71.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            juf.m(composerImpl, u71.e, measurePolicy);
            juf.m(composerImpl, u71.d, localMap);
            juf.g(composerImpl, hashCode, u71.f);
            juf.l(composerImpl, u71.g);
            juf.m(composerImpl, u71.c, materialized);
            p54 textConfig = nf.a;
            // (i2 & 14) forwards str's change bits to the text call.
            qvc.b(str, TextStyle2.TEXT_MEDIUM, new zua(textConfig), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, (i2 & 14) | 48, 0, 65528);
            dz5 modifierCompanion = dz5.b;
            // The divider is only drawn when there is something to show below the title.
            if (str2 == null && str3 == null) {
                // Each branch opens and closes its own keyed group, including the empty branch, so
                // the two branches never share a key.
                composerImpl.X(943375553);
                composerImpl.p(false);
            } else {
                composerImpl.X(943241013);
                v3d.a(la8.a(dqf.i(modifierCompanion, 8.0f, 0.0f, 2)), 0.0f, hz0.SILVER_OR_IRON.asColor_WaAFU9c(composerImpl, 6), composerImpl, 0, 2);
                composerImpl.p(false);
            }
            if (str2 == null) {
                composerImpl.X(943392261);
                composerImpl.p(false);
            } else {
                composerImpl.X(943392262);
                qvc.b(str2, TextStyle2.TEXT_X_SMALL, new zua(textConfig), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                composerImpl.p(false);
            }
            // The 4.0f spacer is emitted even when both the note and the price are null.
            ojf.a(composerImpl, sz8.g(modifierCompanion, 4.0f));
            if (str3 == null) {
                composerImpl.X(943555414);
                composerImpl.p(false);
            } else {
                composerImpl.X(943555415);
                qvc.b(str3, TextStyle2.TEXT_BOLD_MEDIUM, new zua(textConfig), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new f61(i, 3, str, str2, str3);
        }
    }

    /**
     * Hosts the capacities list inside trf.b. Mask 19 covers bit 0 plus the unchanged bits of both
     * arguments, so 18 means nothing changed.
     */
    public static final void CapacitiesSection(gz5 modifier, List<CapacitiesDto> capacities, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-1998942447);
        i2 = (composerImpl.f(modifier) ? 4 : 2) | i | (composerImpl.h(capacities) ? 32 : 16);
        if (composerImpl.O(i2 & 1, (i2 & 19) != 18)) {
            trf.b(modifier, null, null, vuf.e(255268012, new vb0(capacities, 6), composerImpl), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new cz6(modifier, capacities, i, 0);
        }
    }

    /**
     * Stacks the sections in a fixed order: status, occupancy, prices, opening hours, capacities,
     * reservation, information, then the r44 blocks. A section is left out when its data is null
     * or empty.
     */
    public static final void ParkRailDetails(PoiDto.ParkRail poi, MapPoiType.Poi.ParkAndRail poiType, z71 composer, int i) {
        dxf receiver = dxf.i;
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-53415065);
        // Slot 0 is compared against dxf.i, which is not a parameter. The check only runs when the
        // caller leaves bits 2 and 4 (mask 6) clear.
        if ((i & 6) == 0) {
            i2 = (composerImpl.f(receiver) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 switches the comparison for poi from f to h, and bit 512 does the same for
            // poiType.
            i2 |= ((i & 64) == 0 ? composerImpl.f(poi) : composerImpl.h(poi)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= ((i & 512) == 0 ? composerImpl.f(poiType) : composerImpl.h(poiType)) ? 256 : 128;
        }
        if (composerImpl.O(i2 & 1, (i2 & 147) != 146)) {
            kz0 measurePolicy = jz0.a(qn5.c, b44.n, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            m67 localMap = composerImpl.l();
            gz5 materialized = fvf.e(composerImpl, dz5.b);
            v71.N.getClass();
            g42 factory = u71.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            juf.m(composerImpl, u71.e, measurePolicy);
            juf.m(composerImpl, u71.d, localMap);
            juf.g(composerImpl, hashCode, u71.f);
            juf.l(composerImpl, u71.g);
            juf.m(composerImpl, u71.c, materialized);
            StatusMessageDto statusMessage = poi.getStatusMessage();
            if (statusMessage == null) {
                composerImpl.X(-1906433366);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1906433365);
                // An 8.0f spacer sits above the status message and is dropped together with it.
                ojf.a(composerImpl, sz8.d(dz5.b, 8.0f));
                gz5 statusModifier = rmf.c(dz5.b, "parkAndRailStatusMessage", composerImpl);
                rj8.a(statusMessage.toStatusMessageModel(), statusModifier, 0, null, composerImpl, 8, 124);
                composerImpl.p(false);
            }
            // Each of the four list sections sits in an extra outer group. Status, reservation and
            // information do not.
            composerImpl.X(1601076855);
            // getOccupancy, getPriceRates, getOpeningHours and getCapacities must return non-null
            // lists, because isEmpty is called on them directly.
            List<ParkingOccupancyDto> occupancy = poi.getOccupancy();
            if (occupancy.isEmpty()) {
                composerImpl.X(2118800439);
                composerImpl.p(false);
            } else {
                composerImpl.X(2118685119);
                f07.a(rmf.c(dz5.b, "parkAndRailOccupancy", composerImpl), occupancy, composerImpl, i2 & 14);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.X(1601082663);
            List<ParkRailPriceRateDto> priceRates = poi.getPriceRates();
            if (priceRates.isEmpty()) {
                composerImpl.X(1301125152);
                composerImpl.p(false);
            } else {
                composerImpl.X(1300963704);
                PriceRatesSection(rmf.c(dz5.b, "parkAndRailPrices", composerImpl), priceRates, poi.getPriceRatesHint(), composerImpl, 0);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.X(1601089977);
            List<HoursEntryDto> openingHours = poi.getOpeningHours();
            if (openingHours.isEmpty()) {
                composerImpl.X(-1282609409);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1282726651);
                OpeningHoursSection(rmf.c(dz5.b, "parkAndRailOpeningHours", composerImpl), openingHours, composerImpl, 0);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.X(1601095800);
            List<CapacitiesDto> capacities = poi.getCapacities();
            if (capacities.isEmpty()) {
                composerImpl.X(428667966);
                composerImpl.p(false);
            } else {
                composerImpl.X(428551685);
                CapacitiesSection(rmf.c(dz5.b, "parkAndRailCapacities", composerImpl), capacities, composerImpl, 0);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            ParkRailReservationDto reservation = poi.getReservation();
            if (reservation == null) {
                composerImpl.X(-1905457114);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1905457113);
                ReservationSection(rmf.c(dz5.b, "parkAndRailReservations", composerImpl), reservation, composerImpl, 0);
                composerImpl.p(false);
            }
            String information = poi.getInformation();
            if (information == null) {
                composerImpl.X(-1905304377);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1905304376);
                InformationSection(rmf.c(dz5.b, "parkAndRailInformation", composerImpl), information, composerImpl, 0);
                composerImpl.p(false);
            }
            // Shifting i2 right by 3 moves poi's bits 32/16 to 4/2 (mask 14) and poiType's bits
            // 256/128 to 32/16 (mask 112). Those are the slots r44.c takes them in.
            // PoiDto.ParkRail.$stable is OR'd in as well.
            r44.c(poi, poiType, composerImpl, ((i2 >> 3) & 112) | (PoiDto.ParkRail.$stable | ((i2 >> 3) & 14)));
            r44.d(false, composerImpl, 0, 1);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new tn(poi, poiType, i, 14);
        }
    }

    /**
     * Same shape as CapacitiesSection, applied to opening hours. The list is compared with h and
     * the modifier with f.
     */
    public static final void OpeningHoursSection(gz5 modifier, List<HoursEntryDto> openingHours, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-1069388450);
        i2 = (composerImpl.f(modifier) ? 4 : 2) | i | (composerImpl.h(openingHours) ? 32 : 16);
        if (composerImpl.O(i2 & 1, (i2 & 19) != 18)) {
            trf.b(modifier, null, null, vuf.e(-547994205, new vb0(openingHours, 7), composerImpl), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new cz6(modifier, openingHours, i, 1);
        }
    }

    /**
     * Shows the information text inside trf.b. ParkRailDetails only calls this for non-null
     * information.
     */
    public static final void InformationSection(gz5 modifier, String information, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-165595698);
        i2 = (composerImpl.f(modifier) ? 4 : 2) | i | (composerImpl.f(information) ? 32 : 16);
        if (composerImpl.O(i2 & 1, (i2 & 19) != 18)) {
            trf.b(modifier, null, null, vuf.e(105838867, new fp0(information, 1), composerImpl), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new e17(modifier, information, i, 18);
        }
    }

    /**
     * Shows the price rates plus the optional hint str. The hint takes part in the skip check
     * through bits 256/128, so a changed hint alone re-runs the section.
     */
    public static final void PriceRatesSection(gz5 modifier, List<ParkRailPriceRateDto> priceRates, String str, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(1084776576);
        i2 = (composerImpl.f(modifier) ? 4 : 2) | i | (composerImpl.h(priceRates) ? 32 : 16) | (composerImpl.f(str) ? 256 : 128);
        if (composerImpl.O(i2 & 1, (i2 & 147) != 146)) {
            trf.b(modifier, null, null, vuf.e(-31515877, new e17(20, str, priceRates), composerImpl), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ub0(modifier, priceRates, str, i);
        }
    }

    /**
     * Shows a title above a nested layout holding one PricingModelRow per sub-rate. Mask 3 keeps
     * only priceRate's bits and bit 0, so a value of 2 means unchanged and the body is skipped.
     */
    public static final void PriceRateItem(ParkRailPriceRateDto priceRate, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(1172380826);
        i2 = i | (composerImpl.h(priceRate) ? 4 : 2);
        if (composerImpl.O(i2 & 1, (i2 & 3) != 2)) {
            kz0 measurePolicy = jz0.a(qn5.c, b44.n, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            m67 localMap = composerImpl.l();
            gz5 materialized = fvf.e(composerImpl, dz5.b);
            v71.N.getClass();
            g42 factory = u71.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            juf.m(composerImpl, u71.e, measurePolicy);
            juf.m(composerImpl, u71.d, localMap);
            juf.g(composerImpl, Integer.valueOf(hashCode), u71.f);
            juf.l(composerImpl, u71.g);
            juf.m(composerImpl, u71.c, materialized);
            qvc.b(priceRate.title, TextStyle2.TEXT_BOLD_X_SMALL, dqf.k(dz5.b, 0.0f, 0.0f, 0.0f, 4.0f, 7), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerImpl, 432, 0, 65528);
            // This second node is nested in the first. The two p(true) calls close both of them,
            // the inner node first.
            kz0 measurePolicy2 = jz0.a(new ht(8.0f, true, new et((byte) 0, 1)), b44.n, composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.T);
            m67 localMap2 = composerImpl.l();
            gz5 materialized2 = fvf.e(composerImpl, dz5.b);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            juf.m(composerImpl, u71.e, measurePolicy2);
            juf.m(composerImpl, u71.d, localMap2);
            pk1.u(hashCode2, composerImpl, u71.f, composerImpl, u71.g);
            juf.m(composerImpl, u71.c, materialized2);
            composerImpl.X(-751638679);
            // subRates must be non-null, and an empty list leaves only the title. Each row is
            // passed flags 0, so it works out its own change bits.
            Iterator<PricingModelDto> it = priceRate.subRates.iterator();
            while (it.hasNext()) {
                PricingModelDto pricingModel = it.next();
                PricingModelRow(pricingModel.description, pricingModel.note, pricingModel.price, composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new s7(priceRate, i, 23);
        }
    }

    /**
     * Reservation box. reservations is compared with f, whereas the list sections use h.
     */
    public static final void ReservationSection(gz5 modifier, ParkRailReservationDto reservations, z71 composer, int i) {
        int i2;
        e81 composerImpl = (e81) composer;
        composerImpl.Y(-1303515056);
        i2 = (composerImpl.f(modifier) ? 4 : 2) | i | (composerImpl.f(reservations) ? 32 : 16);
        if (composerImpl.O(i2 & 1, (i2 & 19) != 18)) {
            trf.b(modifier, null, null, vuf.e(-362903147, new s7(reservations, 24), composerImpl), composerImpl, (i2 & 14) | 3072, 6);
        } else {
            composerImpl.R();
        }
        rx7 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new e17(modifier, reservations, i, 19);
        }
    }
}
