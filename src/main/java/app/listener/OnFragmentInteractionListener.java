package app.listener;

import listener.StackListener;

/**
 * Host marker interface of StapelFragment: checked in onAttach; ClickDispatcher keeps the same
 * host as a StackListener before casting it to MainActivity.
 */
public interface OnFragmentInteractionListener extends StackListener {
}
