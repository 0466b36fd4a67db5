/*
 * Handles the deck editor's save and delete buttons and its two option check boxes. Save validates
 * title, emoji and category in that order, writing title and description into the draft as it
 * goes. Only when all pass does it submit the changes and report menu action 8 with 0 to
 * MainActivity. Delete reports 8 with 12. The check boxes write 1 or 0 into two slots of the
 * draft's settings array.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.util.InputValidator;
import studio.talvatec.mnemorep.BijwerkenStapelFragment;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.R;

/**
 * Mode 0 handles two buttons matched by their ids; any other mode handles two check boxes
 * the same way.
 */
public final class BijwerkenStapelClickListener implements View.OnClickListener  {
    public final int mode;
    public final BijwerkenStapelFragment fragment;

    public BijwerkenStapelClickListener (BijwerkenStapelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View btn) {
        switch (mode) {
            case 0: {
                switch (btn.getId()) {
                    case R.id.saveButton1: {
                        // Taking focus away from the field being edited lets any focus-loss
                        // handler on that field run before the inputs are read below.
                        fragment.deleteButton.requestFocus();
                        String input = fragment.titleInput.getText().toString().trim();
                        if (input.length() == 0) fragment.showError(0);
                        else {
                            if (fragment.isNameTaken(input)) {
                                fragment.showError(1);
                                // A taken name shows error 1 and empties the title field, so
                                // nothing is written to the draft.
                                fragment.titleInput.setText("");
                            }
                            else {
                                // Title and description reach the draft before the emoji and
                                // category checks, so a later failure still leaves them changed
                                // there.
                                fragment.draft.deckName.setLength(0);
                                fragment.draft.deckName.append(input);
                                String sub = fragment.descriptionInput.getText().toString().trim();
                                fragment.draft.description.setLength(0);
                                fragment.draft.description.append(sub);
                                TextView mojiText = fragment.emojiInput;
                                String emoji = mojiText.getText().toString().trim();
                                if (emoji.length() == 0) {
                                    fragment.showError(2);
                                    emoji = com.facebook.imagepipeline.nativecode.b_2.parseToUnicode("📚");
                                    mojiText.setText(emoji);
                                    // An empty emoji field shows error 2, is filled with a default
                                    // emoji, and the save stops here; the user has to press save
                                    // again to continue.
                                    return;
                                }
                                else if (!InputValidator.isValid(emoji)) {
                                    fragment.showError(3);
                                    // An invalid emoji shows error 3 and stops the save without
                                    // touching the icon or the category.
                                    return;
                                }
                                else {
                                    fragment.setIcon(com.facebook.imagepipeline.nativecode.b_2.parseToUnicode(emoji));
                                }
                                // Despite its name, this holds the category input; an empty value
                                // blocks the save.
                                String description = fragment.categoryInput.getText().toString().trim();
                                if (description.length() != 0) {
                                    fragment.setCategory(description);
                                    Context context = fragment.requireActivity();
                                    fragment.requireActivity();
                                    ((InputMethodManager) context.getSystemService("input_method"))
                                            .hideSoftInputFromWindow(fragment.titleInput.getWindowToken(), 0);
                                    fragment.submitChanges();
                                    // listener must be a MainActivity, or the cast throws.
                                    MainActivity ma = (MainActivity)fragment.listener;
                                    ma.handleMenuAction(8,0);
                                } else {
                                    fragment.showError(4);
                                    // The empty category field is filled with the
                                    // empty_description string, and the deck is not submitted.
                                    fragment.categoryInput.setText(fragment.requireActivity().getResources().getString(R.string.empty_description));
                                }
                            }
                        }
                        break;
                    }
                    case R.id.deleteButton1: {
                        MainActivity ma = (MainActivity)fragment.listener;
                        ma.handleMenuAction(8,12);
                    }
                }
                break;
            }
            default: {
                switch (btn.getId()) {
                    case R.id.first_checkbox: {
                        int i = fragment.firstCheckBox.isChecked() ? 1 : 0;
                        // Slots 9 and 10 of the draft settings take 1 for checked and 0 for
                        // unchecked.
                        fragment.draft.settings[9] = i;
                        break;
                    }
                    case R.id.second_checkbox: {
                        int i = fragment.secondCheckBox.isChecked() ? 1 : 0;
                        fragment.draft.settings[10] = i;
                        break;
                    }
                }
            }
        }
    }
}
