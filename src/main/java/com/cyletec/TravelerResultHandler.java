/*
 * Handles fragment results for a TravelerDetailFragment as a Kotlin Function2 taking a request key
 * and a result Bundle, with kind choosing the branch. Kind 0 copies the traveler name from the
 * bundle into the header view's title. Kind 1 and every other kind read a request code and a
 * TravelerModel, build a FareNetworkEditFragment or a TravelcardAddFragment with them as
 * arguments, and hand it to replaceWithTransitions together with a one-element list holding the
 * header view. The navigation branches return Unit on success and null, after logging, when the
 * bundle has no traveler.
 */
package com.cyletec;
import androidx.viewbinding.ViewBinding;

import androidx.core.os.BundleCompat;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.views.profile.TravelerHeaderView;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class TravelerResultHandler implements Function2 {
  public final int kind;
  public final TravelerDetailFragment fragment;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Unit result = null;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        String requestKey = (String) obj;
        BaseBundle traveler = (Bundle) obj2;
        String tag = TravelerDetailFragment.TAG;
        // getClass() on each argument throws NullPointerException for a null key or bundle.
        requestKey.getClass();
        traveler.getClass();
        ViewBinding binding = this.fragment.binding;
        // The fragment's binding must be non-null here, and the cast below fails with
        // ClassCastException unless it is a TravelerHeaderBinding2.
        binding.getClass();
        TravelerHeaderView travelerHeaderView = ((TravelerHeaderBinding2) binding).travelerHeader;
        // A missing or null name yields the empty string, so the title is cleared rather than left
        // as before.
        String travelerName = traveler.getString("RESULT_KEY_TRAVELER_NAME", "");
        travelerName.getClass();
        travelerHeaderView.setTitle(travelerName);
        return unit;
      }
      case 1: {
        String requestKey2 = (String) obj;
        Bundle traveler2 = (Bundle) obj2;
        String tag = TravelerDetailFragment.TAG;
        requestKey2.getClass();
        traveler2.getClass();
        String requestCode = BundleUtils.readString("RESULT_FARENETWORK_REQUEST_KEY", traveler2);
        // Null when the bundle holds no TravelerModel under this key, which sends the branch to
        // the log-and-return-null path.
        Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(traveler2, "RESULT_FARENETWORK_TRAVELER", TravelerModel.class);
        if (parcelable != null) {
          TravelerModel travelerModel = (TravelerModel) parcelable;
          FareNetworkEditFragment editFragment = new FareNetworkEditFragment();
          Bundle bundle = new Bundle();
          bundle.putString("ARG_REQUEST_CODE", requestCode);
          bundle.putParcelable("ARG_TRAVELER", travelerModel);
          editFragment.setArguments(bundle);
          String fragmentTag = FareNetworkEditFragment.CANONICAL_NAME;
          BaseBindingFragment host = this.fragment;
          ViewBinding binding = host.binding;
          binding.getClass();
          BaseBindingFragment.replaceWithTransitions(host, editFragment, fragmentTag,
              CollectionsKt.listOf(((TravelerHeaderBinding2) binding).travelerHeader), null, 0, 48);
          // result stays null unless a traveler was found, so a Unit result means a replace was
          // requested.
          result = unit;
        } else {
          // The branch then returns null instead of navigating.
          Logger2.log("Required value was null.");
        }
        return result;
      }
      // Every kind other than 0 and 1 ends here; it reads the international keys and opens a
      // TravelcardAddFragment.
      default: {
        String requestKey3 = (String) obj;
        Bundle traveler3 = (Bundle) obj2;
        String tag = TravelerDetailFragment.TAG;
        requestKey3.getClass();
        traveler3.getClass();
        String requestCode = BundleUtils.readString("RESULT_INTERNATIONAL_REQUEST_KEY", traveler3);
        Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(traveler3, "RESULT_INTERNATIONAL_TRAVELER", TravelerModel.class);
        if (parcelable != null) {
          TravelerModel travelerModel = (TravelerModel) parcelable;
          TravelcardAddFragment addFragment = new TravelcardAddFragment();
          Bundle bundle = new Bundle();
          bundle.putString("ARG_REQUEST_CODE", requestCode);
          bundle.putParcelable("ARG_TRAVELER", travelerModel);
          addFragment.setArguments(bundle);
          String fragmentTag = TravelcardAddFragment.className;
          BaseBindingFragment host = this.fragment;
          ViewBinding binding = host.binding;
          binding.getClass();
          BaseBindingFragment.replaceWithTransitions(host, addFragment, fragmentTag,
              CollectionsKt.listOf(((TravelerHeaderBinding2) binding).travelerHeader), null, 0, 48);
          result = unit;
        } else {
          Logger2.log("Required value was null.");
        }
        return result;
      }
    }
  }

  /**
   * kind picks the branch in invoke; fragment supplies the binding and is the host passed to
   * replaceWithTransitions.
   */
  public TravelerResultHandler(TravelerDetailFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
