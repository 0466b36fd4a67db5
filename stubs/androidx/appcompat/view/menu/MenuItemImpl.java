// Stand-in for appcompat's MenuItemImpl (library code, never built).
package androidx.appcompat.view.menu;

public class MenuItemImpl {
}
