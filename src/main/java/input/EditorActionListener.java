/*
 * Handles the keyboard action of the quiz's typed-answer field when kind is 1. A confirming action
 * stores the trimmed text on the current Flashcard and grades it against rendered track 2. It then
 * writes the score through VraagFragment.scoreFor, colours the field, and reveals the answer row
 * and the footer. Recording the answer is left to the footer's button.
 */
package input;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.flashcard.db.Flashcard;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.VraagFragment;

/**
 * Editor-action listener built with a target and a kind. Kind 1 is the typed answer of the quiz
 * (VraagFragment, test type 2): on Done or Enter the text is kept in the question's scratch
 * buffer and compared with the answer (item 2, ignoring case and outer spaces). The score (100 or
 * 0, less the hint penalty) goes into score, the input turns green or red, the answer row is
 * shown and the footer with the "next" button appears; "next" then records the answer.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Object target;
    public final int kind;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (kind != 1) {
            return false;
        }
        // Done, Go and Next confirm, and so does a hardware Enter key-down. The Enter key-up
        // returns false, so one press grades only once.
        boolean confirm = actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN);
        VraagFragment fragment = (VraagFragment) target;
        Flashcard question = fragment.currentQuestion;
        // Without a current question, the action is passed on unhandled.
        if (!confirm || question == null) {
            return false;
        }
        String typed = view.getText().toString().trim();
        // The buffer is cleared before appending, so grading twice keeps only the latest text.
        question.typedAnswer.setLength(0);
        question.typedAnswer.append(typed);
        // A null track counts as an empty expected answer.
        String expected = question.renderedTracks[2] == null ? "" : question.renderedTracks[2].toString().trim();
        // Empty input never scores, even against an empty answer. Otherwise "Paris " and "paris"
        // match, because both sides are trimmed and case is ignored.
        boolean correct = typed.length() > 0 && typed.equalsIgnoreCase(expected);
        // scoreFor receives the raw 100 or 0 and returns the value stored as the score.
        question.score = fragment.scoreFor(correct ? 100 : 0);
        fragment.answerInput.setBackgroundColor(view.getContext().getColor(
                correct ? R.color.md_green_50 : R.color.md_red_50));
        fragment.showRow2();
        fragment.footerLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
