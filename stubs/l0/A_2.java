// Stand-in for the MenuProvider a FragmentManager registers on its host's menu (a = the manager; a.o() = dispatchMenuItemSelected). No fragment here adds menu items.
package l0;

import androidx.fragment.app.FragmentManager;

public final class A_2 {
    public final FragmentManager a;

    public A_2(FragmentManager a) {
        this.a = a;
    }
}
