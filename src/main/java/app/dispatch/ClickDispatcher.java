/*
 * Routes click events for many unrelated screens through one View.OnClickListener. Each instance
 * pairs a target object with an integer type, and onClick casts the target according to that type
 * and acts on it. The types cover overlay and dialog buttons, date-picker mode toggling,
 * navigation and toolbar menus, and the app's result, image, sound and deck-stack fragments. Those
 * fragments mostly report back by calling MainActivity.handleMenuAction with a screen code and an
 * action code. Any type outside 0 to 12 is handled as the intro screen's next button.
 */
package app.dispatch;

import androidx.fragment.app.FragmentManager;
import androidx.appcompat.view.ActionMode;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertController;

import app.flashcard.db.Deck;

import app.dialogs.SoundPickerFragment;

import fragment.FragmentRegistry;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import listener.ResultListener;
import listener.StackListener;

import media.MediaHelper;

import androidx.appcompat.view.menu.MenuItemImpl;

import app.flashcards.ui.StackViewModel;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;

import androidx.core.content.ContextCompat;


import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.MainFragment;
import studio.talvatec.mnemorep.ResultaatFragment;
import studio.talvatec.mnemorep.SelecteerBeeldFragment;
import studio.talvatec.mnemorep.SelecteerGeluidFragment;
import studio.talvatec.mnemorep.StapelFragment;
import studio.talvatec.mnemorep.intro.IntroActivity;

import app.support.CompatHelper;

import text.ReplyReader;

import studio.talvatec.mnemorep.R;

public final class ClickDispatcher implements View.OnClickListener {
   // selects which kind of target this listener acts on
   public final int type;
   /**
    * Object the click acts on. Its class must match type; it is cast on every click, so a
    * mismatched pair fails with ClassCastException only when clicked.
    */
   public final Object target;

   /**
    * Binds a dialog action-button layout to type 4; the int argument is ignored.
    */
   public ClickDispatcher(DialogActionButtonLayout layout, int unused) {
      this.type = 4;
      this.target = layout;
   }

   /**
    * Dispatches on type. The clicked view is read only by types 3, 8, 9, 10 and 11, which cast it
    * or switch on its id.
    */
   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            OverlayActivity overlay = (OverlayActivity) this.target;
            // Records closeState 2 before finishing the overlay's activity, the same steps
            // CloseButtonLayout takes on its own clicks.
            overlay.closeState = 2;
            overlay.activity.finish();
            return;
         }
         case 1: {
            com.google.android.material.datepicker.MaterialCalendar calendar = (com.google.android.material.datepicker.MaterialCalendar) this.target;
            int selector = calendar.calendarSelector;
            // Toggles between selector modes 1 and 2; any other value leaves the calendar
            // unchanged.
            if (selector == 2) {
               calendar.setSelector(1);
            } else if (selector == 1) {
               calendar.setSelector(2);
            }
            return;
         }
         case 2: {
            AlertController controller = (AlertController) this.target;
            Button button = controller.button;
            // Posts message 1, with the dialog as its object, to the controller's handler, so the
            // reaction runs later on that handler's thread rather than inside this click.
            controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
            return;
         }
         case 3: {
            // The clicked view must be a NavigationMenuItemView. If the menu does not perform the item
            // action, the item is only marked checked.
            MenuItemImpl itemData = ((NavigationMenuItemView) view).getItemData();
            NavigationMenuPresenter menuView = (NavigationMenuPresenter) this.target;
            if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
               itemData.setChecked(true);
            }
            return;
         }
         case 4: {
            ((DialogActionButtonLayout) this.target).getDialog();
            throw null;
         }
         case 5:
            ((ActionMode) this.target).finish();
            return;
         case 6: {
            Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) this.target).expandedMenuPresenter;
            MenuItemImpl item;
            // Collapses the toolbar's expanded action view if there is one; with no presenter or
            // no current item the click does nothing.
            if (presenter == null) {
               item = null;
            } else {
               item = presenter.currentItem;
            }
            if (item != null) {
               item.collapseActionView();
            }
            return;
         }
         case 7: {
            MainFragment mainFragment = (MainFragment) this.target;
            StackViewModel viewModel = mainFragment.viewModel;
            // Sets edit mode 10 and clears the selected deck before the activity handles action 10
            // for screen code 3, so whatever it opens reads this state from the view model.
            viewModel.deckEditMode = 10;
            viewModel.selectedDeck = null;
            ((MainActivity) mainFragment.mListener).handleMenuAction(3, 10);
            return;
         }
         case 8: {
            int id = view.getId();
            ResultaatFragment resultFragment = (ResultaatFragment) this.target;
            ResultListener listener;
            int action;
            // Only returnButton (action 6) and studyAgainButton (action 5) are handled, both
            // reported with screen code 4; any other id returns without a call.
            switch (id) {
               case R.id.returnButton:
                  listener = resultFragment.listener;
                  action = 6;
                  break;
               case R.id.studyAgainButton:
                  listener = resultFragment.listener;
                  action = 5;
                  break;
               default:
                  return;
            }
            ((MainActivity) listener).handleMenuAction(4, action);
            return;
         }
         case 9: {
            int id = view.getId();
            SelecteerBeeldFragment imageFragment = (SelecteerBeeldFragment) this.target;
            Intent intent;
            int requestCode;
            AppCompatActivity activity;
            String title;
            Resources resources;
            int messageId;
            switch (id) {
               case R.id.btnSelect: {
                  intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                  intent.addCategory("android.intent.category.OPENABLE");
                  intent.addFlags(1);
                  String[] mimeTypes = {"image/jpeg", "image/png", "image/gif", "image/webp"};
                  intent.setType("*/*");
                  intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                  // The picker's result comes back with request code 3. If no app can handle the
                  // intent, control falls through to the shared toast with the no-picker texts.
                  if (CompatHelper.canResolveIntent(intent)) {
                     requestCode = 3;
                     imageFragment.startActivityForResult(intent, requestCode);
                     return;
                  }
                  activity = imageFragment.getActivity();
                  title = imageFragment.getResources().getString(R.string.header_no_image_picker);
                  resources = imageFragment.getResources();
                  messageId = R.string.toast_no_image_picker;
                  break;
               }
               // This button launches image capture, writing into a file created for it and
               // handing the camera a content URI for that file.
               case R.id.btnClear:
                  intent = new Intent("android.media.action.IMAGE_CAPTURE");
                  if (CompatHelper.canResolveIntent(intent)) {
                     Map.Entry entry = null;
                     File file;
                     try {
                        // An IOException while creating the file leaves file null, and the click
                        // then ends without starting the camera or showing any message.
                        file = SelecteerBeeldFragment.createImageFile(imageFragment);
                     } catch (IOException e) {
                        e.printStackTrace();
                        file = null;
                     }
                     if (file != null) {
                        // The next steps turn the file into a content URI under the provider's
                        // authority: resolve its canonical path, choose the configured root that
                        // contains it, then encode the root name and the path relative to it.
                        FileProvider.SimplePathStrategy paths = FileProvider.getPathStrategy(0, imageFragment.getActivity(), "studio.talvatec.mnemorep.provider");
                        String canonicalPath;
                        try {
                           canonicalPath = file.getCanonicalPath();
                        } catch (IOException e) {
                           throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                        }
                        // pick the most specific configured root containing the file
                        for (Map.Entry candidate : (Set<Map.Entry>) paths.roots.entrySet()) {
                           String path = ((File) candidate.getValue()).getPath();
                           // For example, with roots "a" at /data/files and "b" at
                           // /data/files/pics, a file at /data/files/pics/x.jpg can match both,
                           // and the longer root path of "b" wins.
                           if (FileProvider.SimplePathStrategy.isUnderRoot(canonicalPath, path) && (entry == null
                                 || path.length() > ((File) entry.getValue()).getPath().length())) {
                              entry = candidate;
                           }
                        }
                        // When no configured root contains the file, the click throws
                        // IllegalArgumentException instead of starting the camera.
                        if (entry == null) {
                           throw new IllegalArgumentException(ReplyReader.concat("Failed to find configured root that contains ",
                                 canonicalPath));
                        }
                        String rootPath = ((File) entry.getValue()).getPath();
                        // Strips the root and, unless the root already ends with a slash, the
                        // separator after it. With root /data/files and file
                        // /data/files/pics/x.jpg this gives pics/x.jpg.
                        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                              : canonicalPath.substring(rootPath.length() + 1);
                        // The root name is fully encoded while the relative path keeps its
                        // slashes; a root named images at /data/files gives images/pics/x.jpg.
                        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                        Uri uri = new Uri.Builder().scheme("content").authority(paths.authority).encodedPath(encodedPath)
                              .build();
                        // The file is kept on the fragment so the result for request code 4 can
                        // find where the camera wrote. The URI goes to the camera in the output
                        // extra.
                        imageFragment.cameraFile = file;
                        intent.putExtra("output", uri);
                        requestCode = 4;
                        imageFragment.startActivityForResult(intent, requestCode);
                        return;
                     }
                     return;
                  }
                  activity = imageFragment.getActivity();
                  title = imageFragment.getResources().getString(R.string.header_no_camera);
                  resources = imageFragment.getResources();
                  messageId = R.string.toast_no_camera;
                  break;
               default:
                  return;
            }
            // Shared failure path for both buttons: shows the title and message chosen in the
            // branch that fell through.
            CompatHelper.showCustomToast(activity, title, resources.getString(messageId));
            return;
         }
         case 10: {
            int id = view.getId();
            SelecteerGeluidFragment soundFragment = (SelecteerGeluidFragment) this.target;
            AppCompatActivity activity;
            String title;
            Resources resources;
            int messageId;
            switch (id) {
               case R.id.btnSelectSound: {
                  // Hides the recording panel (8 is View.GONE) before offering the picker.
                  soundFragment.recordPanel.setVisibility(8);
                  Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                  intent.addCategory("android.intent.category.OPENABLE");
                  intent.addFlags(1);
                  String[] mimeTypes = {"audio/mpeg", "audio/wav", "audio/aiff", "audio/3gpp"};
                  intent.setType("*/*");
                  intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                  // A picked audio file comes back with request code 5; with no picker app, a
                  // toast is shown instead.
                  if (CompatHelper.canResolveIntent(intent)) {
                     soundFragment.startActivityForResult(intent, 5);
                     return;
                  }
                  activity = soundFragment.getActivity();
                  title = soundFragment.getResources().getString(R.string.header_sound);
                  resources = soundFragment.getResources();
                  messageId = R.string.toast_no_audio_picker;
                  break;
               }
               case R.id.btnClearSound:
                  // A result other than 0 (PERMISSION_GRANTED) means RECORD_AUDIO is missing. The
                  // permission request is then queued and launched, and the panel stays hidden for
                  // now.
                  if (ContextCompat.checkSelfPermission(soundFragment.getActivity(), "android.permission.RECORD_AUDIO") != 0) {
                     String[] permissions = SelecteerGeluidFragment.audioPermissions;
                     // The permission request needs the fragment's manager, so a fragment with no
                     // host throws here.
                     if (soundFragment.host == null) {
                        throw new IllegalStateException("Fragment " + soundFragment + " not attached to Activity");
                     }
                     FragmentRegistry registry = soundFragment.getParentFragmentManager();
                     if (registry.permissionLauncher != null) {
                        // The pending entry pairs the fragment's instance id with request code 200
                        // so the launcher's result can be routed back to this fragment.
                        FragmentManager.LaunchedFragmentInfo request = new FragmentManager.LaunchedFragmentInfo(soundFragment.instanceId, 200);
                        registry.pendingRequests.addLast(request);
                        registry.permissionLauncher.launch(permissions);
                        return;
                     }
                     registry.hostCallbacks.getClass();
                     return;
                  }
                  // With permission granted, shows the panel (0 is View.VISIBLE) with only the
                  // record button enabled.
                  soundFragment.recordPanel.setVisibility(0);
                  soundFragment.recordButton.setEnabled(true);
                  soundFragment.stopButton.setEnabled(false);
                  return;
               case R.id.btnRecord: {
                  soundFragment.getClass();
                  // probe whether the microphone can actually be used
                  MediaRecorder probe = new MediaRecorder();
                  // Source 1 is the microphone; format and encoder 1 are 3GPP and AMR-NB, which
                  // match the .3gp name used for the real recording.
                  probe.setAudioSource(1);
                  probe.setOutputFormat(1);
                  probe.setAudioEncoder(1);
                  probe.setOutputFile(new File(soundFragment.getActivity().getCacheDir(), "MediaUtil#micAvailTestFile")
                        .getAbsolutePath());
                  // available becomes 1 only if both prepare and start succeed. Any exception
                  // leaves it 0, and the probe is released either way.
                  int available = 0;
                  try {
                     probe.prepare();
                     probe.start();
                     available = 1;
                  } catch (Exception e) {}
                  probe.release();
                  if (available != 0) {
                     String name = UUID.randomUUID().toString();
                     // Each recording gets a random UUID file name in the external cache dir, so
                     // earlier recordings keep their own files.
                     soundFragment.recordingPath = soundFragment.getActivity().getExternalCacheDir().getAbsolutePath() + "/" + name + ".3gp";
                     soundFragment.recorder = new MediaRecorder();
                     soundFragment.recorder.setAudioSource(1);
                     soundFragment.recorder.setOutputFormat(1);
                     soundFragment.recorder.setOutputFile(soundFragment.recordingPath);
                     soundFragment.recorder.setAudioEncoder(1);
                     try {
                        // If prepare fails, a toast is shown and the record and stop buttons keep
                        // their state.
                        soundFragment.recorder.prepare();
                     } catch (IOException e) {
                        CompatHelper.showCustomToast(soundFragment.getActivity(), soundFragment.getResources().getString(R.string.header_sound), soundFragment.getResources().getString(R.string.toast_recorder_failed));
                        return;
                     }
                     soundFragment.recorder.start();
                     // While recording, only stop is enabled.
                     soundFragment.recordButton.setEnabled(false);
                     soundFragment.stopButton.setEnabled(true);
                     return;
                  }
                  // The microphone probe failed, so the shared toast reports that no microphone is
                  // available.
                  activity = soundFragment.getActivity();
                  title = soundFragment.getResources().getString(R.string.header_microphone);
                  resources = soundFragment.getResources();
                  messageId = R.string.toast_no_microphone;
                  break;
               }
               case R.id.btnStop: {
                  MediaRecorder recorder = soundFragment.recorder;
                  // With no active recorder the stop click does nothing.
                  if (recorder != null) {
                     // The recording is finished (stop) before the recorder is freed (release).
                     try {
                        recorder.stop();
                     } catch (RuntimeException e) {
                        // Nothing usable was recorded, so no file is kept.
                        new File(soundFragment.recordingPath).delete();
                     }
                     // Release and clearing the field happen even when stop failed, so a later
                     // record click starts with a new recorder.
                     recorder.release();
                     soundFragment.recorder = null;
                     File file = new File(soundFragment.recordingPath);
                     // A failed stop deleted the file, so only a completed recording is saved. Its
                     // name is built from the current deck id, card id and media type.
                     if (file.exists()) {
                        Deck deck = soundFragment.viewModel.currentDeck;
                        soundFragment.saveRecording(file,
                              MediaHelper.buildFileName("dummy.3gp", String.valueOf(deck.deckId),
                              String.valueOf(soundFragment.viewModel.currentCard.cardId), soundFragment.viewModel.mediaType));
                        return;
                     }
                  }
                  return;
               }
               default:
                  return;
            }
            CompatHelper.showCustomToast(activity, title, resources.getString(messageId));
            return;
         }
         case 11: {
            int id = view.getId();
            StapelFragment stackFragment = (StapelFragment) this.target;
            int action;
            StackListener listener;
            switch (id) {
               case R.id.statistics_button: {
                  StackViewModel viewModel = stackFragment.viewModel;
                  // Statistics turns the timer off and stores the scroll view's current width in
                  // the view model; action 13.
                  viewModel.useTimer = false;
                  viewModel.viewWidth = stackFragment.scrollView.getWidth();
                  listener = stackFragment.listener;
                  action = 13;
                  break;
               }
               case R.id.continue_button:
                  // Continue turns the timer on; action 5.
                  stackFragment.viewModel.useTimer = true;
                  listener = stackFragment.listener;
                  action = 5;
                  break;
               case R.id.endtestbutton:
                  // Ending the test turns the timer off; action 4.
                  stackFragment.viewModel.useTimer = false;
                  listener = stackFragment.listener;
                  action = 4;
                  break;
               case R.id.button_edit: {
                  StackViewModel viewModel = stackFragment.viewModel;
                  // Edit uses action 11 and edit mode 11.
                  action = 11;
                  viewModel.deckEditMode = 11;
                  // The fragment's deck is stored as both currentDeck and selectedDeck.
                  viewModel.selectedDeck = viewModel.currentDeck = stackFragment.stapelState;
                  listener = stackFragment.listener;
                  break;
               }
               default:
                  return;
            }
            ((MainActivity) listener).handleMenuAction(6, action);
            return;
         }
         case 12:
            // Plays the picker's current file through MediaHelper.
            MediaHelper.play(((SoundPickerFragment) this.target).fileName);
            return;
         default: {
            // Any type not listed above is the intro's next button. Below page 6 it moves one page
            // forward, e.g. 3 to 4, while page 6 or later finishes the intro. When finishOnNext is
            // set, finishIntro is also called whatever the page.
            IntroActivity intro = (IntroActivity) this.target;
            int currentItem = intro.pager.getCurrentItem();
            intro.adapter.getClass();
            if (currentItem < 6) {
               ViewPager pager = intro.pager;
               pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
               IntroActivity.finishIntro(intro);
            }
            if (intro.finishOnNext) {
               IntroActivity.finishIntro(intro);
            }
            return;
         }
      }
   }

   /**
    * Pairs a target with the type that decides how onClick treats it; nothing here checks that
    * they match.
    */
   public ClickDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}
