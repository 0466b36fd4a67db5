/*
 * Reacts to navigation destination changes in one of three ways, chosen by mode. Mode 0 saves the
 * card editor's fields into huidigeKaart and passes it to the view model. Mode 1 saves the deck
 * editor's fields into its draft when they all validate. Any other mode shows MainActivity's
 * bottom navigation only on four destinations. The card and deck branches save silently, without
 * the error messages the editors' own buttons show.
 */
package app.listener;

import androidx.navigation.NavigationDestination;
import androidx.navigation.NavController;
import android.os.Bundle;
import android.view.View;

import app.util.InputValidator;
import studio.talvatec.mnemorep.BijwerkenKaartFragment;
import studio.talvatec.mnemorep.BijwerkenStapelFragment;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.R;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final int mode;
    /**
     * Its type follows mode: BijwerkenKaartFragment for 0, BijwerkenStapelFragment for 1 and
     * MainActivity otherwise.
     */
    public final Object target;
    public NavigationListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onDestinationChanged(NavController controller, NavigationDestination destination, Bundle arguments) {
        // The default case is written first, but it still handles only modes other than 0 and 1.
        switch (mode) {
            default: {
                MainActivity ma = (MainActivity) target;
                int destId = destination.id;
                if (
                        destId == R.id.navBeginnen
                                || destId == R.id.navStart
                                || destId == R.id.navVraag
                                || destId == R.id.navResultaat
                ) ma.bottomNav.setVisibility(View.VISIBLE);
                else ma.bottomNav.setVisibility(View.GONE);
                break;
            }
            case 1: {
                BijwerkenStapelFragment fragment = (BijwerkenStapelFragment) target;
                // Only fragment mode 11 saves on leaving; in other modes the draft is left
                // untouched.
                if (fragment.mode == 11) {
                    String title = fragment.titleInput.getText().toString().trim();
                    // Each failed check breaks out silently: an empty or taken title, an empty
                    // category, then an empty or invalid emoji. A partly invalid form is therefore
                    // not saved at all.
                    if (title.length() <= 0 || fragment.isNameTaken(title)) break;
                    String detail = fragment.categoryInput.getText().toString().trim();
                    if (detail.length() <= 0) break;
                    String emojiText = fragment.emojiInput.getText().toString().trim();
                    if ((emojiText.length() > 0) && (InputValidator.isValid(emojiText)))  {
                        fragment.draft.deckName.setLength(0);
                        fragment.draft.deckName.append(title);
                        String sub = fragment.descriptionInput.getText().toString().trim();
                        fragment.draft.description.setLength(0);
                        fragment.draft.description.append(sub);
                        // Unlike the save button, this passes the emoji text to setIcon as typed,
                        // without the parseToUnicode call the save button makes.
                        fragment.setIcon(emojiText);
                        fragment.setCategory(detail);
                        // saveDraftState runs only after all four fields have been written to the
                        // draft.
                        fragment.saveDraftState();
                    }
                }
                break;
            }
            case 0: {
                BijwerkenKaartFragment fragment = (BijwerkenKaartFragment) target;
                String question = fragment.kNaam.getText().toString().trim();
                // Card text is stored only when the question is non-empty. In mode 10 a duplicate
                // question is still written to huidigeKaart but not saved.
                if (question.length() > 0) {
                    fragment.huidigeKaart.textBuffer.setLength(0);
                    fragment.huidigeKaart.textBuffer.append(question);
                    String answer = fragment.kNr.getText().toString().trim();
                    // The kNr field goes through setHintText, the same path the card editor's key
                    // and focus listeners use for it.
                    fragment.huidigeKaart.setHintText(answer);
                    String third = fragment.kOmschrijving.getText().toString().trim();
                    fragment.huidigeKaart.explanation.setLength(0);
                    fragment.huidigeKaart.explanation.append(third);
                    if (!(fragment.mode == 10 && fragment.kaartNaamCheck(question))) {
                        fragment.saveCurrentCard();
                    }
                }
                // The view model receives huidigeKaart even when nothing was saved, as long as
                // huidigeKaart exists.
                if (fragment.huidigeKaart != null) fragment.viewModel.currentCard = fragment.huidigeKaart;
                break;
            }
        }
    }
}
