// Stand-in name: the shrunk name of androidx.fragment.app.Fragment, whose members the app's fragments call
// under shrunk names; each hands on to the real Fragment.
package h0;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class p_2 extends Fragment {

    /** onCreateView */
    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroyView */
    public void A() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        A();
    }

    public final FragmentActivity G() {
        return requireActivity();
    }

    public final Context H() {
        return requireContext();
    }

    public final Context i() {
        return getContext();
    }

    public final Resources l() {
        return getResources();
    }

    public final String m(int id) {
        return getString(id);
    }

    public final boolean p() {
        return isAdded();
    }
}
