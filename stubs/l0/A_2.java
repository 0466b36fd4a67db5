// Stand-in for the MenuProvider a FragmentManager registers on its host's menu (a = the manager; a.o() = dispatchMenuItemSelected). No fragment here adds menu items.
package l0;

public final class A_2 {
    public final H_2 a;

    public A_2(H_2 a) {
        this.a = a;
    }
}
