/*
 * Holds the views of one card row and handles clicks on them by comparing view ids. A click on the
 * root layout stores the clicked item and position in the fragment that KaartenAdapter holds
 * statically. It then flips that fragment's front/back flag, refreshes its pendingState adapter so
 * answers show or hide, and hides the soft keyboard. Clicks on the first three photo views or
 * their action icons pass a photo index and the position to static KaartenAdapter methods.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;

import app.flashcard.db.Flashcard;
import studio.talvatec.mnemorep.KaartenFragment;

public final class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public String titleText;
    public String subtitleText;
    public SimpleDateFormat dateFormat;
    public AppCompatImageView menuButton;
    public TextView photoOneLabel;
    public TextView dateLabel, timeLabel;
    public View divider;
    public View separatorView;
    public RelativeLayout rootLayout, headerLayout;
    public SimpleDraweeView photoOne, photoTwo, photoThree, photoFour, photoFive, photoSix;
    public TextView photoTwoLabel, photoThreeLabel, photoFourLabel, photoFiveLabel, photoSixLabel;
    public TextView photoOneCaption, photoTwoCaption, photoThreeCaption, photoFourCaption, photoFiveCaption, photoSixCaption;
    public ImageView photoOneAction, photoTwoAction, photoThreeAction, photoFourAction, photoFiveAction, photoSixAction;

    /**
     * Only the row view is stored here. onClick reads rootLayout and the first three photo and
     * action views, so those fields must be assigned before a click arrives.
     */
    public CardViewHolder(View view) {
        super(view);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        int position = getAdapterPosition();

        // The branches are tested top to bottom and the first id that matches wins, so each click
        // runs at most one action.
        if (id == rootLayout.getId()) {

            KaartenFragment kaartenFragment = KaartenAdapter.fragment;

            // Position indexes the static items list, which the mode 2 filter replaces, so it
            // refers to the currently filtered list.
            kaartenFragment.adapter = KaartenAdapter.items.get(position);

            kaartenFragment.viewModel.cardPosition = position;

            kaartenFragment.frontSide = !kaartenFragment.frontSide;

            kaartenFragment.updateFabVisibility();

            KaartenAdapter pendingState = kaartenFragment.pendingState;

            // revealAnswers copies the new flag. If frontSide was false, the click makes it true
            // and the rebind shows answers; the next click hides them again.
            pendingState.revealAnswers = kaartenFragment.frontSide;

            pendingState.notifyDataSetChanged();

            // requireActivity throws IllegalStateException when the fragment is detached. The
            // search view's window token is what lets the keyboard close after a card tap.
            Context context = kaartenFragment.requireActivity();
            kaartenFragment.requireActivity();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(kaartenFragment.searchView.getWindowToken(), 0);
        } else if (id == photoOne.getId()) {
            KaartenAdapter.showImageDialog(0, position);
        } else if (id == photoOneAction.getId()) {
            KaartenAdapter.playAudio(0, position);
        } else if (id == photoTwo.getId()) {
            KaartenAdapter.showImageDialog(1, position);
        } else if (id == photoTwoAction.getId()) {
            KaartenAdapter.playAudio(1, position);
        } else if (id == photoThree.getId()) {
            KaartenAdapter.showImageDialog(2, position);
        } else if (id == photoThreeAction.getId()) {
            KaartenAdapter.playAudio(2, position);
        }

    }

}
