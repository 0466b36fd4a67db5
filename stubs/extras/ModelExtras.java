// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras: the extras an activity hands its view model factory.
package extras;

public class ModelExtras extends CreationExtras {
    public ModelExtras() {
    }

    public ModelExtras(o0.c_2 initial) {
        a.putAll(initial.a);
    }

    public void set(Object key, Object value) {
        a.put(key, value);
    }
}
