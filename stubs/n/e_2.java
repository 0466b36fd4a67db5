// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: b is its menu.
package n;

public class e_2 {
    public l_2 b;
}
