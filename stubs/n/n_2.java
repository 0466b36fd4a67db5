// Stand-in for appcompat's MenuItemImpl (library code, never built).
package n;

public class n_2 {
}
