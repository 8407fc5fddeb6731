package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzdc;
import org.junit.Test;

public class BitslicedSboxTest {

    private static void run(zzdc s) {
        BlockTransform t = new BitslicedSbox(s, new CipherState());
        t.transform(null, null);
    }

    @Test
    public void earlyFoldsAndMasks() {
        zzdc s = new zzdc();
        s.ce = 0b0011;
        s.bq = 0b0110;
        s.z = 0b1110;
        s.bS = 0b0001;
        s.r = 0b0110;
        s.b = 0b1011;
        s.ca = 0b0101;
        s.al = 0b1111;
        s.br = 0b0011;
        s.bU = 0b0110;
        s.bR = 0b0100;
        s.aV = 0b0001;
        s.A = 0b1010;
        run(s);
        // bS ^= ce ^ bq ^ z = 1011.
        assertEquals(0b1010, s.bS);
        // bf = ca ^ (z & (b ^ (r | b))), and b ^ (r | b) is r & ~b = 0100.
        assertEquals(0b0001, s.bf);
        // A ^= aV ^ bU ^ (z & br) ^ (al & ~(bR ^ ((b ^ r) & z))) = 0001 ^ 0110 ^ 0010 ^ 0111.
        assertEquals(0b1000, s.A);
    }

    @Test
    public void lFold() {
        // L ^= bu ^ (ae | (aC ^ bJ ^ (ba & ~c))) = 0101 ^ (1001 | (0011 ^ 0110 ^ 0100)).
        zzdc s = new zzdc();
        s.ba = 0b1100;
        s.c = 0b1010;
        s.bJ = 0b0110;
        s.aC = 0b0011;
        s.ae = 0b1001;
        s.bu = 0b0101;
        s.L = 0b0100;
        run(s);
        assertEquals(0b1000, s.L);
    }

    @Test
    public void finalFieldsFollowAbDAndT() throws IllegalAccessException {
        // ab, D and T are not written after these lines, so the relations hold for any input.
        zzdc s = FilledState.filled();
        run(s);
        assertEquals(s.ab | s.D, s.aU);
        assertEquals(s.ab | s.D, s.bT);
        assertEquals(s.ab & ~s.D, s.cc);
        assertEquals(s.D ^ s.ab, s.bQ);
        assertEquals(s.T | s.D, s.aZ);
        assertEquals((s.ab | s.T) & ~s.D, s.bj);
        assertEquals(s.ab & ~s.T, s.aL);
        assertEquals(s.T & ~s.ab, s.cb);
    }
}
