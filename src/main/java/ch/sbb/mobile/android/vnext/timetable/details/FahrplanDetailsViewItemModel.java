/*
 * Mutable row model for the connection details list. The ItemType tag tells what kind of row it
 * is. Beside the tag, a row can carry a section, the whole connection, a realtime message or a
 * footpath kind, plus the message, clickable and reisebegleiter flags. Instances are filled only
 * through setters and start with every field null or false. Nothing here checks that the fields
 * that are set fit the chosen type.
 */
package ch.sbb.mobile.android.vnext.timetable.details;

import ch.sbb.mobile.android.vnext.timetable.models.RealtimeMeldungModel;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungSectionModel;

public class FahrplanDetailsViewItemModel {
    private ItemType mType;
    private FootpathType mFootpathType;
    private VerbindungSectionModel mSection;
    private VerbindungModel mVerbindung;
    private RealtimeMeldungModel mRealtimeInfo;
    private boolean reisebegleiterAvailable;
    private boolean mHasMessage;
    private boolean mIsClickable;

    /**
     * True only when a section is set and that section has a formation URL. A row with no section
     * returns false instead of throwing, so this can be asked of any row type.
     */
    public boolean containsAnyTrainFormation() {
        VerbindungSectionModel verbindungSectionModel = getSection();
        return verbindungSectionModel != null && verbindungSectionModel.getFormationUrl() != null;
    }

    public FootpathType getFootpathType() {
        return mFootpathType;
    }

    public RealtimeMeldungModel getRealtimeInfo() {
        return mRealtimeInfo;
    }

    public VerbindungSectionModel getSection() {
        return mSection;
    }

    public ItemType getType() {
        return mType;
    }

    public VerbindungModel getVerbindung() {
        return mVerbindung;
    }

    public boolean hasMessage() {
        return mHasMessage;
    }

    /**
     * FahrplanDetailsViewModel checks this flag only for PUBLIC_TRANSPORT_REALTIME rows.
     * PUBLIC_TRANSPORT rows react to a click whatever the flag holds.
     */
    public boolean isClickable() {
        return mIsClickable;
    }

    public boolean isReisebegleiterAvailable() {
        return reisebegleiterAvailable;
    }

    public void setFootpathType(FootpathType footpathType) {
        mFootpathType = footpathType;
    }

    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
    }

    public void setIsClickable(boolean isClickable) {
        mIsClickable = isClickable;
    }

    public void setRealtimeInfo(RealtimeMeldungModel realtimeInfo) {
        mRealtimeInfo = realtimeInfo;
    }

    public void setReisebegleiterAvailable(boolean reisebegleiterAvailable) {
        this.reisebegleiterAvailable = reisebegleiterAvailable;
    }

    public void setSection(VerbindungSectionModel section) {
        mSection = section;
    }

    public void setType(ItemType type) {
        mType = type;
    }

    public void setVerbindung(VerbindungModel verbindung) {
        mVerbindung = verbindung;
    }

    /**
     * In FahrplanDetailsViewModel.onVerbindungsItemClicked only PUBLIC_TRANSPORT and clickable
     * PUBLIC_TRANSPORT_REALTIME rows lead to an action. HEADER, FOOTPATH and FOOTER rows are
     * ignored there.
     */
    public enum ItemType {
        HEADER,
        PUBLIC_TRANSPORT,
        PUBLIC_TRANSPORT_REALTIME,
        FOOTPATH,
        FOOTER,
        ;
    }

    /**
     * Set through setFootpathType. It stays null on any row where no caller sets it, including
     * non-footpath rows.
     */
    public enum FootpathType {
        START_ADDRESS,
        NO_ADDRESS,
        DESTINATION_ADDRESS;
    }
}
