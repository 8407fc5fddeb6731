package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzdc;
import org.junit.Test;

public class BitslicePermutation2Test {

    private static void run(zzdc s) {
        BlockTransform t = new BitslicePermutation2(s, new AccessMarker());
        t.transform(null, null);
    }

    @Test
    public void foldIntoFFeedsCAndMasks() {
        // f = f ^ aE ^ aX ^ by ^ bs = 0110 ^ 0011 = 0101. Then C ^= f | (bY & ~f) = 1101,
        // aR = f & ~bY = 0001 and aN = H & ~(bY ^ f) = ~1001 within H.
        zzdc s = new zzdc();
        s.bs = 0b0011;
        s.by = 0b0110;
        s.aX = 0b1100;
        s.aE = 0b1010;
        s.f = 0b0110;
        s.bY = 0b1100;
        s.C = 0b0001;
        s.H = 0b1111;
        run(s);
        assertEquals(0b1100, s.C);
        assertEquals(0b0001, s.aR);
        assertEquals(0b0110, s.aN);
    }

    @Test
    public void complementPairsOnReturn() throws IllegalAccessException {
        // ce = ~S, cl = ~bs, cs = ~bu, aE = ~am and cw = ~aI are written after S, bs, bu, am and
        // aI take their last values, so they hold for any input, including all zeros.
        zzdc zero = new zzdc();
        zzdc s = FilledState.filled();
        for (zzdc z : new zzdc[] {zero, s}) {
            run(z);
            assertEquals(~z.S, z.ce);
            assertEquals(~z.bs, z.cl);
            assertEquals(~z.bu, z.cs);
            assertEquals(~z.am, z.aE);
            assertEquals(~z.aI, z.cw);
        }
    }
}
