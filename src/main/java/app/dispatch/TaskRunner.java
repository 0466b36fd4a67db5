/*
 * Runs one small job, chosen by an int kind fixed at construction, against a single target that
 * run() casts to the type that kind expects. Several kinds finish library work, such as delivering
 * a pending LiveData value, delegating a constraint-tracking worker or swallowing known back-press
 * failures. Kinds 19 to 21 and 23 to 26 are polling ticks. Each checks a loader's static done
 * flag, rebuilds its fragment from that loader's static results, clears done unless busy, and
 * posts the fragment's runnable again after 100 ms. Kind 28 reports installed asset pack versions,
 * and unmatched kinds run one LimitedExecutor task.
 */
package app.dispatch;

import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import animation.AnimatedDrawable;
import app.flashcard.db.Flashcard;
import app.flashcards.ui.KaartenAdapter;
import app.flashcards.ui.PhotoAdapter;
import app.flashcards.ui.ResultaatAdapter;
import app.flashcards.ui.StackSwipeCallback;
import app.flashcards.ui.StackViewModel;
import app.flashcards.ui.WordListAdapter;
import app.list.CardList;
import app.list.CategoryList;
import app.list.StatisticsData;
import app.list.ReviewSession;
import app.list.HistoryLoader;
import app.list.MediaList;
import app.util.AxisValueFormatter;

import callbacks.SearchQueryListener;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.utils.Utils;

import reflect.ClassReference;
import reflect.Reflection;
import internal.Intrinsics;

import client.ServiceClient;

import connection.ClientConnection;
import connection.ClientManager;
import connection.UndoAction;

import constraints.ConstraintsTracker;

import androidx.customview.widget.ViewDragHelper;

import executors.LimitedExecutor;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import futures.ListenableResult;

import androidx.appcompat.graphics.drawable.DrawableContainerCompat;

import listeners.EmptyListener;

import logging.PackLogger;

import logs.VerboseLog;

import app.support.RequestProvider;

import naming.ClassNames;

import packs.PackLocation;
import packs.PackService;
import packs.PackStateNotifier;
import packs.PackStorage;
import packs.PackSync;

import pending.ExecutorListener;
import pending.PendingTask;

import providers.ValueProvider;

import requests.PendingRequest;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import status.ConnectionStatus;

import strings.ReplyReader;

import tasks.DelayedAction;

import androidx.recyclerview.widget.ItemTouchHelper;

import views.ViewUpdater;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ActionMenuPresenter;

import work.FailureResult;
import work.RetryResult;
import work.WorkLog;

import workruntime.WorkRuntime;

import workspec.WorkSpecRecord;

import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Ho;
import com.google.android.gms.internal.ads.fu;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.assetpacks.bn;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import studio.talvatec.mnemorep.CategorienFragment;
import studio.talvatec.mnemorep.GrafiekenFragment;
import studio.talvatec.mnemorep.KaartenFragment;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.ResultaatFragment;
import studio.talvatec.mnemorep.SelecteerBeeldFragment;
import studio.talvatec.mnemorep.SelecteerGeluidFragment;
import studio.talvatec.mnemorep.VraagFragment;
import studio.talvatec.mnemorep.R;

/**
 * Holds no state beyond the two final fields, so running one instance again repeats its job
 * against the target's current state. All per-run data lives in locals, on the target, or in the
 * static loader classes.
 */
public final class TaskRunner implements Runnable {
    /**
     * The type depends on kind: for example, kind 3 expects a LiveData, kind 20 a
     * GrafiekenFragment and the default branch a LimitedExecutor. A target whose type does not
     * match its kind fails with ClassCastException only when run() reaches the cast, not at
     * construction.
     */
    public final Object target;
    /**
     * Selects the branch in run(). Values 0 to 28 each have a case. Every other value, negative
     * ones included, falls to the default branch and so must come with a LimitedExecutor target.
     */
    public final int kind;

    /**
     * Stores the pair without checking that target suits kind, so a mismatch only shows up later
     * in run(). The two other constructors fix kind to 17 or 27.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Completes worker.mFuture with a failure or retry result, or hands off to the delegate.
     * Failure comes from a missing class name, a factory that returns null, a missing work spec,
     * or a delegate that throws while constraints are still marked met. Retry comes from unmet
     * constraints, or from a throwing delegate while mAreConstraintsUnmet is set. When startWork
     * returns normally, this method sets no result and returns after adding a listener to the
     * delegate's future.
     */
    private void runConstraintTracking() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
        // TextUtils.isEmpty treats a null (key absent) and an empty string alike, so both lead to
        // the "No worker to delegate to." failure below.
        String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        FailureResult result;
        if (TextUtils.isEmpty(className)) {
            WorkLog.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            result = new FailureResult();
        } else {
            // The created delegate is stored on the worker before the null test, so startWork and
            // the catch block read it from worker.mDelegate. A null result skips to the debug log
            // at the end and a failure.
            if ((worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.mWorkerParameters)) != null) {
                WorkSpecRecord workSpec = WorkRuntime.getInstance(worker.getApplicationContext()).database.specDao().getSpec(worker.getId().toString());
                // Without a spec no constraints can be tracked, so the failure is set and the
                // method returns at once, before any tracker is built.
                if (workSpec == null) {
                    FailureResult done = new FailureResult();
                    worker.mFuture.set(done);
                    return;
                }
                ConstraintsTracker tracker = new ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                // The tracker is given a list holding only this worker's own spec, so allMet below
                // checks exactly that spec's constraints, looked up by the worker's id string.
                tracker.replace(Collections.singletonList(workSpec));
                if (tracker.allMet(worker.getId().toString())) {
                    WorkLog.get().debug(ConstraintTrackingWorker.TAG, ReplyReader.join("Constraints met for delegate ", className));
                    try {
                        // startWork can throw synchronously; the catch below turns that into a
                        // retry or a failure instead of letting the exception leave run().
                        ListenableResult future = worker.mDelegate.startWork();
                        future.addListener(new fu(worker, future, 14, false), worker.getBackgroundExecutor());
                        return;
                    } catch (Throwable e) {
                        WorkLog logger = WorkLog.get();
                        String tag = ConstraintTrackingWorker.TAG;
                        logger.debug(tag, ReplyReader.join("Delegated worker ", className, " threw exception in startWork."), e);
                        Object lock;
                        lock = worker.mLock;
                        // The flag is read under worker.mLock, and the future is set inside the
                        // same block, so choosing and setting the result happen as one step with
                        // respect to that lock. For example, a true flag gives RetryResult and a
                        // false one gives FailureResult.
                        synchronized (lock) {
                            if (worker.mAreConstraintsUnmet) {
                                WorkLog.get().debug(tag, "Constraints were unmet, Retrying.");
                                RetryResult retry = new RetryResult();
                                worker.mFuture.set(retry);
                            } else {
                                FailureResult done = new FailureResult();
                                worker.mFuture.set(done);
                            }
                            return;
                        }
                    }
                }
                // Reached only when allMet returned false. The delegate is never started on this
                // path.
                WorkLog.get().debug(ConstraintTrackingWorker.TAG, ReplyReader.join("Constraints not met for delegate ", className, ". Requesting retry."));
                RetryResult retry = new RetryResult();
                worker.mFuture.set(retry);
                return;
            }
            WorkLog.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            result = new FailureResult();
        }
        // Shared end for the two failure paths that fall through: an empty class name, and a
        // delegate the factory could not create.
        worker.mFuture.set(result);
    }

    /**
     * Takes the notifier's own monitor, copies its listeners into a new HashSet and looks at the
     * first element the iterator yields. With no listeners the iterator is empty, and the method
     * just leaves the synchronized block and returns.
     */
    private void notifyPackListeners() {
        PackStateNotifier lock;
        PackStateNotifier owner = lock = (PackStateNotifier)this.target;
        synchronized (lock) {
            Iterator iterator = new HashSet(owner.listeners).iterator();
            if (iterator.hasNext()) {
                Ho.n(iterator.next());
                throw null;
            }
        }

    }

    /**
     * Each case ends in its own return or throw, so exactly one job runs per call and no case
     * falls through into the next.
     */
    @Override
    public void run() {
        switch(this.kind) {
            // Kinds 0 to 2 simply forward to a single method on the target, with no extra logic
            // here.
            case 0:
                ((ScheduledJob)this.target).fire();
                return;
            case 1: {
                Thread.currentThread();
                // task.getClass() makes a null target fail with NullPointerException here, before
                // execute. Thread.currentThread() above has no effect on the result.
                AdsBackgroundTask task = (AdsBackgroundTask)this.target;
                task.getClass();
                task.execute();
                return;
            }
            case 2:
                ((ViewUpdater)this.target).update();
                return;
            case 3: {
                Object result;
                // Reading mPendingData and resetting it to NOT_SET happen together under
                // mDataLock. So a value stored by a writer holding the same lock is either taken
                // by this run or left for a later one, not lost between the read and the reset.
                // setValue is called only after the lock is released.
                synchronized (((LiveData)this.target).mDataLock) {
                    result = ((LiveData)this.target).mPendingData;
                    ((LiveData)this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData)this.target).setValue(result);
                return;
            }
            // Sets the drag helper's state straight back to 0, with no other work.
            case 4:
                ((ViewDragHelper)this.target).setDragState(0);
                return;
            case 5:
                // Exceptions are swallowed only for two exact messages; any other
                // IllegalStateException or NullPointerException is rethrown. For example, a back
                // press that arrives after onSaveInstanceState is dropped silently.
                try {
                    AppCompatActivity.performBackPressed((AppCompatActivity)this.target);
                    return;
                } catch (IllegalStateException e) {
                    // TextUtils.equals compares by content and accepts a null message. Null never
                    // equals the string, so an exception with no message is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }

                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }

                    return;
                }
            case 6: {
                // Removes the pending frame callback, so that scheduled frame does not run, then
                // invalidates so the drawable redraws at once.
                AnimatedDrawable drawable = (AnimatedDrawable)this.target;
                drawable.unscheduleSelf(drawable.frameCallback);
                drawable.invalidateSelf();
                return;
            }
            case 7: {
                // Calls animate(true) on the container and then invalidates, so the result is
                // drawn on the next frame.
                DrawableContainerCompat drawable = (DrawableContainerCompat)this.target;
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            }
            case 8:
                this.runConstraintTracking();
                return;
            case 9: {
                // dismissListener must be non-null, or this throws NullPointerException. It
                // receives the fragment's dialog field exactly as it stands.
                DialogFragment fragment = (DialogFragment)this.target;
                fragment.dismissListener.onDismiss(fragment.dialog);
                return;
            }
            case 10: {
                Fragment host = (Fragment)this.target;
                if (host.view != null) {
                    // Runs only while the host has a view. getClass() here throws
                    // NullPointerException if getParentFragmentManager() returns null.
                    host.getParentFragmentManager().getClass();
                }
                return;
            }
            // Runs the manager's queued fragment transactions now, with true passed as the
            // argument.
            case 11:
                ((FragmentManager)this.target).execPendingActions(true);
                return;
            case 12: {
                DropDownListView list = (DropDownListView)this.target;
                // hoverRunnable is cleared before drawableStateChanged, so the state refresh sees
                // no pending hover runnable.
                list.hoverRunnable = null;
                list.drawableStateChanged();
                return;
            }
            case 13: {
                // Each step is guarded: a toolbar with no menu view, or a menu view with no
                // presenter, makes this kind do nothing.
                ActionMenuView menuView = ((Toolbar)this.target).mMenuView;
                if (menuView != null) {
                    ActionMenuPresenter menu = menuView.mPresenter;
                    if (menu != null) {
                        menu.showOverflow();
                    }
                }
                return;
            }
            case 14:
                ((ClientConnection)this.target).onConnected();
                return;
            case 15: {
                // Here target is a SearchQueryListener, and the connection is its own target.
                ServiceClient client = ((ClientConnection)((SearchQueryListener)this.target).target).client;
                // The message starts with the runtime class name of the client. For a client of
                // class a.B it reads "a.B disconnecting because it was signed out."
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Delivers a new ConnectionStatus built with 4 to the undo action's result listener.
            case 16:
                ((UndoAction)this.target).resultListener.deliver(new ConnectionStatus(4));
                return;
            case 17:
                throw null;
            case 18: {
                // The view is reached through the layout's h.l field. performClick fires its click
                // listener, and jumpDrawablesToCurrentState then skips any drawable state
                // transition animation the click started.
                View endIcon = ((TextInputLayout)this.target).h.l;
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            case 19: {
                // fragment.getClass() throws NullPointerException for a null target before any
                // loader state is touched.
                CategorienFragment fragment = (CategorienFragment)this.target;
                fragment.getClass();
                // Nothing is rebuilt until the category loader has set done. The repost at the end
                // still runs, so the fragment keeps polling every 100 ms.
                if (CategoryList.done) {
                    fragment.items = CategoryList.entries;
                    fragment.requireActivity();
                    ArrayList items = fragment.items;
                    float textSize = fragment.textSize;
                    float searchTextSize = fragment.searchTextSize;
                    // A new adapter is made on every rebuild and also stored in fragment.adapter,
                    // replacing the previous one along with its list.
                    WordListAdapter adapter = fragment.adapter = new WordListAdapter(items, textSize, searchTextSize);
                    fragment.recyclerView.setAdapter(adapter);
                    fragment.searchView.setOnQueryTextListener(new SearchQueryListener(fragment, 19));
                    String searchQuery = fragment.searchQuery;
                    // A non-empty saved query is put back and submitted with true, so the list is
                    // filtered again after the rebuild. clearFocus then takes focus off the search
                    // field.
                    if (searchQuery != null && !searchQuery.isEmpty()) {
                        fragment.searchView.setQuery(fragment.searchQuery, true);
                        fragment.searchView.clearFocus();
                    }

                    // While the loader is still busy, done stays true, so the next tick rebuilds
                    // again with newer results. done is cleared only after a rebuild that saw busy
                    // false.
                    if (!CategoryList.busy) {
                        CategoryList.done = false;
                    }
                }

                // Posted whether or not done was set.
                fragment.handler.postDelayed(fragment.refreshTask, 100L);
                return;
            }
            case 20: {
                GrafiekenFragment fragment = (GrafiekenFragment)this.target;
                fragment.getClass();
                // Rebuilds all five charts from StatisticsData. A chart with no entries gets the
                // no-data text and keeps whatever data it had.
                if (StatisticsData.done) {
                    // Each chart reads its own static list from StatisticsData. Only an empty list
                    // leads to the no-data text, and the chart is still invalidated at the end.
                    ArrayList lineEntries = StatisticsData.averagePoints;
                    int size = lineEntries.size();
                    // These sizes are read once into locals and reused for every chart below, in
                    // roles other than their names suggest. scaleMin sets line widths, maxWidth
                    // sets x-axis granularity, barWidth sets value text size, pointRadius sets
                    // legend text size and lineWidth sets axis text size. labelSize and axisSize
                    // are passed as the axis offsets.
                    float scaleMin = fragment.scaleMin;
                    float maxWidth = fragment.maxWidth;
                    float barWidth = fragment.barWidth;
                    float pointRadius = fragment.pointRadius;
                    float lineWidth = fragment.lineWidth;
                    float axisSize = fragment.axisSize;
                    float labelSize = fragment.labelSize;
                    if (size == 0) {
                        fragment.primaryLineChart.setNoDataText(fragment.getString(R.string.no_data_text));
                    } else {
                        String yAxisTitle = fragment.getString(R.string.chart_primary_line_title);
                        LineDataSet dataSet = new LineDataSet(yAxisTitle, lineEntries);
                        dataSet.setLineWidth(scaleMin);
                        float dotSize = fragment.scaleMax;
                        // The radius is applied only from 1 dp up. A scaleMax of 0.5 logs an error
                        // and leaves circleRadius at its prior value, while 2 is converted to
                        // pixels for the screen density.
                        if (dotSize >= 1.0F) {
                            dataSet.circleRadius = Utils.convertDpToPixel(dotSize);
                        } else {
                            Log.e("LineDataSet", "Circle radius cannot be < 1");
                        }

                        dataSet.drawCircleHole = false;
                        dataSet.setColor(fragment.getResources().getColor(R.color.chart_line_primary));
                        int color = fragment.getResources().getColor(R.color.chart_line_primary);
                        // The color list is created when missing and then cleared, so after these
                        // lines it holds exactly the one primary line color.
                        if (dataSet.circleColors == null) {
                            dataSet.circleColors = new ArrayList<>();
                        }

                        dataSet.circleColors.clear();
                        dataSet.circleColors.add(Integer.valueOf(color));
                        dataSet.dashEffect = new DashPathEffect(new float[]{0.0F, 1.0F}, 0.0F);
                        dataSet.drawValues = false;
                        dataSet.drawFilled = false;
                        ArrayList dateEntries = StatisticsData.averageTrend;
                        // The second set draws averageTrend without circles, with a fill drawable
                        // and a cubicIntensity of 0.15. Its label is two spaces.
                        LineDataSet line2 = new LineDataSet("  ", dateEntries);
                        line2.setLineWidth(scaleMin);
                        line2.drawCircles = false;
                        line2.setColor(fragment.getResources().getColor(R.color.chart_line_primary));
                        line2.mode = 3;
                        line2.cubicIntensity = 0.15F;
                        line2.drawValues = false;
                        line2.drawFilled = true;
                        line2.valueTextSize = barWidth;
                        line2.fillDrawable = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.chart_fill_primary);
                        ChartData data = new LineData();
                        // Bounds are updated for each set before it is added, dataSet first and
                        // line2 second, so the chart data's bounds cover both lists.
                        data.updateBounds(dataSet);
                        data.dataSets.add(dataSet);
                        data.updateBounds(line2);
                        data.dataSets.add(line2);
                        fragment.primaryLineChart.setData(data);
                        XAxis xAxis = fragment.primaryLineChart.getXAxis();
                        xAxis.setGranularity(maxWidth);
                        xAxis.setOffsets(labelSize, axisSize);
                        xAxis.position = 1;
                        xAxis.valueFormatter = new AxisValueFormatter(0);
                        xAxis.setTextSize(lineWidth);
                        YAxis axisLeft = fragment.primaryLineChart.getAxisLeft();
                        // The left axis is capped at 100. With a minimum of 0, the range becomes
                        // |100 - 0| = 100 before resetMinimum is called.
                        axisLeft.customMax = true;
                        axisLeft.maximum = 100.0F;
                        axisLeft.range = Math.abs(100.0F - axisLeft.minimum);
                        axisLeft.resetMinimum();
                        axisLeft.setGranularity(1.0F);
                        axisLeft.setOffsets(labelSize, axisSize);
                        axisLeft.setTextSize(lineWidth);
                        axisLeft.valueFormatter = new AxisValueFormatter(2);
                        // Every chart in this case turns off its right axis, so values are
                        // labelled only on the left.
                        fragment.primaryLineChart.getAxisRight().enabled = false;
                        Legend legend = fragment.primaryLineChart.getLegend();
                        legend.wrapText = true;
                        legend.setTextSize(pointRadius);
                        legend.verticalAlignment = 3;
                        legend.horizontalAlignment = 2;
                        legend.orientation = 1;
                        legend.drawInside = false;
                        legend.form = 5;
                        legend.formSize = 0.0F;
                        legend.wrapText = true;
                        // The legend offset is 10 dp converted to pixels, so it scales with screen
                        // density. The same value is used for all five charts.
                        legend.yOffset = Utils.convertDpToPixel(10.0F);
                        fragment.primaryLineChart.setExtraTopOffset(10.0F);
                    }

                    ArrayList noteEntries = StatisticsData.durationBars;
                    // durationBars feeds the primary bar chart. An empty list only sets the
                    // no-data text.
                    if (noteEntries.size() == 0) {
                        fragment.primaryBarChart.setNoDataText(fragment.getString(R.string.no_data_text));
                    } else {
                        String yAxisTitle = fragment.getString(R.string.chart_primary_bar_title);
                        BarDataSet barSet = new BarDataSet(yAxisTitle, noteEntries);
                        // With selectedRange 0, the bar label is replaced by the range-0 string
                        // and the left axis uses formatter 1 with step 1. Any other range uses
                        // formatter 3 with step 0.25, giving ticks such as 0, 0.25 and 0.5.
                        if (fragment.selectedRange == 0) {
                            barSet.label = fragment.getString(R.string.chart_primary_bar_label_range0);
                        }

                        barSet.setColor(fragment.getResources().getColor(R.color.chart_bar_primary));
                        barSet.drawValues = false;
                        BarDataSet[] barSets = {barSet};
                        BarData barData = new BarData(barSets);
                        // The bar width is computed from the same entry list by
                        // GrafiekenFragment.computeStep. The tertiary bar chart does not set one.
                        barData.barWidth = GrafiekenFragment.computeStep(noteEntries);
                        fragment.primaryBarChart.setData(barData);
                        XAxis xAxis = fragment.primaryBarChart.getXAxis();
                        xAxis.setGranularity(maxWidth);
                        xAxis.setOffsets(labelSize, axisSize);
                        xAxis.position = 1;
                        xAxis.valueFormatter = new AxisValueFormatter(0);
                        xAxis.setTextSize(lineWidth);
                        YAxis axisLeft = fragment.primaryBarChart.getAxisLeft();
                        axisLeft.resetMinimum();
                        axisLeft.setOffsets(labelSize, axisSize);
                        axisLeft.setTextSize(lineWidth);
                        if (fragment.selectedRange == 0) {
                            axisLeft.valueFormatter = new AxisValueFormatter(1);
                            axisLeft.setGranularity(1.0F);
                        } else {
                            axisLeft.valueFormatter = new AxisValueFormatter(3);
                            axisLeft.setGranularity(0.25F);
                        }

                        fragment.primaryBarChart.getAxisRight().enabled = false;
                        Legend legend = fragment.primaryBarChart.getLegend();
                        legend.wrapText = true;
                        legend.setTextSize(pointRadius);
                        legend.verticalAlignment = 3;
                        legend.horizontalAlignment = 2;
                        legend.orientation = 1;
                        legend.drawInside = false;
                        legend.form = 5;
                        legend.formSize = 0.0F;
                        legend.wrapText = true;
                        legend.yOffset = Utils.convertDpToPixel(10.0F);
                        fragment.primaryBarChart.setExtraTopOffset(5.0F);
                    }

                    // durationTotal drives the secondary line chart, using the same
                    // range-dependent label and left-axis rules as the primary bar chart.
                    ArrayList colorEntries = StatisticsData.durationTotal;
                    if (colorEntries.size() == 0) {
                        fragment.secondaryLineChart.setNoDataText(fragment.getString(R.string.no_data_text));
                    } else {
                        String yAxisTitle = fragment.getString(R.string.chart_secondary_line_title);
                        LineDataSet dataSet = new LineDataSet(yAxisTitle, colorEntries);
                        if (fragment.selectedRange == 0) {
                            dataSet.label = fragment.getString(R.string.chart_secondary_line_label_range0);
                        }

                        dataSet.setLineWidth(scaleMin);
                        dataSet.drawCircles = false;
                        dataSet.setColor(fragment.getResources().getColor(R.color.chart_line_secondary));
                        dataSet.drawValues = false;
                        dataSet.drawFilled = true;
                        dataSet.valueTextSize = barWidth;
                        dataSet.fillDrawable = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.chart_fill_secondary);
                        ChartData data = new LineData();
                        data.updateBounds(dataSet);
                        data.dataSets.add(dataSet);
                        fragment.secondaryLineChart.setData(data);
                        XAxis xAxis = fragment.secondaryLineChart.getXAxis();
                        xAxis.setGranularity(maxWidth);
                        xAxis.setOffsets(labelSize, axisSize);
                        xAxis.position = 1;
                        xAxis.valueFormatter = new AxisValueFormatter(0);
                        xAxis.setTextSize(lineWidth);
                        YAxis axisLeft = fragment.secondaryLineChart.getAxisLeft();
                        axisLeft.resetMinimum();
                        axisLeft.setOffsets(labelSize, axisSize);
                        axisLeft.setTextSize(lineWidth);
                        if (fragment.selectedRange == 0) {
                            axisLeft.valueFormatter = new AxisValueFormatter(1);
                            axisLeft.setGranularity(1.0F);
                        } else {
                            axisLeft.valueFormatter = new AxisValueFormatter(3);
                            axisLeft.setGranularity(0.25F);
                        }

                        fragment.secondaryLineChart.getAxisRight().enabled = false;
                        Legend legend = fragment.secondaryLineChart.getLegend();
                        legend.wrapText = true;
                        legend.setTextSize(pointRadius);
                        legend.verticalAlignment = 3;
                        legend.horizontalAlignment = 2;
                        legend.orientation = 1;
                        legend.drawInside = false;
                        legend.form = 5;
                        legend.formSize = 0.0F;
                        legend.wrapText = true;
                        legend.yOffset = Utils.convertDpToPixel(10.0F);
                        fragment.secondaryLineChart.setExtraTopOffset(5.0F);
                    }

                    // countBars drives the secondary bar chart. Unlike the others, its left axis
                    // gets no formatter or granularity here, and its label is replaced only for
                    // range 0.
                    ArrayList sizeEntries = StatisticsData.countBars;
                    if (sizeEntries.size() == 0) {
                        fragment.secondaryBarChart.setNoDataText(fragment.getString(R.string.no_data_text));
                    } else {
                        String yAxisTitle = fragment.getString(R.string.chart_secondary_bar_title);
                        BarDataSet barSet = new BarDataSet(yAxisTitle, sizeEntries);
                        if (fragment.selectedRange == 0) {
                            barSet.label = fragment.getString(R.string.chart_secondary_bar_label_range0);
                        }

                        barSet.setColor(fragment.getResources().getColor(R.color.chart_bar_secondary));
                        barSet.drawValues = false;
                        barSet.valueTextSize = barWidth;
                        BarDataSet[] barSets = {barSet};
                        BarData barData = new BarData(barSets);
                        barData.barWidth = GrafiekenFragment.computeStep(sizeEntries);
                        fragment.secondaryBarChart.setData(barData);
                        XAxis xAxis = fragment.secondaryBarChart.getXAxis();
                        xAxis.setGranularity(maxWidth);
                        xAxis.setOffsets(labelSize, axisSize);
                        xAxis.position = 1;
                        xAxis.valueFormatter = new AxisValueFormatter(0);
                        xAxis.setTextSize(lineWidth);
                        YAxis axisLeft = fragment.secondaryBarChart.getAxisLeft();
                        axisLeft.resetMinimum();
                        axisLeft.setOffsets(labelSize, axisSize);
                        axisLeft.setTextSize(lineWidth);
                        fragment.secondaryBarChart.getAxisRight().enabled = false;
                        Legend legend = fragment.secondaryBarChart.getLegend();
                        legend.wrapText = true;
                        legend.setTextSize(pointRadius);
                        legend.verticalAlignment = 3;
                        legend.horizontalAlignment = 2;
                        legend.orientation = 1;
                        legend.drawInside = false;
                        legend.form = 5;
                        legend.formSize = 0.0F;
                        legend.wrapText = true;
                        legend.yOffset = Utils.convertDpToPixel(10.0F);
                        fragment.secondaryBarChart.setExtraTopOffset(5.0F);
                    }

                    // hourBars drives the tertiary bar chart. It is the only one whose x axis uses
                    // a fixed step of 1 and formatter 3 instead of maxWidth and formatter 0. Its
                    // label is never changed by range.
                    ArrayList idEntries = StatisticsData.hourBars;
                    if (idEntries.size() == 0) {
                        fragment.tertiaryBarChart.setNoDataText(fragment.getString(R.string.no_data_text));
                    } else {
                        String yAxisTitle = fragment.getString(R.string.chart_tertiary_bar_title);
                        BarDataSet barSet = new BarDataSet(yAxisTitle, idEntries);
                        barSet.setColor(fragment.getResources().getColor(R.color.chart_bar_tertiary));
                        barSet.drawValues = false;
                        barSet.valueTextSize = barWidth;
                        BarDataSet[] barSets = {barSet};
                        BarData barData = new BarData(barSets);
                        fragment.tertiaryBarChart.setData(barData);
                        XAxis xAxis = fragment.tertiaryBarChart.getXAxis();
                        xAxis.setGranularity(1.0F);
                        xAxis.setOffsets(labelSize, axisSize);
                        xAxis.position = 1;
                        xAxis.valueFormatter = new AxisValueFormatter(3);
                        xAxis.setTextSize(lineWidth);
                        YAxis axisLeft = fragment.tertiaryBarChart.getAxisLeft();
                        axisLeft.resetMinimum();
                        axisLeft.setOffsets(labelSize, axisSize);
                        axisLeft.setTextSize(lineWidth);
                        axisLeft.valueFormatter = new AxisValueFormatter(2);
                        axisLeft.setGranularity(1.0F);
                        fragment.tertiaryBarChart.getAxisRight().enabled = false;
                        Legend legend = fragment.tertiaryBarChart.getLegend();
                        legend.wrapText = true;
                        legend.setTextSize(pointRadius);
                        legend.verticalAlignment = 3;
                        legend.horizontalAlignment = 2;
                        legend.orientation = 1;
                        legend.drawInside = false;
                        legend.form = 5;
                        legend.formSize = 0.0F;
                        legend.wrapText = true;
                        legend.yOffset = Utils.convertDpToPixel(10.0F);
                        fragment.tertiaryBarChart.setExtraTopOffset(5.0F);
                    }

                    // All five charts are invalidated even when some only got the no-data text, so
                    // each one redraws with its current data or message.
                    fragment.primaryLineChart.invalidate();
                    fragment.primaryBarChart.invalidate();
                    fragment.secondaryLineChart.invalidate();
                    fragment.secondaryBarChart.invalidate();
                    fragment.tertiaryBarChart.invalidate();
                    // Cleared only once the loader is idle. While it is busy, the next tick
                    // rebuilds every chart again.
                    if (!StatisticsData.busy) {
                        StatisticsData.done = false;
                    }
                }

                fragment.refreshHandler.postDelayed(fragment.refreshTask, 100L);
                return;
            }
            case 21: {
                KaartenFragment fragment = (KaartenFragment)this.target;
                fragment.getClass();
                // Rebuilds the card list only after CardList reports done. The 100 ms repost at
                // the end runs either way.
                if (CardList.done) {
                    ArrayList pageItems = CardList.cards;
                    fragment.items = pageItems;
                    StackViewModel viewModel = fragment.viewModel;
                    int cardEditMode = viewModel.cardEditMode;
                    // Only cardEditMode 10 or 11 puts currentCard back. 11 swaps it in for the item
                    // with the same cursor, and nothing changes if none matches. 10 appends it
                    // unless an item with the same text exists. Either way cardEditMode becomes -1
                    // afterwards, so the restore runs at most once, even when currentCard is null.
                    if (cardEditMode == 10 || cardEditMode == 11) {
                        Flashcard currentCard = viewModel.currentCard;
                        restore: {
                            if (currentCard != null) {
                                if (cardEditMode == 11) {
                                    // fragment.items was assigned this same list object just
                                    // above, so these edits also change CardList.cards,
                                    // and the remove-then-add at index i keeps the size unchanged
                                    // while the loop runs.
                                    int size = pageItems.size();
                                    if (size > 0) {
                                        for (int i = 0; i < size; i++) {
                                            if (((Flashcard)fragment.items.get(i)).position == currentCard.position) {
                                                fragment.items.remove(i);
                                                fragment.items.add(i, currentCard);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    int size = pageItems.size();
                                    if (size > 0) {
                                        for (int i = 0; i < size; i++) {
                                            // an entry with the same text is already present: nothing to add
                                            if (((Flashcard)pageItems.get(i)).textBuffer.toString().equals(currentCard.textBuffer.toString())) {
                                                break restore;
                                            }
                                        }
                                    }
                                    fragment.items.add(currentCard);
                                }
                            }
                        }

                        fragment.viewModel.cardEditMode = -1;
                    }

                    AppCompatActivity host = fragment.requireActivity();
                    ArrayList allItems = fragment.items;
                    float answerTextSize = fragment.smallTextSize;
                    float labelSize = fragment.countTextSize;
                    boolean frontSide = fragment.frontSide;
                    boolean showTitle = fragment.showTitle;
                    boolean showCount = fragment.showCount;
                    // The adapter's list, fragment and text sizes are static fields on
                    // KaartenAdapter. They are shared by every KaartenAdapter instance and
                    // overwritten on each rebuild, and items and unfilteredItems start as the same
                    // list.
                    KaartenAdapter adapter = new KaartenAdapter();
                    // These two true values are replaced further down by showTitle and showCount
                    // before the adapter is used.
                    adapter.showTimes = true;
                    adapter.flagMode = true;
                    KaartenAdapter.items = allItems;
                    KaartenAdapter.unfilteredItems = allItems;
                    KaartenAdapter.fragment = fragment;
                    KaartenAdapter.answerTextSize = answerTextSize;
                    KaartenAdapter.labelTextSize = labelSize;
                    adapter.revealAnswers = frontSide;
                    // Looks up StackViewModel the way a default ViewModelProvider lookup would. It
                    // uses the activity's store, factory and creation extras, with the key
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
                    // qualified name. So every rebuild for this activity gets back the same stored
                    // instance.
                    Intrinsics.checkNotNullParameter("owner", host);
                    ViewModelStore store = host.getViewModelStore();
                    ViewModelProvider.Factory factory = host.getDefaultViewModelProviderFactory();
                    MutableCreationExtras extras = host.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter("store", store);
                    Intrinsics.checkNotNullParameter("factory", factory);
                    RequestProvider provider = new RequestProvider(store, factory, extras);
                    ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
                    String canonicalName = ClassNames.qualifiedName(modelClass);
                    // A local or anonymous class has no qualified name. That case is rejected with
                    // IllegalArgumentException before any key is built.
                    if (canonicalName == null) {
                        String message = "Local and anonymous classes can not be ViewModels".toString();
                        throw new IllegalArgumentException(message);
                    }

                    adapter.viewModel = (StackViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    adapter.showTimes = showTitle;
                    adapter.flagMode = showCount;
                    // The adapter is kept in pendingState and set on the recycler view. A new
                    // ItemTouchHelper with a swipe callback over that adapter is attached on each
                    // rebuild.
                    fragment.pendingState = adapter;
                    fragment.recyclerView.setAdapter(adapter);
                    KaartenAdapter pendingState = fragment.pendingState;
                    StackSwipeCallback swipeCallback = new StackSwipeCallback(pendingState, fragment);
                    new ItemTouchHelper(swipeCallback).attachToRecyclerView(fragment.recyclerView);
                    // Here fragment.adapter holds a Flashcard. When it is set, the list scrolls to
                    // that card's position value, so a card with position 5 brings row 5 into
                    // view.
                    Flashcard selectedCard = fragment.adapter;
                    if (selectedCard != null) {
                        fragment.recyclerView.scrollToPosition(selectedCard.position);
                    }

                    fragment.searchView.setOnQueryTextListener(new SearchQueryListener(fragment, 20));
                    // A non-empty saved query is re-applied through a DelayedAction of kind 14
                    // posted 20 ms later, rather than at once.
                    String searchQuery = fragment.searchQuery;
                    if (searchQuery != null && !searchQuery.isEmpty()) {
                        fragment.handler.postDelayed(new DelayedAction(fragment, 14), 20L);
                    }

                    // done stays set while CardList is still loading, so the next tick
                    // rebuilds again.
                    if (!CardList.busy) {
                        CardList.done = false;
                    }
                }

                // Posted whether or not CardList was done, so polling goes on every 100 ms.
                fragment.delayHandler.postDelayed(fragment.refreshTask, 100L);
                return;
            }
            // Passes true to requestReview on the main activity; nothing else is done for this
            // kind.
            case 22:
                ((MainActivity)this.target).requestReview(true);
                return;
            case 23: {
                ResultaatFragment fragment = (ResultaatFragment)this.target;
                fragment.getClass();
                // Rebuilds the results only after ReviewSession reports done. The repost at the
                // end runs either way.
                if (ReviewSession.done) {
                    fragment.items = ReviewSession.weakCards;
                    fragment.requireActivity();
                    ArrayList allItems = fragment.items;
                    float answerTextSize = fragment.titleSize;
                    float labelSize = fragment.bodySize;
                    boolean revealAnswers = fragment.showStatistics;
                    boolean flagMode = fragment.showReview;
                    // As with the card list, items, fragment and text sizes are static on
                    // ResultaatAdapter and shared by all its instances. revealAnswers and flagMode
                    // come from showStatistics and showReview.
                    ResultaatAdapter adapter = new ResultaatAdapter();
                    ResultaatAdapter.items = allItems;
                    ResultaatAdapter.fragment = fragment;
                    ResultaatAdapter.answerTextSize = answerTextSize;
                    ResultaatAdapter.labelTextSize = labelSize;
                    adapter.revealAnswers = revealAnswers;
                    adapter.flagMode = flagMode;
                    fragment.getClass();
                    fragment.resultList.setAdapter(adapter);
                    // An empty weak-card list blanks the count. Otherwise the text is label,
                    // weakCount and unit, so a weakCount of 7 gives "<count label> 7 <cards
                    // unit>". It shows weakCount, not the list size.
                    if (fragment.items.size() == 0) {
                        fragment.countText.setText("");
                    } else {
                        String countLine = fragment.getResources().getString(R.string.result_count_label) + " " + ReviewSession.weakCount + " " + fragment.getResources().getString(R.string.result_unit_cards);
                        fragment.countText.setText(countLine);
                    }

                    // done is cleared here, before the rest of the update, but only when the
                    // session is idle. The remaining steps still run in this tick either way.
                    if (!ReviewSession.busy) {
                        ReviewSession.done = false;
                    }

                    // groupTally is used both for the progress view and for the summary text built
                    // below.
                    fragment.progressView.setValues(ReviewSession.groupTally);
                    // The deck screen shows this deck object: it takes over the row just stored
                    // (task 11 read it into FlashDb.deck when it stored any card).
                    app.flashcard.db.Deck stored = app.flashcard.db.FlashDb.deck;
                    // The copy needs at least one reviewed card and matching deck ids. With
                    // reviewedCount 0, the && stops before FlashDb.deck is read. Otherwise the
                    // result keeps its own counts and dates.
                    if (ReviewSession.reviewedCount > 0 && stored.deckId == fragment.result.deckId) {
                        fragment.result.cardCount = stored.cardCount;
                        fragment.result.progressCounts = stored.progressCounts;
                        fragment.result.lastTestTime = stored.lastTestTime;
                        fragment.result.lastTestDate = stored.lastTestDate;
                        fragment.result.nextDueDate = stored.nextDueDate;
                    }
                    String summary = fragment.getResources().getString(R.string.result_summary_label) + " ";
                    // ReviewSession.groupTally needs at least four entries. Indexes 1 to 3 are added
                    // only when above zero. For example, counts 1..3 of 40, 0, 60 with total 12
                    // give "<label> 40% <a>  60% <c>  <total> 12 <unit>".
                    if (ReviewSession.groupTally[1] > 0) {
                        summary = summary + ReviewSession.groupTally[1] + "% " + fragment.getResources().getString(R.string.result_level_good) + "  ";
                    }

                    if (ReviewSession.groupTally[2] > 0) {
                        summary = summary + ReviewSession.groupTally[2] + "% " + fragment.getResources().getString(R.string.result_level_fair) + "  ";
                    }

                    // Index 3 is appended only when above zero. The total part with cardTotal is
                    // always appended after it.
                    String summaryLine = (ReviewSession.groupTally[3] > 0 ? summary + ReviewSession.groupTally[3] + "% " + fragment.getResources().getString(R.string.result_level_poor) + "  " : summary)
                            + fragment.getResources().getString(R.string.result_total_label) + " " + ReviewSession.cardTotal + " " + fragment.getResources().getString(R.string.result_unit_cards);
                    fragment.statusText.setText(summaryLine);
                    // The average line is the average label, a space, averageScore and a percent
                    // sign, and it is written to timeText.
                    String percentLine = Ho.i(new StringBuilder().append(fragment.getResources().getString(R.string.result_average_label)).append(" "), ReviewSession.averageScore,
                            "%");
                    fragment.timeText.setText(percentLine);
                }

                // Posted whether or not the session was done.
                fragment.handler.postDelayed(fragment.refreshTask, 100L);
                return;
            }
            case 24: {
                SelecteerBeeldFragment fragment = (SelecteerBeeldFragment)this.target;
                fragment.getClass();
                // Rebuilds the image picker only after MediaList reports done.
                if (MediaList.done) {
                    fragment.items = MediaList.files;
                    fragment.requireActivity();
                    ArrayList list = fragment.items;
                    // A new PhotoAdapter over the media file list replaces fragment.adapter on
                    // each rebuild. The search listener uses kind 22.
                    PhotoAdapter adapter = fragment.adapter = new PhotoAdapter(list);
                    fragment.recyclerView.setAdapter(adapter);
                    fragment.searchView.setOnQueryTextListener(new SearchQueryListener(fragment, 22));
                    String searchQuery = fragment.searchQuery;
                    if (searchQuery != null && !searchQuery.isEmpty()) {
                        // A non-empty saved query is applied through a DelayedAction of kind 15
                        // after 20 ms.
                        fragment.mainHandler.postDelayed(new DelayedAction(fragment, 15), 20L);
                    }

                    // Cases 24 and 25 share MediaList.done. Whichever of the two fragments
                    // runs first while busy is false clears it for the other.
                    if (!MediaList.busy) {
                        MediaList.done = false;
                    }

                    // The status view is shown (VISIBLE, 0) when no files were found and hidden
                    // (GONE, 8) otherwise.
                    if (fragment.items.size() == 0) {
                        fragment.statusView.setVisibility(0);
                    } else {
                        fragment.statusView.setVisibility(8);
                    }
                }

                // deferredAction is posted again after 100 ms whether or not MediaList was done.
                fragment.delayHandler.postDelayed(fragment.deferredAction, 100L);
                return;
            }
            case 25: {
                // Mirrors kind 24 for the sound picker. It uses a WordListAdapter with only a
                // title text size, search listener kind 23 and DelayedAction kind 16, with the
                // same status-view rule and 100 ms repost.
                SelecteerGeluidFragment fragment = (SelecteerGeluidFragment)this.target;
                fragment.getClass();
                if (MediaList.done) {
                    fragment.items = MediaList.files;
                    fragment.requireActivity();
                    ArrayList items = fragment.items;
                    float textSize = fragment.titleTextSize;
                    WordListAdapter adapter = fragment.adapter = new WordListAdapter(items, textSize);
                    fragment.recyclerView.setAdapter(adapter);
                    fragment.searchView.setOnQueryTextListener(new SearchQueryListener(fragment, 23));
                    String searchQuery = fragment.searchQuery;
                    if (searchQuery != null && !searchQuery.isEmpty()) {
                        fragment.mainHandler.postDelayed(new DelayedAction(fragment, 16), 20L);
                    }

                    if (!MediaList.busy) {
                        MediaList.done = false;
                    }

                    if (fragment.items.size() == 0) {
                        fragment.statusView.setVisibility(0);
                    } else {
                        fragment.statusView.setVisibility(8);
                    }
                }

                fragment.delayHandler.postDelayed(fragment.deferredAction, 100L);
                return;
            }
            case 26: {
                VraagFragment fragment = (VraagFragment)this.target;
                fragment.getClass();
                if (HistoryLoader.done) {
                    // done is cleared first, and only when the loader is idle. The next question
                    // is shown either way once done was seen.
                    if (!HistoryLoader.busy) {
                        HistoryLoader.done = false;
                    }

                    // Passing null removes every pending callback and message on this handler, so
                    // any queued tick is dropped before showNextQuestion runs. The tick is posted
                    // again just below.
                    fragment.handler.removeCallbacksAndMessages((Object)null);
                    // The session is built: a later resume goes on with it instead of building another.
                    fragment.useTimer = fragment.viewModel.useTimer = false;
                    fragment.showNextQuestion();
                }

                // Reposted every time, so polling continues after the question is shown; a later
                // done flag would show the next question again.
                fragment.handler.postDelayed(fragment.tickRunnable, 100L);
                return;
            }
            case 27:
                // Kind 27 comes from the PackStateNotifier constructor, which keeps the notifier
                // as target.
                this.notifyPackListeners();
                return;
            case 28: {
                PackSync installer = (PackSync)this.target;
                // Scans the storage for installed packs and sends their versions to the service
                // obtained from serviceProvider. Both providers are read again on each run.
                PackService service = (PackService)installer.serviceProvider.get();
                PackStorage manager = installer.storage;
                manager.getClass();
                HashMap packStates2 = new HashMap<>();
                PackLogger logger2 = PackStorage.logger;
                HashMap installedPackMapping = new HashMap<>();
                try {
                    // A pack counts as installed only when versionDir returns a path and that path
                    // has an assets directory. Otherwise it is left out, and a missing assets
                    // directory is logged.
                    for (File file : (ArrayList<File>)manager.listPackDirs()) {
                        String versionPath = manager.versionDir(file.getName());
                        PackLocation location;
                        if (versionPath != null) {
                            File assetsDir = new File(versionPath, "assets");
                            if (assetsDir.isDirectory()) {
                                // getCanonicalPath resolves the path fully and can throw
                                // IOException, which ends the scan below.
                                String canonicalPath = assetsDir.getCanonicalPath();
                                location = new PackLocation(versionPath, canonicalPath);
                            } else {
                                logger2.warn("Failed to find assets directory: %s", assetsDir);
                                location = null;
                            }
                        } else {
                            location = null;
                        }
                        if (location != null) {
                            installedPackMapping.put(file.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    // One IOException ends the whole scan, but packs already put in
                    // installedPackMapping are still reported.
                    logger2.warn("Could not process directory while scanning installed packs: %s", e);
                }

                for (String packName : (Set<String>)installedPackMapping.keySet()) {
                    File root = manager.rootDir();
                    // The pack directory's latest version is cast to int and names the version
                    // subdirectory whose own latest version is stored. For example, pack "p" with
                    // latest version 3 stores latestVersion(root/p/3) under "p".
                    int version = (int)PackStorage.latestVersion(new File(root, packName));
                    File root2 = manager.rootDir();
                    File packDir = new File(root2, packName);
                    String versionName = String.valueOf(version);
                    packStates2.put(packName, PackStorage.latestVersion(new File(packDir, versionName)));
                }

                // Versions are sent for every pack found. The result goes to a SearchQueryListener on the
                // manager, which runs on an executor taken from the provider.
                PendingTask task = service.syncPackVersions(packStates2);
                ValueProvider dispatchers = installer.executorProvider;
                Executor executor = (Executor)dispatchers.get();
                // The result callback is a SearchQueryListener of kind 25 over the storage
                // manager.
                SearchQueryListener callback = new SearchQueryListener(manager, 25);
                task.getClass();
                ExecutorListener listener = new ExecutorListener(executor, callback);
                // The listener is enqueued on the task, and the task's listeners are flushed right
                // away. Then an EmptyListener is added on an executor taken from the provider
                // again.
                task.listeners.enqueue(listener);
                task.flushListeners();
                task.addListener((Executor)dispatchers.get(), new EmptyListener());
                return;
            }
            default: {
                // Runs at most one queued runnable per call. An empty queue only logs.
                LimitedExecutor worker = (LimitedExecutor)this.target;
                try {
                    Runnable runnable = (Runnable)worker.workQueue.poll();
                    if (runnable != null) {
                        // If the runnable throws, the exception leaves run() after the finally
                        // block has run.
                        runnable.run();
                    } else {
                        int limit = LimitedExecutor.maxConcurrency;
                        VerboseLog.verbose(LimitedExecutor.class, "%s: Worker has nothing to run", worker.name);
                    }
                } finally {
                    // The worker count is decremented in finally, so it drops even when the
                    // runnable throws.
                    int remaining = worker.pendingWorkers.decrementAndGet();
                    if (!worker.workQueue.isEmpty()) {
                        // Further queued work is handed to startWorker instead of looping here.
                        // Otherwise the log shows the remaining count, for example 2 workers left
                        // after this one.
                        worker.startWorker();
                    } else {
                        int limit = LimitedExecutor.maxConcurrency;
                        VerboseLog.verbose(LimitedExecutor.class, "%s: worker finished; %d workers left", worker.name, remaining);
                    }
                }
                return;
            }
        }
    }

    /**
     * Used for kind 17. It keeps the request as target, and the manager argument is not stored.
     */
    public TaskRunner(ClientManager manager, PendingRequest request) {
        this.kind = 17;
        this.target = request;
    }

    /**
     * Used for kind 27. It keeps the notifier as target, and the state argument is not stored.
     */
    public TaskRunner(PackStateNotifier notifier, bn state) {
        this.kind = 27;
        this.target = notifier;
    }
}
