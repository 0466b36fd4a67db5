/*
 * Mutable pair of a deck and an int code whose meaning is set by the task kind. The deck is kept
 * by reference, not copied.
 */
package app.requests;

import app.flashcard.db.Deck;

/**
 * Target of BackgroundTask kinds 2 and 13: a deck and an action code (the save action for kind 2,
 * the chart range for kind 13).
 */
public class DeckRequest extends TaskRequest {
    public Deck deck;
    public int action;

    public DeckRequest(Deck deck, int action) {
        this.deck = deck;
        this.action = action;
    }
}
