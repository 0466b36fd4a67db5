// Stand-in for NavControllerViewModel.FACTORY: makes a NavControllerViewModel.
package p3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class i implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class modelClass) {
        return new androidx.navigation.NavControllerViewModel();
    }
}
