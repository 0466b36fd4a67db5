package app.flashcards.ui;

import androidx.lifecycle.ViewModel;

import data.Repository;
import app.list.WordRow;
import app.flashcard.db.Deck;
import app.flashcard.db.Flashcard;

import java.util.ArrayList;

public final class StackViewModel extends ViewModel {

    public final ArrayList cards;
    public Repository cardRepository;
    public Flashcard currentCard;
    /** The category picked in CategorienFragment (TypedDelegate 15), applied once by BijwerkenStapelFragment. */
    public WordRow selectedItem;
    /** A card the media pickers had loaded; they clear it on every resume and nothing reads it. */
    public Flashcard loadedCard;
    public final StringBuilder searchPath,titleBuilder;

    /**
     * cardEditMode and deckEditMode use -1 to mean no row, as set in the constructor.
     */
    public int animationDuration=300, viewWidth, cardEditMode,timeZoneOffset,cardPosition,deckEditMode, stackOrder=0,cardOrder=0, answerTime=2000, cardPart,fontSizeAdjust=0,cardTextAdjust=0, adShowCount=0,mediaType;

    public Deck currentDeck, selectedDeck;

    public boolean readPermission=false, initialLoaded=false,quizInProgress, reviewSucceeded=false, useTimer=false;

    public float textSize=48F,largeTextSize=55F,cardTextSize=48F,titleTextSize=52F;

    public StackViewModel() {

        this.cardEditMode=-1;
        this.cards= new ArrayList();
        this.titleBuilder= new StringBuilder(200);
        this.searchPath= new StringBuilder(200);
        this.deckEditMode=-1;
   }

    public final long getSelectedDeckId() {
        Deck deck= this.selectedDeck;
        // -1 stands for "no deck selected".
        return deck == null ? -1L:deck.deckId;
    }

    /**
     * The list is cleared first, so null input leaves it empty. The final list is refilled in
     * place, so anything holding it sees the new contents. Every element must be a Flashcard
     * (a card) or the cast throws.
     */
    public final void setCards(ArrayList cards) {
        this.cards.clear();

        if (cards == null) return;

        if (cards.size() > 0) {
            int i= 0;
            for (int size = cards.size(); i < size; i++) {
                Flashcard card=(Flashcard)cards.get(i);
                this.cards.add(card);
            }
        }
    }

    /**
     * Called by the image and sound pickers when they are created and resumed. The shared view
     * model keeps no stored preferences of its own, so there is nothing to reload.
     */
    public final void loadPreferences() {
    }

    public final void setTitleText(String text) {
        // The builder is reset before appending so titles never accumulate. Null text appends the
        // word "null".
        this.titleBuilder.setLength(0);
        this.titleBuilder.append(text);
    }
}
