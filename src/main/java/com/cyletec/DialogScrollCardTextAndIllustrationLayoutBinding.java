package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Binding of onboarding_scroll_card (one text-and-illustration page), written from its caller
 * (SimplePagingOnboardingDialog's pager adapter).
 */
public final class DialogScrollCardTextAndIllustrationLayoutBinding implements ViewBinding {
    public final View rootView;
    public final ImageView scrollCardImage;
    public final TextView scrollCardSubtitle;
    public final TextView scrollCardText;
    public final TextView scrollCardTitle;

    public DialogScrollCardTextAndIllustrationLayoutBinding(View rootView, ImageView scrollCardImage,
                                                            TextView scrollCardSubtitle, TextView scrollCardText,
                                                            TextView scrollCardTitle) {
        this.rootView = rootView;
        this.scrollCardImage = scrollCardImage;
        this.scrollCardSubtitle = scrollCardSubtitle;
        this.scrollCardText = scrollCardText;
        this.scrollCardTitle = scrollCardTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogScrollCardTextAndIllustrationLayoutBinding bind(View view) {
        int id = R.id.scrollCardImage;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.scrollCardSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = R.id.scrollCardText;
                TextView text = ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    id = R.id.scrollCardTitle;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        return new DialogScrollCardTextAndIllustrationLayoutBinding(view, image, subtitle, text, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
