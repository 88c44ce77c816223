package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Views of view_sbb_text_input_layout, merged into the SbbTextInputLayout that inflates it.
 */
public final class SbbTextInputLayoutBinding implements ViewBinding {

    private final ViewGroup rootView;
    public final EditText editText;
    public final ImageButton endImageButton;
    public final View loadingIndicator;
    public final ImageView startIcon;
    public final TextView textErrorView;

    private SbbTextInputLayoutBinding(ViewGroup rootView, EditText editText, ImageButton endImageButton,
            View loadingIndicator, ImageView startIcon, TextView textErrorView) {
        this.rootView = rootView;
        this.editText = editText;
        this.endImageButton = endImageButton;
        this.loadingIndicator = loadingIndicator;
        this.startIcon = startIcon;
        this.textErrorView = textErrorView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SbbTextInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_sbb_text_input_layout, parent);
        return bind(parent);
    }

    public static SbbTextInputLayoutBinding bind(ViewGroup rootView) {
        int id = R.id.editText;
        EditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.endImageButton;
            ImageButton endImageButton = ViewBindings.findChildViewById(rootView, id);
            if (endImageButton != null) {
                id = R.id.loadingIndicator;
                View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
                if (loadingIndicator != null) {
                    id = R.id.startIcon;
                    ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
                    if (startIcon != null) {
                        id = R.id.textErrorView;
                        TextView textErrorView = ViewBindings.findChildViewById(rootView, id);
                        if (textErrorView != null) {
                            return new SbbTextInputLayoutBinding(rootView, editText, endImageButton,
                                    loadingIndicator, startIcon, textErrorView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
