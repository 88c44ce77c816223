/*
 * Holds a title and a description as raw strings and hands each back either unchanged or parsed
 * from HTML markup into a styled Spanned through HtmlUtils.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote;

import android.text.Spanned;

import util.HtmlUtils;

public class TitleModel {

    private String mTitle;
    private String mDescription;

    public String getDescription() {
        return mDescription;
    }

    /**
     * Parses anew on every call; nothing is cached.
     */
    public Spanned getDescriptionSpanned() {
        return HtmlUtils.fromHtml(mDescription);
    }

    public String getTitle() {
        return mTitle;
    }

    public Spanned getTitleSpanned() {
        return HtmlUtils.fromHtml(mTitle);
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
