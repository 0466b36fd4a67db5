package listener;

/**
 * Host marker interface: the fragment or dialog checks that its activity implements it, then
 * calls the activity (MainActivity) directly.
 */
public interface SearchListener {
}
