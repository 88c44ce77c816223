package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Views of ghetto_box, merged into the GhettoBoxView that inflates it: the notice's title and
 * message and the chevron of a notice that opens more.
 */
public final class GhettoBoxBinding implements ViewBinding {

    private final ViewGroup rootView;
    public final ImageView chevron;
    public final TextView message;
    public final TextView title;

    private GhettoBoxBinding(ViewGroup rootView, ImageView chevron, TextView message, TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GhettoBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ghetto_box, parent);
        return bind(parent);
    }

    public static GhettoBoxBinding bind(ViewGroup rootView) {
        int id = R.id.chevron;
        ImageView chevron = ViewBindings.findChildViewById(rootView, id);
        if (chevron != null) {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new GhettoBoxBinding(rootView, chevron, message, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
