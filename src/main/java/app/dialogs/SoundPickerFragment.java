/*
 * A dialog for the sound file named by the "bestandsNaam" argument. The name is kept in fileName
 * and shown in both the dialog title and a header line. The add button calls applySelection(1),
 * which writes the selected MediaFile's name into the host SelecteerGeluidFragment's view model as
 * media type 2. It then asks MainActivity to handle menu action 13. The delete button calls
 * applySelection(0), and the close icon is routed through a ClickDispatcher with code 12.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.DialogFragment;

import app.dispatch.ClickDispatcher;
import app.list.MediaFile;

import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.SelecteerGeluidFragment;

public final class SoundPickerFragment extends DialogFragment implements View.OnClickListener {
  public String fileName;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.dialog_sound_picker, container);
  }
  
  @Override
  public final void onResume() {
    called = true;
  }
  
  @Override
  public final void onViewCreated(View view) {
    // The name is kept in a field so it stays readable after the view is built.
    this.fileName = arguments.getString("bestandsNaam", "Enter Name");
    dialog.setTitle(fileName);
    String titleText = getString(R.string.title_dlg_sound_list) + " " + fileName;
    TextView titleView = view.findViewById(R.id.title_sound_dialog_picker);
    titleView.setText(titleText);
    ImageView closeButton = view.findViewById(R.id.dialog_close_sound_picker);
    closeButton.setOnClickListener(new ClickDispatcher(this, 12));
    MaterialButton selectBtn = view.findViewById(R.id.btn_add_to_list);
    selectBtn.setOnClickListener(this);
    MaterialButton deleteBtn = view.findViewById(R.id.btn_delete_file);
    deleteBtn.setOnClickListener(this);
    // -2 is WRAP_CONTENT for both width and height, so the root view sizes to its content.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
    view.setLayoutParams(layoutParams);
  }
  
  public final void onClick(View view) {
    // Clicks from ids other than the two buttons fall through without action.
    switch (view.getId()) {
      case (R.id.btn_add_to_list): {
        applySelection(1);
        break;
      } 
      case (R.id.btn_delete_file): {
        applySelection(0);
        break;
      } 
    } 
  }
  
  /**
   * Only choice 1 changes the host fragment's state. Every choice, including 0, ends in dismissInternal(false,
   * false).
   */
  public final void applySelection(int choice) {
    SelecteerGeluidFragment fragment = (SelecteerGeluidFragment)getTargetFragment();
    if (choice == 1) {
      // Reads the row at the host's selectedIndex; that index must be within the adapter's items,
      // or get throws.
      MediaFile item = (MediaFile)fragment.adapter.items.get(fragment.selectedIndex);
      // Cards store media by file name (AppUtils.playSound looks in filesDir/media), not by path.
      String path = item.fileName;
      // The host's listener must be a MainActivity, and its view model receives both the name and
      // media type 2 before action 13 is handled.
      fragment.viewModel.setTitleText(path);
      fragment.viewModel.mediaType = 2;
      ((MainActivity)fragment.listener).handleMenuAction(13, 0);
    } 
    dismissInternal(false, false);
  }
}
