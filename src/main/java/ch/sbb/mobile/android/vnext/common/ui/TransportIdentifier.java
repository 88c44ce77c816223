/*
 * Shows a transport's identity as an icon or fallback text, an optional coloured label and
 * optional extra text. bindModel is static and takes the individual views, so any set of matching
 * views can be bound. It first hides everything and then reveals only the parts the model has
 * content for. setTransportIdentifier is the entry point for this view. It resolves the model's
 * icon if needed, sets the oevIcon image and delegates to bindModel with its own child views.
 * applyLabelStyle applies the colours and text style that the model and the background demand.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.TransportBezeichnungModel;
import ch.sbb.mobile.android.vnext.timetable.utils.OevIcon;
import ch.sbb.mobile.android.vnext.timetable.utils.TransportIconLoader;

import resources.ResourceHelper;
import strings.StringUtils;
import theme.ThemeUtils;

public class TransportIdentifier extends RelativeLayout {

    private ImageView oevIconView;
    private final TransportIconLoader iconLoader;
    private ImageView transportIconView;
    private TextView lineNumberView;
    private TextView fallbackTextView;
    private ViewGroup labelBackground;
    private ViewGroup textBackground;
    private TextView labelView;
    private TextView textView;

    /**
     * All child views are looked up once here, right after inflation. The icon loader is created
     * per view for the icon resolution in setTransportIdentifier.
     */
    public TransportIdentifier(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_train_identifier, this);
        iconLoader = new TransportIconLoader(context);
        oevIconView = findViewById(R.id.oevIcon);
        transportIconView = findViewById(R.id.transportIcon);
        lineNumberView = findViewById(R.id.transportLineNumber);
        fallbackTextView = findViewById(R.id.transportIconFallbackText);
        labelBackground = findViewById(R.id.transportLabelBackground);
        textBackground = findViewById(R.id.transportTextBackground);
        labelView = findViewById(R.id.transportLabel);
        textView = findViewById(R.id.transportText);
    }

    /**
     * Every view is hidden first, so a rebind never leaves a view showing content from an earlier
     * model. The icon takes precedence over the fallback text, which is only shown when the icon
     * path fails.
     */
    public static void bindModel(ImageView oevIconView,
                                 TextView transportIconView,
                                 TextView fallbackTextView,
                                 ViewGroup labelBackground,
                                 TextView labelView,
                                 ViewGroup textBackground,
                                 TextView textView,
                                 TransportBezeichnungModel model,
                                 boolean withAdditionalText,
                                 boolean highlightText,
                                 boolean hasDarkBackground) {
        final Context context = labelView.getContext();
        oevIconView.setVisibility(View.GONE);
        transportIconView.setVisibility(View.GONE);
        fallbackTextView.setVisibility(View.GONE);
        labelBackground.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);
        textBackground.setVisibility(GONE);
        textView.setVisibility(GONE);

        final String fallback = model.getTransportIconFallbackText();
        final String label = model.getTransportLabel();
        final String additionalText = model.getTransportText();

        // The icon branch needs both a non-empty icon name and a resolved icon with a non-zero
        // drawable id. Because of the short-circuit, getResolvedTransportIcon is only consulted
        // when the name has text. Callers must therefore set a resolved icon on any model that has
        // an icon name.
        if (StringUtils.hasText(model.getTransportIcon()) && model.getResolvedTransportIcon().getDrawableResId() != 0) {
            String iconSuffix = model.getTransportIconSuffix();
            // The suffix text appears next to the icon only when the model provides one.
            if (StringUtils.hasText(iconSuffix)) {
                transportIconView.setVisibility(View.VISIBLE);
                transportIconView.setText(iconSuffix);
            } else {
                transportIconView.setVisibility(View.GONE);
            }
            oevIconView.setVisibility(View.VISIBLE);
            oevIconView.setImageDrawable(ResourceHelper.getDrawable(context, model.getResolvedTransportIcon().getDrawableResId()));
        } else if (StringUtils.hasText(fallback)) {
            fallbackTextView.setVisibility(View.VISIBLE);
            fallbackTextView.setText(fallback);
        }

        if (StringUtils.hasText(label)) {
            labelBackground.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
            applyLabelStyle(labelBackground, labelView, model, hasDarkBackground);
        }

        // The text style depends on whether the background is dark, either because the caller says
        // so or because night mode is active. highlightText chooses between setTextStyle and
        // setTextAppearance.
        if (withAdditionalText && StringUtils.hasText(additionalText)) {
            textBackground.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(additionalText);
            if (hasDarkBackground || ThemeUtils.isNightModeActive(context)) {
                if (highlightText) {
                    ResourceHelper.setTextStyle(textView, R.style.Widget_TextView_Regular_Small_White);
                } else {
                    ResourceHelper.setTextAppearance(textView, R.style.Widget_TextView_Regular_Small_White);
                }
            } else {
                if (highlightText) {
                    ResourceHelper.setTextStyle(textView, R.style.Widget_TextView_Regular_Small_Dark);
                } else {
                    ResourceHelper.setTextAppearance(textView, R.style.Widget_TextView_Regular_Small_Dark);
                }
            }
        }
    }

    private static void applyLabelStyle(ViewGroup labelBackground, TextView labelView, TransportBezeichnungModel transport, boolean hasDarkBackground) {
        final Context context = labelView.getContext();
        final Resources resources = labelView.getResources();
        // The label's own background is cleared, and the colour goes on labelBackground instead,
        // so the rounded shape wraps the label's container.
        labelView.setBackground(null);

        if (hasDarkBackground || ThemeUtils.isNightModeActive(context)) {
            ResourceHelper.setTextStyle(labelView, R.style.Widget_TextView_Regular_Small_White);
        } else {
            ResourceHelper.setTextStyle(labelView, R.style.Widget_TextView_Regular_Small_Dark);
        }

        final String bgColor = transport.getTransportLabelBgColor();
        // Color.parseColor accepts strings such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on any other format. Without a colour, the background is
        // cleared so that a reused view drops the previous colour.
        if (StringUtils.hasText(bgColor)) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(bgColor));
            gd.setCornerRadius(resources.getDimension(R.dimen.size_tinier));
            labelBackground.setBackground(gd);
        } else {
            labelBackground.setBackground(null);
        }

        final String textColor = transport.getTransportLabelTextColor();
        // The text colour is only overridden when the model gives one. Otherwise the colour from
        // the White or Dark style applied above stays.
        if (StringUtils.hasText(textColor)) {
            labelView.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * A null model leaves the views unchanged. The icon is resolved only once per model, because
     * the result is cached on the model itself.
     */
    public void setTransportIdentifier(TransportBezeichnungModel transport) {
        if (transport == null) {
            return;
        }

        String icon = transport.getTransportIcon();
        if (transport.getResolvedTransportIcon() == null && StringUtils.hasText(icon)) {
            transport.setResolvedTransportIcon(iconLoader.resolve(icon));
        }

        // The oevIcon field receives the OevIcon image here, and bindModel never touches it. The
        // ImageView slot of bindModel gets transportIconView, and the suffix slot gets
        // lineNumberView.
        oevIconView.setImageResource(OevIcon.getTypeOrBus(transport.getOevIcon()).getIconResource());
        // Additional text and highlighting are turned off, and the background counts as light, so
        // the label only uses white text in night mode.
        bindModel(
                transportIconView,
                lineNumberView,
                fallbackTextView,
                labelBackground,
                labelView,
                textBackground,
                textView,
                transport,
                false,
                false,
                false
        );
    }
}
