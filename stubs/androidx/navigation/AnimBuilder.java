// Stand-in for androidx.navigation AnimBuilder: the four transition animation ids.
package androidx.navigation;

public class AnimBuilder {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
}
