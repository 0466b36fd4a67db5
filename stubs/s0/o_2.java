// Stand-in for androidx navigation's NavControllerViewModel (only reached by CompatHelper.getDefaultViewModel, never called).
package s0;

import androidx.lifecycle.T_2;

public class o_2 extends T_2 {
    public static final p3.i c = new p3.i();
}
