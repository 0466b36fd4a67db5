// Stand-in for androidx.navigation NavOptions; MultiTaskLambda only passes it on.
package androidx.navigation;

/**
 * Carries no settings, unlike androidx's NavOptions with its single-top, popUpTo and animation
 * options.
 */
public class NavOptions {
}
