// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under another name: the same extras as o0.c_2.
package o0;

public class ViewModelExtras extends c_2 {
}
