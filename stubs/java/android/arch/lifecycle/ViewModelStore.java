// Stand-in for android.arch.lifecycle.ViewModelStore (android.arch.lifecycle:viewmodel 1.1.1, not served here).
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel old = mMap.put(key, viewModel);
        if (old != null) old.onCleared();
    }

    final ViewModel get(String key) { return mMap.get(key); }

    public final void clear() {
        for (ViewModel vm : mMap.values()) vm.onCleared();
        mMap.clear();
    }
}
