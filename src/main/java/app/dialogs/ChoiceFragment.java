/*
 * Shows a two-button dialog that settles what happens to the deck held in the target
 * MainFragment's viewModel.selectedDeck. onClick turns the pressed button into a choice number.
 * applyChoice then either submits a DeckTask for that deck and shows results, or just drops the
 * deck and calls startLoading. Both paths clear selectedDeck before the host is called back, and
 * both end by dismissing the dialog.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.DialogFragment;

import app.tasks.BackgroundTask;
import app.jobs.DeckTask;

import studio.talvatec.mnemorep.MainFragment;
import studio.talvatec.mnemorep.R;

public class ChoiceFragment extends DialogFragment implements View.OnClickListener {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.choice_dialog, container);
    }

    @Override
    public final void onViewCreated(View view) {
        String title = arguments.getString("title", "Enter Name");
        dialog.setTitle(title);
        TextView headerView = view.findViewById(R.id.save_Store_Choices);
        
        MaterialButton okBtn = view.findViewById(R.id.selectBtnOne);
        okBtn.setOnClickListener(this);
        MaterialButton yesBtn = view.findViewById(R.id.selectBtnTwo);
        yesBtn.setOnClickListener(this);
    }

/**
 * The target fragment must be a MainFragment, or the cast throws ClassCastException. A null target
 * fails at the first field access inside a case.
 */
public final void applyChoice(int choice) {
    MainFragment fragment = (MainFragment)getTargetFragment();
        switch(choice) {
            case 1:
                // selectedDeck (the swiped deck) must be non-null here. Its id is read before the field is cleared,
                // so the order of these lines matters.
                DeckTask task = new DeckTask(fragment.viewModel.selectedDeck.deckId, 1);
                // The DeckTask is wrapped in a BackgroundTask with code 12 and handed to the
                // task's own executor. The deck id was already copied into the task, so nulling
                // the field next leaves the task intact.
                task.executor.execute(new BackgroundTask(task, 12));
                fragment.viewModel.selectedDeck = null;
                fragment.showResults();
                break;
            case 0:
                // Choice 0 drops the pending item without running a DeckTask, then calls
                // startLoading.
                fragment.viewModel.selectedDeck = null;
                fragment.startLoading();
                break;
            default:
                break;
        }
        // Runs for 1, for 0 and for any other value, so an unexpected choice only closes the
        // dialog.
        dismissInternal(false, false);
    }

    public final void onClick(View v) {
        int choice;
        // The first button gives choice 1 and the second gives 0. Any other id returns early and
        // the dialog stays open.
        switch(v.getId()) {
            case R.id.selectBtnOne: {
                choice = 1;
                break;
            }
            case R.id.selectBtnTwo: {
                choice = 0;
                break;
            }
            default: { 
                return;
            }  
        }
        applyChoice(choice);
    }
}
