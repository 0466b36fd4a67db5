package data;

/**
 * Type of StackViewModel.cardRepository. No caller reads or calls anything on it, so it has no
 * members.
 */
public final class Repository {
}
