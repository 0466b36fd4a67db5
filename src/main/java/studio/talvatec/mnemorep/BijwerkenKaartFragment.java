/*
 * Lets the user create or edit one flashcard of a deck: three text fields, plus an image and a
 * sound slot for each of three parts (0, 1, 2). Card, deck, mode (10 create, 11 edit), list
 * position and text sizes come from the activity-scoped StackViewModel. They are copied in
 * onCreate and refreshed in onResume, which also fills the views and applies any media name a
 * picker left in the view model. On leaving, onPause validates the name and saves through
 * kaartOpslaan, submitCard and saveCurrentCard, which update the static CardList.cards and start a
 * background store. Name checks and list updates only happen while CardList.busy is false.
 */
package studio.talvatec.mnemorep;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import app.dialogs.SelectionCallback;
import app.dialogs.ZoomImageFragment;
import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcards.ui.StackViewModel;
import app.listener.BijwerkenKaartClickListener;
import app.listener.BijwerkenKaartFocusListener;
import app.listener.BijwerkenKaartKeyListener;
import app.listener.FragmentInteractionListener;
import app.listener.NavigationListener;
import app.support.CompatHelper;
import app.tasks.BackgroundTask;
import app.list.CardList;
import app.util.AppUtils;
import app.storage.ExecutorHolder;

import androidx.core.view.ViewCompat;

import reflect.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.WindowDecorActionBar;

import java.util.ArrayList;

import app.callback.EditorBackPressedCallback;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import androidx.navigation.NavController;

public class BijwerkenKaartFragment extends Fragment implements SelectionCallback {

    /**
     * Set in onAttach from the host context and cleared in onDetach; pickMedia casts it to
     * MainActivity.
     */
    public FragmentInteractionListener mListener;
    public StackViewModel viewModel;
    public Deck hoofdItem;
    public Flashcard huidigeKaart;
    public EditText kNaam;
    public EditText kNr;
    public EditText kOmschrijving;
    public EmojiTextView icon;
    public TextView hoofditem_naam;

    public SimpleDraweeView imageView_q;
    public SimpleDraweeView imageView_n;
    public SimpleDraweeView imageView_o;

    public TextView aCapq;
    public TextView aCapn;
    public TextView aCapo;

    public MaterialButton b4;

    /**
     * 10 creates a card and 11 edits one; stays -1 until onCreate copies cardEditMode from the
     * view model, and is not re-read after that.
     */
    public int mode = -1;
    /**
     * Index into cardList, clamped in onResume to 0..size-1 (0 for an empty list) and written back
     * to the view model.
     */
    public int kaartPositie;
    /**
     * Defaults are replaced in onCreate, and every use applies them with COMPLEX_UNIT_PX, so the
     * values are pixels.
     */
    public float spTextSizeAntwoord = 16;
    public float spTextSizeTransLinks = 20;

    /**
     * True from onPause until onResume; toonFout shows nothing while it is set, so a failed save
     * on leaving is silent.
     */
    public boolean stapTerug = false;

    public NavController navController;
    public NavigationListener navigationListener;

    /**
     * Empty in create mode; in edit mode it is the view model's cards list itself, assigned by
     * reference.
     */
    public ArrayList cardList = new ArrayList<>();

    /**
     * This one listener, with code 2, is shared by all thirteen buttons set up in onCreateView.
     */
    public final BijwerkenKaartClickListener buttonClickListener = new BijwerkenKaartClickListener(this, 2);

    // Stores the parts to fill in by voice and hands over to the activity
    public static void pickMedia(BijwerkenKaartFragment fragment, int kaartdeel, int typeKnop, int action) {
        StackViewModel viewModel = fragment.viewModel;
        viewModel.cardPart = kaartdeel;
        viewModel.mediaType = typeKnop;
        // Clears any earlier pending result with the same call onResume uses after applying one,
        // so onResume acts only on what the picker returns; the activity call below needs
        // mListener to be a MainActivity, so this works only while attached.
        viewModel.setTitleText("");
        ((MainActivity) fragment.mListener).handleMenuAction(10, action);
    }

    /**
     * With kind 1, opens the part's image in a zoom dialog if one is set. With kind 2, plays its
     * sound if one is set. Any other value does nothing.
     */
    public static void handleMediaClick(BijwerkenKaartFragment fragment, int part, int kind) {
        if (kind == 1) {
            if (fragment.huidigeKaart.hasImage[part]) {
                FragmentManager fm = fragment.getParentFragmentManager();
                // The dialog's target is this fragment, whose onSelected does nothing.
                ZoomImageFragment zoomDialog = ZoomImageFragment.newInstance(fragment.huidigeKaart.imageNames[part].toString(), 0);
                zoomDialog.setTargetFragment(fragment);
                zoomDialog.show(fm, "beeldtonendialoog");
            }
        } else if (kind == 2) {
            Flashcard kaart = fragment.huidigeKaart;
            if (kaart.hasSound[part])
                AppUtils.playSound(kaart.soundNames[part].toString());
        }
    }

    /**
     * Validates kNaam: an empty name shows error 0 and a duplicate error 1. A valid name is stored
     * in textBuffer, and only in edit mode is the card submitted at once; create mode waits for
     * kaartOpslaan in onPause. Example: editing a card with a name another card already has shows
     * the duplicate toast and restores the stored name.
     */
    public static void checkOpslaan(BijwerkenKaartFragment fragment) {
        String naamTussen = fragment.kNaam.getText().toString().trim();
        if (naamTussen.length() == 0) {
            fragment.toonFout(0);
        } else if (!fragment.kaartNaamCheck(naamTussen)) {
            fragment.huidigeKaart.textBuffer.setLength(0);
            fragment.huidigeKaart.textBuffer.append(naamTussen);
            if (fragment.mode == 11)
                fragment.submitCard();
            return;
        } else {
            fragment.toonFout(1);
        }
        // In edit mode the previous name is put back
        if (fragment.mode == 11)
            fragment.kNaam.setText(fragment.huidigeKaart.textBuffer.toString());
    }

    /**
     * isWord true clears the part's image name and resets its view to the placeholder; false
     * clears the sound name and resets its caption to the default text. Nothing changes if the
     * part has no such media, and a null view is skipped.
     */
    public static void updateMediaState(BijwerkenKaartFragment fragment, int part, boolean isWord, SimpleDraweeView iV, TextView tV) {
        if (isWord) {
            Flashcard kaart = fragment.huidigeKaart;
            if (kaart.hasImage[part]) {
                kaart.setMediaName(part, "", isWord);
                if (iV != null)
                    iV.setImageResource(R.drawable.ic_action_action_done_all_gray);
            }
        } else {
            Flashcard kaart = fragment.huidigeKaart;
            if (kaart.hasSound[part]) {
                kaart.setMediaName(part, "", isWord);
                if (tV != null) {
                    tV.setText(fragment.getResources().getString(R.string.add_card_default_spoken_question));
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " BWK fragment must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity owner = requireActivity();
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        app.support.RequestProvider provider = new app.support.RequestProvider(store, factory, extras);
        reflect.ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = naming.ClassNames.qualifiedName(modelClass);
        // qualifiedName is null for local and anonymous classes, which cannot form a key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one ViewModelProvider.get(Class) builds, so this returns the same
        // StackViewModel instance the activity and other fragments get by default.
        viewModel = (StackViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // Copied once here; onResume reloads only the position and, in edit mode, the card from
        // the list.
        huidigeKaart = viewModel.currentCard;
        mode = viewModel.cardEditMode;
        kaartPositie = viewModel.cardPosition;

        hoofdItem = viewModel.currentDeck;
        spTextSizeAntwoord = viewModel.textSize;
        spTextSizeTransLinks = viewModel.titleTextSize;

        // Back presses go to a callback bound to this fragment
        EditorBackPressedCallback callback = new EditorBackPressedCallback(2, this);
        // Bound to the fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        final ViewGroup container) {

        // Not attached to the container; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.kaart, container, false);
        icon = view.findViewById(R.id.iconBWK);
        // The icon uses the title size; the other texts use the answer size.
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeTransLinks);
        hoofditem_naam = view.findViewById(R.id.tekstBWKr);
        hoofditem_naam.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);

        TextView tv = view.findViewById(R.id.TextView01);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        imageView_q = view.findViewById(R.id.imageView_q);
        // Click codes per view: 3 and 4 for part 0 (imageView_q, aCapq), 5 and 6 for part 1, 0 and
        // 1 for part 2; updateCardView uses the same part-to-view mapping.
        imageView_q.setOnClickListener (new BijwerkenKaartClickListener(this,3));

        // b4 is reused for each button; when this method returns it holds button_4_c, which
        // onPause focuses.
        b4 = view.findViewById(R.id.button_3_sx);
        b4.setOnClickListener(buttonClickListener);
        b4 = view.findViewById(R.id.button_3_srx);
        b4.setOnClickListener(buttonClickListener);

        aCapq = view.findViewById(R.id.ablebel);
        aCapq.setOnClickListener(new BijwerkenKaartClickListener(this,4));

        b4 = view.findViewById(R.id.button_3_xl);
        b4.setOnClickListener(buttonClickListener);
        b4 = view.findViewById(R.id.button_3_xr);
        b4.setOnClickListener(buttonClickListener);

        kNaam = view.findViewById(R.id.kaartName);
        kNaam.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        kNaam.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        kNaam.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        kNaam.setHorizontallyScrolling(false);
        // setLines(9) fixes the height at nine lines, then setMinLines(1) lowers the minimum, so
        // the field grows from one to nine wrapped lines.
        kNaam.setLines(9);
        kNaam.setMinLines(1);
        // Key and focus listeners take code 1 here, 2 for kNr and 0 for kOmschrijving.
        kNaam.setOnKeyListener(new BijwerkenKaartKeyListener(this,1));
        kNaam.setOnFocusChangeListener(new BijwerkenKaartFocusListener(this,1));

        tv = view.findViewById(R.id.TextView02);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        imageView_n = view.findViewById(R.id.imageView_n);
        imageView_n.setOnClickListener (new BijwerkenKaartClickListener(this,5));

        b4 = view.findViewById(R.id.button_2_sx);
        b4.setOnClickListener(buttonClickListener);
        b4 = view.findViewById(R.id.button_2_srx);
        b4.setOnClickListener(buttonClickListener);
        aCapn = view.findViewById(R.id.gesproken_tekst_A);
        aCapn.setOnClickListener (new BijwerkenKaartClickListener(this,6));

        b4 = view.findViewById(R.id.button_2_xl);
        b4.setOnClickListener(buttonClickListener);
        b4 = view.findViewById(R.id.button_2_xr);
        b4.setOnClickListener(buttonClickListener);

        kNr = view.findViewById(R.id.kaartNr);
        kNr.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        kNr.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        kNr.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        kNr.setHorizontallyScrolling(false);
        kNr.setLines(9);
        kNr.setMinLines(1);
        kNr.setOnKeyListener(new BijwerkenKaartKeyListener(this,2));
        kNr.setOnFocusChangeListener(new BijwerkenKaartFocusListener(this,2));

        tv = view.findViewById(R.id.TextView03);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        imageView_o = view.findViewById(R.id.imageView_o);
        imageView_o.setOnClickListener (new BijwerkenKaartClickListener(this,0));

        b4 = view.findViewById(R.id.button_1_sx);
        b4.setOnClickListener(buttonClickListener);
        b4 = view.findViewById(R.id.button_1_srx);
        b4.setOnClickListener(buttonClickListener);

        aCapo = view.findViewById(R.id.zeerklein);
        aCapo.setOnClickListener (new BijwerkenKaartClickListener(this,1));

        b4 = view.findViewById(R.id.button_1_xl);
        b4.setOnClickListener(buttonClickListener);
        b4 = view.findViewById(R.id.button_1_xr);
        b4.setOnClickListener(buttonClickListener);

        kOmschrijving = view.findViewById(R.id.kaartOmsch);
        kOmschrijving.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        kOmschrijving.setTextSize(TypedValue.COMPLEX_UNIT_PX, spTextSizeAntwoord);
        // DONE on the last field, NEXT on the two before it.
        kOmschrijving.setImeOptions(EditorInfo.IME_ACTION_DONE);
        kOmschrijving.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        kOmschrijving.setHorizontallyScrolling(false);
        kOmschrijving.setLines(9);
        kOmschrijving.setMinLines(1);
        kOmschrijving.setOnKeyListener(new BijwerkenKaartKeyListener(this,0));
        kOmschrijving.setOnFocusChangeListener(new BijwerkenKaartFocusListener(this,0));

        b4 = view.findViewById(R.id.button_4_c);
        b4.setOnClickListener(buttonClickListener);

        // Kept for onResume and onPause, which add and remove navigationListener so it is
        // registered only while the fragment is resumed.
        navController = com.facebook.imagepipeline.nativecode.c_2.findNavController(requireActivity());
        this.navigationListener = new NavigationListener(this, 0);

        return view;
    }

    @Override
    public final void onDestroy() {
        // Sets Fragment's called flag, which the fragment manager checks after each lifecycle
        // callback; leaving it false raises SuperNotCalledException.
        called = true;
    }

    @Override
    public final void onDetach() {
        called = true;
        // pickMedia and the other static helpers cannot reach the activity after this.
        mListener = null;
    }

    @Override
    public final void onPause() {
        // Moves focus to button_4_c, off the edit fields, before saving.
        b4.requestFocus();
        // Removes the listener added in onResume.
        this.navController.onDestinationChangedListeners.remove(this.navigationListener);

        // Set before saving, so a blank or duplicate name on leaving saves nothing and shows no
        // toast.
        stapTerug = true;

        // Saves only when the name passes; the returned flag is ignored.
        kaartOpslaan();

        called = true;
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that onResume opens in create mode.
        inputManager.hideSoftInputFromWindow(kNaam.getWindowToken(), 0);
    }

    @Override
    public final void onResume() {
        called = true;
        // The screen is back, so toonFout shows its errors again.
        stapTerug = false;
        // Taken from the view model on each resume and clamped below.
        kaartPositie = viewModel.cardPosition;

        // Edit mode shows the edit title and any other mode the create title; this reads the view
        // model's mode, not the copy in mode.
        if (viewModel.cardEditMode == 11) {

            WindowDecorActionBar actionBar = requireActivity().getSupportActionBar();
            String naam = requireActivity().getResources().getString(R.string.title_activity_edit_card);
            ToolbarWidgetWrapper toolbarWidget = (ToolbarWidgetWrapper) actionBar.decorToolbar;
            toolbarWidget.titleSet = true;
            toolbarWidget.title = naam;
            // Bit 8 is ActionBar.DISPLAY_SHOW_TITLE: the title is stored either way, but it is
            // pushed to the Toolbar and set as the accessibility pane title only while titles are
            // shown.
            if ((toolbarWidget.displayOpts & 8) != 0) {
                Toolbar toolbar = toolbarWidget.toolbar;
                toolbar.setTitle(naam);
                if (toolbarWidget.titleSet) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), naam);

                }
            }
        } else {

            WindowDecorActionBar actionBar = requireActivity().getSupportActionBar();
            String naam = requireActivity().getResources().getString(R.string.title_activity_create);
            ToolbarWidgetWrapper toolbarWidget = (ToolbarWidgetWrapper) actionBar.decorToolbar;
            toolbarWidget.titleSet = true;
            toolbarWidget.title = naam;
            if ((toolbarWidget.displayOpts & 8) != 0) {
                Toolbar toolbar = toolbarWidget.toolbar;
                toolbar.setTitle(naam);
                if (toolbarWidget.titleSet) {
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), naam);

                }
            }
        }


        // Requires the view model to hold the deck in currentDeck.
        icon.setText(hoofdItem.icon);
        hoofditem_naam.setText(hoofdItem.deckName.toString());

        // With no card from the view model, a blank one is made for hoofdItem's deck.
        if (huidigeKaart == null )
            nieuweKaart();

        if (mode == 10) {
            kNaam.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Create mode opens the keyboard on the name field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

            cardList = new ArrayList();
        } else {
            cardList = viewModel.cards;

            // Clamps the position into the list. Example: 3 cards and position 5 gives 2; no cards
            // gives max(-1, 0) = 0; -1 gives 0.
            if (kaartPositie < 0) {
                kaartPositie = 0;
                viewModel.cardPosition = 0;
            }
            else if (kaartPositie > cardList.size() -1) {
                kaartPositie = Math.max(cardList.size() -1, 0);
                viewModel.cardPosition = kaartPositie;
            }
            // In edit mode the card from the list replaces whatever came from the view model; an
            // empty list keeps that card.
            if (cardList.size() > 0)
                huidigeKaart = (Flashcard) cardList.get(kaartPositie);
        }
        // Must follow the card choice above, since it copies huidigeKaart into the views.
        zetKaartGegevens();

        navController.addOnDestinationChangedListener(navigationListener);

        // Result of a voice command waiting in the view model
        String opdracht = viewModel.titleBuilder.toString();
        // A non-empty value is the media name a picker returned for the part and type that
        // pickMedia stored.
        if (opdracht.length()>0) {
            int deel = viewModel.cardPart;
            // mediaType 2 means sound and anything else an image, so types 2 and 1 match the sound
            // and image cases of updateCardView.
            boolean isImage = (viewModel.mediaType == 2) ? false:true;
            huidigeKaart.setMediaName(deel,opdracht,isImage);
            updateCardView(viewModel.cardPart,viewModel.mediaType);

            // Cleared so the same result is not applied again on the next resume.
            viewModel.setTitleText("");
        }
    }

    /**
     * Selections from the zoom dialog are ignored.
     */
    @Override
    public final void onSelected(int inputID) {

    }

    // Returns true when another card already carries this name
    public final boolean kaartNaamCheck(String k) {
        // Names are only compared while CardList.busy is false. Otherwise no name counts as
        // a duplicate.
        if (!CardList.busy) {
            int size = CardList.cards.size();
            for (int positie = 0; positie < size; positie++) {
                ArrayList pageItems = CardList.cards;
                Flashcard item = (Flashcard) pageItems.get(positie);
                // Skips the card being edited by reference and, in edit mode, any entry with its
                // cardId. Example: in edit mode, a different object in the list with the same
                // cardId and the same name is not a duplicate; in create mode, any other object
                // with that name is.
                if (item != huidigeKaart && item.textBuffer.toString().equals(k)
                        && (mode != 11 || item.cardId != huidigeKaart.cardId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A new card is appended. An edited card replaces the entry with the same cardId at its
     * position. If no entry matches, nothing changes. The list is only touched while
     * CardList.busy is false.
     */
    public final void saveCurrentCard() {
        if (mode == 10) {
            // The contains check keeps a card that an earlier save already added from being added
            // twice.
            if (!CardList.busy && !CardList.cards.contains(huidigeKaart)) {
                CardList.cards.add(huidigeKaart);
            }
        } else if (!CardList.busy) {
            ArrayList pageItems = CardList.cards;
            int size = pageItems.size();
            for (int positie = 0; positie < size; positie++) {
                if (((Flashcard) pageItems.get(positie)).cardId == huidigeKaart.cardId) {
                    // Removing and inserting at the same index keeps the list order; only the
                    // first match is replaced.
                    pageItems.remove(positie);
                    pageItems.add(positie, huidigeKaart);
                    return;
                }
            }
        }
    }

    public final void nieuweKaart() {

        huidigeKaart = new Flashcard();

        // The new card records its deck id in deckId.
        huidigeKaart.deckId = hoofdItem.deckId;
        // Both buffers of the new card are filled with this skeleton before load(false) is called.
        huidigeKaart.primaryJson.append("{\"m\":[]," +"\"e\":[]}");
        huidigeKaart.secondaryJson.append("{\"m\":[],"+"\"e\":[]}");
        huidigeKaart.load(false);

    }

    public final void submitCard() {
        // Checks the stored textBuffer rather than the field.
        if (huidigeKaart.textBuffer.length() == 0) {
            toonFout(0);
        } else {

            // The in-memory list is updated first; the store itself runs later on the holder's
            // executor.
            saveCurrentCard();

            // The card is stored in the background
            // A new card stored once already (on leaving for a picker) is updated, not inserted again.
            ExecutorHolder holder = new ExecutorHolder(huidigeKaart, mode == 10 && huidigeKaart.cardId > 0 ? 11 : mode);
            // Example: a new card with cardId 0 is stored with mode 10; once its cardId is above
            // 0, for instance 42, a later save in mode 10 passes 11.
            holder.executor.execute(new BackgroundTask(holder, 1));

        }

    }

    public final void toonFout(int typeFout) {
       if (stapTerug)
           return;

        String tekst = "?";
        // The same explanation line goes with every error; type 0 shows the no-name text, 1 the
        // duplicate text, and anything else "?".
        String verklaring =  requireActivity().getResources().getString(R.string.info_betternumber);

        switch(typeFout) {
            case 0:
                tekst = requireActivity().getResources().getString(R.string.info_noname);
                break;
            case 1:
                tekst = requireActivity().getResources().getString(R.string.info_duplicatename);
                break;
        }

        CompatHelper.showCustomToast(requireActivity(),verklaring,tekst);

    }

    /**
     * Validates the trimmed name and, if it passes, copies all three fields into the card and
     * submits it, returning true only then. Unlike checkOpslaan, it saves in both modes.
     */
    public final boolean kaartOpslaan() {
        String question = kNaam.getText().toString().trim();

        boolean opgeslagen = false;
        if (question.length() == 0) {
            toonFout(0);
        } else if (kaartNaamCheck(question)) {
            toonFout(1);
        } else {
            String nummerTussen = kNr.getText().toString().trim();
            String omscTussen = kOmschrijving.getText().toString().trim();

            huidigeKaart.textBuffer.setLength(0);
            huidigeKaart.textBuffer.append(question);

            // The kNr text goes in through setHintText, but zetKaartGegevens reads it back from
            // renderedTracks[1] when hasTrackText[1] is set.
            huidigeKaart.setHintText(nummerTussen);
            huidigeKaart.explanation.setLength(0);
            huidigeKaart.explanation.append(omscTussen);

            submitCard();
            opgeslagen = true;
        }
        return opgeslagen;
    }

    public final void zetKaartGegevens() {

        // Needs the views from onCreateView and a non-null huidigeKaart, which onResume ensures
        // before calling this.
        String v = this.huidigeKaart.textBuffer.toString();
        kNaam.setText(v);

        v = (this.huidigeKaart.hasTrackText[1]) ? huidigeKaart.renderedTracks[1].toString() : "";
        kNr.setText(v);

        v = this.huidigeKaart.explanation.toString();
        kOmschrijving.setText(v);

        // Refreshes all six media views: image (1) and sound (2) for parts 0 to 2.
        updateCardView(0,1);
        updateCardView(0,2);
        updateCardView(1,1);
        updateCardView(1,2);
        updateCardView(2,1);
        updateCardView(2,2);

    }

    public final void updateCardView (int part, int typeKnop) {

        // typeKnop 1 picks an image view and 2 a sound caption; other values do nothing. Part 1
        // maps to the n views, 2 to the o views, and 0 or any other value to the q views, while
        // the media arrays are still indexed by part.
        if (typeKnop == 1) {
            SimpleDraweeView iT;
            switch (part) {
                case 1:
                    iT = imageView_n;
                    break;
                case 2:
                    iT = imageView_o;
                    break;
                case 0:
                default:
                    iT = imageView_q;
                    break;
            }
            if (huidigeKaart.hasImage[part]) {
                // Passing the old controller lets Fresco reuse it, and animated images start
                // playing on their own.
                com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = M1.b_2.draweeControllerBuilderSupplier.get();
                builder.autoPlayAnimations = true;
                builder.imageRequest = AppUtils.loadMediaInfo(huidigeKaart.imageNames[part].toString());
                builder.oldController = iT.getController();
                iT.setController(builder.build());
            } else {
                iT.setImageResource(R.drawable.ic_action_action_done_all_gray);
            }
        } else if (typeKnop == 2) {
            TextView tV;
            switch (part) {
                case 1:
                    tV = aCapn;
                    break;
                case 2:
                    tV = aCapo;
                    break;
                case 0:
                default:
                    tV = aCapq;
            }

            // Shows the sound name, or the default caption when the part has no sound.
            String tSpan = (huidigeKaart.hasSound[part]) ? huidigeKaart.soundNames[part].toString() :
                    getString(R.string.add_card_default_spoken_question);
            tV.setText(tSpan);
        }
    }

}
