// Stand-in name: the shrunk name of androidx.lifecycle.ViewModelProvider; hands on to the real library.
package H2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class c_2 {
    private final ViewModelProvider provider;

    public c_2(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T v(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
