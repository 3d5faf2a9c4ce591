// Stand-in name: the shrunk name of androidx.core.content.ContextCompat (getDrawable); hands on to the real library.
package C;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
