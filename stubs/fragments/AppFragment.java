// Stand-in for androidx.fragment.app.Fragment as MainActivity reads it from findFragmentById: the common base of l0.r_2.
package fragments;

public abstract class AppFragment {
}
