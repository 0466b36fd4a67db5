// Stand-in for what androidx.fragment.app.FragmentContainerView tells its activity: a container view that names the fragment (android:name) to put in it.
package l0;

public interface FragmentContainer {
    /** The fragment class named in the layout, or null. */
    String getFragmentClassName();

    /** The tag named in the layout, or null. */
    String getFragmentTag();
}
