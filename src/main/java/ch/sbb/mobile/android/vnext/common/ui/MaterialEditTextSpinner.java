/*
 * Combines a non-editable MaterialEditText, which shows the hint and the chosen item's text, with
 * an EventListeningSpinner that supplies the choices. The spinner's own selected-item view is
 * hidden, so the text field is the only visible display of the selection. PlaceholderArrayAdapter
 * can prepend a copy of the first item as a placeholder at position 0, drawn with zero height in
 * the drop-down. PlaceholderItemSelectedListener ignores that position and shifts the others down
 * by one before calling onItemChosen. Any adapter used here must be a PlaceholderArrayAdapter,
 * since hasPlaceholderSelected and the listener both cast to it.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.sbbresources.R;

import utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialEditTextSpinner extends FrameLayout {

    private CharSequence hint;
    private MaterialEditText editText;
    private EventListeningSpinner spinner;

    public MaterialEditTextSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialEditTextSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        final View view = inflater.inflate(R.layout.layout_edit_text_material_spinner, this, true);

        this.editText = view.findViewById(R.id.materialEditText);
        this.spinner = view.findViewById(R.id.materialSpinner);
        // The field only displays; typing is blocked, and the hint from attributes makes it
        // multi-line.
        this.editText.disableEditing();
        this.editText.setMultilineHint(this.hint);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditTextSpinner, defStyleAttr, R.style.Widget_MaterialControl);
        try {
            hint = a.getText(R.styleable.MaterialEditTextSpinner_android_hint);
        } finally {
            a.recycle();
        }
    }

    private SpinnerAdapter getAdapter() {
        return spinner.getAdapter();
    }

    /**
     * Returns true only while an adapter with a placeholder has position 0 selected, meaning no
     * real item has been chosen yet.
     */
    public boolean hasPlaceholderSelected() {
        PlaceholderArrayAdapter adapter = (PlaceholderArrayAdapter) spinner.getAdapter();

        if (adapter != null && adapter.hasPlaceholder()) {
            int selectedItemPosition = spinner.getSelectedItemPosition();
            return selectedItemPosition == 0;
        }

        return false;
    }

    public void setAdapter(PlaceholderArrayAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    /**
     * Shows the message as the field's single error.
     */
    public void setError(String training_error_no_training) {
        editText.setError(training_error_no_training);
    }

    public void setOnItemSelectedListener(PlaceholderItemSelectedListener placeholderItemSelectedListener) {
        spinner.setOnItemSelectedListener(placeholderItemSelectedListener);
    }

    public void setSelection(int selectedItemPosition) {
        spinner.setSelection(selectedItemPosition);
    }

    public void setSpinnerEventListener(EventListeningSpinner.SpinnerEventsListener listener) {
        spinner.setSpinnerEventsListener(listener);
    }

    /**
     * MaterialEditText.setText also runs validation when a validator is set.
     */
    public void setText(String text) {
        editText.setText(text);
    }

    public interface ItemChosenListener {
        void onItemChosen(AdapterView<?> view, View view2, int pos, long id);
    }

    public static class PlaceholderArrayAdapter<T> extends ArrayAdapter<T> {

        private boolean placeholderEnabled;

        public PlaceholderArrayAdapter(Context context, List<T> list, boolean addPlaceholder) {
            super(context, android.R.layout.simple_spinner_item);
            populate(list, addPlaceholder);
        }

        public PlaceholderArrayAdapter(Context context, T[] list, boolean addPlaceholder) {
            super(context, android.R.layout.simple_spinner_item);
            ArrayList<T> newList = new ArrayList<T>(Arrays.asList(list));
            populate(newList, addPlaceholder);
        }

        private void populate(List<T> list, boolean addPlaceholder) {

            this.placeholderEnabled = addPlaceholder;

            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Example: [A, B, C] with a placeholder becomes [A, A, B, C], and without one stays
            // [A, B, C]. An empty list adds nothing, not even the placeholder, though
            // placeholderEnabled is still set.
            if (list.size() > 0) {
                if (addPlaceholder) {
                    add(list.get(0));
                }
                addAll(list);
            }
        }

        boolean hasPlaceholder() {
            return placeholderEnabled;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;
            if (placeholderEnabled) {
                if (position == 0) {
                    // A bare zero-height TextView keeps the placeholder row invisible in the
                    // drop-down.
                    TextView placeholderView = new TextView(getContext());
                    view = placeholderView;
                    placeholderView.setHeight(0);
                } else {
                    // Passes null instead of convertView, so a recycled zero-height placeholder
                    // view is never reused for a real row. Positions 1 to 4 get the ids item1 to
                    // item4.
                    view = super.getDropDownView(position, null, parent);
                    if (position <= 4) {
                        view.setId(ResourceUtils.getResourceId("item" + position, "id", getContext()));
                    }
                }
            } else {
                view = super.getDropDownView(position, convertView, parent);
                // Without a placeholder, positions 0 to 3 map to item1 to item4, so in both cases
                // these ids name the first four real items.
                if (position <= 3) {
                    view.setId(ResourceUtils.getResourceId("item" + (position + 1), "id", getContext()));
                }
            }
            parent.setVerticalScrollBarEnabled(false);
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            view.setVisibility(View.GONE); // hide the selected item view
            return view;
        }
    }

    public abstract static class PlaceholderItemSelectedListener implements AdapterView.OnItemSelectedListener, ItemChosenListener {
        private MaterialEditTextSpinner spinner;

        public PlaceholderItemSelectedListener(MaterialEditTextSpinner spinner) {
            this.spinner = spinner;
        }

        /**
         * Subclasses override this for non-String items; any other type shows as an empty string.
         */
        public String toText(Object item) {
            if (item instanceof String) {
                return (String) item;
            }

            // return empty string by default
            return "";
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //noinspection unchecked
            PlaceholderArrayAdapter<Object> adapter = ((PlaceholderArrayAdapter<Object>) spinner.getAdapter());

            // Example with [A, A, B, C]: position 2 sets the text to B and reports position 1,
            // which is B's index in the caller's own list.
            if (adapter.hasPlaceholder()) {

                if (position == 0) {
                    // skip place holder selection
                    return;
                }
                spinner.setText(toText(adapter.getItem(position)));
                this.onItemChosen(parent, view, position - 1, id);
            } else {
                spinner.setText(toText(adapter.getItem(position)));
                this.onItemChosen(parent, view, position, id);
            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
            // ignore for this use case
        }
    }
}
