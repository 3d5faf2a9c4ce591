// Stand-in name: the shrunk name of androidx.recyclerview.widget.ItemTouchHelper.Callback.
package u0;

import androidx.recyclerview.widget.ItemTouchHelper;

public abstract class y_2 extends ItemTouchHelper.Callback {
}
