// Stand-in for androidx navigation's NavControllerViewModel (only reached by CompatHelper.getDefaultViewModel, never called).
package s0;

import androidx.lifecycle.ViewModel;

public class o_2 extends ViewModel {
    public static final p3.i c = new p3.i();
}
