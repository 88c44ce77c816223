/*
 * Models one traveler profile: last name, first name, birth date, a manually chosen AboType,
 * manually entered fare networks, abos loaded from the SwissPass, and a login flag. The
 * TravelerDto constructor splits a backend traveler into these parts. toTravelerDto rebuilds the
 * three backend abo lists for a request, and it sends SwissPass abos only while logged in and only
 * if their validity covers the requested period. getMergedValidAboType and
 * getMergedValidVerbundAbos combine manual and SwissPass data using the same 05:00 validity
 * window. equals and hashCode use only the three personal strings, and the object moves between
 * components as a Parcelable whose write order and read order must stay in step.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import textutils.StringUtils;

import ch.sbb.mobile.android.repository.ticketing.angebote.dto.FareNetworkDto;
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.TravelerAboDto;
import ch.sbb.mobile.android.repository.ticketing.angebote.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.sbbresources.R;

import dateutils.DateFormatterKt;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.LocalTime;
import j$.util.Collection$_EL;

import pairs.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The profile is mutable, and the set getters return the live field sets, so a caller holding a
 * returned set sees later changes and can change the profile through it.
 */
public class ReisendeProfileModel implements Parcelable {
    /**
     * Starts at -1 and changes only through setId or unparcelling. copy keeps it, while update,
     * equals and hashCode ignore it.
     */
    private long id = -1;
    private String name;
    private String firstName;
    private String dateOfBirth;
    /**
     * The manually chosen level. SwissPass levels are combined with it only in
     * getMergedValidAboType. It can be null after unparcelling when -1 was written for it.
     */
    private AboType aboType;
    /**
     * Every SwissPass-based path depends on this flag: toTravelerDto, getMergedValidAboType and
     * getMergedValidVerbundAbos ignore swissPassAbos while it is false. Both public constructors
     * leave it false.
     */
    private boolean isLoggedIn;
    private HashSet<FareNetworkModel> fareNetworks = new HashSet<>();
    /**
     * Holds GLOBAL, VERBUND and GENERIC abos from the SwissPass, with blue-card ones marked
     * through isBlueCard. Validity dates stay strings and are parsed again on each use.
     */
    private HashSet<SwissPassAboModel> swissPassAbos = new HashSet<>();


    /**
     * Stores the strings untrimmed, unlike setName and setFirstName, and starts with no abos,
     * level KEINS and logged out.
     */
    public ReisendeProfileModel(String firstName, String name, String dateOfBirth) {
        this.name = name;
        this.firstName = firstName;
        this.dateOfBirth = dateOfBirth;
        this.aboType = AboType.KEINS;
        this.isLoggedIn = false;
    }

    /**
     * Builds a profile from a backend traveler. Blue-card abos never feed aboType; they only end
     * up in swissPassAbos.
     */
    public ReisendeProfileModel(TravelerDto dto) {
        name = dto.getLastName();
        firstName = dto.getFirstName();
        dateOfBirth = dto.getDateOfBirth();

        // HT / GA: user defined abos first, then the other abos
        Pair<BackendAboType, TravelClass> generalAbo = Collection$_EL.stream(dto.getUserDefinedAbos())
                .map(abo -> new Pair<>(BackendAboType.fromString(abo.getType()), TravelClass.fromString(abo.getAboClass())))
                .filter(pair -> pair.first == BackendAboType.HALBTAX || pair.first == BackendAboType.GA)
                .findFirst().orElse(null);
        // The backend abo list decides only when no user-defined abo is HALBTAX or GA. For
        // example, user-defined abos holding just a REGIONAL entry, together with abos holding a
        // GA entry, give the GA pair from abos.
        if (generalAbo == null) {
            generalAbo = Collection$_EL.stream(dto.getAbos())
                    .map(abo -> new Pair<>(BackendAboType.fromString(abo.getType()), TravelClass.fromString(abo.getAboClass())))
                    .filter(pair -> pair.first == BackendAboType.HALBTAX || pair.first == BackendAboType.GA)
                    .findFirst().orElse(null);
        }
        // AboType.fromBackend turns the chosen type and class pair into the stored level. When
        // neither list has a HALBTAX or GA entry, the level stays KEINS.
        aboType = generalAbo != null ? AboType.fromBackend(generalAbo.first, generalAbo.second) : AboType.KEINS;

        fareNetworks.clear();
        swissPassAbos.clear();

        //Verbünde
        for (TravelerAboDto abo : dto.getUserDefinedAbos()) {
            // Only user-defined entries that carry both a fare network and a name become
            // FareNetworkModels. The zone list is copied into a new set, or stays null when the
            // backend sent none.
            if (abo.getFareNetwork() != null && abo.getName() != null) {
                TravelClass travelClass = TravelClass.fromString(abo.getAboClass());
                FareNetworkDto fareNetwork = abo.getFareNetwork();
                boolean allZones = abo.getAllZones();
                HashSet<String> zones = abo.getZones() != null ? new HashSet<>(abo.getZones()) : null;
                FareNetworkModel network = new FareNetworkModel(fareNetwork.getCode(), abo.getName(),
                        fareNetwork.getZalririxId(), travelClass, allZones, zones);
                fareNetworks.add(network);
            }
        }

        //Swiss Pass
        for (TravelerAboDto abo : dto.getAbos()) {
            // Each backend abo is classified through SwissPassAboType. Types that map to something
            // other than GLOBAL, VERBUND or GENERIC are dropped.
            BackendAboType backendAboType = BackendAboType.fromString(abo.getType());
            SwissPassAboType swissPassAboType = SwissPassAboType.fromBackend(backendAboType);
            // GLOBAL abos keep their class-aware AboType, so later code can tell HALBTAX from GA
            // first or second class.
            if (swissPassAboType == SwissPassAboType.GLOBAL) {
                TravelClass travelClass = TravelClass.fromString(abo.getAboClass());
                SwissPassAboModel swissPassAbo = new SwissPassAboModel(swissPassAboType, abo.getName(), abo.getEasyRideAllowed(), false);
                swissPassAbo.setAboType(AboType.fromBackend(backendAboType, travelClass));
                swissPassAbo.setValidUntil(abo.getValidUntil());
                swissPassAbo.setValidFrom(abo.getValidFrom());
                swissPassAbo.setSubline(abo.getSubline());
                swissPassAbos.add(swissPassAbo);
            } else if (swissPassAboType == SwissPassAboType.VERBUND) {
                TravelClass travelClass = TravelClass.fromString(abo.getAboClass());
                FareNetworkDto fareNetwork = abo.getFareNetwork();
                boolean allZones = abo.getAllZones();
                HashSet<String> zones = abo.getZones() != null ? new HashSet<>(abo.getZones()) : null;
                FareNetworkModel verbundAbo = new FareNetworkModel(fareNetwork.getCode(), abo.getName(),
                        fareNetwork.getZalririxId(), travelClass, allZones, zones);
                SwissPassAboModel swissPassAbo = new SwissPassAboModel(swissPassAboType, abo.getName(), abo.getEasyRideAllowed(), false);
                swissPassAbo.setVerbundAbo(verbundAbo);
                swissPassAbo.setValidUntil(abo.getValidUntil());
                swissPassAbo.setValidFrom(abo.getValidFrom());
                swissPassAbo.setSubline(abo.getSubline());
                swissPassAbos.add(swissPassAbo);
            } else if (swissPassAboType == SwissPassAboType.GENERIC) {
                // GENERIC abos keep only their name, easy-ride flag, dates and subline.
                SwissPassAboModel swissPassAbo = new SwissPassAboModel(swissPassAboType, abo.getName(), abo.getEasyRideAllowed(), false);
                swissPassAbo.setValidUntil(abo.getValidUntil());
                swissPassAbo.setValidFrom(abo.getValidFrom());
                swissPassAbo.setSubline(abo.getSubline());
                swissPassAbos.add(swissPassAbo);
            }
        }

        // blue card: only HT / GA
        for (TravelerAboDto abo : dto.getBlueCardAbos()) {
            BackendAboType backendAboType = BackendAboType.fromString(abo.getType());
            SwissPassAboType swissPassAboType = SwissPassAboType.fromBackend(backendAboType);
            // Only GLOBAL blue-card abos are kept. The last constructor argument marks them as
            // blue card, so toTravelerDto puts them back into blueCardAbos.
            if (swissPassAboType == SwissPassAboType.GLOBAL) {
                TravelClass travelClass = TravelClass.fromString(abo.getAboClass());
                SwissPassAboModel swissPassAbo = new SwissPassAboModel(swissPassAboType, abo.getName(), abo.getEasyRideAllowed(), true);
                swissPassAbo.setAboType(AboType.fromBackend(backendAboType, travelClass));
                swissPassAbo.setValidUntil(abo.getValidUntil());
                swissPassAbo.setValidFrom(abo.getValidFrom());
                swissPassAbo.setSubline(abo.getSubline());
                swissPassAbos.add(swissPassAbo);
            }
        }
        // Loaded SwissPass abos stay without effect until setIsLoggedIn(true) is called.
        isLoggedIn = false;
    }

    /**
     * Creates a profile with three empty strings. equals treats any two such profiles as the same
     * person.
     */
    public static ReisendeProfileModel empty() {
        return new ReisendeProfileModel("", "", "");
    }

    /**
     * Compares only the three personal strings. id, abos and login state are left out, so two
     * profiles that differ only in their abos are equal.
     */
    private boolean equalsInternal(ReisendeProfileModel other) {
        return StringUtils.areEqual(name, other.name)
                && StringUtils.areEqual(firstName, other.firstName)
                && StringUtils.areEqual(dateOfBirth, other.dateOfBirth);
    }


    /**
     * Builds new sets but reuses their elements. Adding to or removing from the copy's sets leaves
     * this object unchanged, while both profiles still share the same FareNetworkModel and
     * SwissPassAboModel instances.
     */
    public ReisendeProfileModel copy() {
        ReisendeProfileModel copy = ReisendeProfileModel.empty();
        copy.id = this.id;
        copy.firstName = this.firstName;
        copy.name = this.name;
        copy.dateOfBirth = this.dateOfBirth;
        copy.aboType = this.aboType;
        copy.isLoggedIn = this.isLoggedIn;
        copy.fareNetworks = new HashSet<>(this.fareNetworks);
        copy.swissPassAbos = new HashSet<>(this.swissPassAbos);
        return copy;
    }

    public long getId() {
        return id;
    }

    public void setId(long newId) {
        id = newId;
    }

    /**
     * Takes over every field except id. It shares the source's set instances instead of copying
     * them, so later changes to either set show up in both profiles.
     */
    public void update(ReisendeProfileModel sourceTraveler) {
        name = sourceTraveler.name;
        firstName = sourceTraveler.firstName;
        dateOfBirth = sourceTraveler.dateOfBirth;
        aboType = sourceTraveler.aboType;
        fareNetworks = sourceTraveler.fareNetworks;
        swissPassAbos = sourceTraveler.swissPassAbos;
        isLoggedIn = sourceTraveler.isLoggedIn();
    }

    public AboType getAboType() {
        return aboType;
    }

    public void setAboType(AboType aboType) {
        this.aboType = aboType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public HashSet<FareNetworkModel> getFareNetworks() {
        return fareNetworks;
    }

    public void setFareNetworks(HashSet<FareNetworkModel> fareNetworks) {
        this.fareNetworks = fareNetworks;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        // Trims surrounding whitespace; null stays null.
        if (firstName != null) {
            this.firstName = firstName.trim();
        } else {
            this.firstName = null;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Same trimming rule as setFirstName.
        if (name != null) {
            this.name = name.trim();
        } else {
            this.name = null;
        }
    }

    public boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    public HashSet<SwissPassAboModel> getSwissPassAbos() {
        return swissPassAbos;
    }

    public void setSwissPassAbos(HashSet<SwissPassAboModel> swissPassAbos) {
        this.swissPassAbos = swissPassAbos;
    }


    /**
     * Builds the backend traveler for a request. fareNetworks is the catalog of known networks,
     * and any manual or SwissPass verbund whose code is missing from it is dropped. requestedFrom
     * and requestedUntil bound the period that every SwissPass abo must cover, with null meaning
     * now. resources supplies the display name of the manual HALBTAX or GA entry.
     */
    public TravelerDto toTravelerDto(Set<FareNetworkDto> fareNetworks,
                                     LocalDateTime requestedFrom, LocalDateTime requestedUntil,
                                     Resources resources) {
        TravelerDto dto = new TravelerDto();
        dto.setLastName(this.name);
        dto.setFirstName(firstName);
        dto.setDateOfBirth(dateOfBirth);

        List<TravelerAboDto> userDefinedAbos = new ArrayList<>();
        List<TravelerAboDto> abos = new ArrayList<>();
        List<TravelerAboDto> blueCardAbos = new ArrayList<>();

        //Verbünde
        for (FareNetworkModel network : this.fareNetworks) {
            // Matches on code and takes the first catalog entry with that code. The name sent
            // comes from that catalog entry, not from the model.
            FareNetworkDto fareNetwork = Collection$_EL.stream(fareNetworks).filter(dto1 -> dto1.getCode() == network.getAboVerbundCode()).findFirst().orElse(null);
            if (fareNetwork != null) {
                TravelerAboDto travelerAboDto = new TravelerAboDto();
                // Any class other than FIRST, including null, is sent as SECOND.
                if (network.getTravelClass() == TravelClass.FIRST) {
                    travelerAboDto.setAboClass(TravelClass.FIRST.toString());
                } else {
                    travelerAboDto.setAboClass(TravelClass.SECOND.toString());
                }
                // Manual fare networks are always sent with easy ride allowed, whatever the model
                // holds.
                travelerAboDto.setEasyRideAllowed(true);
                travelerAboDto.setAllZones(network.isAllZones());
                if (network.getZones() != null) {
                    travelerAboDto.setZones(new ArrayList<>(network.getZones()));
                }
                travelerAboDto.setFareNetwork(fareNetwork);
                travelerAboDto.setName(fareNetwork.getName());
                travelerAboDto.setType(BackendAboType.REGIONAL.toString());

                userDefinedAbos.add(travelerAboDto);
            }
        }

        LocalDateTime filterFrom;
        LocalDateTime filterUntil;
        //Swiss Pass
        if (this.isLoggedIn) {
            filterFrom = requestedFrom;
            if (filterFrom == null) {
                // A missing bound falls back to the current time. With both bounds null, the abo
                // must be valid at this moment.
                filterFrom = LocalDateTime.now();
            }
            filterUntil = requestedUntil;
            if (filterUntil == null) {
                filterUntil = LocalDateTime.now();
            }
            for (SwissPassAboModel swissPassAbo : this.swissPassAbos) {
                String validFromStr = swissPassAbo.getValidFrom();
                String validUntilStr = swissPassAbo.getValidUntil();
                LocalDate validFrom = null;
                if (StringUtils.isNotEmpty(validFromStr)) {
                    validFrom = DateFormatterKt.parseDate(validFromStr);
                }
                LocalDate validUntil = null;
                if (StringUtils.isNotEmpty(validUntilStr)) {
                    validUntil = DateFormatterKt.parseDate(validUntilStr);
                }
                // valid from 05:00 on the first day until 05:00 after the last day
                boolean isValid = true;
                // An abo counts only if it covers the whole requested span: its start must not be
                // after filterFrom, and its end must not be before filterUntil. For example, with
                // validUntil on day D the end is 05:00 on D+1, so a request until 04:30 on D+1
                // passes and one until 05:01 fails. A missing or empty date leaves that side open.
                if (validFrom != null) {
                    isValid = validFrom.atTime(LocalTime.of(05, 00)).isAfter(filterFrom) == false;
                }
                if (validUntil != null) {
                    isValid = isValid && validUntil.plusDays(1).atTime(LocalTime.of(05, 00)).isBefore(filterUntil) == false;
                }

                if (isValid) {
                    SwissPassAboType aboType = swissPassAbo.getType();
                    FareNetworkModel sbbAbo = swissPassAbo.getVerbundAbo();
                    AboType generalAbo = swissPassAbo.getAboType();
                    String name = swissPassAbo.getName();
                    boolean isBlueCard = swissPassAbo.isBlueCard();

                    // GLOBAL abos become HALBTAX or GA entries and go to blueCardAbos or abos
                    // depending on the blue-card flag. Any other AboType, such as KEINS or null,
                    // sends nothing.
                    if (aboType == SwissPassAboType.GLOBAL) {
                        if (generalAbo == AboType.HALBTAX) {
                            TravelerAboDto travelerAboDto = new TravelerAboDto();
                            travelerAboDto.setEasyRideAllowed(swissPassAbo.isEasyRideAllowed());
                            travelerAboDto.setType(BackendAboType.HALBTAX.toString());
                            travelerAboDto.setName(swissPassAbo.getName());
                            if (validFrom != null) {
                                travelerAboDto.setValidFrom(validFromStr);
                            }
                            if (validUntil != null) {
                                travelerAboDto.setValidUntil(validUntilStr);
                            }
                            if (isBlueCard) {
                                blueCardAbos.add(travelerAboDto);
                            } else {
                                abos.add(travelerAboDto);
                            }
                        } else if (generalAbo == AboType.GA_ERSTE) {
                            TravelerAboDto travelerAboDto = new TravelerAboDto();
                            travelerAboDto.setEasyRideAllowed(swissPassAbo.isEasyRideAllowed());
                            travelerAboDto.setType(BackendAboType.GA.toString());
                            travelerAboDto.setName(swissPassAbo.getName());
                            // The GA class comes from AboType GA_ERSTE, not from a separately
                            // stored class.
                            travelerAboDto.setAboClass(TravelClass.FIRST.toString());
                            if (validFrom != null) {
                                travelerAboDto.setValidFrom(validFromStr);
                            }
                            if (validUntil != null) {
                                travelerAboDto.setValidUntil(validUntilStr);
                            }
                            if (isBlueCard) {
                                blueCardAbos.add(travelerAboDto);
                            } else {
                                abos.add(travelerAboDto);
                            }
                        } else if (generalAbo == AboType.GA_ZWEITE) {
                            TravelerAboDto travelerAboDto = new TravelerAboDto();
                            travelerAboDto.setEasyRideAllowed(swissPassAbo.isEasyRideAllowed());
                            travelerAboDto.setType(BackendAboType.GA.toString());
                            travelerAboDto.setName(swissPassAbo.getName());
                            travelerAboDto.setAboClass(TravelClass.SECOND.toString());
                            if (validFrom != null) {
                                travelerAboDto.setValidFrom(validFromStr);
                            }
                            if (validUntil != null) {
                                travelerAboDto.setValidUntil(validUntilStr);
                            }
                            if (isBlueCard) {
                                blueCardAbos.add(travelerAboDto);
                            } else {
                                abos.add(travelerAboDto);
                            }
                        }
                    } else if (aboType == SwissPassAboType.VERBUND) {
                        // A VERBUND abo needs a catalog match just like a manual network and
                        // always goes to abos, never to blueCardAbos. Unlike manual entries, it
                        // keeps its own name and easy-ride flag.
                        FareNetworkDto fareNetwork = Collection$_EL.stream(fareNetworks).filter(dto2 -> dto2.getCode() == sbbAbo.getAboVerbundCode()).findFirst().orElse(null);
                        if (fareNetwork != null) {
                            TravelerAboDto travelerAboDto = new TravelerAboDto();
                            travelerAboDto.setEasyRideAllowed(swissPassAbo.isEasyRideAllowed());
                            travelerAboDto.setName(name);
                            travelerAboDto.setType(BackendAboType.REGIONAL.toString());
                            if (sbbAbo.getTravelClass() == TravelClass.FIRST) {
                                travelerAboDto.setAboClass(TravelClass.FIRST.toString());
                            } else {
                                travelerAboDto.setAboClass(TravelClass.SECOND.toString());
                            }
                            travelerAboDto.setAllZones(sbbAbo.isAllZones());
                            if (sbbAbo.getZones() != null) {
                                travelerAboDto.setZones(new ArrayList<>(sbbAbo.getZones()));
                            }
                            travelerAboDto.setFareNetwork(fareNetwork);

                            if (validFrom != null) {
                                travelerAboDto.setValidFrom(validFromStr);
                            }
                            if (validUntil != null) {
                                travelerAboDto.setValidUntil(validUntilStr);
                            }
                            abos.add(travelerAboDto);
                        }
                    } else if (aboType == SwissPassAboType.GENERIC) {
                        // GENERIC entries carry no class, zones or fare network.
                        TravelerAboDto travelerAboDto = new TravelerAboDto();
                        travelerAboDto.setEasyRideAllowed(swissPassAbo.isEasyRideAllowed());
                        travelerAboDto.setType(BackendAboType.GENERIC.toString());
                        travelerAboDto.setName(name);

                        if (validFrom != null) {
                            travelerAboDto.setValidFrom(validFromStr);
                        }
                        if (validUntil != null) {
                            travelerAboDto.setValidUntil(validUntilStr);
                        }
                        abos.add(travelerAboDto);
                    }
                }
            }
        }


        //GA / HT
        if (this.aboType == AboType.HALBTAX) {
            // The manual level is added last to userDefinedAbos, after the fare networks, whatever
            // the login state. KEINS or null adds nothing, and the TravelerDto constructor reads
            // this entry back from the same list.
            TravelerAboDto travelerAboDto = new TravelerAboDto();
            travelerAboDto.setEasyRideAllowed(true);
            travelerAboDto.setType(BackendAboType.HALBTAX.toString());
            travelerAboDto.setName(resources.getString(R.string.label_myabos_halbtax));
            userDefinedAbos.add(travelerAboDto);
        } else if (this.aboType == AboType.GA_ERSTE) {
            TravelerAboDto travelerAboDto = new TravelerAboDto();
            travelerAboDto.setEasyRideAllowed(true);
            travelerAboDto.setType(BackendAboType.GA.toString());
            travelerAboDto.setName(resources.getString(R.string.label_myabos_ga_1st));
            travelerAboDto.setAboClass(TravelClass.FIRST.toString());
            userDefinedAbos.add(travelerAboDto);
        } else if (this.aboType == AboType.GA_ZWEITE) {
            TravelerAboDto travelerAboDto = new TravelerAboDto();
            travelerAboDto.setEasyRideAllowed(true);
            travelerAboDto.setType(BackendAboType.GA.toString());
            travelerAboDto.setName(resources.getString(R.string.label_myabos_ga_2nd));
            travelerAboDto.setAboClass(TravelClass.SECOND.toString());
            userDefinedAbos.add(travelerAboDto);
        }

        // All three lists are always set, even when empty.
        dto.setUserDefinedAbos(userDefinedAbos);
        dto.setAbos(abos);
        dto.setBlueCardAbos(blueCardAbos);
        return dto;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ReisendeProfileModel) == false) {
            return false;
        }
        return equalsInternal((ReisendeProfileModel) obj);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals uses, lower-cased first, so values that differ only
        // in letter case hash alike. They are combined with the usual multiplier of 31.
        int result = name != null ? name.toLowerCase().hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.toLowerCase().hashCode() : 0);
        result = 31 * result + (dateOfBirth != null ? dateOfBirth.toLowerCase().hashCode() : 0);
        return result;
    }

    /**
     * Returns the higher of the manual aboType and one valid SwissPass GLOBAL abo, ranking
     * GA_ERSTE above GA_ZWEITE, GA_ZWEITE above HALBTAX, and HALBTAX above KEINS.
     */
    public AboType getMergedValidAboType(LocalDateTime requestedFrom,
                                         LocalDateTime requestedUntil) {
        // With no SwissPass abos, or when logged out, only the manual level counts.
        if (this.swissPassAbos.size() == 0 || this.isLoggedIn == false) {
            return this.aboType;
        }
        LocalDateTime filterFrom = requestedFrom == null ? LocalDateTime.now() : requestedFrom;
        LocalDateTime filterUntil = requestedUntil == null ? LocalDateTime.now() : requestedUntil;

        Set<SwissPassAboModel> swissPassAboData = this.swissPassAbos;
        // Takes the first GLOBAL abo whose validity covers the requested span, using the same
        // 05:00 rule as toTravelerDto. Because swissPassAbos is a HashSet, which of several valid
        // abos comes first is not fixed.
        AboType swissPassAboType = Collection$_EL.stream(swissPassAboData)
                .filter(swissPass -> {
                    if (swissPass.getType() == SwissPassAboType.GLOBAL) {
                        String validFromStr = swissPass.getValidFrom();
                        String validUntilStr = swissPass.getValidUntil();

                        LocalDate validFrom = null;
                        if (StringUtils.isNotEmpty(validFromStr)) {
                            validFrom = DateFormatterKt.parseDate(validFromStr);
                        }
                        LocalDate validUntil = null;
                        if (StringUtils.isNotEmpty(validUntilStr)) {
                            validUntil = DateFormatterKt.parseDate(validUntilStr);
                        }
                        // valid from 05:00 on the first day until 05:00 after the last day
                        boolean isValid = true;
                        if (validFrom != null) {
                            isValid = validFrom.atTime(LocalTime.of(05, 00)).isAfter(filterFrom) == false;
                        }
                        if (validUntil != null) {
                            isValid = isValid && validUntil.plusDays(1).atTime(LocalTime.of(05, 00)).isBefore(filterUntil) == false;
                        }
                        return isValid;
                    }
                    // Non-GLOBAL abos never affect the level.
                    return false;
                })
                .findFirst()
                .map(SwissPassAboModel::getAboType).orElse(null);
        // Manual HALBTAX with a valid SwissPass GA_ZWEITE returns GA_ZWEITE. Manual GA_ERSTE with
        // that same SwissPass abo falls through and keeps GA_ERSTE. A SwissPass HALBTAX wins only
        // over KEINS.
        if (swissPassAboType != null) {
            if (swissPassAboType == AboType.GA_ERSTE) {
                return swissPassAboType;
            } else if (swissPassAboType == AboType.GA_ZWEITE) {
                if (this.aboType == AboType.HALBTAX || this.aboType == AboType.KEINS) {
                    return swissPassAboType;
                }
            } else if (swissPassAboType == AboType.HALBTAX) {
                if (this.aboType == AboType.KEINS) {
                    return swissPassAboType;
                }
            }
        }
        return this.aboType;
    }

    /**
     * Fare networks keyed by verbund code: manual ones first, then valid SwissPass VERBUND abos.
     * For Zalririx, manual networks must allow Zalririx and SwissPass ones must allow easy ride.
     */
    public HashSet<FareNetworkModel> getMergedValidVerbundAbos(LocalDateTime requestedFrom,
                                                               LocalDateTime requestedUntil,
                                                               boolean isZalririx) {
        // The SparseArray is keyed by verbund code, so a later put for the same code replaces the
        // earlier one. When several manual networks share a code, the HashSet iteration order
        // decides which one stays.
        SparseArray<FareNetworkModel> verbundAbos = new SparseArray<>();
        Collection$_EL.stream(this.fareNetworks)
                .filter(fare -> {
                    if (isZalririx) {
                        return fare.isAllowedForZalririx();
                    }
                    return true;
                })
                .forEach(fare -> verbundAbos.put(fare.getAboVerbundCode(), fare));
        // When logged out or without SwissPass abos, only the manual networks are returned, after
        // the Zalririx filter.
        if (this.swissPassAbos.size() == 0 || this.isLoggedIn == false) {
            return hashSetFromSparseArray(verbundAbos);
        }
        LocalDateTime filterFrom = requestedFrom;
        if (filterFrom == null) {
            filterFrom = LocalDateTime.now();
        }
        LocalDateTime filterUntil = requestedUntil;
        if (filterUntil == null) {
            filterUntil = LocalDateTime.now();
        }

        for (SwissPassAboModel swissPassAbo : this.swissPassAbos) {
            if (swissPassAbo.getType() != SwissPassAboType.VERBUND) {
                continue;
            }
            // A VERBUND abo without its FareNetworkModel is skipped.
            FareNetworkModel verbundAbo = swissPassAbo.getVerbundAbo();
            if (verbundAbo == null) {
                continue;
            }

            String validFromStr = swissPassAbo.getValidFrom();
            String validUntilStr = swissPassAbo.getValidUntil();

            LocalDate validFrom = null;
            if (StringUtils.isNotEmpty(validFromStr)) {
                validFrom = DateFormatterKt.parseDate(validFromStr);
            }
            LocalDate validUntil = null;
            if (StringUtils.isNotEmpty(validUntilStr)) {
                validUntil = DateFormatterKt.parseDate(validUntilStr);
            }
            // valid from 05:00 on the first day until 05:00 after the last day
            boolean isValid = true;
            if (validFrom != null) {
                isValid = validFrom.atTime(LocalTime.of(05, 00)).isAfter(filterFrom) == false;
            }
            if (validUntil != null) {
                isValid = isValid && validUntil.plusDays(1).atTime(LocalTime.of(05, 00)).isBefore(filterUntil) == false;
            }

            // The key is the verbund code, so a SwissPass abo merges with any manual network, or
            // earlier SwissPass abo, that has the same code.
            int aboVerbundCode = verbundAbo.getAboVerbundCode();

            // The date check is skipped for abos left out here; invalid abos and, for Zalririx,
            // those without easy ride never reach the map.
            if (!isValid || (isZalririx && !swissPassAbo.isEasyRideAllowed())) {
                continue;
            }
            // If no network is stored for this code yet, the SwissPass one is stored as it is.
            FareNetworkModel fareNetwork = verbundAbos.get(aboVerbundCode);
            if (fareNetwork == null) {
                verbundAbos.put(aboVerbundCode, verbundAbo);
                continue;
            }
            // merge the zones into a copy of the already known fare network
            if (!fareNetwork.isAllZones()) {
                fareNetwork = copyOf(fareNetwork);
                verbundAbos.put(aboVerbundCode, fareNetwork);
                if (verbundAbo.isAllZones()) {
                    fareNetwork.setAllZones(true);
                } else {
                    Set<String> zones = verbundAbo.getZones();
                    if (zones != null && zones.size() > 0) {
                        Set<String> currentZones = fareNetwork.getZones();
                        // The copy may have null zones, so a fresh set is attached before the new
                        // zones are added.
                        if (currentZones == null) {
                            currentZones = new HashSet<>();
                            fareNetwork.setZones((HashSet<String>) currentZones);
                        }
                        currentZones.addAll(verbundAbo.getZones());
                    }
                }
            }
        }

        // Each code appears once, and the order of the result is not fixed.
        return hashSetFromSparseArray(verbundAbos);
    }

    /**
     * Makes a deep copy by writing the model into a Parcel and reading it back. The position must
     * be reset to 0 before reading, and the parcel is recycled even if reading throws.
     */
    private FareNetworkModel copyOf(FareNetworkModel model) {
        Parcel parcel = Parcel.obtain();
        try {
            model.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return FareNetworkModel.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Collects only the values; the code keys are dropped.
     */
    private HashSet<FareNetworkModel> hashSetFromSparseArray(SparseArray<FareNetworkModel> data) {
        HashSet<FareNetworkModel> result = new HashSet<>();
        for (int i = 0; i < data.size(); i++) {
            result.add(data.valueAt(i));
        }
        return result;
    }

    /**
     * Only the manual fare networks allowed for Zalririx; SwissPass abos and the login state play
     * no part. One entry per verbund code.
     */
    public HashSet<FareNetworkModel> getOnlyManualVerbundAbosForEasyRide() {
        SparseArray<FareNetworkModel> verbundAbos = new SparseArray<>();
        // A later put for a code replaces an earlier one, as in getMergedValidVerbundAbos.
        Collection$_EL.stream(this.fareNetworks)
                .filter(fare -> fare.isAllowedForZalririx())
                .forEach(fare -> verbundAbos.put(fare.getAboVerbundCode(), fare));

        return hashSetFromSparseArray(verbundAbos);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field. A new field has to be
     * added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.firstName);
        dest.writeString(this.dateOfBirth);
        // Stores the ordinal, or -1 for null, so reordering the AboType constants changes how
        // existing parcels read back.
        dest.writeInt(this.aboType == null ? -1 : this.aboType.ordinal());
        writeVerbundAboModels(dest, this.fareNetworks);
        writeSwissPassAboModels(dest, this.swissPassAbos);
        dest.writeByte(this.isLoggedIn ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected ReisendeProfileModel(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.firstName = in.readString();
        this.dateOfBirth = in.readString();
        int tmpAboType = in.readInt();
        this.aboType = tmpAboType == -1 ? null : AboType.values()[tmpAboType];
        // readAboModels returns null only when a null array was written. writeToParcel always
        // writes arrays built from the sets.
        this.fareNetworks = readAboModels(in, FareNetworkModel.CREATOR);
        this.swissPassAbos = readAboModels(in, SwissPassAboModel.CREATOR);
        this.isLoggedIn = in.readByte() != 0;
    }

    /**
     * Turns the set into an array so that writeTypedArray can store the length followed by each
     * element, written with flags 0.
     */
    private void writeVerbundAboModels(Parcel dest, HashSet<FareNetworkModel> data) {
        FareNetworkModel[] array = new FareNetworkModel[data.size()];
        data.toArray(array);
        dest.writeTypedArray(array, 0);
    }

    private void writeSwissPassAboModels(Parcel dest, HashSet<SwissPassAboModel> data) {
        SwissPassAboModel[] array = new SwissPassAboModel[data.size()];
        data.toArray(array);
        dest.writeTypedArray(array, 0);
    }

    /**
     * Rebuilds a HashSet from the typed array. Elements that are equal by their own equals
     * collapse into one.
     */
    private <T>HashSet<T> readAboModels(Parcel in, Parcelable.Creator<T> creator) {
        T[] array = in.createTypedArray(creator);
        if (array == null) {
            return null;
        }
        return new HashSet<T>(Arrays.asList(array));
    }

    /**
     * Required by Parcelable. createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ReisendeProfileModel> CREATOR = new Parcelable.Creator<ReisendeProfileModel>() {
        @Override
        public ReisendeProfileModel createFromParcel(Parcel source) {
            return new ReisendeProfileModel(source);
        }

        @Override
        public ReisendeProfileModel[] newArray(int size) {
            return new ReisendeProfileModel[size];
        }
    };
}
