// Stand-in name: the shrunk helper that gives the ColorStateList of a colour resource; hands on to ContextCompat.
package Z0;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static ColorStateList n(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
