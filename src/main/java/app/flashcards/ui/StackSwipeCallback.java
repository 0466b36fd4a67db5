/*
 * Draws a coloured strip and a delete icon under a row while it is dragged sideways, and handles
 * the finished swipe in one of two ways chosen by swipeMode. In card mode the card is taken out of
 * both static card lists, the adapter is notified, a background task is started and an undo
 * snackbar is built and queued by hand with the snackbar manager. In deck mode the deck is taken
 * out of the stack adapter, kept as the view model's selectedDeck, and a confirmation dialog is
 * shown. Both modes set the removed item on the view model before removing it, so later steps can
 * still reach it.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dialogs.ChoiceFragment;
import app.listener.KaartenClickListener;
import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.tasks.BackgroundTask;

import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.pd;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.storage.ExecutorHolder;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import snackbar.SnackbarRecord;
import snackbar.SnackbarToken;
import snackbar.UndoClickListener;
import snackbar.UndoSnackbar;

import studio.talvatec.mnemorep.KaartenFragment;
import studio.talvatec.mnemorep.MainFragment;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/**
 * Paints the delete background under a swiped row and handles the swipe. swipeMode 0 comes from
 * the KaartenAdapter/KaartenFragment constructor and 1 from the StackListAdapter/MainFragment
 * one. onSwiped casts adapter and owner by that mode, so they must match.
 */
public final class StackSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Tinted with the accent colour once in the constructor; only its bounds change, on each draw.
     */
    public final Drawable deleteIcon;
    /**
     * One drawable reused for every row, with bounds reset on each onChildDraw call.
     */
    public final ColorDrawable background;
    public final Fragment owner;

    public final RecyclerView.Adapter adapter;
    public final int swipeMode;

    public StackSwipeCallback(KaartenAdapter adapter, KaartenFragment fragment) {
        super();

        swipeMode=0;

        this.adapter = adapter;
        this.owner = fragment;

        this.deleteIcon = ContextCompat.getDrawable(MnRpApplication.appContext, R.drawable.ic_delete_24dp);
        this.deleteIcon.setColorFilter(MnRpApplication.appContext.getResources().getColor(R.color.theme_accent), PorterDuff.Mode.SRC_ATOP);

        this.background = new ColorDrawable(MnRpApplication.appContext.getResources().getColor(R.color.kaartenpeiling_kaarten));
    }

    public StackSwipeCallback(StackListAdapter adapter, MainFragment fragment) {
        super();

        swipeMode=1;

        this.adapter = adapter;
        this.owner = fragment;

        this.deleteIcon = ContextCompat.getDrawable(MnRpApplication.appContext, R.drawable.ic_delete_24dp);
        this.deleteIcon.setColorFilter(MnRpApplication.appContext.getResources().getColor(R.color.theme_accent), PorterDuff.Mode.SRC_ATOP);

        this.background = new ColorDrawable(MnRpApplication.appContext.getResources().getColor(R.color.kaartenpeiling_kaarten));
    }

    /**
     * dX is the row's horizontal offset: positive when dragged right, negative when dragged left,
     * zero at rest.
     */
    @Override
    public final void onChildDraw(final Canvas canvas, final RecyclerView.ViewHolder viewHolder, final float dX) {

        final View itemView = viewHolder.itemView;
        // distance of the icon from the edge the row is swiped away from
        final int offSet = (itemView.getHeight() - this.deleteIcon.getIntrinsicHeight()) / 2;
        // With a 72 px row and a 24 px icon, offSet is (72 - 24) / 2 = 24, the same margin as
        // above and below the icon. The icon top is then 24 px below the row top and its bottom
        // 48 px below it.
        final int iconTopPosition = (itemView.getHeight() - this.deleteIcon.getIntrinsicHeight()) / 2 + itemView.getTop();
        final int iconBottomPosition = this.deleteIcon.getIntrinsicHeight() + iconTopPosition;

        if (dX > 0) {
            final int iconLeftPosition = itemView.getLeft() + offSet;
            this.deleteIcon.setBounds(iconLeftPosition, iconTopPosition, iconLeftPosition + this.deleteIcon.getIntrinsicWidth(), iconBottomPosition);
            // The strip runs from the left edge to 20 px past the drag offset; with dX 100 on a
            // row whose left is 0 it spans 0 to 120, so it reaches under the sliding row's edge.
            this.background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX + 20, itemView.getBottom());
        } else {
            if (dX < 0) {
                int iconRightPosition = itemView.getRight();
                this.deleteIcon.setBounds(iconRightPosition - offSet - deleteIcon.getIntrinsicWidth(), iconTopPosition, iconRightPosition - offSet, iconBottomPosition);
                // The mirror case: with dX -100 on a row whose right is 1080, the strip spans 960
                // to 1080 and the icon sits offSet from the right edge.
                this.background.setBounds(itemView.getRight() + (int) dX - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                // At zero offset both drawables get empty bounds, so the draws below paint
                // nothing.
                this.background.setBounds(0, 0, 0, 0);
                this.deleteIcon.setBounds(0, 0, 0, 0);
            }
        }
        // The strip is drawn first so that the icon lies on top of it.
        this.background.draw(canvas);
        this.deleteIcon.draw(canvas);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
        // The position at swipe time indexes both the adapter's list and the static list read
        // below, so they must be in the same order.
        int itemPosition= viewHolder.getPosition();

        if (swipeMode == 0) {
            // The adapter shown now: a reload (after an undo) attaches a new one.
            final KaartenAdapter cardAdapter= ((KaartenFragment) this.owner).pendingState;
            final Flashcard removedCard= KaartenAdapter.items.get(itemPosition);
            cardAdapter.viewModel.currentCard = removedCard;
            // The id is kept so that the same card can be found in the second list after it leaves
            // the first.
            final long removedId= removedCard.cardId;
            KaartenAdapter.items.remove(itemPosition);

            // also drop the card from the second list
            final int size= KaartenAdapter.unfilteredItems.size();
            // Only the first entry with the same card id is removed. Reading size once is sound
            // because the loop stops right after removing.
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (KaartenAdapter.unfilteredItems.get(i).cardId == removedId) {
                        KaartenAdapter.unfilteredItems.remove(i);
                        break;
                    }
                }
            }
            // Removal is signalled as one removed item and then as a full data change, so the
            // whole list rebinds.
            cardAdapter.observable.notifyItemRemoved(itemPosition);
            cardAdapter.notifyDataSetChanged();

            final KaartenFragment myFragment= ((KaartenFragment) this.owner);
            // The background task gets myFragment.viewModel.currentCard. That is the swiped card
            // only if this view model is the one cardAdapter uses.
            final ExecutorHolder executor= new ExecutorHolder(myFragment.viewModel.currentCard,3);
            ((ThreadPoolExecutor) executor.executor).execute(new BackgroundTask(executor, 1));

            // The search for a snackbar host starts at the fragment's container view.
            View view= myFragment.container;
            final CharSequence message= view.getResources().getText(R.string.TxtDeckRemoved);

            // walk up to a CoordinatorLayout or the content frame to host the snackbar
            ViewGroup parentGroup= null;
            // A CoordinatorLayout or the frame with id android.R.id.content ends the search at
            // once; any other FrameLayout is kept as a fallback while the walk goes on up. For
            // container inside a plain FrameLayout inside the content frame, the content frame is
            // chosen; if the walk reaches the root, the outermost FrameLayout seen is used.
            while (true) {
                if (view instanceof CoordinatorLayout) {
                    parentGroup= (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parentGroup= (ViewGroup) view;
                        break;
                    }
                    parentGroup= (ViewGroup) view;
                }
                final ViewParent parent= view.getParent();
                if (parent instanceof View) {
                    view= (View) parent;
                } else {
                    view= null;
                }
                if (view == null) {
                    break;
                }
            }
            // Only reached when no FrameLayout or CoordinatorLayout lies on the path to the root.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            final Context context= parentGroup.getContext();
            final LayoutInflater inflater= LayoutInflater.from(context);
            // When the theme defines both attributes in UndoSnackbar.ATTRS, the mtrl snackbar
            // layout is inflated; otherwise the design one.
            final TypedArray array= context.obtainStyledAttributes(UndoSnackbar.ATTRS);
            final int resourceId= array.getResourceId(0, -1);
            final int resourceId1= array.getResourceId(1, -1);
            array.recycle();
            final SnackbarContentLayout layout= (SnackbarContentLayout) inflater.inflate(resourceId != -1
                    && resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
            final UndoSnackbar snackbar= new UndoSnackbar(context, parentGroup, layout, layout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
            // Duration 0 is passed to the timeout step below, where only -2 is treated
            // differently.
            snackbar.duration= 0;

            final KaartenClickListener undoListener= new KaartenClickListener(myFragment, 2);
            final CharSequence actionText= context.getText(R.string.TxtUndo);
            final Button actionView= ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // The undo button is shown (visibility 0) only when the undo text is not empty;
            // otherwise it is hidden with visibility 8 and loses its listener.
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.hasAction= true;
                actionView.setVisibility(0);
                actionView.setText(actionText);
                actionView.setOnClickListener(new UndoClickListener(snackbar, undoListener));
            } else {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.hasAction= false;
            }

            final pd manager= pd.getInstance();
            final int duration= snackbar.duration;
            // -2 stays unchanged when the snackbar duration is already -2.
            int timeout= -2;
            if (duration != -2) {
                final AccessibilityManager accessibilityManager= snackbar.accessibilityManager;
                if (Build.VERSION.SDK_INT >= 29) {
                    // Flags 3 are always passed, and 4 is added when the snackbar has an action.
                    timeout= Td.b(accessibilityManager, (snackbar.hasAction ? 4 : 0) | 3);
                } else {
                    // Before API 29, an action combined with touch exploration gives -2; otherwise
                    // the duration, 0, is kept.
                    timeout= snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                }
            }

            final SnackbarToken token= snackbar.token;
            final Object lock= manager.g;
            // All reads and writes of the manager's current and queued records happen under this
            // lock.
            synchronized (lock) {
                // If this token's snackbar is already showing, its timeout is replaced, its
                // pending handler messages are removed and its timeout is scheduled again.
                if (manager.isCurrentSnackbar(token)) {
                    final SnackbarRecord current= (SnackbarRecord) manager.i_2;
                    current.duration= timeout;
                    ((Handler) manager.h).removeCallbacksAndMessages(current);
                    manager.scheduleTimeoutLocked((SnackbarRecord) manager.i_2);
                } else {
                    final SnackbarRecord next= (SnackbarRecord) manager.j;
                    // A queued record for this same token gets the new timeout; otherwise a new
                    // record for the token takes the queued place.
                    if (next != null && token != null && next.callbackRef.get() == token) {
                        ((SnackbarRecord) manager.j).duration= timeout;
                    } else {
                        manager.j= new SnackbarRecord(timeout, token);
                    }
                    final SnackbarRecord current= (SnackbarRecord) manager.i_2;
                    // If nothing is showing, or the showing snackbar cannot be cancelled with 4,
                    // the current slot is cleared and the queued record is shown at once.
                    if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                        manager.i_2= null;
                        manager.showNextSnackbarLocked();
                    }
                }
            }
        } else {

            final StackListAdapter stackAdapter= ((MainFragment) this.owner).adapter; // the one shown now
            final ArrayList items= stackAdapter.items;
            // The deck is stored before removal so that the dialog title below can still read its
            // name.
            stackAdapter.viewModel.selectedDeck= (Deck) items.get(itemPosition);
            items.remove(itemPosition);
            stackAdapter.observable.notifyItemRemoved(itemPosition);

            final MainFragment myFragment;

            final FragmentManager fragmentManager= (myFragment= (MainFragment) this.owner).manager;
            String dialogString= myFragment.getString(R.string.TxtConfirmDeleteDeck);
            // The title is the confirmation string, then ": " and the deck name.
            dialogString= dialogString + ": " + ((MainFragment) this.owner).viewModel.selectedDeck.deckName.toString();
            final ChoiceFragment removeItemDialog= new ChoiceFragment();
            final Bundle dialogBundle= new Bundle();
            dialogBundle.putString("title", dialogString);
            removeItemDialog.setArguments(dialogBundle);
            // The dialog gets myFragment as its target fragment.
            removeItemDialog.setTargetFragment(myFragment);
            // The tag "stapelverwijderendialoog" names this dialog in the fragment manager.
            removeItemDialog.show(fragmentManager, "stapelverwijderendialoog");
        }
    }
}
