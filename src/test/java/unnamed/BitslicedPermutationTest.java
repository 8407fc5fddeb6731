package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzdc;
import org.junit.Test;

public class BitslicedPermutationTest {

    private static void run(zzdc s) {
        BlockTransform t = new BitslicedPermutation(s, new CipherState());
        t.transform(null, null);
    }

    @Test
    public void rFoldsTheOpeningChain() {
        // bk = ((((bk | c) ^ aQ) | I) ^ bW) = 0011, 0101, 1101, 1011; aS = ((aS ^ bk) & k) ^ bL
        // = 0010, 0010, 0001; R ^= aS gives 0100.
        zzdc s = new zzdc();
        s.bk = 0b0001;
        s.c = 0b0011;
        s.aQ = 0b0110;
        s.I = 0b1100;
        s.bW = 0b0110;
        s.aS = 0b1001;
        s.k = 0b1110;
        s.bL = 0b0011;
        s.R = 0b0101;
        run(s);
        assertEquals(0b0100, s.R);
    }

    @Test
    public void lastStepsCombineJTAndB() throws IllegalAccessException {
        // t, B and af are never written, J gets its last value before the closing lines, so
        // these relations hold whatever the input.
        zzdc s = FilledState.filled();
        run(s);
        assertEquals(s.J ^ s.t, s.bd);
        assertEquals(s.J & ~s.t, s.bi);
        assertEquals(s.J & ~s.t & ~s.B, s.ci);
        assertEquals(s.af & ~(s.J & ~s.B), s.n);
        assertEquals(s.aT ^ (s.B | s.J), s.bV);
        assertEquals(s.bV | s.af, s.bA);
    }
}
