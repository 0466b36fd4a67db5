package studio.talvatec.mnemorep;

import androidx.fragment.app.Fragment;
import app.flashcard.db.Deck;

import app.flashcards.ui.StackViewModel;

import app.callback.EditorBackPressedCallback;

import app.jobs.DeckTask;
import app.jobs.SaveTask;

import app.list.WordRow;
import app.list.CategoryList;
import app.list.StackQuery;

import app.listener.BijwerkenStapelClickListener;
import app.listener.BijwerkenStapelFocusListener;
import app.listener.BijwerkenStapelKeyListener;
import app.listener.BijwerkenStapelListener;
import app.listener.NavigationListener;

import androidx.navigation.NavController;

import app.support.CompatHelper;

import app.util.InputValidator;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji.widget.EmojiEditText;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.imagepipeline.nativecode.b_2;
import com.facebook.imagepipeline.nativecode.c_2;
import com.google.android.material.button.MaterialButton;

/**
 * Screen for adding (mode 10) or updating (mode 11) a stack. Each field is checked when its key or
 * focus listener fires. In update mode every accepted change is saved at once and copied into
 * viewModel.currentDeck. In add mode changes stay in draft.
 */
public class BijwerkenStapelFragment extends Fragment {

    // Field keys passed to the key and focus listeners
    public static final int UPDATE_NAME = 0;
    public static final int UPDATE_DESCRIPTION = 1;
    public static final int UPDATE_ICON = 2;
    public static final int UPDATE_CATEGORY = 3;

    // Instance variables
    public BijwerkenStapelListener listener;
    public Deck draft;
    public WordRow pickedCategory;

    public DeckTask loader;
    public StackViewModel viewModel;

    // Screen mode: 10 when adding a stack, 11 when updating one
    public int mode = -1;

    // Input views
    public EditText titleInput;
    public EditText descriptionInput;
    public MaterialButton saveButton;
    public EmojiEditText emojiInput;
    public EditText categoryInput;
    public MaterialButton deleteButton;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public float textSize = 16;
    public float emojiTextSize = 20;
    /**
     * Id used by the loader when no deck is selected; always -1.
     */
    public final long targetId = -1;

    // Suppression flag
    public boolean suppressErrors = false;

    public NavController navController;
    public NavigationListener updateListener;

    // --- Lifecycle Methods ---

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BijwerkenStapelListener, or attaching throws. So
        // listener is non-null from attach until onDetach clears it.
        if (context instanceof BijwerkenStapelListener) {
            listener = (BijwerkenStapelListener) context;
        } else {
            throw new RuntimeException(context.toString() + " BWS fragment must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so draft, mode and the text sizes come from
        // state shared with the other screens. mode is read only here.
        viewModel = new ViewModelProvider(getActivity()).get(StackViewModel.class);
        // Get the Deck object directly from the ViewModel
        draft = viewModel.selectedDeck;

        mode = viewModel.deckEditMode;
        pickedCategory = viewModel.selectedItem;

        textSize = viewModel.textSize;
        emojiTextSize = viewModel.titleTextSize;

        // Load the deck on a background thread
        if (draft != null) {
            // With no selected deck the loader falls back to targetId, which is -1.
            this.loader = new DeckTask(draft.deckId, 0);
        } else {
            // No deck yet, load with the default id
            this.loader = new DeckTask(targetId, 0);
        }

        this.loader.submit();

        // Custom back button handling
        EditorBackPressedCallback callback = new EditorBackPressedCallback(3, this);
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.bijwerken_stapel_fragment, container, false);

        // STACK NAME VIEW

        // Apply the configured text size
        TextView nameView = view.findViewById(R.id.stapelNaam);
        // Sizes are applied as raw pixels, so the ViewModel values must already be in pixels. For
        // example, a textSize of 16 gives 16 px on every screen density.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Declare the EditText input for the stack name
        titleInput = view.findViewById(R.id.titleInput);
        titleInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Setup the key listener
        titleInput.setOnKeyListener(new BijwerkenStapelKeyListener(this, UPDATE_NAME));
        titleInput.setOnFocusChangeListener(new BijwerkenStapelFocusListener(this, UPDATE_NAME));

        // END OF STACK NAME VIEW

        // STACK SUBTITLE VIEW

        // Apply the configured text size
        TextView descriptionHeader = view.findViewById(R.id.stapelOmschrijvingText);
        descriptionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Declare the EditText
        descriptionInput = view.findViewById(R.id.descriptionInput);
        descriptionInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        descriptionInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        descriptionInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        descriptionInput.setHorizontallyScrolling(false);
        descriptionInput.setLines(3);
        descriptionInput.setMinLines(1);

        // Setup the key listener
        descriptionInput.setOnKeyListener(new BijwerkenStapelKeyListener(this, UPDATE_DESCRIPTION));
        descriptionInput.setOnFocusChangeListener(new BijwerkenStapelFocusListener(this, UPDATE_DESCRIPTION));

        // END OF STACK SUBTITLE VIEW

        // ICON VIEW

        // Apply the configured text size
        TextView iconHeader = view.findViewById(R.id.stapelEmojiText);
        iconHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Set the save button
        saveButton = view.findViewById(R.id.saveButton1);
        // The save and delete buttons share saveClickListener, so that listener receives clicks
        // from both.
        saveButton.setOnClickListener(saveClickListener);

        // Apply the configured text size
        TextView pickEmoji = view.findViewById(R.id.stapelSelectEmojiText);
        pickEmoji.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Declare the EditText input for the stack icon
        emojiInput = view.findViewById(R.id.emojiInput);
        emojiInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTextSize);

        // Setup the key listener
        emojiInput.setOnKeyListener(new BijwerkenStapelKeyListener(this, UPDATE_ICON));
        emojiInput.setOnFocusChangeListener(new BijwerkenStapelFocusListener(this, UPDATE_ICON));

        // END OF ICON VIEW

        // CATEGORY VIEW

        // Apply the configured text size
        TextView categoryText = view.findViewById(R.id.categoryText);
        categoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Declare the EditText input for the stack category
        categoryInput = view.findViewById(R.id.detailInput);
        categoryInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Setup the key listener
        categoryInput.setOnKeyListener(new BijwerkenStapelKeyListener(this, UPDATE_CATEGORY));
        categoryInput.setOnFocusChangeListener(new BijwerkenStapelFocusListener(this, UPDATE_CATEGORY));

        // END OF CATEGORY VIEW

        // MANUAL VIEW

        // Apply the configured text size
        TextView manual = view.findViewById(R.id.intervalText);
        manual.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Setup the first checkbox
        firstCheckBox = view.findViewById(R.id.first_checkbox);
        firstCheckBox.setOnClickListener(checkClickListener);

        // Apply the configured text size
        TextView level9sub = view.findViewById(R.id.intervalSubTextL9);
        level9sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Setup the second checkbox
        secondCheckBox = view.findViewById(R.id.second_checkbox);
        secondCheckBox.setOnClickListener(checkClickListener);

        // END OF MANUAL VIEW

        // DELETE BUTTON

        // Set the delete Button
        deleteButton = view.findViewById(R.id.deleteButton1);
        deleteButton.setOnClickListener(saveClickListener);

        // END OF DELETE Button

        navController = c_2.findNavController(getActivity());
        // Added to navController in onResume and removed in onPause, so it is registered only
        // while the screen is in the foreground.
        updateListener = new NavigationListener(this, 1);

        return view;

    }

    /**
     * Called when the Fragment's visible lifecycle begins.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Called when the Fragment is detached from its activity.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Called when the Fragment loses focus.
     * Keeps the draft in the ViewModel and saves it when updating.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // Unregister the listener
        navController.removeOnDestinationChangedListener(updateListener);

        // Set before the saves and the keyboard hide below, so any showError call made while
        // pausing returns without a toast. onResume clears it again as its last step.
        suppressErrors = true; // prevent showError during pause saves

        // Lets onResume read back the same draft after the fragment returns or is recreated.
        viewModel.selectedDeck = draft; // Keep the draft in the ViewModel

        // Only an existing stack is written on pause; a stack being added stays in the draft.
        if (mode == 11) {
            submitChanges();
            saveDraftState();
        }

        // Hide the keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses titleInput's window token, so this relies on onCreateView having run.
        inputMethodManager.hideSoftInputFromWindow(titleInput.getWindowToken(), 0);

    }

    /**
     * Called when the Fragment becomes visible.
     * Loads the card data and validates button states.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Get the Deck object being edited from the ViewModel
        draft = viewModel.selectedDeck;

        // The draft held in the ViewModel replaces the local field. When the ViewModel holds none,
        // a blank Deck is edited.
        pickedCategory = viewModel.selectedItem;
        if (draft == null) {
            draft = new Deck(); // Create a new empty deck
        }

        titleInput.setText(draft.deckName.toString());
        descriptionInput.setText(draft.description.toString());

        // A pending card is applied once and then cleared, so a later resume does not apply it
        // over the user's edits again. It runs before the empty-icon check, so its icon takes the
        // place of the default.
        if (pickedCategory != null) {

            String pickedIcon = viewModel.selectedItem.title;
            setIcon(b_2.parseToUnicode(pickedIcon));

            String detail = viewModel.selectedItem.subtitle;
            setCategory(detail);

            viewModel.selectedItem = null;

        }

        // Update the content
        if (!(draft.icon.length() > 0)) {
            // With an empty icon, both the field and the draft get the default icon string.
            emojiInput.setText(b_2.parseToUnicode("\uD83D\uDCDA"));
            setIcon("\uD83D\uDCDA");
        } else {
            emojiInput.setText(b_2.parseToUnicode(draft.icon.toString()));
        }

        // We check for saved detail, fallback to default string
        if (draft.category.length() > 0) {
            categoryInput.setText(draft.category);
        } else {
            // The default category text is also stored in the draft, so the deck never keeps an
            // empty category.
            categoryInput.setText(getActivity().getResources().getString(R.string.new_stack));
            setCategory(categoryInput.getText().toString().trim());
        }

        // Show the extra button only when adding; enable saving depending on the number of stacks
        if (mode == 10) {
            deleteButton.setVisibility(View.VISIBLE);

            if (!(draft.deckName.length() > 0)) {
                // Focus and the keyboard are forced only for a new stack that has no name yet.
                titleInput.requestFocus();
                // Bring up keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }

            // Saving waits while the stacks load (the name check reads them); a first stack can
            // be added when none exists, and the only stack can be updated.
            if (StackQuery.busy) {
                saveButton.setEnabled(false);
            } else {
                saveButton.setEnabled(true);
            }

        } else {
            deleteButton.setVisibility(View.GONE);

            if (!(StackQuery.decks.size() > 0)) {
                saveButton.setEnabled(false);
            } else {
                saveButton.setEnabled(true);
            }
        }

        // Get the check states for the interval selectors
        if (draft.settings[9] == 1) {
            // Slots 9 and 10 of draft.settings drive the two checkboxes. Only the value 1 counts
            // as checked, and settings needs at least 11 entries.
            firstCheckBox.setChecked(true);
        } else {
            firstCheckBox.setChecked(false);
        }
        if (draft.settings[10] == 1) {
            secondCheckBox.setChecked(true);
        } else {
            secondCheckBox.setChecked(false);
        }

        String title;
        // The title reads viewModel.deckEditMode at resume time, not the mode field captured in
        // onCreate.
        if (viewModel.deckEditMode == 11) {
            title = getActivity().getResources().getString(R.string.stack_update);
            requireActivity().getSupportActionBar().setTitle(title);
        } else {
            title = getActivity().getResources().getString(R.string.stack_select);
            requireActivity().getSupportActionBar().setTitle(title);
        }

        navController.addOnDestinationChangedListener(updateListener);

        // Reset suppression flag
        suppressErrors = false;

    }

    // --- Implementation of Listeners and Loaders ---

    /**
     * Checks if a given stack name already exists in the loaded stacks.
     */
    public final boolean isNameTaken(String stackName) {
        // While stacks are still loading, or none are loaded, no name counts as taken. Names are
        // compared exactly and case-sensitively. In update mode a match on the deck's own id is
        // not a conflict, so keeping the current name passes.
        if (!StackQuery.busy && !(StackQuery.decks.isEmpty())) {
            int stackCount = StackQuery.decks.size();
            // Look through every loaded stack
            for (int count = 0; count < stackCount; count++) {
                String databaseStackName = ((Deck) StackQuery.decks.get(count)).deckName.toString();

                // If the name matches AND we are NOT editing this specific card (it's a new or different card)
                if (databaseStackName.equals(stackName)) {
                    if (mode != 11) {
                        return true;
                    }
                    if (((Deck) StackQuery.decks.get(count)).deckId != draft.deckId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Saves the edited 'draft' deck back to the ViewModel's pending deck.
     * This ensures a consistent state when the fragment loses/regains focus.
     */
    public final void saveDraftState() {
        // Get the pending deck from the ViewModel
        Deck pending = viewModel.currentDeck;

        // Only save the changes if the pending deck is the same one we started editing
        if (draft.deckId == pending.deckId) {

            // Requires viewModel.currentDeck to be non-null. Each field is rewritten in place
            // inside pending's existing buffers, so every holder of that Deck sees the change.
            // Intervals are not copied.
            if (!draft.deckName.toString().equals(pending.deckName.toString())) {
                pending.deckName.setLength(0);
                pending.deckName.append(draft.deckName.toString());
            }

            if (!draft.description.toString().equals(pending.description.toString())) {
                pending.description.setLength(0);
                pending.description.append(draft.description.toString());
            }

            if (!draft.icon.toString().equals(pending.icon.toString())) {
                pending.icon.setLength(0);
                pending.icon.append(draft.icon.toString());
            }

            if (!draft.category.toString().equals(pending.category.toString())) {
                pending.category.setLength(0);
                pending.category.append(draft.category.toString());
            }

            viewModel.currentDeck = pending;
        }
    }

    /**
     * Stores the category of the deck being edited.
     */
    public final void setCategory(String category) {
        // Overwrites the buffer in place instead of replacing it, so existing references to
        // draft.category stay valid.
        draft.category.setLength(0);
        draft.category.append(category);
    }

    public final void setIcon(String icon) {
        draft.icon.setLength(0);
        // Stored after passing through b_2.parseToUnicode, the same call used when the icon is put into
        // emojiInput.
        draft.icon.append(b_2.parseToUnicode(icon));
    }

    // --- Validation Handlers (Focus Change/Key Listener) ---

    /**
     * Validates the stack name on focus change or key input.
     */
    public static void handleTitleInput(BijwerkenStapelFragment fragment) {
        // Empty input gives error 0, and in update mode the stored name is put back; in add mode
        // the field stays empty. A taken name gives error 1 and clears the field, leaving draft
        // unchanged. Only a non-empty, free name reaches the draft.
        String input = fragment.titleInput.getText().toString().trim();

        if (input.length() == 0) {
            fragment.showError(0);
            if (fragment.mode == 11) {
                fragment.titleInput.setText(fragment.draft.deckName.toString());
            }

        } else if (fragment.isNameTaken(input)) {
            fragment.showError(1);
            fragment.titleInput.setText("");

        } else {
            fragment.draft.deckName.setLength(0);
            fragment.draft.deckName.append(input);

            if (fragment.mode == 11) {
                fragment.submitChanges();
                fragment.saveDraftState();
            }
        }
    }

    /**
     * Handles changes to the subtitle field.
     */
    public static void handleDescriptionInput(BijwerkenStapelFragment fragment) {
        // The description is not validated, so an empty value is stored as it is.
        fragment.draft.description.setLength(0);
        fragment.draft.description.append(fragment.descriptionInput.getText().toString().trim());
        if (fragment.mode == 11) {
            fragment.submitChanges();
            fragment.saveDraftState();
        }
    }

    /**
     * Validates the icon input and stores it, or restores the previous icon.
     */
    public static void handleEmojiInput(BijwerkenStapelFragment fragment) {

        // On any failure the draft icon is left untouched. Update mode puts it back in the field,
        // while add mode falls back to the default icon string.
        String input = fragment.emojiInput.getText().toString().trim();

        String defaultIcon = "\uD83D\uDCDA";

        if (input.length() == 0) {
            fragment.showError(2);
            if (fragment.mode == 11) {
                fragment.emojiInput.setText(b_2.parseToUnicode(fragment.draft.icon.toString()));
            }
        } else if (InputValidator.isValidIcon(input)) {

            fragment.setIcon(input);

            if (fragment.mode == 11) {
                fragment.submitChanges();
                fragment.saveDraftState();
            }

        } else {
            fragment.showError(3);
            if (fragment.mode != 11) {
                fragment.emojiInput.setText(b_2.parseToUnicode(defaultIcon));
            } else {
                fragment.emojiInput.setText(b_2.parseToUnicode(fragment.draft.icon.toString()));
            }
        }
        // Remove the invalid input, set back the previous valid icon, if it existed.
    }

    public static void handleCategoryInput(BijwerkenStapelFragment fragment) {
        // Empty input gives error 4, and update mode restores the stored category. Otherwise the
        // category is stored before the icon lookup runs.
        String input = fragment.categoryInput.getText().toString().trim();
        if (input.length() == 0) {
            fragment.showError(4);
            if (fragment.mode == 11) {
                fragment.categoryInput.setText(fragment.draft.category.toString());
            }

        } else {
            fragment.draft.category.setLength(0);
            fragment.draft.category.append(input);

            String categoryIcon = "";

            // The lookup is skipped while CategoryList is loading. The first entry
            // whose category matches exactly supplies the icon. An entry with an empty icon counts
            // as no match.
            if (!CategoryList.busy) {

                int tableSize = CategoryList.entries.size();

                if (tableSize > 0) {
                    int count = 0;
                    // Look up the icon that belongs to this category
                    while (count < tableSize) {
                        if (((WordRow) CategoryList.entries.get(count)).subtitle.equals(input)) {
                            categoryIcon = ((WordRow) CategoryList.entries.get(count)).title;
                            break;
                        }
                        count++;
                    }
                }
            }

            // If the category was found, apply its icon
            if (categoryIcon.length() > 0) {
                // A matching category replaces whatever icon the user chose.
                fragment.emojiInput.setText(categoryIcon);
                fragment.setIcon(categoryIcon);
            }

            if (fragment.mode == 11) {
                fragment.submitChanges();
                fragment.saveDraftState();
            }
        }
    }

    /**
     * Submits the work to the thread
     */
    public final void submitChanges() {
        // The draft itself and the current mode are handed to the background save.
        SaveTask saveWork = new SaveTask(draft, mode, 0);
        saveWork.submit();
    }

    // --- OnClickListeners ---

    // Set the save button listener
    public final BijwerkenStapelClickListener saveClickListener = new BijwerkenStapelClickListener(this, 0);

    // Listeners for changing settings
    public final BijwerkenStapelClickListener checkClickListener = new BijwerkenStapelClickListener(this, 1);

    // --- Utility Methods ---
    public final void showError(int errorType) {
        // Errors are silenced while the fragment is pausing.
        if (suppressErrors) {
            return;
        }

        String error;
        switch (errorType) {
            case 0:
                error = getActivity().getResources().getString(R.string.name_req);
                break;
            case 1:
                error = getActivity().getResources().getString(R.string.name_taken);
                break;
            case 2:
                error = getActivity().getResources().getString(R.string.icon_req);
                break;
            case 3:
                error = getActivity().getResources().getString(R.string.icon_space);
                break;
            case 4:
                error = getActivity().getResources().getString(R.string.category_req);
                break;
            default:
                // Unknown error codes show a bare question mark.
                error = "?";
                break;
        }

        String errorHeader = getActivity().getResources().getString(R.string.str_err);

        CompatHelper.showCustomToast(getActivity(),
                errorHeader,
                error);
    }

}
