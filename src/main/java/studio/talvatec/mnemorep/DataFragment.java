/*
 * Fills a selectable list through one of two background queries and starts spreadsheet import and
 * export jobs. Each long job is wrapped in a BackgroundTask on its own executor. A
 * DataFragmentPoller is then posted on one of five handlers 100 ms later. onPause clears every
 * handler, and onResume reposts the refresh runner, the export runner when an export is busy or
 * done, and the state held in exportMode. A row selection lives in selectedPosition and
 * currentText, and the export sends that text with exportMode. Settings come from the
 * activity-scoped StackViewModel, read once in onCreate.
 */
package studio.talvatec.mnemorep;

import app.support.RequestProvider;

import naming.ClassNames;

import app.tasks.BackgroundTask;

import app.storage.ExecutorHolder;
import app.jobs.DeckTask;
import query.StackListQuery;

import app.flashcards.ui.DividerDecoration;
import app.flashcards.ui.SelectableWordAdapter;
import app.flashcards.ui.StackViewModel;

import internal.Intrinsics;
import reflect.ClassReference;
import reflect.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.TypedDelegate;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.listener.DataFragmentListener;
import app.listener.RadioSelectionListener;
import app.listener.RecyclerTouchListener;
import app.listener.TapListener;
import app.dispatch.TaskRunner;
import app.listener.DataFragmentPoller;
import app.list.OdsExporter;

public class DataFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity, set in onAttach, which throws a RuntimeException unless the context
     * implements DataFragmentListener; onDetach sets it back to null.
     */
    public DataFragmentListener callback;

    public StackViewModel viewModel;

    /**
     * Made visible and brought to the front when an import or export job starts.
     */
    public CircularProgressView progressView;

    public RelativeLayout loadingOverlay;

    public final StringBuilder searchPath = new StringBuilder(200);

    /**
     * Sort order copied from the view model in onCreate and handed to the StackListQuery that
     * applyState starts for state 1.
     */
    public int stackOrder = 0;

    public RecyclerView recyclerView;

    /**
     * Raw list that onCreate passes by reference to listAdapter, so both hold the same object.
     */
    public ArrayList items = new ArrayList<>();

    /**
     * Defaults hold only until onCreate replaces both sizes from the view model; the primary size
     * is applied to the labels in pixels.
     */
    public float primaryTextSize  = 16.0f;

    public float secondaryTextSize = 18.0f;
    /**
     * onResume passes this to applyState, so it picks the state restored on each return; the
     * export job also receives it along with the selected text.
     */
    public int exportMode = 1;

    public SelectableWordAdapter listAdapter;


    public RadioGroup optionGroup;
    public RadioButton radioFirst;
    public RadioButton radioSecond;
    public RadioButton radioThird;

    /**
     * Built with this fragment and attached to optionGroup in onCreateView.
     */
    public final RadioSelectionListener checkListener = new RadioSelectionListener(0, this);

    public MaterialButton exportButton;

    /**
     * Buffer handed to each import request; onActivityResult empties it before every import.
     */
    public final StringBuilder contentBuilder = new StringBuilder(200);

    /**
     * Each handler pairs with a DataFragmentPoller built with a distinct index from 0 to 4, and
     * onPause removes everything pending on all five.
     */
    public final android.os.Handler refreshHandler;
    public final DataFragmentPoller refreshTask;

    public final android.os.Handler importHandler;
    public final DataFragmentPoller importTask;

    public final android.os.Handler exportHandler;
    public final DataFragmentPoller exportTask;

    public final android.os.Handler queryHandler;
    public final DataFragmentPoller queryTask;

    public final Handler fetchHandler;
    public final DataFragmentPoller fetchTask;

    /**
     * -1 means no row is selected; clearSelection uses it as its guard and resets it.
     */
    public int selectedPosition = -1;
    /**
     * Text of the selected row that the export button sends; clearSelection sets it to the empty
     * string.
     */
    public String currentText;

    /**
     * The no-argument Handler constructor binds each handler to the looper of the thread that
     * creates the fragment, so every poller runs on that thread.
     */
    public DataFragment() {
        super();
        refreshHandler = new android.os.Handler();
        refreshTask = new DataFragmentPoller(this, 0);
        importHandler = new android.os.Handler();
        importTask = new DataFragmentPoller(this, 1);
        exportHandler = new android.os.Handler();
        exportTask = new DataFragmentPoller(this, 2);
        queryHandler = new android.os.Handler();
        queryTask = new DataFragmentPoller(this, 3);
        fetchHandler = new android.os.Handler();
        fetchTask = new DataFragmentPoller(this, 4);
    }

    /**
     * States 1 and 2 lock the export button, show the list to pick from, drop the selection, start
     * a background job and schedule its runner. State 3 unlocks the button and hides the list.
     * Any other value does nothing.
     */
    public void applyState(int state) {
        // States 1 and 2 take the same steps and differ only in the query they start and the
        // handler and runner they post.
        switch (state) {
            case 2:

                exportButton.setEnabled(false);
                loadingOverlay.setVisibility(RelativeLayout.VISIBLE);

                clearSelection();

                // The queryTask field is the runner posted below.
                DeckTask categoryQuery =
                        new DeckTask(-1L, 0);

                categoryQuery.executor.execute(
                        new BackgroundTask(
                                categoryQuery,
                                3)
                        );

                queryHandler.postDelayed(
                        this.queryTask,
                        100L);

                break;

            case 3:

                // The selection is dropped first, since clearSelection disables the button.
                clearSelection();

                exportButton.setEnabled(true);
                loadingOverlay.setVisibility(RelativeLayout.GONE);

                break;

            case 1:

                exportButton.setEnabled(false);
                loadingOverlay.setVisibility(RelativeLayout.VISIBLE);

                clearSelection();

                // The deck sort order goes to the statistics job.
                StackListQuery stackQuery =
                        new StackListQuery(stackOrder,
                                1);
                stackQuery.executor.execute(
                        new BackgroundTask(
                                stackQuery,
                                10));

                fetchHandler.postDelayed(this.fetchTask,
                        100L);

                break;
        }

    }

    /**
     * Undoes a row selection and does nothing while selectedPosition is -1, so repeated calls are
     * harmless. The old row is notified before the index is reset, because the reset loses the
     * position that must be redrawn.
     */
    public void clearSelection() {

        if (selectedPosition > -1) {

            currentText = "";

            exportButton.setEnabled(false);

            // selectedValue is static, so every SelectableWordAdapter sees this blank value.
            SelectableWordAdapter.selectedValue = currentText;

            listAdapter.observable.notifyItemChanged(selectedPosition);
            selectedPosition = -1;

        }
    }


    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Request code 2 matches the document picker started by the import button in onClick; a
        // cancelled pick or a null result starts nothing.
        if(requestCode == 2
                && resultCode == Activity.RESULT_OK) {
            Uri uri;
            if(resultData != null) {
                uri = resultData.getData();

                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();

                // Emptied before reuse so each import starts from a clean buffer.
                contentBuilder.setLength(0);
                // The request receives the shared buffer and the picked URI, and runs on the
                // request's own executor.
                RequestProvider importRequest = new RequestProvider(
                        contentBuilder,
                        uri);
                importRequest.executor.execute(
                        new BackgroundTask(importRequest, 6));

                importHandler.postDelayed(
                        importTask,
                        100L);

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DataFragmentListener) {
            callback = (DataFragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString()
                            + " DataFragment must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads settings from the view model once. The adapter is built last because it takes the text
     * sizes copied just before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared view model scoped to the host activity.
        AppCompatActivity owner = this.requireActivity();
        Intrinsics.checkNotNullParameter("owner", owner);
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter("store", store);
        Intrinsics.checkNotNullParameter("factory", factory);
        // The same store and key are used in the other fragments here, so all of them get one
        // StackViewModel instance; a null qualified name throws before any lookup.
        RequestProvider provider = new RequestProvider(store, factory, extras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = ClassNames.qualifiedName(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (StackViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // Cleared first so a repeated onCreate replaces the path rather than appending to it.
        searchPath.setLength(0);
        searchPath.append(viewModel.searchPath);
        stackOrder = viewModel.stackOrder;
        primaryTextSize = viewModel.textSize;
        secondaryTextSize = viewModel.largeTextSize;
        listAdapter = new SelectableWordAdapter(this.requireActivity(), items, primaryTextSize, secondaryTextSize);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_statistics,
                container, false);

        TextView title = view.findViewById(R.id.label_title);
        // COMPLEX_UNIT_PX means the view model's size is taken as pixels, not scaled points.
        title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                primaryTextSize);

        TextView message = view.findViewById(R.id.label_message);
        message.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                primaryTextSize);

        optionGroup = view.findViewById(
                R.id.radiogroup_options);
        radioFirst = view.findViewById(
                R.id.radio_first);
        radioSecond = view.findViewById(
                R.id.radio_second);
        radioThird = view.findViewById(
                R.id.radio_third);
        optionGroup.setOnCheckedChangeListener(
                checkListener);

        loadingOverlay = view.findViewById(R.id.layout_data);

        recyclerView = view.findViewById(R.id.list_view);
        this.requireActivity();
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);

        // Item taps are recognised through a gesture detector.
        AppCompatActivity activity = this.requireActivity();
        // Taps recognised by the GestureDetector with TapListener go on through clickDelegate,
        // which is built with this fragment.
        TypedDelegate clickDelegate = new TypedDelegate(this, 16);
        RecyclerTouchListener touchListener = new RecyclerTouchListener(5);
        touchListener.listener = clickDelegate;
        TapListener tapListener = new TapListener(1);
        touchListener.gestureDetector = new GestureDetector(activity, tapListener);
        recyclerView.addOnItemTouchListener(touchListener);

        // The cast throws ClassCastException unless the host is MainActivity.
        recyclerView.addItemDecoration(
                new DividerDecoration(
                        (MainActivity)this.requireActivity()));

        exportButton = view.findViewById(R.id.button_export);

        // Starts disabled; applyState state 3 enables it, and clearSelection disables it again.
        exportButton.setEnabled(false);
        // Both buttons share onClick, which switches on the view id.
        exportButton.setOnClickListener(this);

        TextView importLabel = view.findViewById(R.id.label_import);
        importLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                primaryTextSize);

        TextView exportLabel = view.findViewById(R.id.label_export);
        exportLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                primaryTextSize);


        MaterialButton importButton = view.findViewById(R.id.button_import);
        importButton.setOnClickListener(this);



        progressView = view.findViewById(R.id.progress_view);

         return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onPause() {
        // Removes all pending runners of all five handlers, so no poller fires while paused.
        refreshHandler.removeCallbacksAndMessages(null);
        importHandler.removeCallbacksAndMessages(null);
        queryHandler.removeCallbacksAndMessages(null);
        fetchHandler.removeCallbacksAndMessages(null);
        exportHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        // Only request code 2 is handled; an empty grantResults, as a cancelled request gives,
        // leaves readPermission unchanged.
        switch (requestCode) {
            case 2: {

                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    // The flag goes into the shared view model, and then the host runs two menu
                    // actions with second argument 2, then 1; the cast throws unless the host is
                    // MainActivity.
                    viewModel.readPermission = true;
                    ((MainActivity)callback).handleMenuAction(
                            0,
                                2);
                    ((MainActivity)callback).handleMenuAction(
                            0,
                            1);

                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Blanks the adapter's static selected value on each return, although selectedPosition
        // keeps its old index.
        SelectableWordAdapter.selectedValue = "";

        refreshHandler.postDelayed(
                refreshTask,
                100L);
        // onPause drops the export runner, so an export still running, or finished while the
        // screen was away, is picked up again here.
        if (OdsExporter.busy || OdsExporter.done) {
            exportHandler.postDelayed(
                    exportTask,
                    100L);
        }

        // Re-runs the current state so its query and runner start again after onPause cleared
        // them.
        applyState(exportMode);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_export:

                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();

                // The export job takes currentText and exportMode here, and clearSelection blanks
                // the field only after the job has them.
                ExecutorHolder exportRequest = new ExecutorHolder(
                        currentText,
                        exportMode);

                exportRequest.executor.execute(
                        new BackgroundTask(
                                exportRequest,
                                4));

                exportHandler.postDelayed(
                        exportTask,
                        100L);

                clearSelection();

                break;

            case R.id.button_import:

                Intent intent;
                intent = new Intent(
                        Intent.ACTION_OPEN_DOCUMENT);

                intent.addCategory(Intent.CATEGORY_OPENABLE);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                String[] mimeTypes =
                        {
                                "application/vnd.oasis.opendocument.spreadsheet",
                                "application/zip"
                        };

                intent.setType("*/*");

                intent.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        mimeTypes);

                // The result arrives in onActivityResult under request code 2.
                startActivityForResult(
                        intent,
                        2);

                break;

        }
    }
}
