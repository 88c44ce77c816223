/*
 * Carries one section of a timetable connection as a mutable bean: departure and arrival stop
 * data, the transport designation, occupancy, URLs, realtime info and accessibility texts. Android
 * can pass it between components through a Parcel. Most members are plain accessors. The four
 * date-time getters lazily combine the string date and time fields through DateFormatterKt and
 * cache the result in transient fields. The Ist getters take their strings from realtimeInfo
 * whenever it is set, while the Soll getters read only the section's own fields. The Parcel
 * constructor and writeToParcel handle fields in one identical order, and neither touches the
 * cached date-times.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.repository.fahrplan.dto.Belegung;
import ch.sbb.mobile.android.repository.fahrplan.dto.PreviewType;
import ch.sbb.mobile.android.repository.fahrplan.dto.VerbindungType;
import ch.sbb.mobile.android.vnext.timetable.ServiceAttribute;

import util.DateFormatterKt;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.LocalTime;
import j$.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.List;

public class VerbindungSectionModel implements Parcelable {
    private String abfahrtTime;
    private String abfahrtDatum;
    private String abfahrtName;
    private String abfahrtGleis;
    private String departureTrackLabelAccessibility;
    private String departureTrackLabel;
    private GeoKoordinatenModel abfahrtKoordinaten;
    private String ankunftTime;
    private String ankunftDatum;
    private String ankunftName;
    private String ankunftGleis;
    private String arrivalTrackLabelAccessibility;
    private String arrivalTrackLabel;
    private GeoKoordinatenModel ankunftKoordinaten;
    private TransportBezeichnungModel transportBezeichnung;
    /**
     * Raw attribute codes. Unlike the resolved list, this starts as null, and a null list is
     * parcelled and restored as null.
     */
    private List<String> transportServiceAttributes;
    /**
     * Starts as an empty list, so a default-constructed instance returns a non-null list. The
     * setter accepts null, though, and a parcelled null list comes back as null, so callers cannot
     * rely on a non-null list after either path.
     */
    private List<ServiceAttribute> resolvedTransportServiceAttributes = new ArrayList<>();
    private PreviewType previewType;
    private String walkIcon;
    private String transportHinweis;
    private Belegung belegungErste;
    private Belegung belegungZweite;
    private String actionUrl;
    private String formationUrl;
    private String myStationUrl;
    private VerbindungType type;
    private String rokasTransferUrl;
    private String rokasTransferStyleUrl;
    private String rokasTransferDarkStyleUrl;
    private String rokasApiKey;
    private String duration;
    private String durationProzent;
    private String distance;
    /**
     * When non-null, this is the only source of the strings behind the Ist date-times; the
     * section's own time and date fields are then not consulted.
     */
    private RealtimeInfoSectionModel realtimeInfo;
    private String durationAccessibility;
    private String abfahrtNameAccessibilityText;
    private String ankunftNameAccessibilityText;
    private String abfahrtTimeAccessibilityText;
    private String ankunftTimeAccessibilityText;
    private String abfahrtGleisAccessibilityText;
    private String ankunftGleisAccessibilityText;
    private String belegungErsteAccessibilityText;
    private String belegungZweiteAccessibilityText;
    private TrainFormationModel abfahrtZugformation;
    private TrainFormationModel ankunftZugformation;
    private AccessibilityModel abfahrtBarriereFreiheit;
    private AccessibilityModel ankunftBarriereFreiheit;
    private String walkBezeichnung;
    private String walkBezeichnungAccessibility;

    /**
     * Caches filled by the matching getters on first successful parse. They are not written to the
     * Parcel, so an unparcelled copy starts with null and recomputes on first access. A cached
     * value stays as it is when the date, time or realtimeInfo fields change later; only the
     * direct setters replace it.
     */
    private transient LocalDateTime abfahrtIstDateTime = null;
    private transient LocalDateTime ankunftIstDateTime = null;
    private transient LocalDateTime abfahrtSollDateTime = null;
    private transient LocalDateTime ankunftSollDateTime = null;

    /**
     * No-arg constructor for building the model through setters. Every field except
     * resolvedTransportServiceAttributes stays null until set.
     */
    public VerbindungSectionModel() {
    }

    public AccessibilityModel getAbfahrtBarriereFreiheit() {
        return abfahrtBarriereFreiheit;
    }

    public String getAbfahrtDatum() {
        return abfahrtDatum;
    }

    public String getAbfahrtGleis() {
        return abfahrtGleis;
    }

    public String getAbfahrtGleisAccessibilityText() {
        return abfahrtGleisAccessibilityText;
    }

    /**
     * Builds the departure date-time once and caches it. A null result is not cached, so a section
     * whose strings are missing or unparseable is parsed again on every call.
     */
    public LocalDateTime getAbfahrtIstDateTime() {
        if (abfahrtIstDateTime == null) {
            String abfahrtIstZeit;
            String abfahrtIstDatum;


            // When realtimeInfo is present, its values are used exclusively, even if they are
            // null. There is no fallback to abfahrtTime and abfahrtDatum in that case, so the
            // method then returns null.
            if (realtimeInfo == null) {
                abfahrtIstZeit = abfahrtTime;
                abfahrtIstDatum = abfahrtDatum;
            } else {
                abfahrtIstZeit = realtimeInfo.getAbfahrtIstZeit();
                abfahrtIstDatum = realtimeInfo.getAbfahrtIstDatum();
            }

            // Both strings must be non-null before parsing; if either is missing, the result stays
            // null.
            if (abfahrtIstDatum != null && abfahrtIstZeit != null) {
                LocalTime time = DateFormatterKt.parseTime(abfahrtIstZeit);
                LocalDate date = DateFormatterKt.parseDate(abfahrtIstDatum);

                // The parse helpers can yield null, and only a complete date plus time is stored.
                // time.atDate joins them, so a parsed time of 10:05 and a parsed day give 10:05 on
                // that day.
                if (date != null && time != null) {
                    abfahrtIstDateTime = (time.atDate(date));
                }
            }
        }

        return abfahrtIstDateTime;
    }

    public GeoKoordinatenModel getAbfahrtKoordinaten() {
        return abfahrtKoordinaten;
    }

    public String getAbfahrtName() {
        return abfahrtName;
    }

    public String getAbfahrtNameAccessibilityText() {
        return abfahrtNameAccessibilityText;
    }

    /**
     * Planned departure built from the section's own abfahrtTime and abfahrtDatum only;
     * realtimeInfo is ignored. Unlike the Ist getter, the strings go to the parse helpers without
     * a prior null check. The result is cached only when both parse to non-null values.
     */
    public LocalDateTime getAbfahrtSollDateTime() {
        if (abfahrtSollDateTime == null) {
            LocalTime time = DateFormatterKt.parseTime(abfahrtTime);
            LocalDate date = DateFormatterKt.parseDate(abfahrtDatum);

            if (date != null && time != null) {
                abfahrtSollDateTime = time.atDate(date);
            }
        }

        return abfahrtSollDateTime;
    }

    public String getAbfahrtTime() {
        return abfahrtTime;
    }

    public String getAbfahrtTimeAccessibilityText() {
        return abfahrtTimeAccessibilityText;
    }

    public TrainFormationModel getAbfahrtZugformation() {
        return abfahrtZugformation;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public AccessibilityModel getAnkunftBarriereFreiheit() {
        return ankunftBarriereFreiheit;
    }

    public String getAnkunftDatum() {
        return ankunftDatum;
    }

    public String getAnkunftGleis() {
        return ankunftGleis;
    }

    public String getAnkunftGleisAccessibilityText() {
        return ankunftGleisAccessibilityText;
    }

    /**
     * Same scheme as the departure Ist getter. When realtimeInfo is set, it supplies both strings
     * with no fallback to ankunftTime and ankunftDatum, and a null result is recomputed on each
     * call.
     */
    public LocalDateTime getAnkunftIstDateTime() {
        if (ankunftIstDateTime == null) {
            String ankunftIstZeit;
            String ankunftIstDatum;


            if (realtimeInfo == null) {
                ankunftIstZeit = ankunftTime;
                ankunftIstDatum = ankunftDatum;
            } else {
                ankunftIstZeit = realtimeInfo.getAnkunftIstZeit();
                ankunftIstDatum = realtimeInfo.getAnkunftIstDatum();
            }

            if (ankunftIstDatum != null && ankunftIstZeit != null) {
                LocalTime time = DateFormatterKt.parseTime(ankunftIstZeit);
                LocalDate date = DateFormatterKt.parseDate(ankunftIstDatum);

                // Only a full pair is cached; a date without a time, or the reverse, leaves the
                // field null.
                if (date != null && time != null) {
                    ankunftIstDateTime = time.atDate(date);
                }
            }
        }

        return ankunftIstDateTime;
    }

    public GeoKoordinatenModel getAnkunftKoordinaten() {
        return ankunftKoordinaten;
    }

    public String getAnkunftName() {
        return ankunftName;
    }

    public String getAnkunftNameAccessibilityText() {
        return ankunftNameAccessibilityText;
    }

    /**
     * Planned arrival from ankunftTime and ankunftDatum only, cached once both parse. The date is
     * what places an arrival after midnight on the following day.
     */
    public LocalDateTime getAnkunftSollDateTime() {
        if (ankunftSollDateTime == null) {
            LocalTime time = DateFormatterKt.parseTime(ankunftTime);
            LocalDate date = DateFormatterKt.parseDate(ankunftDatum);

            if (date != null && time != null) {
                ankunftSollDateTime = time.atDate(date);
            }
        }

        return ankunftSollDateTime;
    }

    public String getAnkunftTime() {
        return ankunftTime;
    }

    public String getAnkunftTimeAccessibilityText() {
        return ankunftTimeAccessibilityText;
    }

    public TrainFormationModel getAnkunftZugformation() {
        return ankunftZugformation;
    }

    /**
     * Null is mapped to an empty string so callers can bind the label directly. The other three
     * track-label getters do the same, but the Gleis getters return null as stored.
     */
    public String getArrivalTrackLabel() {
        return arrivalTrackLabel == null ? "" : arrivalTrackLabel;
    }

    public String getArrivalTrackLabelAccessibility() {
        return arrivalTrackLabelAccessibility == null ? "" : arrivalTrackLabelAccessibility;
    }

    public Belegung getBelegungErste() {
        return belegungErste;
    }

    public String getBelegungErsteAccessibilityText() {
        return belegungErsteAccessibilityText;
    }

    public Belegung getBelegungZweite() {
        return belegungZweite;
    }

    public String getBelegungZweiteAccessibilityText() {
        return belegungZweiteAccessibilityText;
    }

    public String getDepartureTrackLabel() {
        return departureTrackLabel == null ? "" : departureTrackLabel;
    }

    public String getDepartureTrackLabelAccessibility() {
        return departureTrackLabelAccessibility == null ? "" : departureTrackLabelAccessibility;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationAccessibility() {
        return durationAccessibility;
    }

    public String getDurationProzent() {
        return durationProzent;
    }

    /**
     * Planned travel time in whole minutes between the two Soll date-times. The locals carry Ist
     * names but hold the planned values. Example: departure 23:50 on one day and arrival 00:20 on
     * the next gives 30, because the dates are part of the values; on the same day it would give
     * 1410. Math.abs makes the result independent of which one is earlier. Both Soll getters must
     * return non-null, since ChronoUnit.between fails on a null argument.
     */
    public long getDurationSollDateTime() {
        LocalDateTime abfahrtIstDateTime = getAbfahrtSollDateTime();
        LocalDateTime ankunftIstDateTime = getAnkunftSollDateTime();
        return Math.abs(ChronoUnit.MINUTES.between(abfahrtIstDateTime, ankunftIstDateTime));
    }

    public String getFormationUrl() {
        return formationUrl;
    }

    public String getMyStationUrl() {
        return myStationUrl;
    }

    public PreviewType getPreviewType() {
        return previewType;
    }

    public RealtimeInfoSectionModel getRealtimeInfo() {
        return realtimeInfo;
    }

    /**
     * Returns the stored list instance itself, so changes made by the caller affect this model and
     * what gets parcelled.
     */
    public List<ServiceAttribute> getResolvedTransportServiceAttributes() {
        return resolvedTransportServiceAttributes;
    }

    public String getRokasApiKey() {
        return rokasApiKey;
    }

    public String getRokasTransferDarkStyleUrl() {
        return rokasTransferDarkStyleUrl;
    }

    public String getRokasTransferStyleUrl() {
        return rokasTransferStyleUrl;
    }

    public String getRokasTransferUrl() {
        return rokasTransferUrl;
    }

    public TransportBezeichnungModel getTransportBezeichnung() {
        return transportBezeichnung;
    }

    public String getTransportHinweis() {
        return transportHinweis;
    }

    public List<String> getTransportServiceAttributes() {
        return transportServiceAttributes;
    }

    public VerbindungType getType() {
        return type;
    }

    public String getWalkBezeichnung() {
        return walkBezeichnung;
    }

    public String getWalkBezeichnungAccessibility() {
        return walkBezeichnungAccessibility;
    }

    public String getWalkIcon() {
        return walkIcon;
    }

    public void setAbfahrtBarriereFreiheit(AccessibilityModel abfahrtBarriereFreiheit) {
        this.abfahrtBarriereFreiheit = abfahrtBarriereFreiheit;
    }

    /**
     * Changing the date leaves already cached departure date-times unchanged. They keep the old
     * date until replaced through setAbfahrtSollDateTime or setAbfahrtIstDateTime.
     */
    public void setAbfahrtDatum(String abfahrtDatum) { this.abfahrtDatum = abfahrtDatum; }

    public void setAbfahrtGleis(String abfahrtGleis) {
        this.abfahrtGleis = abfahrtGleis;
    }

    public void setAbfahrtGleisAccessibilityText(String abfahrtGleisAccessibilityText) {
        this.abfahrtGleisAccessibilityText = abfahrtGleisAccessibilityText;
    }

    /**
     * Replaces the cached departure date-time. Passing null makes the next getAbfahrtIstDateTime
     * call derive it again from the strings or realtimeInfo.
     */
    public void setAbfahrtIstDateTime(LocalDateTime abfahrtIstDateTime) {
        this.abfahrtIstDateTime = abfahrtIstDateTime;
    }

    public void setAbfahrtKoordinaten(GeoKoordinatenModel abfahrtKoordinaten) {
        this.abfahrtKoordinaten = abfahrtKoordinaten;
    }

    public void setAbfahrtName(String abfahrtName) {
        this.abfahrtName = abfahrtName;
    }

    public void setAbfahrtNameAccessibilityText(String abfahrtNameAccessibilityText) {
        this.abfahrtNameAccessibilityText = abfahrtNameAccessibilityText;
    }

    public void setAbfahrtSollDateTime(LocalDateTime abfahrtSollDateTime) {
        this.abfahrtSollDateTime = abfahrtSollDateTime;
    }

    /**
     * Like setAbfahrtDatum, this leaves already cached departure date-times as they are.
     */
    public void setAbfahrtTime(String abfahrtTime) {
        this.abfahrtTime = abfahrtTime;
    }

    public void setAbfahrtTimeAccessibilityText(String abfahrtTimeAccessibilityText) {
        this.abfahrtTimeAccessibilityText = abfahrtTimeAccessibilityText;
    }

    public void setAbfahrtZugformation(TrainFormationModel abfahrtZugformation) {
        this.abfahrtZugformation = abfahrtZugformation;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAnkunftBarriereFreiheit(AccessibilityModel ankunftBarriereFreiheit) {
        this.ankunftBarriereFreiheit = ankunftBarriereFreiheit;
    }

    /**
     * Leaves already cached arrival date-times unchanged, just as the departure setters do.
     */
    public void setAnkunftDatum(String ankunftDatum) { this.ankunftDatum = ankunftDatum; }

    public void setAnkunftGleis(String ankunftGleis) {
        this.ankunftGleis = ankunftGleis;
    }

    public void setAnkunftGleisAccessibilityText(String ankunftGleisAccessibilityText) {
        this.ankunftGleisAccessibilityText = ankunftGleisAccessibilityText;
    }

    public void setAnkunftIstDateTime(LocalDateTime ankunftIstDateTime) {
        this.ankunftIstDateTime = ankunftIstDateTime;
    }

    public void setAnkunftKoordinaten(GeoKoordinatenModel ankunftKoordinaten) {
        this.ankunftKoordinaten = ankunftKoordinaten;
    }

    public void setAnkunftName(String ankunftName) {
        this.ankunftName = ankunftName;
    }

    public void setAnkunftNameAccessibilityText(String ankunftNameAccessibilityText) {
        this.ankunftNameAccessibilityText = ankunftNameAccessibilityText;
    }

    public void setAnkunftSollDateTime(LocalDateTime ankunftSollDateTime) {
        this.ankunftSollDateTime = ankunftSollDateTime;
    }

    public void setAnkunftTime(String ankunftTime) {
        this.ankunftTime = ankunftTime;
    }

    public void setAnkunftTimeAccessibilityText(String ankunftTimeAccessibilityText) {
        this.ankunftTimeAccessibilityText = ankunftTimeAccessibilityText;
    }

    public void setAnkunftZugformation(TrainFormationModel ankunftZugformation) {
        this.ankunftZugformation = ankunftZugformation;
    }

    public void setArrivalTrackLabel(String arrivalTrackLabel) {
        this.arrivalTrackLabel = arrivalTrackLabel;
    }

    public void setArrivalTrackLabelAccessibility(String arrivalTrackLabelAccessibility) {
        this.arrivalTrackLabelAccessibility = arrivalTrackLabelAccessibility;
    }

    public void setBelegungErste(Belegung belegungErste) {
        this.belegungErste = belegungErste;
    }

    public void setBelegungErsteAccessibilityText(String belegungErsteAccessibilityText) {
        this.belegungErsteAccessibilityText = belegungErsteAccessibilityText;
    }

    public void setBelegungZweite(Belegung belegungZweite) {
        this.belegungZweite = belegungZweite;
    }

    public void setBelegungZweiteAccessibilityText(String belegungZweiteAccessibilityText) {
        this.belegungZweiteAccessibilityText = belegungZweiteAccessibilityText;
    }

    public void setDepartureTrackLabel(String departureTrackLabel) {
        this.departureTrackLabel = departureTrackLabel;
    }

    public void setDepartureTrackLabelAccessibility(String departureTrackLabelAccessibility) {
        this.departureTrackLabelAccessibility = departureTrackLabelAccessibility;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationAccessibility(String durationAccessibility) {
        this.durationAccessibility = durationAccessibility;
    }

    public void setDurationProzent(String durationProzent) {
        this.durationProzent = durationProzent;
    }

    public void setFormationUrl(String formationUrl) {
        this.formationUrl = formationUrl;
    }

    public void setMyStationUrl(String myStationUrl) {
        this.myStationUrl = myStationUrl;
    }

    public void setPreviewType(PreviewType previewType) {
        this.previewType = previewType;
    }

    /**
     * The Ist getters read this reference only while their cache is empty. Setting or clearing
     * realtimeInfo after a first successful call therefore does not change their results.
     */
    public void setRealtimeInfo(RealtimeInfoSectionModel realtimeInfo) {
        this.realtimeInfo = realtimeInfo;
    }

    /**
     * Accepts null; getResolvedTransportServiceAttributes then returns null, and writeTypedList
     * records it as an absent list.
     */
    public void setResolvedTransportServiceAttributes(List<ServiceAttribute> resolvedTransportServiceAttributes) {
        this.resolvedTransportServiceAttributes = resolvedTransportServiceAttributes;
    }

    public void setRokasApiKey(String rokasApiKey) {
        this.rokasApiKey = rokasApiKey;
    }

    public void setRokasTransferDarkStyleUrl(String rokasTransferDarkStyleUrl) {
        this.rokasTransferDarkStyleUrl = rokasTransferDarkStyleUrl;
    }

    public void setRokasTransferStyleUrl(String rokasTransferStyleUrl) {
        this.rokasTransferStyleUrl = rokasTransferStyleUrl;
    }

    public void setRokasTransferUrl(String rokasTransferUrl) {
        this.rokasTransferUrl = rokasTransferUrl;
    }

    public void setTransportBezeichnung(TransportBezeichnungModel transportBezeichnung) {
        this.transportBezeichnung = transportBezeichnung;
    }

    public void setTransportHinweis(String transportHinweis) {
        this.transportHinweis = transportHinweis;
    }

    public void setTransportServiceAttributes(List<String> transportServiceAttributes) {
        this.transportServiceAttributes = transportServiceAttributes;
    }

    public void setType(VerbindungType type) {
        this.type = type;
    }

    public void setWalkBezeichnung(String walkBezeichnung) {
        this.walkBezeichnung = walkBezeichnung;
    }

    public void setWalkBezeichnungAccessibility(String walkBezeichnungAccessibility) {
        this.walkBezeichnungAccessibility = walkBezeichnungAccessibility;
    }

    public void setWalkIcon(String walkIcon) {
        this.walkIcon = walkIcon;
    }

    /**
     * Rebuilds the model from a Parcel. Each read must match writeToParcel in position and kind,
     * because the Parcel carries no field names and a single shift would push every later value
     * into the wrong field. The cached date-times are not read and start as null.
     */
    private VerbindungSectionModel(Parcel in) {
        abfahrtTime = in.readString();
        abfahrtDatum = in.readString();
        abfahrtName = in.readString();
        abfahrtGleis = in.readString();
        departureTrackLabelAccessibility = in.readString();
        departureTrackLabel = in.readString();
        // Nested parcelables are read with their own class's loader so the matching CREATOR can be
        // found.
        abfahrtKoordinaten = in.readParcelable(GeoKoordinatenModel.class.getClassLoader());
        ankunftTime = in.readString();
        ankunftDatum = in.readString();
        ankunftName = in.readString();
        ankunftGleis = in.readString();
        arrivalTrackLabelAccessibility = in.readString();
        arrivalTrackLabel = in.readString();
        ankunftKoordinaten = in.readParcelable(GeoKoordinatenModel.class.getClassLoader());
        transportBezeichnung = in.readParcelable(TransportBezeichnungModel.class.getClassLoader());
        // Counterpart of writeStringList; a null list written there comes back as null.
        transportServiceAttributes = in.createStringArrayList();
        // Enums travel as ordinals, with -1 for null. A written 2 is read back as values()[2], so
        // reordering or inserting constants in PreviewType, Belegung or VerbindungType changes
        // what stored data decodes to.
        int tmpPreviewType = in.readInt();
        previewType = tmpPreviewType == -1 ? null : PreviewType.values()[tmpPreviewType];
        walkIcon = in.readString();
        transportHinweis = in.readString();
        int tmpBelegungErste = in.readInt();
        belegungErste = tmpBelegungErste == -1 ? null : Belegung.values()[tmpBelegungErste];
        int tmpBelegungZweite = in.readInt();
        belegungZweite = tmpBelegungZweite == -1 ? null : Belegung.values()[tmpBelegungZweite];
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : VerbindungType.values()[tmpType];
        actionUrl = in.readString();
        formationUrl = in.readString();
        myStationUrl = in.readString();
        rokasTransferUrl = in.readString();
        rokasTransferStyleUrl = in.readString();
        rokasTransferDarkStyleUrl = in.readString();
        rokasApiKey = in.readString();
        duration = in.readString();
        durationProzent = in.readString();
        distance = in.readString();
        // Restored with the other fields, so after unparcelling the Ist getters again take their
        // strings from realtimeInfo when it was set.
        realtimeInfo = in.readParcelable(RealtimeInfoSectionModel.class.getClassLoader());
        // Rebuilds each element with ServiceAttribute.CREATOR, pairing with writeTypedList in
        // writeToParcel.
        resolvedTransportServiceAttributes = in.createTypedArrayList(ServiceAttribute.CREATOR);
        durationAccessibility = in.readString();
        abfahrtNameAccessibilityText = in.readString();
        ankunftNameAccessibilityText = in.readString();
        abfahrtTimeAccessibilityText = in.readString();
        ankunftTimeAccessibilityText = in.readString();
        abfahrtGleisAccessibilityText = in.readString();
        ankunftGleisAccessibilityText = in.readString();
        belegungErsteAccessibilityText = in.readString();
        belegungZweiteAccessibilityText = in.readString();
        abfahrtZugformation = in.readParcelable(TrainFormationModel.class.getClassLoader());
        ankunftZugformation = in.readParcelable(TrainFormationModel.class.getClassLoader());
        abfahrtBarriereFreiheit = in.readParcelable(AccessibilityModel.class.getClassLoader());
        ankunftBarriereFreiheit = in.readParcelable(AccessibilityModel.class.getClassLoader());
        walkBezeichnung = in.readString();
        walkBezeichnungAccessibility = in.readString();
    }

    /**
     * Zero means no file descriptors are flattened into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every persistent field in the order the Parcel constructor reads them. A new field
     * must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abfahrtTime);
        dest.writeString(abfahrtDatum);
        dest.writeString(abfahrtName);
        dest.writeString(abfahrtGleis);
        dest.writeString(departureTrackLabelAccessibility);
        dest.writeString(departureTrackLabel);
        dest.writeParcelable(abfahrtKoordinaten, flags);
        dest.writeString(ankunftTime);
        dest.writeString(ankunftDatum);
        dest.writeString(ankunftName);
        dest.writeString(ankunftGleis);
        dest.writeString(arrivalTrackLabelAccessibility);
        dest.writeString(arrivalTrackLabel);
        dest.writeParcelable(ankunftKoordinaten, flags);
        dest.writeParcelable(transportBezeichnung, flags);
        dest.writeStringList(transportServiceAttributes);
        // Null enums become -1 so the reader can tell them apart from ordinal 0.
        dest.writeInt(previewType == null ? -1 : previewType.ordinal());
        dest.writeString(walkIcon);
        dest.writeString(transportHinweis);
        dest.writeInt(belegungErste == null ? -1 : belegungErste.ordinal());
        dest.writeInt(belegungZweite == null ? -1 : belegungZweite.ordinal());
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(actionUrl);
        dest.writeString(formationUrl);
        dest.writeString(myStationUrl);
        dest.writeString(rokasTransferUrl);
        dest.writeString(rokasTransferStyleUrl);
        dest.writeString(rokasTransferDarkStyleUrl);
        dest.writeString(rokasApiKey);
        dest.writeString(duration);
        dest.writeString(durationProzent);
        dest.writeString(distance);
        // May be null; writeParcelable records the null, so readParcelable returns null for it.
        dest.writeParcelable(realtimeInfo, flags);
        // A null list is written as length -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(resolvedTransportServiceAttributes);
        dest.writeString(durationAccessibility);
        dest.writeString(abfahrtNameAccessibilityText);
        dest.writeString(ankunftNameAccessibilityText);
        dest.writeString(abfahrtTimeAccessibilityText);
        dest.writeString(ankunftTimeAccessibilityText);
        dest.writeString(abfahrtGleisAccessibilityText);
        dest.writeString(ankunftGleisAccessibilityText);
        dest.writeString(belegungErsteAccessibilityText);
        dest.writeString(belegungZweiteAccessibilityText);
        dest.writeParcelable(abfahrtZugformation, flags);
        dest.writeParcelable(ankunftZugformation, flags);
        dest.writeParcelable(abfahrtBarriereFreiheit, flags);
        dest.writeParcelable(ankunftBarriereFreiheit, flags);
        dest.writeString(walkBezeichnung);
        dest.writeString(walkBezeichnungAccessibility);
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it has no
     * direct callers in the code.
     */
    @SuppressWarnings("unused")
    public static final Creator<VerbindungSectionModel> CREATOR = new Creator<VerbindungSectionModel>() {
        @Override
        public VerbindungSectionModel createFromParcel(Parcel in) {
            return new VerbindungSectionModel(in);
        }

        // Allocates an array of null slots for Parcel array reads; the caller fills in the
        // elements.
        @Override
        public VerbindungSectionModel[] newArray(int size) {
            return new VerbindungSectionModel[size];
        }
    };
}
