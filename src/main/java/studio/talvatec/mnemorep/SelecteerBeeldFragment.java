package studio.talvatec.mnemorep;

import androidx.appcompat.app.AppCompatActivity;

import app.flashcard.db.Deck;

import app.emoji.TypedDelegate;

import app.dialogs.SelectionCallback;

import app.dispatch.ClickDispatcher;
import app.dispatch.TaskRunner;

import app.loaders.MediaListLoader;

import app.flashcards.ui.PhotoAdapter;
import app.flashcards.ui.StackViewModel;

import androidx.fragment.app.Fragment;

import app.listener.RowTapListener;
import app.listener.ImagePickerListener;
import app.listener.RecyclerTouchListener;

import app.list.MediaFile;

import scroll.ScrollListener;

import app.support.CompatHelper;

import app.tasks.BackgroundTask;

import app.util.AppUtils;

import app.files.FileUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/**
 * Screen for choosing the image of a card. The host must implement ImagePickerListener (onAttach
 * throws otherwise) and is also cast to MainActivity. A successful import leaves
 * viewModel.mediaType at 1 and sends handleMenuAction(12, 0).
 */
public class SelecteerBeeldFragment extends Fragment implements SelectionCallback {

    public StackViewModel viewModel;
    public ImagePickerListener listener;
    public SearchView searchView;
    public RecyclerView recyclerView;
    public TextView statusView;

    public String searchQuery;
    public ArrayList items = new ArrayList<>();
    public final Handler mainHandler = new Handler();
    public float titleTextSize = 16f;
    public float hintTextSize = 18f;

    public PhotoAdapter adapter;
    public int selectedIndex;

    public final Handler delayHandler;

    public final TaskRunner deferredAction;

    public File cameraFile;

    public final ClickDispatcher clickListener;

    /**
     * Builds the target path for a camera capture in the app-specific external Pictures directory.
     * The name comes from "dummy.jpg", the shown deck's id, currentCard's id and mediaType. It
     * requires an attached activity and non-null currentDeck and currentCard.
     * The file itself is not created here.
     */
    public static File createImageFile(SelecteerBeeldFragment fragment) throws IOException {
        // The deck whose card is edited is the shown deck (currentDeck); selectedDeck is set only
        // by the deck editor and the deck list.
        Deck deck = fragment.viewModel.currentDeck;
        String deckId = String.valueOf(deck.deckId);

        String dummyFileName = "dummy.jpg";
        String newFileName = AppUtils.buildFileName(dummyFileName , deckId , String.valueOf(fragment.viewModel.currentCard.cardId) , fragment.viewModel.mediaType);

        File pictureDir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Before the new path is returned, every file directly in the directory is deleted.
        // Earlier captures do not pile up. A non-empty subdirectory stays, because File.delete
        // fails on it. listFiles returns null on an I/O error, hence the null check.
        File[] files = pictureDir.listFiles();
        if(files != null && files.length > 0){
            for(File file : files){
                file.delete();
            }
        }

        return new File(pictureDir, newFileName);
    }

    public SelecteerBeeldFragment() {
        super();
        getActivity();
        adapter = new PhotoAdapter(items);
        // The value is -1 until an item is chosen. onSelected reads items at this index, so it
        // must be set to a valid position first.
        selectedIndex = -1;
        delayHandler = new Handler();
        deferredAction = new TaskRunner(this, 24);
        clickListener = new ClickDispatcher(this, 9);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so it is shared with the other fragments of
        // that activity.
        viewModel = new ViewModelProvider(getActivity()).get(StackViewModel.class);
        viewModel.loadPreferences();

        // Both sizes are applied with COMPLEX_UNIT_PX, so they are pixel values. They must be read
        // here, before onCreateView uses them.
        titleTextSize = viewModel.textSize;
        hintTextSize = viewModel.largeTextSize;

        // Restores the query that onSaveInstanceState stored under "search", and the camera's
        // target file. This only applies when the fragment is recreated.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("search");
            if (savedInstanceState.getString("cameraFile") != null) cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_selectphoto, container, false);

        TextView titleView = view.findViewById(R.id.txtTitleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        MaterialButton btnClear = view.findViewById(R.id.btnClear);
        btnClear.setOnClickListener(clickListener);
        MaterialButton btnSetPhoto = view.findViewById(R.id.btnSelect);
        btnSetPhoto.setOnClickListener(clickListener);

        recyclerView = view.findViewById(R.id.imageGrid);
        // adaptedSize must be positive, since it is used as a divisor below.
        int adaptedSize = MnRpApplication.instance.getResources().getDimensionPixelSize(R.dimen.small_thumb_width); // already px, not a percentage for dpToPixels
        int screenWidth = ((MainActivity) getActivity()).screenSize.x;
        // The column count rounds up only when the leftover width is more than half a thumbnail.
        // With width 1080 and size 300: 3 columns with 180 left over, and 180 > 150, so 4. With
        // size 240: 4 columns with 120 left over, which is exactly half, so it stays 4.
        int cellCount = screenWidth / adaptedSize;
        if (screenWidth % adaptedSize > adaptedSize / 2)
            cellCount++;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity() , cellCount);
        recyclerView.setLayoutManager(gridLayoutManager);

        AppCompatActivity activity = getActivity();
        // Item taps reach this fragment through the delegate. The gesture detector decides what
        // counts as a tap.
        TypedDelegate clickDelegate = new TypedDelegate(this, 18);
        RecyclerTouchListener touchListener = new RecyclerTouchListener(3);
        touchListener.listener = clickDelegate;
        RowTapListener tapListener = new RowTapListener(4);
        touchListener.gestureDetector = new GestureDetector(activity, tapListener);
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.addOnScrollListener(new ScrollListener(this, 3));

        searchView = view.findViewById(R.id.txtSearch);
        SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);

        // The inner text view may be absent, so the hint text is resized only when it is found.
        if (searchText != null) {
            searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX , hintTextSize);
        }
        searchView.setQueryHint(getResources().getString(R.string.txtSearchPhoto));

        statusView = view.findViewById(R.id.txtPhotoInfo);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        return view;
    }

    @Override
    public final void onActivityResult(int requestCode , int resultCode , Intent intent) {
        super.onActivityResult(requestCode , resultCode , intent);

        // 3: image picked from storage
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            // A content Uri is no file path: the document is copied into the cache through the
            // ContentResolver (under its display name), and that copy is imported.
            String copyPath = FileUtils.resolveDrivePath(uri);
            File openedFile = new File(String.valueOf(copyPath));
            String path = openedFile.getAbsolutePath();
            String fileName = AppUtils.getFileName(path);

            if (copyPath != null) importMedia(null , openedFile , fileName); else viewModel.mediaType = 0;
            // importMedia sets mediaType to 1 only on success, with the stored name as title.
            // Any other value here means the import failed.
            if (viewModel.mediaType == 1) {
                ((MainActivity) listener).handleMenuAction(12, 0);
            } else {
                CompatHelper.showCustomToast(getActivity(), getResources().getString(R.string.header_error) , getResources().getString(R.string.err_invalidfile));
            }
        }
        // 4: image taken with the camera into cameraFile
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            String fileName = AppUtils.getFileName(cameraFile.getAbsolutePath());

            importMedia(null , cameraFile, fileName);
            if (viewModel.mediaType == 1) {
                ((MainActivity) listener).handleMenuAction(12, 0);
            } else {
                CompatHelper.showCustomToast(getActivity(), getResources().getString(R.string.header_error_camera) , getResources().getString(R.string.err_camera));
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ImagePickerListener) {
            listener = (ImagePickerListener) context;
        } else {
            throw new RuntimeException(context.toString() + " SelectImage must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Preferences are reloaded on every resume, and any previously loaded card is dropped.
        viewModel.loadPreferences();
        viewModel.loadedCard = null;

        // A fresh background task starts on each resume. onPause does not cancel it; it only
        // removes the delayed action.
        MediaListLoader backgroundExecutor = new MediaListLoader(1, 0);
        backgroundExecutor.executor.execute(new BackgroundTask(backgroundExecutor, 8));

        // The 100 ms delayed action is removed in onPause if it has not run yet.
        delayHandler.postDelayed(deferredAction, 100);
    }

    @Override
    public final void onPause() {
        // Passing null clears every pending callback and message of each handler.
        delayHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This reads searchView, so it relies on onCreateView having run.
        searchQuery = searchView.getQuery().toString();
        outState.putString("search", searchQuery);
        // The camera writes into cameraFile, which must outlive a recreation while it is in front.
        if (cameraFile != null) outState.putString("cameraFile", cameraFile.getAbsolutePath());
    }

    @Override
    public final void onSelected(int selectedId) {

        // Only selectedId 1 applies the selection. It uses selectedIndex, which must point into
        // adapter.items.
        if (selectedId == 1) {
            String filePath = ((MediaFile) adapter.items.get(selectedIndex)).fileName;
            viewModel.setTitleText(filePath);
            ((MainActivity)listener).handleMenuAction(12 , 0);
        }
    }

    /**
     * Copies the chosen file into the internal files/media folder. mediaType and the title are
     * reset first. A failed or throwing import therefore leaves mediaType at 0, which callers
     * read as failure.
     */
    public final void importMedia(Uri uri , File openedFile , String fileName) {

        viewModel.mediaType = 0;
        viewModel.setTitleText("");

        File mediaDir = getActivity().getFilesDir();
        File mediaFolder = new File(mediaDir , "/media");
        // mkdir returns false when the folder already exists. The result is not needed here.
        mediaFolder.mkdir();
        // An existing file with the same name is never overwritten; a timestamp is appended to the
        // new name instead.
        File mediaFile = new File(mediaFolder , fileName);
        if (mediaFile.exists()) {
            String uniqueName = AppUtils.appendTimestamp(fileName);
            mediaFile = new File(mediaFolder , uniqueName);
        }
        // The extension test is case-sensitive. "photo.JPG" takes the raw-copy branch below.
        boolean isImg = fileName.endsWith(".jpg") ||
                fileName.endsWith(".jpeg") ||
                fileName.endsWith(".png") ||
                fileName.endsWith(".bmp");
        if (isImg) {
            try {
                // The uri is null for camera captures, so the path is passed as well. If this
                // returns false, mediaType stays 0.
                final boolean imgOk = AppUtils.saveResizedBitmap(uri , mediaFile , openedFile.getAbsolutePath());
                if (imgOk) {
                    viewModel.mediaType = 1;
                    viewModel.setTitleText(mediaFile.getName());
                }
            } catch (IOException e) {
                // mediaType stays 0, so callers show their error toast.
                return;
            }
        } else {
            try (InputStream in = new FileInputStream(openedFile);
                 FileOutputStream out = new FileOutputStream(mediaFile)) {
                byte[] buf = new byte[4096];
                int len;
                // read returns -1 at end of stream. Non-image files are copied byte for byte in 4
                // KiB chunks.
                while ((len = in.read(buf)) >= 0) {
                    out.write(buf , 0 , len);
                }
                in.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                return;
            }
            viewModel.mediaType = 1;
            viewModel.setTitleText(mediaFile.getName());
        }
    }

}
