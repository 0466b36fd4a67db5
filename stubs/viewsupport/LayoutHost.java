// Stand-in for a ConstraintLayout-side library interface (no members used).
package viewsupport;

public interface LayoutHost {
}
