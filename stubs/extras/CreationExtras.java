// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under a third name: the same extras as o0.c_2.
package extras;

public class CreationExtras extends o0.ViewModelExtras {
}
