package app.listener;

import android.view.View;

import java.util.ArrayList;

import app.flashcard.db.Flashcard;
import app.flashcards.ui.KaartenAdapter;
import app.flashcards.ui.StackViewModel;
import app.tasks.BackgroundTask;
import app.loaders.CardListLoader;
import app.storage.ExecutorHolder;
import studio.talvatec.mnemorep.KaartenFragment;
import studio.talvatec.mnemorep.MainActivity;

public final class KaartenClickListener implements View.OnClickListener {
    public final KaartenFragment fragment;
    public final int mode;

    public KaartenClickListener(KaartenFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                KaartenFragment fragment = this.fragment;
                StackViewModel viewModel = fragment.viewModel;
                // cardEditMode and currentCard are set before the activity call, so
                // handleMenuAction(2, 10) runs with them already in place.
                viewModel.cardEditMode = 10;
                viewModel.currentCard = null;
                ((MainActivity) fragment.listener).handleMenuAction(2, 10);
                return;
            case 1:
                KaartenFragment listFragment = this.fragment;
                listFragment.viewModel.cardEditMode = 11;
                ArrayList items = KaartenAdapter.items;
                // The cards come from the static KaartenAdapter.items list.
                listFragment.viewModel.setCards(items);
                Flashcard selectedCard = listFragment.adapter;
                // currentCard takes the adapter if one is set, otherwise the first item. With
                // neither, it keeps its earlier value.
                if (selectedCard != null) {
                    listFragment.viewModel.currentCard = selectedCard;
                } else if (items.size() > 0) {
                    listFragment.viewModel.currentCard = (Flashcard) items.get(0);
                }
                ((MainActivity) listFragment.listener).handleMenuAction(2, 11);
                return;
            default:
                KaartenFragment searchFragment = this.fragment;
                // currentCard may be null here if mode 0 ran last. The search text is read after
                // the first task is queued, and the second loader starts without waiting for the
                // first.
                ExecutorHolder executorHolder = new ExecutorHolder(searchFragment.viewModel.currentCard, 10);
                searchFragment.getClass();
                executorHolder.executor.execute(new BackgroundTask(executorHolder, 1));
                searchFragment.searchQuery = searchFragment.searchView.getQuery().toString();
                CardListLoader cardListLoader = new CardListLoader(searchFragment.sortOrder, 0, searchFragment.deckId);
                searchFragment.getClass();
                cardListLoader.executor.execute(new BackgroundTask(cardListLoader, 7));
                return;
        }
    }
}
