// Stand-in for androidx.navigation NavOptions; MultiTaskLambda only passes it on.
package navigation;

public class NavOptions {
}
