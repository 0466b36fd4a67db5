// Stand-in for androidx navigation's NavControllerViewModel (only reached by CompatHelper.getDefaultViewModel, never called).
package androidx.navigation;

import androidx.lifecycle.ViewModel;

public class NavControllerViewModel extends ViewModel {
    public static final p3.i c = new p3.i();
}
