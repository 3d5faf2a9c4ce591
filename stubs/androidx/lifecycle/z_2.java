// Stand-in name: the shrunk name of androidx.lifecycle.MutableLiveData (e setValue, d observe); hands on to it.
package androidx.lifecycle;

public class z_2 extends MutableLiveData {
    public final void e(Object value) {
        setValue(value);
    }

    public final void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
