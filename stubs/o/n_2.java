// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (a marker here).
package o;

public interface n_2 {
}
