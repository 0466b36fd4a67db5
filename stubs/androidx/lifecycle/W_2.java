// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class W_2 {
    public final LinkedHashMap<String, T_2> map = new LinkedHashMap<>();

    public final T_2 get(String key) {
        return map.get(key);
    }

    public final void put(String key, T_2 viewModel) {
        T_2 old = map.put(key, viewModel);
        if (old != null && old != viewModel) {
            old.b();
        }
    }

    public final void clear() {
        for (T_2 viewModel : map.values()) {
            viewModel.b();
        }
        map.clear();
    }
}
