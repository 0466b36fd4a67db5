/*
 * Packs four unrelated one-argument callbacks into one Function1 type; invoke picks a body by kind
 * and reads the context and input captured at construction. Kind 0 finishes AnimatedFrameCache's
 * single-frame prefetch by installing the prepared frame. Kind 1 sets up navigation options for a
 * destination, and kind 2 navigates a back-stack entry and returns the resulting entry or null.
 * Other kinds settle a Holder's pending future, either from a failure or from the finished state
 * of a Deferred job. Every kind but 2 returns Unit.
 */
package animation.frames;

import androidx.navigation.NavNode;
import core.Unit;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import android.os.Bundle;

import sequences.SequencesKt;

import coroutines.CompletedExceptionally;
import coroutines.Deferred;
import coroutines.Finishing;
import coroutines.Incomplete;
import coroutines.Job;



import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStack;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDestinations;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;

import futures.FutureHelper;
import futures.FutureState;
import futures.Holder;
import futures.Request;

import com.facebook.common.references.CloseableReference;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

/**
 * Holds one of several Function1 bodies, chosen by kind; context and input are the values that
 * body captured. Kind 0 expects a CloseableReference, 1 a NavOptionsBuilder, 2 a NavBackStackEntry,
 * and any other value a Throwable or null.
 */
public final class MultiTaskLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object context;
    public final Object input;

    /**
     * The value passed as arity is stored as kind and only selects the body in invoke; super(1) is
     * passed regardless.
     */
    public MultiTaskLambda(Object context, int arity, Object input) {
        super(1);
        this.kind = arity;
        this.context = context;
        this.input = input;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object context = this.context;
        Object input = this.input;
        // Each kind is a separate lambda body sharing this class.
        switch (kind) {
            // A null reference leaves currentFrame as it was, but prefetchPending is cleared
            // either way so getFrame can schedule the next single-frame prefetch. A new frame
            // closes the one it replaces.
            case 0: {
                CloseableReference closeableReference = (CloseableReference) arg;
                AnimatedFrameCache animatedFrameCache = (AnimatedFrameCache) context;
                if (closeableReference != null) {
                    if (animatedFrameCache.currentFrame != null) {
                        animatedFrameCache.currentFrame.close();
                    }
                    // input is the Integer index captured when getFrame queued the task; getFrame
                    // later compares it with the next index to avoid preparing it twice.
                    animatedFrameCache.currentFrame = new FrameReference((Integer) input, closeableReference);
                }
                animatedFrameCache.prefetchPending.set(false);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter("$this$navOptions", (NavOptionsBuilder) arg);
                AnimBuilder animBuilder = ((NavOptionsBuilder) arg).animBuilder;
                // Enter and exit animations become 0 and both pop animations -1 for any
                // destination, before any graph handling.
                animBuilder.enterAnim = 0;
                animBuilder.exitAnim = 0;
                animBuilder.popEnterAnim = -1;
                animBuilder.popExitAnim = -1;
                NavDestination navDestination = (NavDestination) context;
                // Only a NavGraph context can add popUpTo; any other destination keeps just the
                // animation settings.
                if (navDestination instanceof NavGraph) {
                    Intrinsics.checkNotNullParameter("<this>", navDestination);
                    // Walks the sequence generated from the graph by hierarchyFn; if an element
                    // equals the parent of input's destination, the loop breaks and popUpTo is
                    // left unset.
                    Iterator it = SequencesKt.generateSequence(navDestination, NavDestinations.hierarchyFn).iterator();
                    while (true) {
                        // Reached only when no element matched: pops up to, and including, the id
                        // registered for input's navigator name.
                        if (!it.hasNext()) {
                            ((NavOptionsBuilder) arg).popUpToId = NavNode.forName(((NavBackStack) input).getNavigatorName()).id;
                            ((NavOptionsBuilder) arg).popUpToInclusive = true;
                            break;
                        }
                        NavDestination navDestination2 = (NavDestination) it.next();
                        NavDestination destination = ((NavBackStack) input).getDestination();
                        if (Intrinsics.areEqual(navDestination2, destination != null ? destination.parent : null)) {
                            break;
                        }
                    }
                }
                return unit;
            }
            case 2: {
                NavBackStackEntry backStackEntry = (NavBackStackEntry) arg;
                Intrinsics.checkNotNullParameter("backStackEntry", backStackEntry);
                NavDestination destination = backStackEntry.destination;
                NavBackStackEntry backStackEntry2 = null;
                // The instanceof test only filters out a null destination, which yields a null
                // result.
                NavDestination navDestination3 = destination instanceof NavDestination ? destination : null;
                if (navDestination3 != null) {
                    Bundle arguments = backStackEntry.getArguments();
                    NavOptions navOptions = (NavOptions) input;
                    Navigator navigator = (Navigator) context;
                    // A null result from navigate returns null; getting the same destination back
                    // returns the original entry unchanged.
                    NavDestination navigate = navigator.navigate(navDestination3, arguments, navOptions);
                    if (navigate != null) {
                        if (navigate.equals(navDestination3)) {
                            return backStackEntry;
                        }
                        NavigatorState state = navigator.getState();
                        Bundle defaultArgs = navigate.defaultArgs(backStackEntry.getArguments());
                        NavBackStack navBackStack = state.backStack;
                        // A different destination gets a new entry built from the navigator
                        // state's back stack context, args and flags, with the arguments that
                        // destination's defaultArgs returns for the entry's arguments.
                        backStackEntry2 = NavBackStackEntry.create(navBackStack.context, navigate, defaultArgs, navBackStack.getArgs(), navBackStack.flags);
                    }
                }
                return backStackEntry2;
            }
            default: {
                Throwable th = (Throwable) arg;
                Holder holder = (Holder) context;
                if (th != null) {
                    // Cancellation cancels the future with interruption; any other throwable
                    // becomes the future's exception. done is set either way, but holder fields
                    // are cleared only when that call reports success.
                    if (th instanceof CancellationException) {
                        holder.done = true;
                        Request request = holder.request;
                        if (request != null && request.future.cancel(true)) {
                            holder.slot = null;
                            holder.request = null;
                            holder.pending = null;
                        }
                    } else {
                        holder.done = true;
                        Request request2 = holder.request;
                        if (request2 != null && request2.future.setException(th)) {
                            holder.slot = null;
                            holder.request = null;
                            holder.pending = null;
                        }
                    }
                } else {
                    // A null throwable means the job finished normally, so its state is read as
                    // the result.
                    Object state2 = ((Job) ((Deferred) input)).getState();
                    if (state2 instanceof Incomplete) {
                        throw new IllegalStateException("This job has not completed yet".toString());
                    }
                    if (!(state2 instanceof CompletedExceptionally)) {
                        Finishing finishing = null;
                        if (state2 instanceof Finishing) {
                            finishing = (Finishing) state2;
                        }
                        if (finishing != null) {
                            // A Finishing state with a non-null list is replaced by that list
                            // before being stored.
                            Incomplete list = finishing.list;
                            if (list != null) {
                                state2 = list;
                            }
                        }
                    } else {
                        // The exceptional cause is rethrown unchecked instead of being stored in
                        // the future.
                        throw sneakyThrow(((CompletedExceptionally) state2).cause);
                    }
                    holder.done = true;
                    Request request3 = holder.request;
                    if (request3 != null) {
                        FutureState futureState = request3.future;
                        // FutureHelper.NULL represents a null result, because the compare-and-set
                        // below treats null as the unset value.
                        Object obj = FutureHelper.NULL;
                        if (state2 != null) {
                            obj = state2;
                        }
                        // Waiters are released and holder fields cleared only when this call set
                        // the value; a future already set elsewhere is left as it is.
                        if (FutureHelper.helper.casValue(futureState, null, obj)) {
                            FutureHelper.releaseWaiters(futureState);
                            holder.slot = null;
                            holder.request = null;
                            holder.pending = null;
                        }
                    }
                }
                return unit;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked throwables need no throws clause at
        // the call site; the RuntimeException return type lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
