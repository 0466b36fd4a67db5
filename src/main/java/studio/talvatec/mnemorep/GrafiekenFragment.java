/*
 * Shows chart statistics for the deck held by the activity-scoped StackViewModel. onCreate copies
 * the deck, two text sizes and a minimum chart height of 60% of the view width. onCreateView gives
 * five charts the same touch, height, description and empty-data settings. Each onResume sets the
 * deck's icon and name, starts a ChartLoader for the deck and selectedRange on its executor, and
 * posts refreshTask after 100 ms; onPause removes it. computeStep derives a spacing value from a
 * series' x range.
 */
package studio.talvatec.mnemorep;

import app.support.RequestProvider;

import naming.ClassNames;

import app.tasks.BackgroundTask;

import app.loaders.ChartLoader;

import app.flashcards.ui.StackViewModel;

import com.github.mikephil.charting.components.Description;

import com.github.mikephil.charting.data.BaseEntry;

import com.github.mikephil.charting.utils.Utils;

import app.dispatch.TaskRunner;

import internal.Intrinsics;
import reflect.ClassReference;
import reflect.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.listener.ChartListener;
import app.listener.RadioSelectionListener;

import app.flashcard.db.Deck;

public class GrafiekenFragment extends Fragment {

    public EmojiTextView titleView;

    public TextView subtitleView;

    /**
     * Deck taken from the view model in onCreate; onResume reads its icon and name, so a null deck
     * fails there.
     */
    public Deck chartData;

    public RadioGroup rangeGroup;

    public RadioButton rangeFirstButton;

    public RadioButton rangeSecondButton;

    public RadioButton rangeThirdButton;

    public LineChart primaryLineChart;

    public BarChart primaryBarChart;

    public LineChart secondaryLineChart;

    public BarChart secondaryBarChart;

    public BarChart tertiaryBarChart;

    public final float scaleMin = 1f;

    public final float scaleMax = 2f;

    public final float barWidth = 1f;

    public final float maxWidth = 1440f;

    public final float labelSize = 10f;

    public final float axisSize = 10f;

    public final float lineWidth = 12f;

    public final float pointRadius = 16f;

    /**
     * Range handed to each new ChartLoader in onResume; starts at 0.
     */
    public int selectedRange = 0;

    public float subtitleTextSize = 16f;

    public float titleTextSize = 20f;

    /**
     * Replaced in onCreate by 60% of viewWidth and then used as the minimum height of every chart.
     */
    public int chartMinHeight = 300;

    public final android.os.Handler refreshHandler;

    /**
     * Posted on refreshHandler 100 ms after each ChartLoader starts; onPause removes it.
     */
    public final TaskRunner refreshTask;

    /**
     * Built with this fragment and attached to rangeGroup in onCreateView.
     */
    public final RadioSelectionListener rangeListener;

    public GrafiekenFragment() {

        refreshHandler = new android.os.Handler();
        refreshTask = new TaskRunner(this, 20);
        rangeListener = new RadioSelectionListener(1, this);
    }

    /**
     * Returns 90% of the average step between the first and last points; it reads only those two
     * ends and the count. For example, first 10, last 100 and 10 points give (100 - 10) / 10 * 0.9
     * = 8.1. An empty list returns 0, a single point 90% of a week. A falling series gives a negative value, and a null list
     * throws.
     */
    public static float computeStep(ArrayList<BaseEntry> data) {

        final int valuesCount = data.size();

        float step = 0f;

        if (valuesCount > 1) {

            step =
                    ((data.get(valuesCount - 1).x
                            - data.get(0).x) / valuesCount)
                            * 0.9f;
        } else if (valuesCount == 1) {
            // One period (all time, all sessions in one week) has no step: it gets 90% of a week.
            step = 10080 * 0.9f;
        }

        return step;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host implements ChartListener.
        if ((context instanceof ChartListener)) {
            ChartListener listener = (ChartListener) context;
        } else {
            throw new RuntimeException(
                    context.toString()
                            + " Graph fragment must implement OnFragmentInteractionListener");
        }
    }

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
        RequestProvider provider = new RequestProvider(store, factory, extras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = ClassNames.qualifiedName(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        StackViewModel viewModel = (StackViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        // The deck reference is read once here, so if the view model later holds a different deck,
        // this fragment does not see it until onCreate runs again.
        chartData = viewModel.currentDeck;
        // The subtitle takes textSize and the title takes titleTextSize, so the two sizes can differ.
        subtitleTextSize = viewModel.textSize;

        titleTextSize = viewModel.titleTextSize;

        // Integer arithmetic truncates: a viewWidth of 1080 gives 648, and 1001 gives 60060 / 100
        // = 600.
        chartMinHeight = (viewModel.viewWidth * 60) / 100;

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_graphs, container, false);

        titleView = view.findViewById(R.id.label_title);
        titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                titleTextSize);

        subtitleView = view.findViewById(R.id.label_subtitle);
        subtitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                subtitleTextSize);

        rangeGroup = view.findViewById(R.id.group_range);
        rangeFirstButton = view.findViewById(R.id.radio_first);
        rangeSecondButton = view.findViewById(R.id.radio_second);
        rangeThirdButton = view.findViewById(R.id.radio_third);
        rangeGroup.setOnCheckedChangeListener(rangeListener);

        // One Description with empty text is shared by all five charts in place of each chart's
        // default description.
        Description emptyDescription = new Description();
        emptyDescription.text = "";


        primaryLineChart = view.findViewById(R.id.line_chart_primary);
        primaryLineChart.setTouchEnabled(true);
        primaryLineChart.setPinchZoom(true);
        primaryLineChart.setScaleEnabled(true);
        primaryLineChart.setDragEnabled(true);
        primaryLineChart.setMinimumHeight(chartMinHeight);
        primaryLineChart.setNoDataText(
                getString(R.string.no_data_text));
        // The info paint draws the no-data message; its size is 18 dp converted to pixels.
        primaryLineChart.getPaint(Chart.PAINT_INFO).setTextSize(
                Utils.convertDpToPixel(18.0f));
        primaryLineChart.setNoDataTextColor(
                getResources().getColor(R.color.label));
        primaryLineChart.setDescription(emptyDescription);


        primaryBarChart = view.findViewById(R.id.bar_chart_primary);
        primaryBarChart.setTouchEnabled(true);
        primaryBarChart.setPinchZoom(true);
        primaryLineChart.setScaleEnabled(true);
        primaryLineChart.setDragEnabled(true);

        primaryBarChart.setMinimumHeight(chartMinHeight);
        primaryBarChart.setNoDataText(
                getString(R.string.no_data_text));
        primaryBarChart.getPaint(Chart.PAINT_INFO).setTextSize(
                Utils.convertDpToPixel(18.0f));
        primaryBarChart.setNoDataTextColor(
                getResources().getColor(R.color.label));
        primaryBarChart.setDescription(emptyDescription);


        // The secondary and tertiary charts set no scale or drag options, so they keep the library
        // defaults.
        secondaryLineChart = view.findViewById(R.id.line_chart_secondary);
        secondaryLineChart.setTouchEnabled(true);
        secondaryLineChart.setPinchZoom(true);
        secondaryLineChart.setMinimumHeight(chartMinHeight);
        secondaryLineChart.setNoDataText(
                getString(R.string.no_data_text));
        secondaryLineChart.getPaint(Chart.PAINT_INFO).setTextSize(
                Utils.convertDpToPixel(18.0f));
        secondaryLineChart.setNoDataTextColor(
                getResources().getColor(R.color.label));
        secondaryLineChart.setDescription(emptyDescription);


        secondaryBarChart = view.findViewById(R.id.bar_chart_secondary);
        secondaryBarChart.setTouchEnabled(true);
        secondaryBarChart.setPinchZoom(true);
        secondaryBarChart.setMinimumHeight(chartMinHeight);
        secondaryBarChart.setNoDataText(
                getString(R.string.no_data_text));
        secondaryBarChart.getPaint(Chart.PAINT_INFO).setTextSize(
                Utils.convertDpToPixel(18.0f));

        secondaryBarChart.setNoDataTextColor(
                getResources().getColor(R.color.label));

        secondaryBarChart.setDescription(emptyDescription);


        tertiaryBarChart = view.findViewById(R.id.bar_chart_tertiary);
        tertiaryBarChart.setTouchEnabled(true);
        tertiaryBarChart.setPinchZoom(true);
        tertiaryBarChart.setMinimumHeight(chartMinHeight);
        tertiaryBarChart.setNoDataText(
                getString(R.string.no_data_text));
        tertiaryBarChart.getPaint(Chart.PAINT_INFO).setTextSize(
                Utils.convertDpToPixel(18.0f));

        tertiaryBarChart.setNoDataTextColor(
                getResources().getColor(R.color.label));

        tertiaryBarChart.setDescription(emptyDescription);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        refreshHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title and subtitle are refreshed on each resume from the deck stored in onCreate.
        titleView.setText(chartData.icon);
        String name = chartData.deckName.toString();
        subtitleView.setText(name);

        // A new loader is made on every resume, because onPause drops the pending runner; it gets
        // the deck and the range selected at this moment.
        ChartLoader displayTask = new ChartLoader(
                chartData,
                selectedRange,
                1);
        displayTask.executor.execute(
                new BackgroundTask(
                        displayTask,
                        13));

        // refreshTask follows the loader started just above; the 100 ms delay gives the job time
        // to begin.
        refreshHandler.postDelayed(
                refreshTask,
                100L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
