/*
 * Tracking page of type VIRTUAL_VIEW, built like ViewTrackingPage, with an extra tracked flag the
 * caller can read back.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class VirtualViewTrackingPage extends TrackingPage {

    /**
     * Defaults to true; only the boolean constructor changes it.
     */
    private boolean tracked = true;

    public VirtualViewTrackingPage(String chapter, String name) {
        this(chapter, "", name);
    }

    public boolean getTracked() {
        return tracked;
    }

    public VirtualViewTrackingPage(String chapter, String name, boolean tracked) {
        this(chapter, "", name);
        this.tracked = tracked;
    }

    public VirtualViewTrackingPage(String chapter, String subChapter, String name) {
        super(name, name, chapter, subChapter, "", PageType.VIRTUAL_VIEW);
    }

}
