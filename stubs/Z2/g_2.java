// Stand-in name: the shrunk name of kotlin.jvm.internal.Intrinsics (e checkNotNullParameter); hands on to it.
package Z2;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
