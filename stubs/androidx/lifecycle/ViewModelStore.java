// Stand-in for androidx.lifecycle.ViewModelStore under its real name: the same store as W_2.
package androidx.lifecycle;

public class ViewModelStore extends W_2 {
}
