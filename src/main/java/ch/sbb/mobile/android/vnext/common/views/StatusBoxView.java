package ch.sbb.mobile.android.vnext.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import com.cyletec.BannerStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Status box written from its callers: an icon and a text in the colours of a BannerStyle, with an
 * optional action icon at the end (chevron or refresh) and optional dismiss and action callbacks.
 * A layout may give the text (android:title over android:text); a dismiss listener brings a close
 * icon that dismisses the box.
 */
public class StatusBoxView extends LinearLayout {

    public enum ActionIcon {
        NONE(0),
        CHEVRON(R.drawable.ic_chevron_right),
        REFRESH(R.drawable.dtpl_ic_refresh_24),
        EXTERNAL_LINK(R.drawable.ic_link_external);

        public final int drawableRes;

        ActionIcon(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    public ActionIcon actionIcon = ActionIcon.NONE;
    public BannerStyle type = BannerStyle.INFORMATION;

    private final ImageView iconView;
    private final TextView textView;
    private final ImageView actionView;
    private final ImageView closeView;
    private Function0<Unit> onDismissListener;

    public StatusBoxView(Context context) {
        this(context, null);
    }

    public StatusBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        textView = new TextView(context);
        actionView = new ImageView(context);
        closeView = new ImageView(context);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(padding);
        textParams.setMarginEnd(padding);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, textParams);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.setMarginStart(padding);
        addView(closeView, closeParams);
        closeView.setImageResource(R.drawable.ic_cross_small);
        closeView.setContentDescription(context.getString(R.string.accessibility_label_close_button));
        closeView.setVisibility(GONE);
        closeView.setOnClickListener(view -> dismiss());
        setType(BannerStyle.INFORMATION);
        setActionIcon(ActionIcon.NONE);
        // Sorted as obtainStyledAttributes wants them: text before title.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        CharSequence text = a.getText(0);
        CharSequence title = a.getText(1);
        a.recycle();
        if (title != null) {
            setText(text != null ? title + "\n" + text : title);
        } else if (text != null) {
            setText(text);
        }
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setType(BannerStyle style) {
        type = style;
        iconView.setImageResource(style.getIcon());
        iconView.setImageTintList(ColorStateList.valueOf(getContext().getColor(style.getBorderColor())));
    }

    public void setActionIcon(ActionIcon icon) {
        actionIcon = icon;
        if (icon == ActionIcon.NONE) {
            actionView.setVisibility(GONE);
        } else {
            actionView.setImageResource(icon.drawableRes);
            actionView.setVisibility(VISIBLE);
        }
    }

    /** Shows the model's title (when present) and message in its style; a click runs the model's action. */
    public void bindStatusMessage(StatusMessageModel model, Function1<? super NotificationAction, Unit> onClick) {
        CharSequence text = model.getTitle() != null ? model.getTitle() + "\n" + model.getMessage() : model.getMessage();
        setText(text);
        setType(model.getStatusBoxType());
        NotificationAction action = model.getNotificationAction();
        if (onClick != null && action != null) {
            setActionIcon(ActionIcon.CHEVRON);
            setOnClickListener(view -> onClick.invoke(action));
        } else {
            setActionIcon(ActionIcon.NONE);
            setOnClickListener(null);
            setClickable(false);
        }
    }

    public void setStatus(StatusMessageModel model, Function1<? super NotificationAction, Unit> onClick) {
        bindStatusMessage(model, onClick);
    }

    public void bind(StatusMessageModel model) {
        bindStatusMessage(model, null);
    }

    public void bind(StatusMessageModel model, Function1<? super NotificationAction, Unit> onClick) {
        bindStatusMessage(model, onClick);
    }

    public void setOnDismissListener(Function0<Unit> listener) {
        onDismissListener = listener;
        closeView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void dismiss() {
        setVisibility(GONE);
        if (onDismissListener != null) {
            onDismissListener.invoke();
        }
    }

    public static void showStatus(StatusBoxView statusBox, StatusMessageModel model) {
        statusBox.bindStatusMessage(model, null);
        statusBox.setVisibility(VISIBLE);
    }

    public static void showAction(StatusBoxView statusBox, View.OnClickListener listener) {
        statusBox.setActionIcon(ActionIcon.CHEVRON);
        statusBox.setOnClickListener(listener);
    }

    /** The action icon takes the listener; a box with no icon yet shows the chevron. */
    public static void setOnActionClickListener(StatusBoxView statusBox, View.OnClickListener listener) {
        if (statusBox.actionIcon == ActionIcon.NONE) {
            statusBox.setActionIcon(ActionIcon.CHEVRON);
        }
        statusBox.actionView.setOnClickListener(listener);
    }
}
