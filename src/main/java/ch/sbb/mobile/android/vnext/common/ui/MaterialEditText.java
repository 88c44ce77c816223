/*
 * Wraps one inflated EditText in a TextInputLayout and handles validation and error display for
 * it. Text changes, focus changes, editor actions and clicks on the inner field or the container
 * go through small dispatch methods to an optional MaterialEditTextListener, to validation and to
 * the registered ClickDelegates. An optional Validator turns the current text into a list of
 * messages. An empty list clears the error, one message is shown directly, and several show a
 * generic message with an alert icon plus a tooltip that lists them all. When accessibility is on
 * at construction, the floating hint and error area are switched off and a hidden labelled view
 * carries the hint instead; text and a pending-validation flag survive instance-state saving.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.cyletec.AccessibilityUtils;
import ch.sbb.mobile.android.vnext.sbbresources.R;

import graphics.ColorFilterFactory;
import graphics.FilterMode;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringUtils;

import utils.ResourceUtils;
import utils.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import validation.Validator;

public class MaterialEditText extends TextInputLayout {

    // view controls
    private EditText editText;

    // list members
    private List<ClickDelegate> clickDelegates = new ArrayList<>();
    /**
     * While null, validate() returns true and leaves the error state untouched.
     */
    private Validator validator = null;
    /**
     * Holds the last list passed to setError(List), which showTooltip reads. It must never be
     * null, because setError(List) calls isEmpty on whatever it stores.
     */
    private List<CharSequence> errors = Collections.emptyList();

    //attributes
    private int inputType;
    /**
     * Chooses Done instead of Next as the keyboard action; it is read only in the constructor.
     */
    private boolean showActionDone;
    private boolean multiline;

    // listener
    private MaterialEditTextListener listener;
    /**
     * Set by setText and carried through saved state, so a restored view validates its restored
     * text again. After that, only restoring a saved state changes it.
     */
    private boolean validationPending;

    /**
     * Callbacks for the owner. setValidator installs the validator as this listener, replacing any
     * listener set before.
     */
    public interface MaterialEditTextListener {
        void onFocusLost();

        /**
         * Called on every text change, before any live validation.
         */
        void onTextChanged2(Resources resources, CharSequence text);

        /**
         * Its result goes back to the platform editor-action listener, where true marks the action
         * as handled.
         */
        boolean onEditorAction(int actionId);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before inflating, because setInputType, the multiline check and the
     * IME choice below all use them.
     */
    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_text_material, this, true);
        editText = view.findViewById(R.id.text);
        // A freshly generated id keeps the inner field's id distinct, and setLabelFor in the
        // accessibility branch refers to it.
        editText.setId(LinearLayout.generateViewId());
        setInputType(inputType);
        if (multiline) {
            editText.setSingleLine(false);
        }
        // A click on the field itself does not move focus; it only shows the error tooltip and
        // runs the click delegates.
        editText.setOnClickListener(this::onEditTextClick);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                notifyTextChanged(s);
            }
        });
        editText.setOnEditorActionListener(this::onEditorAction);
        editText.setOnFocusChangeListener(this::onEditFocusChange);
        // Starts with no compound drawables, so no icon shows until an error or setImageRight adds
        // one.
        clearCompoundDrawables();
        setOnClickListener(this::onContainerClick);

        // Checked only once, at construction; turning accessibility on later does not switch this
        // layout.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {

            setHintEnabled(false);
            setErrorEnabled(false);

            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);

            editText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.size_larger));

            // A zero-size text view labelled for the field. Its content description is always the
            // field's current hint, which setHint copies into the field in this mode.
            TextView tvError = new AppCompatTextView(context) {
                @Override
                @SuppressLint("GetContentDescriptionOverride")
                public CharSequence getContentDescription() {
                    return editText.getHint();
                }
            };
            AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(0, 0);
            tvError.setLayoutParams(lp);
            addView(tvError);
            ViewCompat.setLabelFor(tvError, editText.getId());
            // Hides the container itself from accessibility services, leaving the inner field and
            // its label.
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }


        if (showActionDone) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    private void clearCompoundDrawables() {
        editText.setCompoundDrawables(null, null, null, null);
    }

    private void onEditTextClick(View view) {
        onValidationRequested();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return dispatchEditorAction(actionId);
    }

    private void onEditFocusChange(View view, boolean hasFocus) {
        dispatchFocusChange(hasFocus);
    }

    /**
     * Focuses the field and opens the keyboard, then shows the error tooltip and runs the click
     * delegates, in that order.
     */
    private void onContainerClick(View v) {
        focusAndShowKeyboard();
        showTooltip();
        invokeClickDelegates();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values fall back to the Widget_MaterialControl style. The TypedArray is recycled even if
        // reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText, defStyleAttr, R.style.Widget_MaterialControl);
        try {
            // Defaults to plain text with suggestions turned off.
            inputType = a.getInteger(R.styleable.MaterialEditText_inputType, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
            showActionDone = a.getBoolean(R.styleable.MaterialEditText_showActionDone, false);
            multiline = a.getBoolean(R.styleable.MaterialEditText_isMultiline, false);
        } finally {
            a.recycle();
        }
    }

    // region Error state

    private void showErrorIcon() {
        // show error indicator
        Drawable icon = ResourceUtils.getDrawable(getContext(), R.drawable.ic_alert);
        icon.setColorFilter(ColorFilterFactory.create(R.color.sbb_red_100, FilterMode.SRC_ATOP));

        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        // The field stays non-clickable while several errors are shown. The empty and single-error
        // branches of setError(List) restore clickability by setting the click listener again,
        // which marks the view clickable.
        editText.setClickable(false);
    }

    private void showTooltip() {
        // Acts only for two or more errors, since with one the layout already shows the message.
        // The tooltip text is every error joined with HTML line breaks.
        if (errors.size() > 1) {
            it.sephiroth.android.library.tooltip.a_2.a(getContext(),
                    new it.sephiroth.android.library.tooltip.a_2.a_3(101)
                            .b(this, it.sephiroth.android.library.tooltip.a_2.d_2.TOP)
                            .d(it.sephiroth.android.library.tooltip.a_2.c_2.b, 5000L)
                            .j(R.style.ToolTipLayoutCustomStyle)
                            .a(800L)
                            .e(300L)
                            .f(StringUtils.join(errors, "<br />"))
                            .i(false)
                            .h(true)
                            .c()
            ).b();
        }
    }

    /**
     * Resolves the string, then shows it through TextInputLayout's CharSequence setError.
     */
    public void setError(int resId) {
        Resources res = getResources();
        String txt = res.getString(resId);
        setError(txt);
    }

    /**
     * Example: [] clears the error; ["Required"] shows "Required"; two messages show
     * registration_error_multiple with the alert icon, while the full list stays in the field for
     * the tooltip.
     */
    public void setError(List<CharSequence> errors) {
        this.errors = errors;

        if (errors.isEmpty()) {
            setError((CharSequence) null);
            editText.setOnClickListener(this::onEditTextClick);
            clearCompoundDrawables();
        } else if (errors.size() == 1) {
            setError(errors.get(0));
            editText.setOnClickListener(this::onEditTextClick);
            clearCompoundDrawables();
        } else {
            setError(R.string.registration_error_multiple);
            showErrorIcon();
        }
    }

    // endregion

    // region Properties

    public void setValidator(Validator validator) {
        this.validator = validator;
        // The validator also becomes the listener, so it receives focus, text and editor-action
        // callbacks.
        setListener(validator);
    }

    /**
     * Makes the field unfocusable and blocks long-press, so no text can be typed or pasted.
     * isEditable then reports false, though clicks still reach onEditTextClick.
     */
    public void disableEditing() {

        editText.setFocusable(false);
        editText.setLongClickable(false);
    }

    public void enableEditing() {
        // setFocusableInTouchMode(true) also makes the view focusable again. The caret then moves
        // to the end, with null text treated as length 0.
        editText.setFocusableInTouchMode(true);
        editText.setLongClickable(true);
        Editable text = editText.getText();
        int length = text != null ? text.length() : 0;
        editText.setSelection(length);
        AccessibilityUtils.announceFocus(editText);
    }

    /**
     * Delegates run in the order they were added to the list from getClickDelegates.
     */
    protected void invokeClickDelegates() {
        for (ClickDelegate cd : clickDelegates) {
            cd.invoke();
        }
    }

    public boolean isEditable() {
        return editText.isFocusable();
    }

    /**
     * @param iconRes the resource value from {@link R.drawable}
     */
    public void setImageRight(int iconRes) {
        // Zero for the other sides means no drawable there. Bounds come from the drawable's
        // intrinsic size, unlike the Drawable overload.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    @Override
    public void setHint(CharSequence hint) {
        super.setHint(hint);
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            // editText may still be null if this runs before the constructor assigns it.
            if (editText != null) {
                editText.setHint(hint);
            }
        }
    }

    public void setImageRight(Drawable icon) {

        if (icon == null) {
            return;
        }

        // The icon is scaled so its longer side equals 40 dp, keeping its aspect ratio.
        int maxSize = ResourceUtils.dpToPx(40, getResources());

        int width, height;

        // Calculate resized height, while maintaining aspect ratio
        float ratio = ((float) icon.getIntrinsicWidth()) / (float) icon.getIntrinsicHeight();

        // A ratio above 1 means wider than tall. With maxSize 80 px, a 120x60 icon (ratio 2) gets
        // 80x40, a 30x60 icon (ratio 0.5) gets 40x80, and a square gets 80x80.
        if (ratio > 1) {
            width = maxSize;
            height = (int) (maxSize / ratio);
        } else {
            height = maxSize;
            width = (int) (maxSize * ratio);
        }

        icon.setBounds(0, 0, width, height);
        // The relative variant uses the bounds just set and places the icon on the end side.
        editText.setCompoundDrawablesRelative(null, null, icon, null);
    }

    public void setText(String txt) {
        // This fires the text watcher, which validates only while focused; the explicit validate()
        // below runs regardless.
        editText.setText(txt);
        validationPending = true;
        validate();
    }

    public void setInputType(int inputTypeValue) {

        // The selection is captured before the input type changes and reapplied right after.
        int selStart = this.editText.getSelectionStart();
        int selEnd = this.editText.getSelectionEnd();

        editText.setInputType(inputTypeValue);
        editText.setSelection(selStart, selEnd);

        // password fields get the regular text appearance
        if ((inputTypeValue & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (inputTypeValue & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            ResourceUtils.setTextAppearance(editText, R.style.Widget_TextView_Regular_Medium_BlackOrWhite);
        }
    }

    public void setListener(MaterialEditTextListener listener) {
        this.listener = listener;
    }

    public void setMultilineHint(CharSequence hint) {
        // Forces multi-line input even when the isMultiline attribute was false.
        multiline = true;
        editText.setSingleLine(false);
        setHint(hint);
    }

    /**
     * Removes an existing selection and focuses the edit-text element.
     * Then shows the keyboard.
     */
    public void focusAndShowKeyboard() {
        // requestFocus fails on a field made unfocusable by disableEditing, but the caret still
        // moves to the end.
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager methods = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens if the input method service is unavailable; SHOW_IMPLICIT only requests
        // the keyboard.
        if (methods != null) {
            methods.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public boolean validate() {
        if (validator == null) {
            return true;
        }

        // Passes the live Editable. The result must not be null, because setError(List) calls
        // isEmpty on it.
        List<CharSequence> errors = validator.check(editText.getResources(), editText.getText());
        setError(errors);
        return errors.isEmpty();
    }

    public List<ClickDelegate> getClickDelegates() {
        // Returns the live list, so adding to it registers a delegate.
        return clickDelegates;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
    // endregion

    // region Listener delegates

    boolean dispatchEditorAction(int actionId) {
        // With no listener the action counts as handled, so the keyboard's default Next or Done
        // handling does not run.
        return listener == null || listener.onEditorAction(actionId);
    }

    void dispatchFocusChange(boolean hasFocus) {
        // Losing focus validates first, so onFocusLost sees the updated error state; gaining focus
        // shows the multi-error tooltip again.
        if (!hasFocus) {
            validate();
            if (listener != null) {
                listener.onFocusLost();
            }
        } else {
            showTooltip();
        }
    }

    void notifyTextChanged(CharSequence s) {
        if (listener != null) {
            listener.onTextChanged2(getResources(), s);
        }

        // Validates live only while focused, so programmatic changes to an unfocused field skip
        // this path.
        if (hasFocus()) {
            validate();
        }
    }

    /**
     * Public entry for the same tooltip-and-delegates step that a click on the field triggers.
     */
    public void onValidationRequested() {
        showTooltip();
        invokeClickDelegates();
    }

    // endregion

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // State not written by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        // begin boilerplate code so
        // parent classes can restore their state
        SavedState ss = (SavedState) state;
        // The superclass state was stored in its own field, so it is unwrapped here.
        super.onRestoreInstanceState(ss.superState);

        // end
        editText.setText(ss.text);
        // Setting the text above already fired the watcher and listener. The flag is then copied
        // back, and validation reruns if it was pending.
        this.validationPending = ss.validationPending;
        if (ss.validationPending) {
            validate();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // begin boilerplate code so
        // parent classes can restore their state
        Parcelable superState = super.onSaveInstanceState();
        // The base class receives EMPTY_STATE, while the superclass state is kept in a field and
        // written into the parcel by SavedState itself.
        SavedState ss = new SavedState(superState);

        // end

        ss.text = editText.getText().toString();
        ss.validationPending = this.validationPending;
        return ss;
    }

    /**
     * Registered through getClickDelegates and run on each click of the field or the container.
     */
    public interface ClickDelegate {
        void invoke();
    }


    private static class SavedState extends BaseSavedState {

        Parcelable superState;
        private String text;
        private boolean validationPending;

        private SavedState(Parcelable superState) {
            super(EMPTY_STATE);
            this.superState = superState;
        }

        private SavedState(Parcel in) {
            super(in);
            this.superState = in.readParcelable(TextInputLayout.class.getClassLoader());
            this.text = in.readString();
            // The reads must follow the write order in writeToParcel; 1 encodes true.
            this.validationPending = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(superState, flags);
            out.writeString(text);
            out.writeInt(this.validationPending ? 1 : 0);
        }

        /**
         * Parcelable requires this static creator to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
