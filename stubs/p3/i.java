// Stand-in for the view model factory of s0.o_2 (NavControllerViewModel.FACTORY): makes an o_2.
package p3;

import androidx.lifecycle.T_2;
import androidx.lifecycle.V_2;

public final class i implements V_2 {
    @Override
    public T_2 d(Class modelClass) {
        return new s0.o_2();
    }
}
