// Stand-in name: the shrunk name of androidx.lifecycle.ViewModel.
package androidx.lifecycle;

public class S_2 extends ViewModel {
}
