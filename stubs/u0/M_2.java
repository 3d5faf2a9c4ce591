// Stand-in name: the shrunk name of androidx.recyclerview.widget.RecyclerView.Adapter (a getItemCount,
// d onBindViewHolder, e onCreateViewHolder); hands on to the real Adapter.
package u0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 extends RecyclerView.Adapter<m0_2> {

    /** getItemCount */
    public abstract int a();

    /** onBindViewHolder */
    public abstract void d(m0_2 holder, int position);

    /** onCreateViewHolder */
    public abstract m0_2 e(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(m0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final m0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
