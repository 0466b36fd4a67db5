// Stand-in for the view model factory of s0.o_2 (NavControllerViewModel.FACTORY): makes an o_2.
package p3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class i implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class modelClass) {
        return new s0.o_2();
    }
}
