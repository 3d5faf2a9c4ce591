// Stand-in name: the shrunk name of androidx.appcompat.content.res.AppCompatResources; hands on to the real library.
package a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    public static Drawable j(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
