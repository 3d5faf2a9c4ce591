// Stand-in name: the shrunk name of androidx.recyclerview.widget.RecyclerView.ViewHolder (a itemView).
package u0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class m0_2 extends RecyclerView.ViewHolder {

    /** itemView */
    public final View a;

    public m0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
