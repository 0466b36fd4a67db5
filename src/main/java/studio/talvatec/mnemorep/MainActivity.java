/*
 * Loads persisted settings from the default SharedPreferences into public fields, copies them into
 * a StackViewModel that lives in the activity's ViewModelStore, and writes them back through
 * savePreferences. onCreate wires Jetpack Navigation to the bottom navigation and action bar,
 * opens IntroActivity while the intro flag is false, raises the usage count, starts Mobile Ads
 * initialization and begins an ad-load countdown. Fragments report work through handleMenuAction
 * with a (screen, action) code pair, which navigates or pulls values from the ViewModel, persists
 * them and pushes derived values back. requestReview uses the stored first day and usage count to
 * decide when the Play in-app review is requested. settingsViewModel must exist before
 * pushStateToViewModel runs and before the timer reads adShowCount, which is why onCreate obtains
 * it before either step.
 */
package studio.talvatec.mnemorep;

import app.flashcards.ui.StackViewModel;


import collections.ArrayConversions;
import collections.BackStackDeque;
import collections.MutableLists;

import adsinit.AdsFlagRegistry;
import adsinit.AdsManagerClient;
import adsinit.BackgroundInitRunnable;
import adsinit.InitStatusListener;
import adsinit.MobileAdsSettingManager;

import callbacks.ListenerAdapter;

import reflect.ClassReference;
import reflect.Reflection;

import ads.FullScreenAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.imagepipeline.nativecode.c_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.jk;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import androidx.navigation.DeepLinkDestination;
import androidx.navigation.DeepLinkMatch;
import androidx.navigation.NavController;
import androidx.navigation.NavigationDestination;
import androidx.navigation.NavigationGraph;

import studio.talvatec.mnemorep.intro.IntroActivity;

import app.listener.AdLoadTimer;
import listener.CardActionListener;
import listener.ConsentListener;
import listener.DarkModeListener;
import listener.DeckSelectionListener;
import app.listener.NavigationListener;
import listener.DialogListener;
import app.listener.ImagePickerListener;
import listener.InitCallback;
import listener.MenuActionListener;
import listener.NavigateUpListener;
import listener.ProgressListener;
import listener.ReviewListener;
import listener.SearchListener;
import app.listener.SettingsListener;
import app.listener.SoundPickerListener;
import listener.TimerListener;
import listener.FragmentListener;
import listener.ResultListener;
import app.listener.OnFragmentInteractionListener;
import app.listener.BijwerkenStapelListener;
import app.listener.FragmentInteractionListener;
import app.listener.CategorienListener;
import app.listener.InfoFragmentListener;
import app.listener.DataFragmentListener;
import app.listener.ChartListener;

import app.dispatch.TaskRunner;
import app.util.AppUtils;
import app.flashcard.db.CaptionConstants;
import archive.ZipArchiver;
import adrequest.AdRequestHolder;
import adslog.AdsExecutors;
import adutil.AdLog;
import naming.ClassNames;
import tuples.KeyValuePair;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationBarView;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.BottomNavDestinationListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import navitems.NavItemSelectionHandler;
import review.ReviewRequestException;
import review.ReviewRunnable;
import review.ReviewService;
import playcore.PlayCoreLogger;
import playcore.ServiceConnector;
import reviewerrors.ReviewErrorCodes;
import tasks.TaskExecutors;
import tasks.TaskResult;
import tasks.TaskSource;
import taskcleanup.PendingSourceRemover;
import reviewlisteners.ReviewResultListener;
import scaling.FontScaling;

/**
 * Main controller for the flashcard application.
 * <p>
 * This class acts as the central coordinator for:
 * <ul>
 *   <li>navigation via Jetpack Navigation</li>
 *   <li>application state and user preferences</li>
 *   <li>UI controllers and managers</li>
 *   <li>feature flags (permissions, timers, etc.)</li>
 * </ul>
 * It implements multiple interfaces to communicate with fragments
 * and dialogs, as well as manage lifecycle and global settings.
 *
 * @see StudyActivity
 * @see BottomNavigationView
 */
public class MainActivity extends AppCompatActivity implements DeckSelectionListener, CardActionListener,
        SearchListener, DarkModeListener, NavigateUpListener, SettingsListener, MenuActionListener,
        ReviewListener, TimerListener, DialogListener, ProgressListener, ConsentListener, ImagePickerListener,
        SoundPickerListener, FragmentListener, ResultListener, OnFragmentInteractionListener, BijwerkenStapelListener,
        FragmentInteractionListener, CategorienListener, InfoFragmentListener, DataFragmentListener, ChartListener {
    public static final int DEFAULT_INDEX = 0;
    public int stackOrder = 0;
    public int cardOrder = 0;
    /**
     * The initializer values of these settings only last until onCreate, which replaces each one
     * with its stored value; answerTime falls back to 1000 there when nothing is stored.
     */
    public int answerTime = 2000;
    public int fontSizeAdjust = 0;
    public int cardTextAdjust = 0;
    public boolean darkMode = false;
    /**
     * Final and reused: callers clear it with setLength(0) and append to it, so every holder of
     * this reference sees the current path.
     */
    public final StringBuilder searchPath = new StringBuilder(200);
    public boolean readPermission = false;
    public boolean initialLoaded = false;
    public boolean cameraPermission = false;
    public boolean microphonePermission = false;
    public boolean introShown = false;
    public boolean reviewSucceeded = false;
    /**
     * A day count measured from CaptionConstants.releaseDate; requestReview compares it with
     * today's count in the same unit.
     */
    public int firstDay = 7;
    /**
     * Raised by one at every onCreate and persisted at once; requestReview needs at least 10.
     */
    public int timesUsed = 10;
    public boolean reviewFailed = false;
    public boolean installReferrerChecked = false;
    public NavController navController;
    /**
     * onCreate replaces this with the display's real size, which includes areas such as the system
     * bars.
     */
    public Point screenSize = new Point();
    /**
     * Fetched in onCreate under the default ViewModelProvider key, so any code that asks the same
     * ViewModelStore for StackViewModel by default gets this same instance.
     */
    public StackViewModel settingsViewModel;
    public SharedPreferences prefs;
    public BottomNavigationView bottomNav;

    /**
     * Called for up-button presses in the app bar.
     * <p>
     * With a single destination on the back stack the activity is relaunched up to
     * its parent (using the deep link stack when the activity was started from one),
     * otherwise the current destination is popped.
     *
     * @return true if up navigation was successful, false otherwise.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        int index = 0;
        final NavController navController = c_2.findNavController(this);
        // The branch depends on how many destinations sit on the back stack: with exactly one
        // there is nothing to pop, so up must relaunch the task at a parent.
        int destinationCount = navController.getDestinationCountOnBackStack();
        final BackStackDeque backStack = navController.backQueue;
        if (destinationCount == 1) {
            Activity activity = navController.activity;
            Intent intent;
            BaseBundle extras;
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            // When the launch intent carries no deep-link id array, the activity was not started
            // by an explicit deep link, and the code searches the graph hierarchy for the parent
            // to open.
            if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                // Geen expliciete deep link: zoek de eerste ouder waarvan dit niet de startbestemming is
                NavigationDestination destination = navController.getCurrentDestination();
                int childId;
                NavigationGraph parent;
                // Climbs while the current node is its parent's start destination. Example: D is
                // the start of graph G1, and G1 is a non-start child of G0; the first pass moves
                // to G1 and continues, the second moves to G0 and stops, so G0 is opened. Reaching
                // the root returns false.
                do {
                    childId = destination.id;
                    parent = destination.parent;
                    destination = parent;
                    if (destination == null) {
                        return false;
                    }
                } while (parent.startDestinationId == childId);
                Bundle arguments = new Bundle();
                // Only an intent with a data URI is forwarded, together with the arguments of any
                // matching deep link merged with that destination's defaults.
                if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                    arguments.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                    NavigationGraph topGraph = navController.getTopGraph(backStack);
                    Intent activityIntent = activity.getIntent();
                    DeepLinkMatch match = topGraph.matchDeepLink(new app.support.RequestProvider(activityIntent), true, topGraph);
                    if ((match != null ? match.matchingArgs : null) != null) {
                        arguments.putAll(match.destination.withDefaultArgs(match.matchingArgs));
                    }
                }
                NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(navController);
                int destId = destination.id;
                ArrayList destinations = deepLinkBuilder.destinations;
                // Cleared so the new task stack holds only the parent found above.
                destinations.clear();
                destinations.add(new DeepLinkDestination(destId, null));
                if (deepLinkBuilder.graph != null) {
                    deepLinkBuilder.verifyAllDestinations();
                }
                deepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", arguments);
                // A new task stack is started, and this activity is finished so it does not stay
                // behind it.
                deepLinkBuilder.createTaskStackBuilder().startActivities();
                if (activity != null) {
                    activity.finish();
                }
                return true;
            }
            // An explicit deep link that the controller did not handle is not rebuilt, and up
            // reports failure.
            if (!navController.deepLinkHandled) {
                return false;
            }
            // Bouw de deep link-stack opnieuw op, zodat de argumenten behouden blijven
            Intent currentIntent = activity.getIntent();
            Bundle currentArguments = currentIntent.getExtras();
            int[] deepLinkIdsInt = currentArguments.getIntArray(
                    "android-support-nav:controller:deepLinkIds");
            ArrayList deepLinkIds = ArrayConversions.toList(deepLinkIdsInt);
            ArrayList parcelableArrayList = currentArguments.getParcelableArrayList(
                    "android-support-nav:controller:deepLinkArgs");
            // The last id is the current destination. It is dropped together with its argument
            // bundle so the two lists stay index-aligned for the loop below; if no ids remain,
            // there is no parent and the method returns false.
            int destId = ((Number) MutableLists.removeLast(deepLinkIds)).intValue();
            if (parcelableArrayList != null) {
                MutableLists.removeLast(parcelableArrayList);
            }
            if (deepLinkIds.isEmpty()) {
                return false;
            }
            NavigationDestination destination = NavController.findDestination(destId, navController.getGraph(), false);
            // A graph id stands for its start destination, so that id is compared with the current
            // destination.
            if (destination instanceof NavigationGraph) {
                destId = NavigationGraph.findStartDestination((NavigationGraph) destination).id;
            }
            final NavigationDestination currentDestination = navController.getCurrentDestination();
            // The stack is rebuilt only while the user is still on the deep link's final
            // destination; anywhere else, up is declined.
            if (currentDestination == null || destId != currentDestination.id) {
                return false;
            }
            NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(navController);
            // The original intent plus any extras saved with the deep link go to the rebuilt
            // stack, so destinations can still read the launch arguments.
            Bundle deepLinkExtras = app.util.SharedHelpers.bundleOf(new KeyValuePair(
                    "android-support-nav:controller:deepLinkIntent", currentIntent));
            Bundle bundle = currentArguments.getBundle("android-support-nav:controller:deepLinkExtras");
            if (bundle != null) {
                deepLinkExtras.putAll(bundle);
            }
            deepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
            for (Object deepLinkId : deepLinkIds) {
                int nextIndex = index + 1;
                int destinationId = ((Number) deepLinkId).intValue();
                // index walks in step with deepLinkIds, pairing each remaining id with the
                // argument bundle at the same position, or with null when none were stored.
                Bundle destinationArgs = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(index) : null;
                deepLinkBuilder.destinations.add(new DeepLinkDestination(destinationId, destinationArgs));
                if (deepLinkBuilder.graph != null) {
                    deepLinkBuilder.verifyAllDestinations();
                }
                index = nextIndex;
            }
            deepLinkBuilder.createTaskStackBuilder().startActivities();
            activity.finish();
        } else {
            // With more than one destination, the current one is popped inclusively. The method
            // fails if nothing was popped or the change listeners were not dispatched.
            if (backStack.isEmpty()) {
                return false;
            }
            final NavigationDestination currentDestination = navController.getCurrentDestination();
            if (!navController.popBackStack(currentDestination.id, true, false) || !navController.dispatchOnDestinationChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests an in-app review flow for this app, subject to certain conditions.
     * <p>
     * When eligible, it requests the review through the Play Store API.
     *
     * <p>If {@code applyRestrictions} is {@code true}, no review is requested when:
     * <ul>
     *     <li>{@code reviewSucceeded} is {@code true};</li>
     *     <li>fewer than 7 days have passed since {@code firstDay}, or the app was used fewer than 10 times.</li>
     * </ul>
     *
     * <p>If the Play Store app is missing, the request fails with a review error.
     *
     * @param applyRestrictions Whether the internal review eligibility checks apply.
     */
    public final void requestReview(boolean applyRestrictions) {
        // Restrictions are skipped for the explicit menu request in handleMenuAction screen 1,
        // action 17.
        if (applyRestrictions) {
            // voorwaarde: reviewSucceeded
            if (reviewSucceeded) {
                return;
            }
            // voorwaarde: dagen sinds dag 0
            LocalDate today = LocalDate.now();
            int daySinceReleaseDate = 0;
            if (today != null) {
                daySinceReleaseDate = (int) ChronoUnit.DAYS.between(CaptionConstants.releaseDate, today);
            }
            // Example: firstDay 100 and today at day 106 gives 6, so nothing happens; at day 107
            // the request goes ahead once timesUsed is 10 or more.
            if (daySinceReleaseDate - firstDay < 7 || timesUsed < 10) {
                return;
            }
        }
        ReviewService reviewManager = (ReviewService) this.reviewManager.g;
        PlayCoreLogger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", reviewManager.packageName);
        TaskResult task;
        // Without a connector, no exception is thrown; a task that has already failed with error
        // code -1 is built, so the listeners attached at the end still receive a result.
        if (reviewManager.connector == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorMessages = ReviewErrorCodes.messages;
            Integer errorKey = -1;
            // The suffix is empty when the error table has no entry for -1; otherwise the text and
            // the error-code name are appended.
            String errorMessage = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorKey) ? ""
                    : (String) errorMessages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.names.get(errorKey) + ")");
            Status status = new Status(-1, errorMessage, null, null);
            ReviewRequestException reviewException = new ReviewRequestException(status);
            task = new TaskResult();
            task.setException(reviewException);
        } else {
            TaskSource taskSource = new TaskSource();
            ServiceConnector review = reviewManager.connector;
            ReviewRunnable reviewRequest = new ReviewRunnable(reviewManager, taskSource, taskSource, 0);
            // The source is registered as pending under the connector's lock, and a completion
            // listener is attached that removes it again, so finished requests do not pile up.
            synchronized (review.lock) {
                review.pendingSources.add(taskSource);
                taskSource.task.addOnCompleteListener(new PendingSourceRemover(review, 1, taskSource));
            }
            synchronized (review.lock) {
                // The increment counts every request; a previous count above zero only produces a
                // debug log line.
                if (review.bindCount.getAndIncrement() > 0) {
                    PlayCoreLogger connectorLogger = review.logger;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                    }
                }
            }
            ReviewRunnable connectRequest = new ReviewRunnable(review, taskSource, reviewRequest, 1);
            // The connect step is posted to the connector's handler and wraps the review request,
            // so the request runs after the connection step rather than on this thread.
            review.getHandler().post(connectRequest);
            task = taskSource.task;
        }
        // Both branches end here, so listeners are attached the same way to a successful or an
        // already-failed task.
        task.addOnCompleteListener(new ListenerAdapter(this));
        ReviewResultListener listener = new ReviewResultListener(11);
        task.addExecutorListener(TaskExecutors.mainThread, listener);
    }

    /**
     * Writes every persisted field under its key; each key must match the one read in onCreate, or
     * the value resets to its default on the next launch.
     */
    public final void savePreferences() {
        // Haal SharedPrefs op
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // Schrijf naar SharedPrefs
        editor.putInt("mnrp_stapels_volgorde", stackOrder);
        editor.putInt("mnrp_kaarten_volgorde", cardOrder);
        editor.putInt("mnrp_tijd_voor_antwoord", answerTime);
        editor.putInt("mnrp_kaart_tekst_aanpassing", cardTextAdjust);
        editor.putInt("mnrp_font_size_aanpassing", fontSizeAdjust);
        editor.putString("mnrp_zoek_pad", searchPath.toString());
        editor.putBoolean("mnrp_toestemming_lezen", readPermission);
        editor.putBoolean("mnrp_initieel_geladen", initialLoaded);
        editor.putBoolean("mnrp_toestemming_camera", cameraPermission);
        editor.putBoolean("mnrp_toestemming_microfoon", microphonePermission);
        // The OR also updates the field, so a true already stored is never overwritten with false.
        editor.putBoolean("mnrp_intro_getoond", introShown |= prefs.getBoolean("mnrp_intro_getoond", false)); // IntroActivity stores true itself
        editor.putBoolean("mnrp_donker_modus", darkMode);
        editor.putInt("mnrp_eerste_dag", firstDay);
        editor.putInt("mnrp_keren_gebruikt", timesUsed);
        editor.putBoolean("mnrp_beoordeling_mislukt", reviewFailed);
        editor.putBoolean("mnrp_beoordeling_gelukt", reviewSucceeded);
        editor.putBoolean("mnrp_checkedInstallReferrer", installReferrerChecked);

        // apply() queues the write and returns at once, without a result or exception.
        editor.apply();
    }

    /**
     * Android onCreate
     *
     * @param savedInstanceState the activity's previously frozen state, if there was one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Constructeer een nieuw DisplayMetrics-object
        DisplayMetrics metrics = new DisplayMetrics();
        // Krijg systeem-windowManager object
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics); // Krijg metriekobject mee
        // Breedte in pixels
        int widthAbsolute = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, metrics.widthPixels, this.getResources().getDisplayMetrics());
        // Hoogte in pixels
        int heightAbsolute = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, metrics.heightPixels, this.getResources().getDisplayMetrics());
        Point screenSize = new Point(widthAbsolute, heightAbsolute);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Maak nieuwe punt, hou hem bij..
        Point realSize = new Point();
        // ..en krijg de waarde hiervan
        display.getRealSize(realSize);
        // Only the real display size is kept in the field.
        this.screenSize = realSize;

        setContentView(R.layout.activity_mnemorep);

        // Zoek de NavHostFragment en haal de navController op
        Fragment navFragment = fragmentController.host.fragmentManager.findFragmentById(R.id.mainNavFragment);
        if (navFragment instanceof NavHostFragment) {
            NavHostFragment navHostFragment = (NavHostFragment) navFragment;
            this.navController = (NavController) navHostFragment.navControllerLazy.getValue();
        } else {
            throw new IllegalStateException("Activity " + this + " does not have a NavHostFragment");
        }

        // Krijg onze bottom nav met id mainBottomNav
        bottomNav = findViewById(R.id.mainBottomNav);
        // Voeg een click-listener toe
        bottomNav.setOnNavigationItemSelectedListener(navItemListener);

        NavigationBarView navigationBarView = bottomNav;
        NavController navController = this.navController;
        navigationBarView.setOnItemSelectedListener(new ListenerAdapter(navController));

        // Zwakke referentie naar de navigatiebalk, zodat de listener de view niet vasthoudt
        WeakReference weakReference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new BottomNavDestinationListener(weakReference, navController));

        // In AppBarConfiguration, top-level destinations show no up arrow in the action bar; the
        // other destinations get one.
        HashSet topLevelDestinationIds = new HashSet();
        topLevelDestinationIds.add(R.id.navBeginnen);
        topLevelDestinationIds.add(R.id.navStart);
        topLevelDestinationIds.add(R.id.navVraag);
        topLevelDestinationIds.add(R.id.navResultaat);
        topLevelDestinationIds.add(R.id.studyFragment);

        HashSet result = new HashSet();
        result.addAll(topLevelDestinationIds);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration(result);

        ActionBarOnDestinationChangedListener actionBarListener = new ActionBarOnDestinationChangedListener(this, appBarConfiguration);
        navController.addOnDestinationChangedListener(actionBarListener);

        // Verklaar een observer-bewerking voor onze navController
        navController.addOnDestinationChangedListener(new NavigationListener(this, 2));

        // The key is built in the same form as ViewModelProvider's default key, so this lookup and
        // a plain default get() resolve to the same instance.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        app.support.RequestProvider provider = new app.support.RequestProvider(store, factory, defaultCreationExtras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String canonicalName = ClassNames.qualifiedName(modelClass);
        String key;
        // Classes without a qualified name, such as local or anonymous ones, cannot be stored, so
        // this throws.
        if (canonicalName == null) throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        else key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        settingsViewModel = (StackViewModel) provider.get(modelClass, key);

        // Constructeer een nieuw tijdzone-object zodat we informatie kunnen opvragen
        TimeZone tzone = TimeZone.getDefault();
        // Afwijking van UTC in milliseconden
        int offsetMillis = tzone.getRawOffset();
        // Zomertijd optellen
        if (tzone.inDaylightTime(new Date())) {
            // A fixed hour is added during daylight time. Example: raw offset +1 h in summer gives
            // 3600000 + 3600000 = 7200000 ms, which becomes 120 minutes.
            offsetMillis += 3600000;
        }
        // Afwijking in minuten
        int offsetMinutes = offsetMillis / 60000;

        // Geef de tijdzone-afwijking door
        settingsViewModel.timeZoneOffset = offsetMinutes;

        // Haal SharedPrefs op
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        stackOrder = prefs.getInt("mnrp_stapels_volgorde", 0);
        cardOrder = prefs.getInt("mnrp_kaarten_volgorde", 0);
        answerTime = prefs.getInt("mnrp_tijd_voor_antwoord", 1000);
        cardTextAdjust = prefs.getInt("mnrp_kaart_tekst_aanpassing", 0);
        fontSizeAdjust = prefs.getInt("mnrp_font_size_aanpassing", 0);
        searchPath.setLength(0);
        searchPath.append(prefs.getString("mnrp_zoek_pad", ""));
        readPermission = prefs.getBoolean("mnrp_toestemming_lezen", false);
        initialLoaded = prefs.getBoolean("mnrp_initieel_geladen", false);
        cameraPermission = prefs.getBoolean("mnrp_toestemming_camera", false);
        microphonePermission = prefs.getBoolean("mnrp_toestemming_microfoon", false);
        introShown = prefs.getBoolean("mnrp_intro_getoond", false);
        darkMode = prefs.getBoolean("mnrp_donker_modus", false);
        int daySinceReleaseDate = 0;
        LocalDate today = LocalDate.now();
        if (today != null) {
            daySinceReleaseDate = (int) ChronoUnit.DAYS.between(CaptionConstants.releaseDate, today);
        }
        // On first launch, the default is today's day count, and savePreferences below stores it,
        // so later launches keep the install day.
        firstDay = prefs.getInt("mnrp_eerste_dag", daySinceReleaseDate);
        timesUsed = prefs.getInt("mnrp_keren_gebruikt", 0);
        reviewFailed = prefs.getBoolean("mnrp_beoordeling_mislukt", false);
        reviewSucceeded = prefs.getBoolean("mnrp_beoordeling_gelukt", false);
        installReferrerChecked = prefs.getBoolean("mnrp_checkedInstallReferrer", false);

        // Must follow loading so the ViewModel gets the stored values and the text sizes derived
        // from them.
        pushStateToViewModel();
        if (!(introShown)) {
            // The intro is started on top while onCreate carries on, so the setup below still
            // runs.
            startActivity(new Intent(this, IntroActivity.class));
        }
        // Krijg context die we gaan meegeven
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        this.reviewManager = new jk(new ReviewService(context));

        // Reageer op gebruik van de app
        timesUsed = (timesUsed + 1);
        savePreferences();

        // Initialiseer Google Mobile Ads
        if (savedInstanceState == null) {
            InitCallback callback = new InitCallback();
            MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
            boolean startInitialization = false;
            // Under the lock there are three outcomes: an initialization in progress gets the
            // callback queued, a first call marks initializing and starts it, and a finished one
            // only queries the status.
            synchronized (adsManager.lock) {
                if (adsManager.initializing) {
                    adsManager.listeners.add(callback);
                } else if (!adsManager.initialized) {
                    adsManager.initializing = true;
                    adsManager.listeners.add(callback);
                    startInitialization = true;
                } else {
                    adsManager.getInitializationStatus();
                }
            }
            // Initialization is started outside the first lock under initLock, so only the call
            // that set initializing reaches this point.
            if (startInitialization) {
                synchronized (adsManager.initLock) {
                    try {
                        adsManager.ensureClient(this);
                        ((AdsManagerClient) adsManager.client).setStatusListener(new InitStatusListener(adsManager, 0));
                        ((AdsManagerClient) adsManager.client).setAdapterCreator(new Ka());
                    } catch (RemoteException e) {
                        AdLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    A7.a(this);
                    // The boolean results of these checks pick the thread: the background
                    // executor, the secondary executor, or the current thread when neither check
                    // passes.
                    if (((Boolean) a8.a.t()).booleanValue() && ((Boolean) AdsFlagRegistry.instance.store.get(A7.ha)).booleanValue()) {
                        AdLog.info("Initializing on bg thread");
                        AdsExecutors.background.execute(new BackgroundInitRunnable(adsManager, this, 0));
                    } else if (((Boolean) a8.b.t()).booleanValue() && ((Boolean) AdsFlagRegistry.instance.store.get(A7.ha)).booleanValue()) {
                        AdsExecutors.secondary.execute(new BackgroundInitRunnable(adsManager, this, 1));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        adsManager.startInitialization(this);
                    }
                }
            }
        }
        // Cleared on each creation; handleMenuAction shows an interstitial only when this is
        // non-null.
        interstitialAd = null;
        AdRequestHolder outer = new AdRequestHolder(new ZipArchiver(7));
        // The delay grows by 180000 ms per shown interstitial counted in adShowCount. With 0 it is
        // 150000 ms; with 2 it is 150000 + 360000 = 510000 ms. The count is only read here, so a
        // change takes effect at the next onCreate.
        timer = new AdLoadTimer(this, 150000 + 180000 * settingsViewModel.adShowCount, outer);
        timer.start();
        // Runs after 2000 ms on the looper of the current thread.
        new Handler(Looper.myLooper()).postDelayed(new TaskRunner(this, 22), 2000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            // Cancelled so the countdown cannot fire into a destroyed activity.
            countDownTimer.cancel();
        }
    }

    public FullScreenAd interstitialAd;
    public AdLoadTimer timer = null;
    public jk reviewManager;

    /**
     * Verwerkt een opdracht uit een scherm of dialoog.
     *
     * @param screen    het scherm dat de opdracht geeft
     * @param action    de gekozen opdracht
     */
    public final void handleMenuAction(int screen, int action) {
        // The screen code selects the screen or dialog, and the action code the action within
        // it. Unknown combinations do nothing.
        switch (screen) {
            case 0:
                if (action == 0) {
                    navController.navigate(R.id.action_dataFragment_to_mainFragment, null);
                } else if (action == 2) {
                    // Neem het zoekpad over uit het viewmodel
                    searchPath.setLength(0);
                    searchPath.append(settingsViewModel.searchPath.toString());
                    readPermission = settingsViewModel.readPermission;
                    savePreferences();
                }
                break;
            case 1:
                if (action == 16) {
                    // Deel de app
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.ab_give_feedback));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sobjectline)+" https://play.google.com/store/apps/details?id=studio.talvatec.mnemorep ");
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, getResources().getString(R.string.ab_team));
                    startActivity(shareIntent);
                } else if (action == 17) {
                    requestReview(false);
                }
                break;
            case 2:
                if (action == 10 || action == 11) {
                    navController.navigate(R.id.action_kaartenFragment_to_bijwerkenKaartFragment, null);
                }
                break;
            case 3:
                if (action == 2) {
                    initialLoaded = settingsViewModel.initialLoaded;
                    savePreferences();
                } else if (action == 8) {
                    navController.navigate(R.id.action_mainFragment_to_stapelFragment, null);
                } else if (action == 10) {
                    navController.navigate(R.id.action_mainFragment_to_bijwerkenStapelFragment, null);
                }
                break;
            case 4:
                if (action == 5) {
                    // useTimer is set before navigating so the question screen can read it when it
                    // opens.
                    settingsViewModel.useTimer = true;
                    navController.navigate(R.id.action_resultaatFragment_to_vraagFragment, null);
                } else if (action == 6) {
                    navController.navigate(R.id.action_resultaatFragment_to_stapelFragment, null);
                    // Toon soms een advertentie
                    if (interstitialAd != null && AppUtils.randomInt(100) <= 60) {
                        interstitialAd.show(this);
                        settingsViewModel.adShowCount++;
                    }
                }
                break;
            case 5:
                if (action == 2) {
                    // Neem de instellingen over uit het viewmodel
                    stackOrder = settingsViewModel.stackOrder;
                    cardOrder = settingsViewModel.cardOrder;
                    answerTime = settingsViewModel.answerTime;
                    fontSizeAdjust = settingsViewModel.fontSizeAdjust;
                    cardTextAdjust = settingsViewModel.cardTextAdjust;
                    savePreferences();
                    pushStateToViewModel();
                }
                break;
            case 6:
                switch (action) {
                    case 4:
                        navController.navigate(R.id.action_stapelFragment_to_kaartenFragment, null);
                        break;
                    case 5:
                        navController.navigate(R.id.action_stapelFragment_to_vraagFragment, null);
                        break;
                    case 6:
                        navController.navigate(R.id.action_stapelFragment_to_vraagFragment_resume, null);
                        break;
                    case 9:
                        navController.navigate(R.id.action_stapelFragment_to_resultaatFragment, null);
                        break;
                    case 11:
                        navController.navigate(R.id.action_stapelFragment_to_bijwerkenStapelFragment, null);
                        break;
                    case 13:
                        navController.navigate(R.id.action_stapelFragment_to_grafiekenFragment, null);
                        break;
                    default:
                        break;
                }
                break;
            case 7:
                if (action == 6 || action == 9) {
                    navController.navigate(R.id.action_vraagFragment_to_resultaatFragment, null);
                }
                break;
            case 8:
                if (action == 0) {
                    // The stack screen is the return target only when deckEditMode is 11; every
                    // other mode returns to the main screen.
                    if (settingsViewModel.deckEditMode == 11) {
                        navController.navigate(R.id.action_bijwerkenStapelFragment_to_stapelFragment, null);
                    } else {
                        navController.navigate(R.id.action_bijwerkenStapelFragment_to_mainFragment, null);
                    }
                } else if (action == 12) {
                    navController.navigate(R.id.action_bijwerkenStapelFragment_to_categorienFragment, null);
                }
                break;
            case 9:
                if (action == 0) {
                    navController.navigate(R.id.action_categorienFragment_to_bijwerkenStapelFragment, null);
                }
                break;
            case 10:
                if (action == 0) {
                    navController.navigate(R.id.action_bijwerkenKaartFragment_to_kaartenFragment, null);
                } else if (action == 14) {
                    navController.navigate(R.id.action_bijwerkenKaartFragment_to_selecteerBeeldFragment, null);
                } else if (action == 15) {
                    navController.navigate(R.id.action_bijwerkenKaartFragment_to_selecteerGeluidFragment, null);
                }
                break;
            case 11:
                // The same action as screen 10, action 0.
                if (action == 0) {
                    navController.navigate(R.id.action_bijwerkenKaartFragment_to_kaartenFragment, null);
                }
                break;
            case 12:
                if (action == 0) {
                    navController.navigate(R.id.action_selecteerBeeldFragment_to_bijwerkenKaartFragment, null);
                }
                break;
            case 13:
                if (action == 0) {
                    navController.navigate(R.id.action_selecteerGeluidFragment_to_bijwerkenKaartFragment, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the fields into the ViewModel; after loading or changing settings, this must be
     * called again, because the ViewModel fields are plain copies.
     */
    public final void pushStateToViewModel() {
        settingsViewModel.stackOrder = stackOrder;
        settingsViewModel.cardOrder = cardOrder;
        settingsViewModel.answerTime = answerTime;
        settingsViewModel.cardTextAdjust = cardTextAdjust;
        settingsViewModel.fontSizeAdjust = fontSizeAdjust;

        // The ViewModel's own builder is refilled in place, so references to it held elsewhere see
        // the new path.
        StringBuilder messageBuilder = settingsViewModel.searchPath;
        messageBuilder.setLength(0);
        messageBuilder.append(searchPath.toString());

        settingsViewModel.readPermission = readPermission;
        settingsViewModel.initialLoaded = initialLoaded;
        // Schaal de afmetingen met de lettergrootte-aanpassing
        settingsViewModel.textSize = FontScaling.percentOf(fontSizeAdjust, getResources().getDimensionPixelSize(R.dimen.context_popup_left_margin));
        settingsViewModel.largeTextSize = FontScaling.percentOf(fontSizeAdjust, getResources().getDimensionPixelSize(R.dimen.context_popup_center_margin));
        settingsViewModel.cardTextSize = FontScaling.percentOf(cardTextAdjust, getResources().getDimensionPixelSize(R.dimen.context_popup_left_margin));
        settingsViewModel.titleTextSize = FontScaling.percentOf(fontSizeAdjust, getResources().getDimensionPixelSize(R.dimen.context_popup_horizontal_margin));
        settingsViewModel.reviewSucceeded = reviewSucceeded;
    }

    /**
     * Instance initializers run before onCreate, so this is non-null when it is registered on the
     * bottom navigation.
     */
    public final NavItemSelectionHandler navItemListener = new NavItemSelectionHandler();
}
