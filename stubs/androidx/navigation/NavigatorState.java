// Stand-in for androidx.navigation NavigatorState: the back stack it keeps.
package androidx.navigation;

public class NavigatorState {
    public NavBackStack backStack = new NavBackStack();
}
