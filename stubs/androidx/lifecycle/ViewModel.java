// Stand-in for androidx.lifecycle.ViewModel: the base of the app's view models; onCleared runs when the store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {
    public void onCleared() {
    }
}
