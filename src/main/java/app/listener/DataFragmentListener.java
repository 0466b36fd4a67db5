package app.listener;

/**
 * Host marker interface: the fragment checks in onAttach that its activity implements it, then
 * calls the activity (MainActivity) directly.
 */
public interface DataFragmentListener {
}
