// Stand-in for the MenuProvider a FragmentManager registers on its host's menu (fragmentManager = the manager). No fragment here adds menu items.
package l0;

import androidx.fragment.app.FragmentManager;

public final class A_2 {
    public final FragmentManager fragmentManager;

    public A_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
