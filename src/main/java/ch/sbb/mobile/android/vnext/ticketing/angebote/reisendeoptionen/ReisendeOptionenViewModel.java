/*
 * Tracks which travellers are chosen for an offer search: a main traveller, the selected profiles,
 * the full list of known co-travellers and an optional logged-in profile. The constructor seeds
 * the selection from the incoming options, and setOtherReisende, select, removeReisenden and
 * finishedEditingReisendeProfile then change it. getReisendeOptionenSelected turns the selection
 * back into an options model and picks a main traveller when needed. updateViewItems flattens the
 * logged-in profile and co-travellers into title, profile and add rows for display.
 * refreshLoggedInProfile should run before setOtherReisende and updateViewItems, since both read
 * the logged-in profile.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.reisendeoptionen;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.tracking.TrackingHelper;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeOptionenModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelClass;

import java.util.ArrayList;
import java.util.List;

public class ReisendeOptionenViewModel {
    /**
     * Every co-traveller known to the screen, selected or not; setOtherReisende replaces the whole
     * list.
     */
    private final List<ReisendeProfileModel> mOtherReisende = new ArrayList<>();
    private final List<ViewItem> mViewItems = new ArrayList<>();
    /**
     * Profiles currently chosen. Membership is checked with List.contains, so ReisendeProfileModel
     * equality decides what counts as a duplicate.
     */
    private final List<ReisendeProfileModel> mSelectedReisende = new ArrayList<>();
    private ReisendeProfileModel mLoggedInProfile = null;
    /**
     * Main traveller. It may drop out of mSelectedReisende or become null, and
     * getReisendeOptionenSelected then picks a replacement.
     */
    private ReisendeProfileModel mHauptReisender;
    private final TravelClass travelClass;
    private final boolean mHasPromoCode;

    public ReisendeOptionenViewModel(ReisendeOptionenModel reisendeOptionen, boolean hasPromoCode) {
        mHasPromoCode = hasPromoCode;
        travelClass = reisendeOptionen.getKlasse();
        // The main traveller goes first in the selection, followed by the fellow travellers.
        mSelectedReisende.add(mHauptReisender = reisendeOptionen.getHauptReisender());
        mSelectedReisende.addAll(reisendeOptionen.getMitreisende());
    }

    public void finishedEditingReisendeProfile(ReisendeProfileModel editingProfile, ReisendeProfileModel newProfileModel) {
        // A null editingProfile means a profile was newly created. Any equal entry is dropped and
        // the new one appended, and the new profile becomes main traveller if its id matches the
        // current one.
        if (editingProfile == null) {
            int index = mSelectedReisende.indexOf(newProfileModel);
            if (index >= 0) {
                mSelectedReisende.remove(index);
            }
            if (newProfileModel != null) {
                mSelectedReisende.add(newProfileModel);

                if (mHauptReisender != null && newProfileModel.getId() == mHauptReisender.getId()) {
                    mHauptReisender = newProfileModel;
                }
            }
            return;
        }

        // A null result means the edited profile was deleted. It leaves the selection, and the
        // main traveller is cleared if the ids match.
        if (newProfileModel == null) {
            mSelectedReisende.remove(editingProfile);

            if (mHauptReisender != null && editingProfile.getId() == mHauptReisender.getId()) {
                mHauptReisender = null;
            }
        } else {
            // Matching is by id, not equality. A profile that was not selected stays unselected
            // after editing.
            ReisendeProfileModel selectedProfile = mSelectedReisende.stream()
                    .filter(r -> r.getId() == editingProfile.getId())
                    .findFirst()
                    .orElse(null);

            if (selectedProfile != null) {
                mSelectedReisende.remove(selectedProfile);
                mSelectedReisende.add(newProfileModel);
            }

            if (mHauptReisender != null && newProfileModel.getId() == mHauptReisender.getId()) {
                mHauptReisender = newProfileModel;
            }
        }
    }

    /**
     * Builds options from the main traveller and every known co-traveller, ignoring the current
     * selection.
     */
    public ReisendeOptionenModel getReisendeOptionenAll() {
        final ReisendeOptionenModel result = new ReisendeOptionenModel(mHauptReisender, travelClass);
        result.setMitreisende(mOtherReisende);
        return result;
    }

    /**
     * Example: selection [A, B] with main traveller C gives main A and fellow travellers [B]. This
     * call also updates mHauptReisender.
     */
    public ReisendeOptionenModel getReisendeOptionenSelected() {
        final ArrayList<ReisendeProfileModel> otherReisende = new ArrayList<>(mSelectedReisende);

        if (!mSelectedReisende.contains(mHauptReisender) && mSelectedReisende.size() > 0) {
            mHauptReisender = mSelectedReisende.get(0);
        }

        otherReisende.remove(mHauptReisender);

        // The main traveller is still null here only when the selection is empty or starts with
        // null. An empty selection falls back to the logged-in profile; otherwise the next
        // remaining entry is promoted.
        if (mHauptReisender == null) {
            if (otherReisende.isEmpty()) {
                if (mSelectedReisende.isEmpty() && null != mLoggedInProfile) {
                    mHauptReisender = mLoggedInProfile;
                }
            } else {
                mHauptReisender = otherReisende.remove(0);
            }
        }

        final ReisendeOptionenModel result = new ReisendeOptionenModel(mHauptReisender, travelClass);
        result.setMitreisende(otherReisende);

        return result;
    }

    public int getSelectedReisendenCount() {
        return mSelectedReisende.size();
    }

    public List<ViewItem> getViewItems() {
        return mViewItems;
    }

    public boolean hasPromoCode() {
        return mHasPromoCode;
    }

    public boolean isOtherReisendeEmpty() {
        return mOtherReisende.isEmpty();
    }

    public boolean isSelected(ReisendeProfileModel reisendenProfile) {
        return null != reisendenProfile && mSelectedReisende.contains(reisendenProfile);
    }

    public void refreshLoggedInProfile(ReisendeProfileModel loggedInProfile) {
        mLoggedInProfile = loggedInProfile;
    }

    public void removeReisenden(ReisendeProfileModel reisendenProfile) {
        mOtherReisende.remove(reisendenProfile);
        mSelectedReisende.remove(reisendenProfile);
    }

    /**
     * Toggles membership. Adding a logged-in profile also makes it main traveller. Removing leaves
     * mHauptReisender alone, and getReisendeOptionenSelected later replaces it.
     */
    public void select(ReisendeProfileModel reisendenProfile) {
        if (mSelectedReisende.contains(reisendenProfile)) {
            mSelectedReisende.remove(reisendenProfile);
        } else {
            if (reisendenProfile.isLoggedIn()) {
                mHauptReisender = reisendenProfile;
            }
            mSelectedReisende.add(reisendenProfile);
        }
    }

    public void setOtherReisende(List<ReisendeProfileModel> reisendeModels) {
        mOtherReisende.clear();
        mOtherReisende.addAll(reisendeModels);

        // Entries are collected first and removed afterwards, because removing while iterating
        // mSelectedReisende would throw ConcurrentModificationException.
        final List<ReisendeProfileModel> toRemove = new ArrayList<>();

        for (ReisendeProfileModel selectedReisende : mSelectedReisende) {
            // Logged-in profiles stay selected even when they are absent from the new list.
            if (!selectedReisende.isLoggedIn() && !mOtherReisende.contains(selectedReisende)) {
                toRemove.add(selectedReisende);
            }
        }

        mSelectedReisende.removeAll(toRemove);

        // Keeps at least one traveller selected whenever a logged-in profile is known.
        if (mSelectedReisende.isEmpty() && null != mLoggedInProfile) {
            mSelectedReisende.add(mLoggedInProfile);
        }


        TrackingHelper.trackReisende(mHauptReisender, mOtherReisende);
    }

    /**
     * Example: a logged-in profile and two co-travellers give title, profile, title, profile,
     * profile, add. With neither, only the add row remains.
     */
    public void updateViewItems() {
        mViewItems.clear();
        if (null != mLoggedInProfile) {
            mViewItems.add(new TitleItem(R.string.label_travelleroptions_loggedinuser));
            mViewItems.add(new ProfileItem(mLoggedInProfile));
        }
        if (!isOtherReisendeEmpty()) {
            mViewItems.add(new TitleItem(R.string.label_travelleroptions_cotraveller));

            for (ReisendeProfileModel otherReisende : mOtherReisende) {
                mViewItems.add(new ProfileItem(otherReisende));
            }
        }

        mViewItems.add(new ViewItem(ViewItemType.ADD));
    }

    /**
     * Row kinds for the display list. ADD rows use a plain ViewItem with no payload.
     */
    public enum ViewItemType {
        TITLE,
        PROFILE,
        ADD
    }

    /**
     * Header row carrying an Android string resource id.
     */
    public static class TitleItem extends ViewItem {
        private final int titleResId;

        public TitleItem(int titleResId) {
            super(ViewItemType.TITLE);
            this.titleResId = titleResId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }

    public static class ViewItem {
        private final ViewItemType type;

        public ViewItem(ViewItemType type) {
            this.type = type;
        }

        public ViewItemType getType() {
            return type;
        }
    }

    public static class ProfileItem extends ViewItem {
        private final ReisendeProfileModel profile;

        public ProfileItem(ReisendeProfileModel profile) {
            super(ViewItemType.PROFILE);
            this.profile = profile;
        }

        public ReisendeProfileModel getProfile() {
            return profile;
        }
    }
}
