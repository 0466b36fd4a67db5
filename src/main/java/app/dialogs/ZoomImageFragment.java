/*
 * Shows the image named by the "bestandsNaam" argument in a zoomable drawee view. The view loads
 * through a pipeline controller built from AppUtils.loadMediaInfo, with animations autoplaying.
 * The "mediaSelectie" argument picks the layout. A value of 1 shows the title and both action
 * buttons; any other value hides the title, hides the first button and relabels the second. Each
 * button reports 1 or 0 to the target fragment through SelectionCallback and then dismisses.
 * onStart stretches the dialog window to fill the screen.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.DialogFragment;

import app.util.AppUtils;
import M1.b_2;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.zoomable.ZoomableDraweeView;

public final class ZoomImageFragment extends DialogFragment implements View.OnClickListener {

    public ZoomableDraweeView zoomView;
    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public TextView titleView;

    /**
     * Puts the file name and media type under the same keys that onViewCreated reads back.
     */
    public static ZoomImageFragment newInstance(String fileName, int mediaType) {
        ZoomImageFragment fragment = new ZoomImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bestandsNaam", fileName);
        bundle.putInt("mediaSelectie", mediaType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_zoom_image, container);
    }

    @Override
    public final void onViewCreated(View view) {
        String fileName = arguments.getString("bestandsNaam", "Enter Name");
        dialog.setTitle(fileName);
        int mediaType = arguments.getInt("mediaSelectie", 0);

        titleView = view.findViewById(R.id.title_dialog);
        zoomView = view.findViewById(R.id.zoomplaatje);

        // Lets touch events still be intercepted while the image is zoomed in.
        zoomView.setAllowTouchInterceptionWhileZoomed(true);
        firstButton = view.findViewById(R.id.btn_first_action);
        firstButton.setOnClickListener(this);
        secondButton = view.findViewById(R.id.btn_second_action);
        secondButton.setOnClickListener(this);

        PipelineDraweeControllerBuilder requestBuilder = b_2.draweeControllerBuilderSupplier.get();
        requestBuilder.autoPlayAnimations = true;
        requestBuilder.imageRequest = AppUtils.loadMediaInfo(fileName);
        // Passes the view's current controller as the old one, so the builder can reuse it rather
        // than start from nothing.
        requestBuilder.oldController = zoomView.getController();
        zoomView.setController(requestBuilder.build());
        if (mediaType == 1) {
            titleView.setVisibility(0);
            String titleText = getResources().getString(R.string.title_dlg_full_image) + " " + fileName;
            titleView.setText(titleText);
            firstButton.setVisibility(0);
            secondButton.setText(getString(R.string.label_undo_full_image));
        } else {
            titleView.setVisibility(8);
            // 4 is INVISIBLE, so the first button keeps its space. The title above uses 8, GONE,
            // and takes no space.
            firstButton.setVisibility(4);
            secondButton.setText(getString(R.string.text_ready));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        int width = -1;
        // -1 is MATCH_PARENT for width and height. This is done in onStart because the dialog's
        // window exists by then.
        dialog.getWindow().setLayout(width, width);
    }

    public final void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_first_action:
            ((SelectionCallback)getTargetFragment()).onSelected(1);
            dismissInternal(false, false);
            break;
            case R.id.btn_second_action:
            ((SelectionCallback)getTargetFragment()).onSelected(0);
            dismissInternal(false, false);
            break;
            default:
        }

    }
}
