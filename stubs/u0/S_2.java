// Stand-in name: the shrunk name of androidx.recyclerview.widget.RecyclerView.ItemDecoration (f onDrawOver); hands on to it.
package u0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class S_2 extends RecyclerView.ItemDecoration {
    public abstract void f(Canvas canvas, RecyclerView recyclerView);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        f(canvas, parent);
    }
}
