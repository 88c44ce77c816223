/*
 * Handles a click in one of two ways, chosen by the variant fixed at construction. Variant 0
 * records the click with the tracker and opens the "more information" link from a string resource
 * through a VIEW intent. Every other variant has the fragment's view model build an attachment
 * intent and passes it to the fragment's attachment picker callback.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import kotlin.text.StringsKt;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int variant;
    public final RefundFormFragment fragment;

    public ActionClickListener2(RefundFormFragment refundFormFragment, int i) {
        this.variant = i;
        this.fragment = refundFormFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        RefundFormFragment refundFormFragment = this.fragment;
        switch (i) {
            case 0:
                ((Tracker) refundFormFragment.refundTitleRes.getValue()).trackClick(new TrackingClick("Mehr Informationen", new TrackingScreen("Erstattungsantrag", true, null, null, null, 28), null, null, null, 60));
                String string = refundFormFragment.getString(R.url_esav_more_information);
                // The resource text is trimmed and every double quote is removed before parsing,
                // so a value stored as quoted text with spaces around it still yields a bare link.
                Uri uri = Uri.parse(StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false));
                // Links without a scheme are opened as http
                if (!StringsKt.contains(uri.toString(), "://", false)) {
                    uri = Uri.parse("http://" + uri);
                }
                refundFormFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            // Reached for any variant other than 0.
            default:
                FragmentCallback fragmentCallback = refundFormFragment.attachmentPicker;
                AttachmentPhotoBase viewModel = refundFormFragment.getViewModel();
                Context requireContext = refundFormFragment.requireContext();
                fragmentCallback.accept(viewModel.createIntent(requireContext));
                return;
        }
    }
}
