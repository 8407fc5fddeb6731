package unnamed;

import com.google.android.gms.internal.ads.zzdc;
import java.lang.reflect.Field;

/** A zzdc whose every field holds a different, varied value. */
final class FilledState {

    private FilledState() {
    }

    static zzdc filled() throws IllegalAccessException {
        zzdc s = new zzdc();
        int v = 1;
        for (Field f : zzdc.class.getFields()) {
            v = v * 1103515245 + 12345;
            f.setInt(s, v);
        }
        return s;
    }
}
