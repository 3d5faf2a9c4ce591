// Stand-in name: the shrunk name of androidx.core.content.ContextCompat (getColor); hands on to the real library.
package C;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
