/*
 * Search overlay for choosing a location, made of an input field, a swipeable suggestion list, a
 * position icon and a loading indicator. setup builds a StandortePresenter around a
 * StandorteViewModel and a StandorteInteractor and hands this layout to it. Typed text goes to the
 * presenter. Adapter selections go both to the presenter and to the SuggestionListener. show and
 * hide toggle the input and the list, and hideThen queues one Runnable that the layout transition
 * listener runs after hiding. Until setup runs, the presenter is null, so show does nothing.
 */
package ch.sbb.mobile.android.vnext.timetable.suggestions;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.ui.MaterialEditText;
import ch.sbb.mobile.android.vnext.common.ui.SwipeCallback;
import ch.sbb.mobile.android.vnext.common.ui.WrapContentLayoutManager;
import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;

import java.util.Arrays;
import java.util.List;

import config.StandorteConfig;
import controller.StandorteController;
import errors.ErrorMessage;
import interactor.StandorteInteractor;
import location.LocationService;
import standort.StandortId;
import statusview.StatusViewHelper;

public class StandorteLayout extends RelativeLayout {

    /**
     * Maps a StandortModel.Status onto the position icon, its progress view and the input, through
     * setStatus.
     */
    private final StatusViewHelper statusViewHelper;
    private RecyclerView suggestionList;
    private ImageView positionIcon;
    private View loadingPosition;
    private MaterialEditText editText;
    private View clearButton;
    private View loadingIndicator;
    private SuggestionListener listener;
    private Resources resources;
    private StandortePresenter presenter;
    private StandortId standortId;
    private StandorteAdapter adapter;
    /**
     * Holds the single action queued by hideThen; runPendingAction clears it before running it, so
     * each queued action runs at most once.
     */
    private Runnable pendingAction;
    private ItemTouchHelper itemTouchHelper;
    private List<String> locationMessages;
    /**
     * Integer resources read once in the constructor and handed to the presenter unchanged.
     */
    private final int noInputValue;
    private final int withInputValue;
    /**
     * Text that restoreText writes into the field; setup sets it from the config and setText sets
     * it from callers.
     */
    private String text;
    /**
     * True between show and hide; it gates item refreshes and the loading indicator.
     */
    private boolean suggestionsShown;
    private LocationService locationService = null;
    private MaterialEditText.ClickDelegate deleteClickListener;

    public StandorteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandorteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_standorte_overlay, this);

        resources = context.getResources();
        // Passed to the presenter as one list in this order, so keep the order when editing it.
        locationMessages = Arrays.asList(
                resources.getString(R.string.label_mylocation),
                resources.getString(R.string.label_locationbeingdetermined),
                resources.getString(R.string.label_search_location_not_found),
                resources.getString(R.string.label_location_activate),
                resources.getString(R.string.label_search_location_not_found)
        );

        noInputValue = resources.getInteger(R.integer.standorte_no_input);
        withInputValue = resources.getInteger(R.integer.standorte_with_input);
        statusViewHelper = new StatusViewHelper(resources);
        // The adapter exists before setup, but its callbacks use presenter, standortId and
        // listener, so no item may be selected before setup and setListener have run.
        adapter = getStandorteAdapter();

        suggestionList = findViewById(R.id.suggestionListView);
        editText = findViewById(R.id.constraintEditText);
        positionIcon = findViewById(R.id.positionIcon);
        loadingPosition = findViewById(R.id.loadingPosition);
        clearButton = findViewById(R.id.clearButton);
        loadingIndicator = findViewById(R.id.loadingIndicator);

        // Same view as clearButton; a tap empties the field and then notifies the delete delegate.
        findViewById(R.id.clearButton).setOnClickListener(this::onClearClicked);

        suggestionList.setLayoutManager(new WrapContentLayoutManager(context));

        // The indicator starts transparent, and showIndicator makes it visible only while
        // suggestions are shown.
        hideIndicator();

        // A transition exists only when layout animations are enabled on this view; in that case,
        // actions queued by hideThen run as each transition ends.
        final LayoutTransition animator = this.getLayoutTransition();
        if (animator != null) {
            animator.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view,
                        int transitionType) {
                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view,
                        int transitionType) {
                    // While the layout is visible, the action is posted so it runs on a later loop
                    // iteration rather than inside the transition callback; once hidden, it runs
                    // at once.
                    if (isShown()) {
                        // defer the pending action to the next loop while the layout is visible
                        post(this::runDeferredAction);
                    } else {
                        runPendingAction();
                    }
                }

                private void runDeferredAction() {
                    runPendingAction();
                }
            });
        }
    }

    private StandorteAdapter getStandorteAdapter() {
        return new StandorteAdapter(new StandorteAdapter.ItemListener() {
            @Override
            public void onItemAction(StandortModel model) {
                presenter.onItemAction(model);
            }

            @Override
            public void onItemSelected(StandortModel model) {
                // Order matters: the presenter hears of the choice first, then the field shows the
                // chosen display name, then the outside listener is told.
                presenter.onItemSelected(model, standortId);
                editText.setText(model.getDisplayName());
                listener.onModelSelected(model);
            }
        });
    }

    /**
     * Must run before show, setLocationChangedListener or any list interaction, because it creates
     * the presenter. Via-type ids make the interactor append the current location to the results.
     */
    public void setup(final Context context, final StandorteConfig config) {
        standortId = config.getStandortId();
        text = config.getText();

        final StandorteViewModel viewModel = new StandorteViewModel(standortId, config.isDisplayUserLocation());

        final StandorteController controller = new StandorteController(context);
        locationService = new LocationService(context.getApplicationContext());
        final boolean appendCurrentLocationToResults = StandortId.isViaType(standortId);
        final StandorteInteractor interactor = new StandorteInteractor(locationService, controller,
                appendCurrentLocationToResults);
        presenter = new StandortePresenter(this, viewModel, interactor, noInputValue, withInputValue,
                locationMessages);
        adapter.setViewModel(viewModel);
        suggestionList.setAdapter(adapter);
        final SwipeCallback callback = new SwipeCallback(presenter);
        // Detaches the helper left by an earlier setup, so repeated setup calls do not stack two
        // swipe handlers on the list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(suggestionList);

        editText.setHint(resources.getString(standortId.getHint()));
        initEditTextListener();
    }

    private void initEditTextListener() {
        // Writes the configured text into the field without starting a search.
        restoreText(editText.getEditText(), false);
        hideIndicator();
        editText.setListener(new MaterialEditText.MaterialEditTextListener() {
            @Override
            public void onTextChanged2(final Resources resources, final CharSequence s) {
                final String crit = s.toString();
                // Each change the field reports is passed on to the presenter as a search
                // criterion.
                presenter.onSearchTextChanged(crit);
            }

            @Override
            public void onFocusLost() {
                // not used
            }

            @Override
            public boolean onEditorAction(final int actionId) {
                // Returns true for every editor action, whatever the action id.
                return true;
            }
        });
    }

    public void setDeleteClicked(MaterialEditText.ClickDelegate deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private void onClearClicked(View view) {
        clearText();
    }

    /**
     * Empties the field, then calls the delete delegate if one was set.
     */
    void clearText() {
        editText.setText("");
        if (deleteClickListener != null) {
            deleteClickListener.invoke();
        }
    }

    private void runPendingAction() {
        // The field is cleared before the action runs, so an action that queues another through
        // hideThen keeps the new one and nothing runs twice.
        final Runnable action = pendingAction;
        if (action != null) {
            pendingAction = null;
            action.run();
        }
    }

    public void setLocationChangedListener(StandortePresenter.LocationChangedListener current) {
        presenter.setLocationChangedListener(current);
    }

    /**
     * After release, show returns early; setLocationChangedListener needs a non-null presenter, so
     * it must not follow release.
     */
    public void release() {
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = null;
    }

    public void setText(String text) {
        // Null is treated as empty text.
        if (text == null) {
            text = "";
        }
        final EditText input = editText.getEditText();
        final Editable inputText = input.getText();
        // Rewrites the field only when the text differs or the field holds the space run checked
        // below, so an equal value leaves the cursor alone; no search is started.
        if (inputText == null || !text.equals(inputText.toString()) || hasPlaceholderText()) {
            this.text = text;
            restoreText(input, false);
        }
    }

    private boolean hasPlaceholderText() {
        final Editable editable = editText.getEditText().getText();
        return editable != null && editable.toString().contains("       ");
    }

    private void restoreText(final EditText editText, boolean notifyPresenter) {
        // Text that starts with the space run is never written. The cursor goes to the end: for
        // "Bern" the selection is 4.
        if (text != null && !text.startsWith("       ") && editText != null) {
            final int charCount = text.length();
            editText.setText(text);
            editText.setSelection(charCount);
            if (notifyPresenter) {
                presenter.onSearchTextChanged(text);
            }
        }
    }

    private void resetEditText() {
        editText.focusAndShowKeyboard();
    }

    public void updateItem(final int index) {
        // The index refers to the adapter's items; the call is ignored while suggestions are
        // hidden.
        if (suggestionsShown) {
            adapter.refreshItem(index);
        }
    }

    /**
     * Show the search input view overlay, clear if empty, trigger search if not present
     */
    public void show() {
        if (presenter == null) {
            return;
        }
        // Only the change from hidden to visible enables editing, shows the list, focuses the
        // field and searches the current input; calling show again just repeats onShow and the
        // refresh.
        if (!isSuggestionListVisible()) {
            editText.enableEditing();

            clearButton.setVisibility(VISIBLE);
            suggestionList.setVisibility(VISIBLE);
            resetEditText();
            final EditText input = editText.getEditText();
            presenter.onSearchTextChanged(input.getText().toString());
        }
        presenter.onShow();
        suggestionsShown = true;
        refreshSuggestions();
    }

    public void refreshSuggestions() {
        if (suggestionsShown) {
            adapter.refresh();
        }
    }

    public void hide() {
        // The status is reset to NORMAL only when the list was visible, but the shown flag is
        // cleared in every case.
        if (isSuggestionListVisible()) {
            editText.disableEditing();

            clearButton.setVisibility(GONE);
            suggestionList.setVisibility(GONE);

            setStatus(StandortModel.Status.NORMAL);
        }
        suggestionsShown = false;
    }

    public boolean isInputActive() {
        return editText.isEditable();
    }

    public boolean isSuggestionListVisible() {
        return suggestionList != null && suggestionList.getVisibility() == VISIBLE;
    }

    /**
     * Only locks the input; the list and the indicator are left as they are.
     */
    public void showLoading() {
        editText.disableEditing();
    }

    public void addClickDelegate(MaterialEditText.ClickDelegate clickDelegate) {
        editText.getClickDelegates().add(clickDelegate);
    }

    public void setListener(SuggestionListener listener) {
        this.listener = listener;
    }

    public void showIndicator() {
        if (suggestionsShown) {
            loadingIndicator.setAlpha(1.0f);
        }
    }

    public void hideIndicator() {
        loadingIndicator.setAlpha(0.0f);
    }

    /**
     * The action runs when the layout transition started by hide() ends, or at once if the list is
     * already hidden and no transition is running. A second call before that replaces the first
     * action.
     */
    public void hideThen(Runnable pendingAction) {
        this.pendingAction = pendingAction;
        // Read before hide, which sets the list to GONE.
        final boolean wasVisible = isSuggestionListVisible();
        hide();
        final LayoutTransition transition = getLayoutTransition();
        // A hide that changed visibility starts a transition whose end runs the action. If the
        // list was already hidden and no transition is running, nothing will end, so the action
        // runs now.
        if (!wasVisible && transition != null && !transition.isRunning()) {
            runPendingAction();
        }
    }

    public EditText getEditText() {
        return editText.getEditText();
    }

    public void notifyListenerAction() {
        // Requires setListener to have been called first.
        listener.onLocationRequested();
    }

    public void setNestedScrollingEnabledOnSuggestionList(final boolean enabled) {
        suggestionList.setNestedScrollingEnabled(enabled);
    }

    public void showError(final ErrorMessage errorMessage) {
        showToast(errorMessage.getMessage(getContext()));
    }

    private void showToast(final String message) {
        final Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // An error also hides the loading indicator.
        hideIndicator();
    }

    public void setStatus(final StandortModel.Status status) {
        statusViewHelper.applyStatus(status, positionIcon, loadingPosition, editText);
    }

    public interface SuggestionListener {

        void onLocationRequested();

        /**
         * User selected a model in the suggestion list
         *
         * @param model Model in list that was selected by user
         */
        void onModelSelected(final StandortModel model);
    }
}
