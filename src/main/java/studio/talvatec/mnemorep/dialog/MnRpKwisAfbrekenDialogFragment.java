/*
 * A two-button dialog on the deck screen. Both buttons go through applyChoice, which updates the
 * target fragment's view model, closes the dialog and then tells the activity which screen to
 * show. The view model is changed before handleMenuAction runs, so the next screen sees the new
 * state.
 */
package studio.talvatec.mnemorep.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.StapelFragment;

/**
 * Asked on the deck screen while a quiz is still running (StackViewModel.quizInProgress): should
 * the running quiz be stopped? The argument "title" holds the question, shown as the dialog's title. Yes clears the running
 * flag and sends (6, 9): the result screen keeps the answers so far. No goes on with the quiz
 * where it was (not a new session) through (6, 6). The target fragment is the StapelFragment
 * that showed the dialog.
 */
public class MnRpKwisAfbrekenDialogFragment extends DialogFragment implements View.OnClickListener {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.choice_dialog, container);
    }

    @Override
    public final void onViewCreated(View view) {
        // A missing title argument shows an empty title rather than failing.
        String title = arguments.getString("title", "");
        dialog.setTitle(title);
        view.findViewById(R.id.selectBtnOne).setOnClickListener(this);
        view.findViewById(R.id.selectBtnTwo).setOnClickListener(this);
    }

    /** 1 = abort the quiz, 0 = go on with it. */
    public final void applyChoice(boolean abort) {
        // getTargetFragment must be a StapelFragment; the cast fails for any other caller.
        StapelFragment fragment = (StapelFragment) getTargetFragment();
        if (abort) {
            fragment.viewModel.quizInProgress = false;
        } else {
            // Going on turns useTimer off in the view model, while quizInProgress stays true.
            fragment.viewModel.useTimer = false;
        }
        // The dialog is dismissed before the activity navigates away.
        dismissInternal(false, false);
        ((MainActivity) fragment.listener).handleMenuAction(6, abort ? 9 : 6);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view are ignored.
        if (id == R.id.selectBtnOne) {
            applyChoice(true);
        } else if (id == R.id.selectBtnTwo) {
            applyChoice(false);
        }
    }
}
