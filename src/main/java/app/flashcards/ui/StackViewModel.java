package app.flashcards.ui;

import androidx.lifecycle.ViewModel;

import data.Repository;
import app.list.Card;
import app.flashcard.db.Deck;
import app.flashcard.db.CaptionRenderer;

import java.util.ArrayList;

public final class StackViewModel extends ViewModel {

    public final ArrayList decks;
    public Repository cardRepository;
    public CaptionRenderer removedDeck;
    /** The category picked in CategorienFragment (TypedDelegate 15), applied once by BijwerkenStapelFragment. */
    public Card selectedItem;
    /** A card the media pickers had loaded; they clear it on every resume and nothing reads it. */
    public CaptionRenderer loadedCard;
    public final StringBuilder messageBuilder,titleBuilder;

    /**
     * lastIndex and selectedIndex use -1 to mean no row, as set in the constructor.
     */
    public int animationDuration=300, viewWidth, lastIndex,pendingAction,pendingPosition,selectedIndex, swipeStep=0,swipeCount=0, autoDismissDelay=2000, hiddenCount,pageIndex=0,textLength=0, undoCount=0,visibleCount;

    public Deck pendingCard, selectedCard;

    public boolean isArmed=false, isDragging=false,isUndoVisible, isLoading=false, isDeleting=false;

    public float startX=48F,endX=55F,startY=48F,endY=52F;

    public StackViewModel() {

        this.lastIndex=-1;
        this.decks= new ArrayList();
        this.titleBuilder= new StringBuilder(200);
        this.messageBuilder= new StringBuilder(200);
        this.selectedIndex=-1;
   }

    public final long getSelectedCardId() {
        Deck deck= this.selectedCard;
        // -1 stands for "no deck selected".
        return deck == null ? -1L:deck.deckId;
    }

    /**
     * The list is cleared first, so null input leaves it empty. The final list is refilled in
     * place, so anything holding it sees the new contents. Every element must be a CaptionRenderer
     * (a card) or the cast throws.
     */
    public final void setDecks(ArrayList decks) {
        this.decks.clear();

        if (decks == null) return;

        if (decks.size() > 0) {
            int i= 0;
            for (int size = decks.size(); i < size; i++) {
                CaptionRenderer card=(CaptionRenderer)decks.get(i);
                this.decks.add(card);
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
