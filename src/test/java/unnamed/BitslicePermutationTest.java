package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzdc;
import org.junit.Test;

public class BitslicePermutationTest {

    private static void run(zzdc s) {
        StatePermutation p = new BitslicePermutation(s, new ConstructionMarker());
        p.permute(null, null);
    }

    @Test
    public void zCollectsTheFoldChain() {
        // au = c ^ (A & I) = 1100 ^ 1000 = 0100, then bD, av, aH and z each fold in the previous
        // value: bD = 0010, av = 0001, aH = 0100, z = 0100 ^ 0110 = 0010.
        zzdc s = new zzdc();
        s.A = 0b1100;
        s.I = 0b1010;
        s.c = 0b1100;
        s.bD = 0b0110;
        s.av = 0b0011;
        s.aH = 0b0101;
        s.z = 0b0110;
        run(s);
        assertEquals(0b0010, s.z);
    }

    @Test
    public void afAndPTerms() {
        // bn = bZ ^ (bn & ~I) = 1100 ^ 0110 = 1010, af = bn ^ bC ^ af = 1100; with P = 0110 the
        // outputs are bC = af & P, bn = P & ~bC, bY = (af & ~P) ^ bY, bI = af | P, ao = af ^ P and
        // bO = ao ^ bO.
        zzdc s = new zzdc();
        s.bn = 0b0111;
        s.I = 0b0001;
        s.bZ = 0b1100;
        s.bC = 0b0011;
        s.af = 0b0101;
        s.P = 0b0110;
        s.bY = 0b1001;
        s.bO = 0b0011;
        run(s);
        assertEquals(0b0100, s.bC);
        assertEquals(0b0010, s.bn);
        assertEquals(0b0001, s.bY);
        assertEquals(0b1110, s.bI);
        assertEquals(0b1010, s.ao);
        assertEquals(0b1001, s.bO);
    }

    @Test
    public void lastStepsLeaveNAndFTerms() throws IllegalAccessException {
        // The closing lines write bt, bv = N & ~F, bo, W = N & F, aN = F ^ N and
        // ap = aT ^ (c | bk) from fields that are already final, whatever the input.
        zzdc s = FilledState.filled();
        run(s);
        assertEquals(s.N & ~s.F, s.bt);
        assertEquals(s.N & ~s.F, s.bv);
        assertEquals(s.N & s.F, s.bo);
        assertEquals(s.N & s.F, s.W);
        assertEquals(s.F ^ s.N, s.aN);
        assertEquals(s.aT ^ (s.c | s.bk), s.ap);
    }
}
