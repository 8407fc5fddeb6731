package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.zzdc;
import org.junit.Test;

public class BitsliceRoundTest {

    private static void run(zzdc s) {
        BlockTransform t = new BitsliceRound(s, new CipherState());
        t.transform(null, null);
    }

    @Test
    public void fUpdateAndItsFirstUses() {
        // aF = bK ^ (ci & ~(aD ^ aF)) = 1100 ^ (1011 & ~0110) = 0101, so F = 0110 ^ 0101 = 0011.
        // Then bK = al | F = 0111, bZ = al ^ F = 0110, ce = N & ~bZ = 1001, bX = bK ^ ce = 1110.
        zzdc s = new zzdc();
        s.aD = 0b1100;
        s.aF = 0b1010;
        s.ci = 0b1011;
        s.bK = 0b1100;
        s.F = 0b0110;
        s.al = 0b0101;
        s.N = 0b1111;
        run(s);
        assertEquals(0b0011, s.F);
        assertEquals(0b1001, s.ce);
        assertEquals(0b1110, s.bX);
    }

    @Test
    public void yFoldsIntoBPThenZThenAZ() {
        // bP = y ^ bP = 0110, z = bP ^ z = 0101, aZ = z ^ aZ = 0100; cn = (a & ~bz) ^ cn
        // = 1010 ^ 1000 = 0010.
        zzdc s = new zzdc();
        s.y = 0b1100;
        s.bP = 0b1010;
        s.z = 0b0011;
        s.aZ = 0b0001;
        s.a = 0b1110;
        s.bz = 0b0101;
        s.cn = 0b1000;
        run(s);
        assertEquals(0b0110, s.bP);
        assertEquals(0b0101, s.z);
        assertEquals(0b0100, s.aZ);
        assertEquals(0b0010, s.cn);
    }
}
