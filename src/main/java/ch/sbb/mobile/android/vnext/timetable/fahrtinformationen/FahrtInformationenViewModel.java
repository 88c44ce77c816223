/*
 * Holds the display data for one row in a journey-information list. The row kind is fixed when the
 * object is built. Every other value is filled in afterwards through setters and read back by
 * getters, with no checks or conversions. Nothing ties a field to the row kind, so a getter
 * returns whatever was last set, or the Java default (null, false or 0) if nothing was. Times,
 * platform, direction and station name each have a separate accessibility-text field, and setting
 * one never updates its partner.
 */
package ch.sbb.mobile.android.vnext.timetable.fahrtinformationen;

import ch.sbb.mobile.android.vnext.timetable.FahrtInformationViewModel;
import ch.sbb.mobile.android.vnext.timetable.ServiceAttribute;
import ch.sbb.mobile.android.vnext.timetable.models.RealtimeInfoHaltestelleModel;
import ch.sbb.mobile.android.vnext.timetable.models.RealtimeMeldungModel;
import ch.sbb.mobile.android.vnext.timetable.models.TransportBezeichnungModel;

import java.util.ArrayList;
import java.util.List;

public class FahrtInformationenViewModel extends FahrtInformationViewModel {

    /**
     * Kinds of row the list can hold; the value passed to the constructor decides which one this
     * object is, and it cannot change later.
     */
    public enum RowType {
        HEADER, TRAIN_STOP, VIRTUAL_TRAIN_STOP, FOOTER, REALTIME_MELDUNG;
    }

    /**
     * Three ordered positions a stop can take; the value is stored exactly as given and stays null
     * until setZuglaufPortion is called.
     */
    public enum ZuglaufPortion {
        BEFORE, IN, AFTER;
    }

    /**
     * Only two values exist, so a station that is neither first nor last can only be represented
     * by leaving the field null.
     */
    public enum StationOrdinal {
        FIRST, LAST
    }

    /**
     * The only final field: the constructor sets it once, so the row kind cannot be changed after
     * creation.
     */
    private final RowType mType;
    private boolean mEmphasizedElement;
    private StationOrdinal mStationOrdinal;
    private boolean mShowBottomSpacer;
    private String mArrivalTime;
    private String mDepartureTime;
    private boolean mShowOccupancyInformation;
    private String mStationName;
    private String mStationNameAccessibilityText;
    private ZuglaufPortion mZuglaufPortion;
    private String mPlatform;
    private String mPlatformAccessibilityText;
    private String mArrivalTimeAccessibilityText;
    private String mDepartureTimeAccessibilityText;
    private String mDirection;
    private String mDirectionAccessibilityText;
    /**
     * Kept as a plain string; nothing here parses it or keeps it in step with mArrivalTime or the
     * arrival accessibility text.
     */
    private String mArrivalTimeRealTimeDateTime;
    private String mDepartureTimeRealTimeDateTime;
    /**
     * Starts as an empty list from the constructor, so getServiceAttributes returns non-null
     * unless setServiceAttributes is later passed null.
     */
    private List<ServiceAttribute> mServiceAttributes;
    /**
     * Defaults to 0 when never set, which is the same value a real index of 0 would have.
     */
    private int mStationIndex;
    private TransportBezeichnungModel transportBezeichnung;
    private String mExtraordinaryText;
    private RealtimeInfoHaltestelleModel realtimeInfo;
    private RealtimeMeldungModel realtimeMeldung;

    /**
     * Only the row kind is required; every other field stays at its default until its setter runs.
     */
    public FahrtInformationenViewModel(RowType type) {
        mType = type;
        mServiceAttributes = new ArrayList<>();
    }

    public String getArrivalTime() {
        return mArrivalTime;
    }

    public String getArrivalTimeAccessibilityText() {
        return mArrivalTimeAccessibilityText;
    }

    public String getArrivalTimeRealTimeDateTime() {
        return mArrivalTimeRealTimeDateTime;
    }

    public String getDepartureTime() {
        return mDepartureTime;
    }

    public String getDepartureTimeAccessibilityText() {
        return mDepartureTimeAccessibilityText;
    }

    public String getDepartureTimeRealTimeDateTime() {
        return mDepartureTimeRealTimeDateTime;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getDirectionAccessibilityText() {
        return mDirectionAccessibilityText;
    }

    public String getExtraordinaryText() {
        return mExtraordinaryText;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public String getPlatformAccessibilityText() {
        return mPlatformAccessibilityText;
    }

    public RealtimeInfoHaltestelleModel getRealtimeInfo() {
        return realtimeInfo;
    }

    public RealtimeMeldungModel getRealtimeMeldung() {
        return realtimeMeldung;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    public List<ServiceAttribute> getServiceAttributes() {
        return mServiceAttributes;
    }

    public int getStationIndex() {
        return mStationIndex;
    }

    public String getStationName() {
        return mStationName;
    }

    public String getStationNameAccessibilityText() {
        return mStationNameAccessibilityText;
    }

    public StationOrdinal getStationOrdinal() {
        return mStationOrdinal;
    }

    public TransportBezeichnungModel getTransportBezeichnung() {
        return transportBezeichnung;
    }

    public RowType getType() {
        return mType;
    }

    public ZuglaufPortion getZuglaufPortion() {
        return mZuglaufPortion;
    }

    public boolean isEmphasizedElement() {
        return mEmphasizedElement;
    }

    public boolean isShowBottomSpacer() {
        return mShowBottomSpacer;
    }

    public boolean isShowOccupancyInformation() {
        return mShowOccupancyInformation;
    }

    public void setArrivalTime(String arrivalTime) {
        mArrivalTime = arrivalTime;
    }

    public void setArrivalTimeAccessibilityText(String arrivalTimeAccessibilityText) {
        mArrivalTimeAccessibilityText = arrivalTimeAccessibilityText;
    }

    public void setArrivalTimeRealTimeDateTime(String arrivalTimeRealTimeDateTime) {
        mArrivalTimeRealTimeDateTime = arrivalTimeRealTimeDateTime;
    }

    public void setDepartureTime(String departureTime) {
        mDepartureTime = departureTime;
    }

    public void setDepartureTimeAccessibilityText(String departureTimeAccessibilityText) {
        mDepartureTimeAccessibilityText = departureTimeAccessibilityText;
    }

    public void setDepartureTimeRealTimeDateTime(String departureTimeRealTimeDateTime) {
        mDepartureTimeRealTimeDateTime = departureTimeRealTimeDateTime;
    }

    public void setDirection(String direction) {
        mDirection = direction;
    }

    public void setDirectionAccessibilityText(String directionAccessibilityText) {
        mDirectionAccessibilityText = directionAccessibilityText;
    }

    public void setEmphasizedElement(boolean emphasizedElement) {
        this.mEmphasizedElement = emphasizedElement;
    }

    public void setExtraordinaryText(String extraordinaryText) {
        this.mExtraordinaryText = extraordinaryText;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setPlatformAccessibilityText(String platformAccessibilityText) {
        mPlatformAccessibilityText = platformAccessibilityText;
    }

    public void setRealtimeInfo(RealtimeInfoHaltestelleModel realtimeInfo) {
        this.realtimeInfo = realtimeInfo;
    }

    public void setRealtimeMeldung(RealtimeMeldungModel realtimeMeldung) {
        this.realtimeMeldung = realtimeMeldung;
    }

    /**
     * Keeps the caller's list reference instead of copying it, and accepts null, which replaces
     * the empty default list.
     */
    public void setServiceAttributes(List<ServiceAttribute> serviceAttributes) {
        mServiceAttributes = serviceAttributes;
    }

    public void setShowBottomSpacer(boolean showBottomSpacer) {
        mShowBottomSpacer = showBottomSpacer;
    }

    public void setShowOccupancyInformation(boolean showOccupancyInformation) {
        mShowOccupancyInformation = showOccupancyInformation;
    }

    /**
     * No range check; any int, including a negative one, is stored as given.
     */
    public void setStationIndex(int stationIndex) {
        mStationIndex = stationIndex;
    }

    public void setStationName(String stationName) {
        mStationName = stationName;
    }

    public void setStationNameAccessibilityText(String stationNameAccessibilityText) {
        mStationNameAccessibilityText = stationNameAccessibilityText;
    }

    public void setStationOrdinal(StationOrdinal stationOrdinal) {
        mStationOrdinal = stationOrdinal;
    }

    public void setTransportBezeichnung(TransportBezeichnungModel transportBezeichnung) {
        this.transportBezeichnung = transportBezeichnung;
    }

    public void setZuglaufPortion(ZuglaufPortion zuglaufPortion) {
        mZuglaufPortion = zuglaufPortion;
    }

}
