/*
 * Holds the views of one result row and routes taps on them to ResultaatAdapter's static helpers.
 * The clicked view's id is compared with each image and sound button. The match picks column 0,
 * column 2 or the card's chosenOption, and opens the image dialog or plays the sound for it.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ResultaatViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public TextView firstLabel;
    public SimpleDraweeView firstImage;
    public TextView firstText;
    public ImageView firstSoundButton;
    public View secondRowContainer;
    public TextView secondLabel;
    public SimpleDraweeView secondImage;
    public TextView secondText;
    public ImageView secondSoundButton;
    public TextView resultLabel;
    public TextView resultText;
    public RelativeLayout resultContainer;
    public TextView thirdLabel;
    public SimpleDraweeView thirdImage;
    public TextView thirdText;
    public ImageView thirdSoundButton;
    public TextView scoreText;
    /**
     * Reused on each bind by ResultaatAdapter, which clears it before building the score line.
     */
    public StringBuilder scoreBuilder;

    public ResultaatViewHolder (final View layout) {

        super(layout);
    }

    @Override
    public void onClick(View item) {
        // Dispatch is by view id, so the six clickable views need distinct ids; if two shared one,
        // the first matching branch in this order would win.
        int targetIndex = item.getId();
        // The row's current adapter position, which indexes ResultaatAdapter.items and, for the
        // third row, supplies the card whose chosenOption is used.
        int objectIndex = getAdapterPosition();
        if (targetIndex == firstImage.getId())
            ResultaatAdapter.showImageDialog(0, objectIndex);
        else if (targetIndex == firstSoundButton.getId())
            ResultaatAdapter.playAudio(0, objectIndex);
        else if (targetIndex == secondImage.getId())
            ResultaatAdapter.showImageDialog(2, objectIndex);
        else if (targetIndex == secondSoundButton.getId())
            ResultaatAdapter.playAudio(2, objectIndex);
        else if (targetIndex == thirdImage.getId())
            ResultaatAdapter.showImageDialog(ResultaatAdapter.items.get(objectIndex).chosenOption, objectIndex);
        else if (targetIndex == thirdSoundButton.getId())
            ResultaatAdapter.playAudio(ResultaatAdapter.items.get(objectIndex).chosenOption, objectIndex);
    }
}
