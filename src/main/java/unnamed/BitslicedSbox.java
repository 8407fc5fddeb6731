/*
 * Evaluates one fixed boolean circuit over the integer fields of a single zzdc object and updates
 * them in place. BitslicedSbox keeps that object from construction, and each transform call runs
 * one straight-line sequence of AND, OR, XOR and NOT steps. Those steps read fields, park
 * intermediate results in other fields and leave the final values behind. Every operation is
 * bitwise, so each bit position of the fields is an independent copy of the same circuit. There
 * are no branches or loops, so every call does identical work, and the outcome is fixed by the
 * field values present when the call starts.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdc;

/**
 * Implements BlockTransform by running the circuit in transform; its only member is the reference
 * to the zzdc object, so every effect of a call lands on that shared object and persists between
 * calls.
 */
public final class BitslicedSbox implements BlockTransform {

    /**
     * Final reference to the one object all calls read and write; the reference never changes, but
     * the fields behind it are rewritten on every transform call, and any other holder of the same
     * object sees those changes.
     */
    private final zzdc state;

    /**
     * Stores the given object by reference without copying it; a null state is not rejected here,
     * so transform would then throw NullPointerException on its first field access.
     */
    private BitslicedSbox(zzdc state) {
        this.state = state;
    }

    // Bitsliced boolean network applied in place to the fields of the shared state.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Throughout, a & (~b) keeps the bits of a where b is 0, e.g. a=1100, b=1010 gives 0100.
        zzdc s = this.state;
        // Many fields double as scratch registers: a field is written, read by a later step, then
        // overwritten; moving any line changes which version of a field the following steps read,
        // so the order must be kept exactly.
        s.ce = s.bq ^ s.ce;
        s.ce = s.ce ^ s.z;
        s.bS = s.ce ^ s.bS;
        s.br = s.z & s.br;
        s.br = s.bU ^ s.br;
        s.bU = s.b ^ s.ad;
        s.ce = s.bU ^ s.N;
        // bU ^ (N | bU) equals N & ~bU; e.g. N=1100, bU=1010 gives N|bU=1110, XOR 1010 = 0100,
        // which is N & ~bU.
        s.bq = s.N | s.bU;
        s.bq = s.bU ^ s.bq;
        s.av = s.bq ^ s.av;
        // N | bU is computed again because bq was replaced by the previous step's result after
        // that result was folded into av.
        s.bq = s.N | s.bU;
        s.bq = s.bq & (~s.al);
        s.bq = s.bZ ^ s.bq;
        s.bP = s.bq ^ s.bP;
        s.bq = s.b & (~s.N);
        s.bq = s.ad ^ s.bq;
        s.bq = s.al | s.bq;
        s.bq = s.bI ^ s.bq;
        s.bq = s.V | s.bq;
        s.bq = s.av ^ s.bq;
        // av's earlier value was already consumed when it was XORed into bq, so av is free to be
        // reused as a scratch field here.
        s.av = s.b ^ s.r;
        s.av = s.av & s.z;
        s.av = s.bR ^ s.av;
        s.av = s.al & (~s.av);
        s.av = s.br ^ s.av;
        s.aV = s.av ^ s.aV;
        s.A = s.aV ^ s.A;
        // Both of these read A right after A absorbed aV, so they see the updated A; aV and av are
        // then reused to hold A & ~Q and Q | A.
        s.aV = s.A & (~s.Q);
        s.av = s.Q | s.A;
        s.bR = s.ad & s.b;
        s.bI = s.bR & s.al;
        s.bI = s.bL ^ s.bI;
        s.bI = s.bI & (~s.V);
        s.bF = s.bR ^ s.bF;
        s.as = s.bF ^ s.as;
        s.as = s.V | s.as;
        s.bF = s.bR & (~s.N);
        s.bF = s.bU ^ s.bF;
        s.bF = s.al | s.bF;
        s.bF = s.ce ^ s.bF;
        s.aH = s.bF ^ s.aH;
        s.aH = s.aH | s.F;
        s.aH = s.au ^ s.aH;
        s.ag = s.aH ^ s.ag;
        s.aH = s.Q & (~s.ag);
        s.au = s.A & (~s.ag);
        s.bF = s.N | s.bR;
        s.bF = s.aN ^ s.bF;
        // bR ^ (bR & ~N) leaves bR & N; e.g. bR=1100, N=1010 gives bR & ~N = 0100 and XOR yields
        // 1000.
        s.aN = s.bR & (~s.N);
        s.aN = s.bR ^ s.aN;
        s.bU = s.aN & (~s.al);
        s.bU = s.aL ^ s.bU;
        s.bI = s.bU ^ s.bI;
        s.bI = s.bI | s.F;
        s.bI = s.bq ^ s.bI;
        s.ai = s.bI ^ s.ai;
        s.bI = s.g & s.ai;
        s.bq = s.g & (~s.ai);
        s.bq = s.bq & s.o;
        s.bq = s.ai ^ s.bq;
        s.bh = s.ai ^ s.bh;
        s.bU = s.ai & (~s.M);
        s.aL = s.g & s.bU;
        s.bU = s.g & s.bU;
        s.bU = s.ai ^ s.bU;
        s.cf = s.bU ^ s.cf;
        s.bU = s.bU & (~s.o);
        s.bU = s.ai ^ s.bU;
        s.bL = s.M & (~s.ai);
        s.bZ = s.g & s.bL;
        s.bZ = s.bL ^ s.bZ;
        s.bZ = s.bZ & (~s.o);
        s.bL = s.g & s.bL;
        s.bL = s.o & (~s.bL);
        s.bL = s.bh ^ s.bL;
        s.bh = s.M | s.ai;
        s.bc = s.g & (~s.bh);
        s.bI = s.bh ^ s.bI;
        s.bI = s.o & (~s.bI);
        s.bC = s.bh & (~s.ai);
        s.bC = s.g & (~s.bC);
        s.bC = s.bh ^ s.bC;
        // Since bh = M & ai, be becomes ai & ~M; e.g. ai=1100, M=1010 gives bh=1000 and be=0100.
        s.bh = s.M & s.ai;
        s.aT = s.bh ^ s.g;
        s.aT = s.o | s.aT;
        s.be = s.ai & (~s.bh);
        s.bg = s.g & (~s.be);
        s.ao = s.bg & s.o;
        s.bg = s.o | s.bg;
        s.bg = s.cd ^ s.bg;
        s.be = s.g & (~s.be);
        s.be = s.bh ^ s.be;
        s.aT = s.be ^ s.aT;
        s.aO = s.bh ^ s.aO;
        s.aO = s.o & s.aO;
        s.aO = s.cd ^ s.aO;
        // Together with the later XOR with g, cd ends up as the three-input parity M ^ ai ^ g,
        // while bG takes g & ~(M ^ ai) in between.
        s.cd = s.M ^ s.ai;
        s.bG = s.g & (~s.cd);
        s.bG = s.bh ^ s.bG;
        s.bI = s.bG ^ s.bI;
        s.cd = s.cd ^ s.g;
        s.ao = s.cd ^ s.ao;
        s.cb = s.aN ^ s.cb;
        s.cb = s.V | s.cb;
        s.cb = s.bf ^ s.cb;
        s.cb = s.cb & (~s.F);
        s.cb = s.bP ^ s.cb;
        s.k = s.cb ^ s.k;
        s.bR = s.ad & (~s.bR);
        s.bR = s.N | s.bR;
        s.bR = s.bY ^ s.bR;
        s.bY = s.al & (~s.bR);
        s.bY = s.ce ^ s.bY;
        s.am = s.bY ^ s.am;
        s.bR = s.bR & (~s.al);
        s.bR = s.bF ^ s.bR;
        s.as = s.bR ^ s.as;
        s.as = s.as & (~s.F);
        s.as = s.am ^ s.as;
        s.i = s.as ^ s.i;
        // i & G and i & ~G are each written into several fields (am, bY, cb and as, bP, ce)
        // because each copy is later modified independently; merging them into one field would let
        // one chain clobber another.
        s.as = s.i & (~s.G);
        s.am = s.i & s.G;
        s.bR = s.am & (~s.y);
        s.bF = s.am & (~s.y);
        s.bY = s.i & s.G;
        // G ^ (i & ~G) equals i | G because the two terms share no set bits; e.g. i=0110, G=0011
        // gives i & ~G = 0100, XOR 0011 = 0111.
        s.ce = s.i & (~s.G);
        s.ce = s.G ^ s.ce;
        s.cb = s.i & s.G;
        s.bP = s.i & (~s.G);
        s.bf = s.j & (~s.b);
        s.bw = s.bf ^ s.bw;
        s.bw = s.bw & (~s.al);
        s.bw = s.br ^ s.bw;
        s.bV = s.bw ^ s.bV;
        s.E = s.bV ^ s.E;
        s.aL = s.E | s.aL;
        s.aL = s.bq ^ s.aL;
        s.bC = s.E | s.bC;
        s.bC = s.be ^ s.bC;
        s.bZ = s.E | s.bZ;
        s.bZ = s.aT ^ s.bZ;
        s.bN = s.E ^ s.bN;
        // With aT = a | E, be becomes (a | E) & ~E = a & ~E.
        s.aT = s.a | s.E;
        s.be = s.aT & (~s.E);
        s.bq = s.ac & (~s.be);
        s.bq = s.a ^ s.bq;
        s.bV = s.ac & (~s.aT);
        s.bV = s.aT ^ s.bV;
        s.bw = s.ac & (~s.aT);
        s.br = s.a & s.E;
        // ac & br is written into aN, cd and bG separately because each copy feeds a different
        // later chain.
        s.aN = s.ac & s.br;
        s.aN = s.a ^ s.aN;
        s.cd = s.ac & s.br;
        s.bG = s.ac & s.br;
        s.bG = s.E ^ s.bG;
        s.aD = s.a & (~s.E);
        s.bw = s.aD ^ s.bw;
        // ac & aD is likewise copied into bp, aJ, aS and ch before aD itself is overwritten with
        // the same value, so the copies must be taken before that overwrite.
        s.bp = s.ac & s.aD;
        s.az = s.aD ^ s.ac;
        s.aJ = s.ac & s.aD;
        s.aJ = s.E ^ s.aJ;
        s.aS = s.ac & s.aD;
        s.ch = s.ac & s.aD;
        s.ch = s.br ^ s.ch;
        s.aD = s.ac & s.aD;
        s.bh = s.bh & (~s.E);
        s.bh = s.bc ^ s.bh;
        s.bc = s.ac & s.E;
        s.bc = s.br ^ s.bc;
        s.ci = s.E & (~s.a);
        s.bp = s.ci ^ s.bp;
        s.ci = s.ac & s.ci;
        s.bI = s.E | s.bI;
        s.bI = s.bL ^ s.bI;
        s.bL = s.ac & s.E;
        s.bL = s.a ^ s.bL;
        s.cf = s.cf & (~s.E);
        s.cf = s.aO ^ s.cf;
        s.bg = s.bg & (~s.E);
        s.bg = s.ao ^ s.bg;
        s.ao = s.a ^ s.E;
        s.aO = s.ac & (~s.ao);
        s.ci = s.ao ^ s.ci;
        s.aS = s.ao ^ s.aS;
        s.ao = s.ac & (~s.ao);
        s.ao = s.a ^ s.ao;
        s.bU = s.bU & (~s.E);
        s.bU = s.aF ^ s.bU;
        s.ap = s.bf ^ s.ap;
        s.bs = s.ap ^ s.bs;
        s.aR = s.bs ^ s.aR;
        s.aR = s.H & (~s.aR);
        s.aR = s.n ^ s.aR;
        s.O = s.aR ^ s.O;
        // aR and n both start as y & ~O, and bs and ap both start as O | y; they diverge only
        // through later updates.
        s.aR = s.y & (~s.O);
        s.n = s.y & (~s.O);
        s.bs = s.O | s.y;
        s.ap = s.O | s.y;
        // b ^ (r | b) reduces to r & ~b; e.g. r=1100, b=1010 gives r|b=1110 and XOR gives 0100.
        s.bf = s.r | s.b;
        s.bf = s.b ^ s.bf;
        s.bf = s.bf & s.z;
        s.bf = s.ca ^ s.bf;
        s.aM = s.bf ^ s.aM;
        s.aM = s.H & (~s.aM);
        s.aM = s.bS ^ s.aM;
        s.m = s.aM ^ s.m;
        s.ba = s.ba & (~s.c);
        s.ba = s.bJ ^ s.ba;
        s.aC = s.ba ^ s.aC;
        s.aC = s.ae | s.aC;
        s.aC = s.bu ^ s.aC;
        s.L = s.aC ^ s.L;
        // Every step in this run is keyed on L, so the update of L just above must come first;
        // reading L earlier would use its pre-update value.
        s.aq = s.L & s.aq;
        s.aq = s.s ^ s.aq;
        s.aq = s.aq | s.aj;
        s.s = s.L & s.ax;
        s.s = s.an ^ s.s;
        s.s = s.bA | s.s;
        s.bK = s.L & s.bK;
        s.bK = s.aQ ^ s.bK;
        s.aA = s.L & (~s.aA);
        s.aA = s.by ^ s.aA;
        s.aw = s.L & s.aw;
        s.aw = s.ay ^ s.aw;
        s.aw = s.aw | s.aj;
        s.ay = s.L & (~s.bo);
        s.ay = s.aB ^ s.ay;
        s.s = s.ay ^ s.s;
        s.ax = s.L & s.ax;
        s.ax = s.bO ^ s.ax;
        s.ax = s.bA | s.ax;
        s.bv = s.L & s.bv;
        s.bv = s.at ^ s.bv;
        s.bv = s.bv & (~s.aj);
        s.aG = s.L & (~s.aG);
        s.aG = s.ar ^ s.aG;
        s.aq = s.aG ^ s.aq;
        s.q = s.aq ^ s.q;
        s.aq = s.G & s.q;
        s.cb = s.aq ^ s.cb;
        s.cb = s.y | s.cb;
        s.aG = s.G & (~s.aq);
        s.aG = s.i & (~s.aG);
        s.aG = s.aq ^ s.aG;
        s.ar = s.i & s.aq;
        s.at = s.i & s.q;
        s.bO = s.at & (~s.y);
        s.bO = s.ce ^ s.bO;
        s.at = s.y | s.at;
        s.ay = s.G & (~s.q);
        s.ay = s.ay ^ s.i;
        s.bF = s.ay ^ s.bF;
        s.bF = s.bF & (~s.a);
        s.aB = s.q & (~s.G);
        s.by = s.i & s.aB;
        s.by = s.aq ^ s.by;
        s.by = s.y | s.by;
        s.by = s.aG ^ s.by;
        s.bY = s.aB ^ s.bY;
        s.aG = s.bY & (~s.y);
        s.aG = s.as ^ s.aG;
        s.aG = s.aG & (~s.a);
        s.aG = s.bO ^ s.aG;
        s.bY = s.y & (~s.bY);
        s.bY = s.as ^ s.bY;
        s.bY = s.a | s.bY;
        s.bO = s.aB & (~s.a);
        s.aB = s.aB | s.y;
        // aq holds q | G here; aQ then takes (q | G) & ~G, which is q & ~G, the same value aB got
        // from q & ~G earlier.
        s.aq = s.q | s.G;
        s.aQ = s.aq ^ s.i;
        s.cb = s.aQ ^ s.cb;
        s.aQ = s.aq & (~s.G);
        s.bP = s.aQ ^ s.bP;
        s.an = s.bP | s.y;
        s.an = s.am ^ s.an;
        s.an = s.an & (~s.a);
        s.bP = s.bP | s.y;
        s.bP = s.ay ^ s.bP;
        s.bY = s.bP ^ s.bY;
        s.bP = s.i & (~s.aq);
        s.bP = s.aq ^ s.bP;
        s.bP = s.y & (~s.bP);
        s.bP = s.ce ^ s.bP;
        s.bO = s.bP ^ s.bO;
        // bP is q ^ G, the parity of the two values that drive most of this section.
        s.bP = s.q ^ s.G;
        s.ce = s.i & s.bP;
        s.ce = s.aQ ^ s.ce;
        s.aB = s.ce ^ s.aB;
        s.aB = s.aB & (~s.a);
        s.aB = s.by ^ s.aB;
        s.at = s.bP ^ s.at;
        s.bF = s.at ^ s.bF;
        s.bR = s.bP ^ s.bR;
        s.bR = s.a | s.bR;
        s.bR = s.cb ^ s.bR;
        s.ar = s.bP ^ s.ar;
        s.ar = s.y & s.ar;
        s.ar = s.as ^ s.ar;
        s.an = s.ar ^ s.an;
        s.bl = s.L & s.bl;
        s.bl = s.bB ^ s.bl;
        s.ax = s.bl ^ s.ax;
        s.bo = s.L & (~s.bo);
        s.bo = s.bD ^ s.bo;
        s.bo = s.bo | s.bA;
        s.bd = s.L & (~s.bd);
        s.bd = s.bk ^ s.bd;
        s.bd = s.bd & (~s.aj);
        s.bd = s.aA ^ s.bd;
        s.w = s.bd ^ s.w;
        s.bh = s.w & (~s.bh);
        s.bh = s.bg ^ s.bh;
        s.D = s.bh ^ s.D;
        s.aL = s.aL & s.w;
        s.aL = s.bU ^ s.aL;
        s.H = s.aL ^ s.H;
        s.bC = s.w & (~s.bC);
        s.bC = s.bI ^ s.bC;
        s.Z = s.bC ^ s.Z;
        s.cf = s.w & (~s.cf);
        s.cf = s.bZ ^ s.cf;
        s.ad = s.cf ^ s.ad;
        s.bn = s.L & (~s.bn);
        s.bn = s.bM ^ s.bn;
        s.bo = s.bn ^ s.bo;
        s.bn = s.ah & s.bo;
        s.bn = s.ax ^ s.bn;
        s.ak = s.bn ^ s.ak;
        s.bn = s.ch & (~s.ak);
        s.bn = s.ao ^ s.bn;
        s.bn = s.M & (~s.bn);
        s.ao = s.bq & (~s.ak);
        s.ao = s.bG ^ s.ao;
        s.aT = s.aT & (~s.ak);
        s.aT = s.aN ^ s.aT;
        s.aT = s.M & (~s.aT);
        s.aJ = s.aJ & (~s.ak);
        s.aJ = s.bq ^ s.aJ;
        s.aN = s.ak & (~s.bp);
        s.aN = s.br ^ s.aN;
        s.bV = s.bV & (~s.ak);
        s.bV = s.E ^ s.bV;
        s.aT = s.bV ^ s.aT;
        s.aT = s.U | s.aT;
        s.bV = s.bq & (~s.ak);
        s.bV = s.ch ^ s.bV;
        s.bV = s.M & s.bV;
        s.bL = s.ak | s.bL;
        s.bL = s.az ^ s.bL;
        s.bV = s.bL ^ s.bV;
        s.aT = s.bV ^ s.aT;
        s.l = s.aT ^ s.l;
        s.an = s.an & (~s.ak);
        s.an = s.bY ^ s.an;
        s.F = s.an ^ s.F;
        // These derive every two-input combination of F and ad: an = F|ad, aT = F&~ad, bV = F&ad,
        // bL = ad&~F, az = F&~ad, bG = F^ad, bM = ad&~F; e.g. F=1100, ad=1010 gives 1110, 0100,
        // 1000, 0010, 0100, 0110, 0010.
        s.an = s.F | s.ad;
        s.aT = s.an & (~s.ad);
        s.bV = s.ad & s.F;
        s.bL = s.ad & (~s.bV);
        s.az = s.F & (~s.ad);
        s.bG = s.F ^ s.ad;
        s.bM = s.ad & (~s.F);
        s.aS = s.aS & (~s.ak);
        s.aS = s.be ^ s.aS;
        s.be = s.ak | s.ci;
        s.be = s.bw ^ s.be;
        s.be = s.M & (~s.be);
        s.be = s.aJ ^ s.be;
        s.aG = s.ak | s.aG;
        s.aG = s.bF ^ s.aG;
        s.aG = s.aG ^ s.bA;
        s.bF = s.ak & (~s.a);
        s.bF = s.ch ^ s.bF;
        s.bF = s.M & s.bF;
        s.bF = s.aN ^ s.bF;
        s.bF = s.U | s.bF;
        s.bF = s.be ^ s.bF;
        s.j = s.bF ^ s.j;
        s.cd = s.cd & (~s.ak);
        s.cd = s.aD ^ s.cd;
        s.cd = s.M & (~s.cd);
        s.cd = s.ao ^ s.cd;
        s.bc = s.ak | s.bc;
        s.bc = s.bp ^ s.bc;
        s.bn = s.bc ^ s.bn;
        s.aB = s.ak & (~s.aB);
        s.aB = s.bY ^ s.aB;
        s.B = s.aB ^ s.B;
        s.aB = s.a & (~s.ak);
        s.aB = s.bN ^ s.aB;
        s.aB = s.M & (~s.aB);
        s.bO = s.bO & (~s.ak);
        s.bO = s.bR ^ s.bO;
        s.P = s.bO ^ s.P;
        // H & P is copied into five fields for independent later use; bc becomes (H & ~P) ^ P,
        // which equals H | P because the terms do not overlap.
        s.bO = s.H & s.P;
        s.bR = s.H & s.P;
        s.bN = s.H & (~s.P);
        s.bY = s.H & s.P;
        s.bc = s.H & (~s.P);
        s.bc = s.P ^ s.bc;
        s.bp = s.H & s.P;
        s.ao = s.H & s.P;
        s.bq = s.ak | s.bq;
        s.bq = s.aO ^ s.bq;
        s.aB = s.bq ^ s.aB;
        s.aB = s.aB & (~s.U);
        s.aB = s.cd ^ s.aB;
        s.aj = s.aB ^ s.aj;
        s.aB = s.aj ^ s.F;
        s.br = s.ak | s.br;
        s.br = s.ci ^ s.br;
        s.br = s.M & (~s.br);
        s.br = s.aS ^ s.br;
        s.br = s.U | s.br;
        s.br = s.bn ^ s.br;
        s.br = s.br ^ s.ah;
        s.bo = s.bo | s.ah;
        s.bo = s.ax ^ s.bo;
        s.aa = s.bo ^ s.aa;
        // bo ends as aa ^ (K & ~(C | aa)), which is aa | (K & ~C) since the two terms are
        // disjoint.
        s.bo = s.C | s.aa;
        s.bo = s.K & (~s.bo);
        s.bo = s.aa ^ s.bo;
        s.ax = s.aa & (~s.C);
        // With ax = aa & ~C, bn = aa & ~ax reduces to aa & C.
        s.bn = s.aa & (~s.ax);
        s.aS = s.S | s.bn;
        s.ci = s.K & s.ax;
        s.ci = s.ax ^ s.ci;
        s.bW = s.ax ^ s.bW;
        s.bW = s.bW & (~s.S);
        s.bW = s.bt ^ s.bW;
        s.bW = s.g & s.bW;
        s.cd = s.K & s.ax;
        s.bz = s.ax ^ s.bz;
        s.bW = s.bz ^ s.bW;
        s.bW = s.bW & (~s.ai);
        s.bz = s.K & (~s.aa);
        s.aY = s.aa ^ s.aY;
        s.aY = s.aY & (~s.S);
        s.aY = s.aa ^ s.aY;
        s.aY = s.g & s.aY;
        s.aY = s.bo ^ s.aY;
        s.aY = s.ai | s.aY;
        s.bo = s.aa & (~s.S);
        s.bo = s.ci ^ s.bo;
        s.bo = s.g & s.bo;
        s.bo = s.bi ^ s.bo;
        s.bo = s.ai | s.bo;
        s.bi = s.C & (~s.aa);
        s.bq = s.K & (~s.bi);
        s.bq = s.aa ^ s.bq;
        s.bq = s.S | s.bq;
        s.bq = s.cd ^ s.bq;
        s.bq = s.g & s.bq;
        s.cd = s.K & (~s.bi);
        s.cd = s.cd & (~s.S);
        s.aO = s.bi & (~s.S);
        s.bi = s.K & s.bi;
        s.bi = s.C ^ s.bi;
        s.bi = s.bi & s.S;
        s.bi = s.g & (~s.bi);
        s.aD = s.C & s.aa;
        s.bF = s.K & s.aD;
        s.bF = s.aa ^ s.bF;
        s.bF = s.bF & (~s.S);
        s.bF = s.ci ^ s.bF;
        s.bF = s.g & (~s.bF);
        s.aD = s.aD ^ s.K;
        s.aD = s.aD & s.S;
        s.aD = s.bt ^ s.aD;
        s.aD = s.g & s.aD;
        s.bt = s.C ^ s.aa;
        s.ci = s.K & (~s.bt);
        s.ci = s.bn ^ s.ci;
        s.aS = s.ci ^ s.aS;
        s.aD = s.aS ^ s.aD;
        s.aS = s.bt ^ s.K;
        s.ci = s.aS ^ s.S;
        s.bi = s.ci ^ s.bi;
        s.aY = s.bi ^ s.aY;
        s.d = s.aY ^ s.d;
        s.bc = s.bc & (~s.d);
        s.aY = s.d & s.H;
        s.bz = s.bt ^ s.bz;
        s.cd = s.bz ^ s.cd;
        s.bF = s.cd ^ s.bF;
        s.bo = s.bF ^ s.bo;
        s.f = s.bo ^ s.f;
        // These derive the combinations of f and Z: bo = f^Z, bF = f|Z, cd and bz both f&~Z, bi =
        // f&Z, ci = Z&~f; e.g. f=1100, Z=1010 gives 0110, 1110, 0100, 1000, 0010.
        s.bo = s.f ^ s.Z;
        s.bF = s.f | s.Z;
        s.cd = s.bF & (~s.Z);
        s.bz = s.f & (~s.Z);
        s.bi = s.Z & s.f;
        s.ci = s.Z & (~s.bi);
        s.bn = s.K & s.bt;
        s.bn = s.ax ^ s.bn;
        s.aO = s.bn ^ s.aO;
        s.bn = s.g & s.aO;
        s.bn = s.aO ^ s.bn;
        s.bn = s.ai | s.bn;
        s.bn = s.aD ^ s.bn;
        s.x = s.bn ^ s.x;
        s.aB = s.aB & (~s.x);
        s.bn = s.K & (~s.bt);
        s.bn = s.bt ^ s.bn;
        s.bn = s.S | s.bn;
        s.bn = s.aS ^ s.bn;
        s.bq = s.bn ^ s.bq;
        s.bW = s.bq ^ s.bW;
        s.r = s.bW ^ s.r;
        s.bx = s.L & (~s.bx);
        s.bx = s.aE ^ s.bx;
        s.bv = s.bx ^ s.bv;
        s.e = s.bv ^ s.e;
        s.bT = s.e | s.bT;
        s.bT = s.bX ^ s.bT;
        s.bT = s.m & (~s.bT);
        // bX = A & e, so bv = e & ~bX reduces to e & ~A; e.g. e=1100, A=1010 gives bX=1000,
        // bv=0100.
        s.bX = s.A & s.e;
        s.bv = s.e & (~s.bX);
        s.bx = s.Q | s.bv;
        s.bx = s.bX ^ s.bx;
        s.aE = s.ag | s.bx;
        s.bW = s.ag | s.bv;
        s.av = s.bv ^ s.av;
        s.bv = s.bv ^ s.Q;
        s.bq = s.Q | s.bX;
        s.bq = s.e ^ s.bq;
        s.aV = s.bX ^ s.aV;
        s.aV = s.ag | s.aV;
        s.aV = s.bq ^ s.aV;
        // (Q | bX) ^ bX keeps the bits of Q not in bX, i.e. Q & ~bX; this value is then OR-merged
        // with ag.
        s.bq = s.Q | s.bX;
        s.bq = s.bX ^ s.bq;
        s.bq = s.ag | s.bq;
        s.bn = s.Q | s.bX;
        s.aS = s.aX & s.e;
        s.aS = s.cc ^ s.aS;
        s.aS = s.m & (~s.aS);
        s.bt = s.e & (~s.Q);
        s.aD = s.ag | s.bt;
        s.aD = s.bv ^ s.aD;
        s.aX = s.aX & (~s.e);
        s.aX = s.bH ^ s.aX;
        s.bT = s.aX ^ s.bT;
        s.cc = s.e | s.cc;
        s.cc = s.bm ^ s.cc;
        s.bm = s.A & (~s.e);
        s.aZ = s.e | s.aZ;
        s.aZ = s.bQ ^ s.aZ;
        s.aS = s.aZ ^ s.aS;
        s.bE = s.bE & s.e;
        s.bE = s.bH ^ s.bE;
        s.bH = s.A ^ s.e;
        s.bn = s.bH ^ s.bn;
        s.bn = s.bn & (~s.ag);
        s.aZ = s.bH & (~s.Q);
        s.aX = s.Q | s.bH;
        s.aX = s.bm ^ s.aX;
        s.au = s.aX ^ s.au;
        s.aX = s.bH & (~s.Q);
        s.aX = s.A ^ s.aX;
        s.aU = s.aU & (~s.e);
        s.aU = s.bQ ^ s.aU;
        s.aU = s.m & s.aU;
        s.aU = s.cc ^ s.aU;
        s.cc = s.ag & (~s.aU);
        s.cc = s.bT ^ s.cc;
        s.al = s.cc ^ s.al;
        s.aU = s.aU & (~s.ag);
        s.aU = s.bT ^ s.aU;
        s.ab = s.aU ^ s.ab;
        // aU and bT both take ab | D, cc reduces to ab & ~D, and bQ is the parity D ^ ab.
        s.aU = s.ab | s.D;
        s.bT = s.ab | s.D;
        s.cc = s.ab | s.D;
        s.cc = s.D ^ s.cc;
        s.bQ = s.D ^ s.ab;
        s.aW = s.aW & (~s.e);
        s.aW = s.cg ^ s.aW;
        s.aW = s.m & s.aW;
        s.aW = s.bE ^ s.aW;
        s.bE = s.ag | s.aW;
        s.bE = s.aS ^ s.bE;
        s.J = s.bE ^ s.J;
        // d & ~(d & ~J) reduces to d & J, so cg equals bm; aO is d | (J & ~d), i.e. J | d, the
        // same as ch, while aJ and bw are both l & ~(J | d).
        s.bE = s.d & (~s.J);
        s.cg = s.d & (~s.bE);
        s.bm = s.J & s.d;
        s.bv = s.J & (~s.d);
        s.aO = s.d | s.bv;
        s.ax = s.bv & s.l;
        s.be = s.bv & s.l;
        s.aN = s.J ^ s.d;
        s.ch = s.J | s.d;
        s.aJ = s.l & (~s.ch);
        s.bw = s.l & (~s.ch);
        s.cf = s.ch & s.l;
        s.aW = s.aW & s.ag;
        s.aW = s.aS ^ s.aW;
        s.X = s.aW ^ s.X;
        s.aW = s.e & (~s.Q);
        s.aW = s.bH ^ s.aW;
        s.bq = s.aW ^ s.bq;
        s.aW = s.e & (~s.A);
        s.aS = s.aW & (~s.Q);
        s.aS = s.bX ^ s.aS;
        s.bZ = s.aW & (~s.Q);
        s.bZ = s.aW ^ s.bZ;
        s.bn = s.bZ ^ s.bn;
        s.aW = s.aW & (~s.Q);
        s.aW = s.bH ^ s.aW;
        s.aE = s.aW ^ s.aE;
        s.aW = s.e & (~s.Q);
        s.aW = s.bX ^ s.aW;
        s.aW = s.aW & (~s.ag);
        // bX is now e | A; bH becomes (bX & ~Q) ^ bX, i.e. bX & Q, before being ANDed with ag, and
        // bt becomes Q & ~bX.
        s.bX = s.e | s.A;
        s.aW = s.bX ^ s.aW;
        s.bH = s.bX & (~s.Q);
        s.bH = s.bX ^ s.bH;
        s.bH = s.ag & s.bH;
        s.bH = s.bt ^ s.bH;
        s.bt = s.Q | s.bX;
        s.bt = s.bX ^ s.bt;
        s.bZ = s.ag | s.bt;
        s.bZ = s.bx ^ s.bZ;
        s.bW = s.bt ^ s.bW;
        s.bx = s.bt & s.ag;
        // (e | A) & ~e reduces to A & ~e.
        s.bC = s.bX & (~s.e);
        s.aH = s.bC ^ s.aH;
        s.bx = s.bC ^ s.bx;
        s.bC = s.ag | s.bC;
        s.bC = s.bt ^ s.bC;
        s.aZ = s.bX ^ s.aZ;
        s.aZ = s.ag | s.aZ;
        s.aZ = s.av ^ s.aZ;
        s.aP = s.L & (~s.aP);
        s.aP = s.aK ^ s.aP;
        s.aw = s.aP ^ s.aw;
        s.c = s.aw ^ s.c;
        // c ^ (A & ~c) equals c | A, since the two terms never share a set bit.
        s.aw = s.A & (~s.c);
        s.aw = s.c ^ s.aw;
        s.aP = s.c & (~s.O);
        s.aK = s.c ^ s.O;
        s.av = s.c & (~s.y);
        s.bX = s.av & (~s.O);
        s.bs = s.av ^ s.bs;
        s.bs = s.G & (~s.bs);
        s.av = s.c & (~s.k);
        s.bt = s.O | s.c;
        s.bI = s.y & s.c;
        s.aL = s.bI & (~s.O);
        s.bX = s.bI ^ s.bX;
        s.bX = s.G | s.bX;
        s.bt = s.bI ^ s.bt;
        s.bt = s.bt ^ s.G;
        s.bU = s.c & (~s.bI);
        s.bh = s.O | s.bU;
        s.bg = s.bh & (~s.G);
        s.bh = s.bh | s.G;
        s.aP = s.bU ^ s.aP;
        s.bd = s.bI & (~s.G);
        s.aA = s.c & (~s.G);
        s.bk = s.y & (~s.c);
        s.bl = s.bk & (~s.O);
        s.bB = s.bk & (~s.O);
        s.bB = s.c ^ s.bB;
        s.bB = s.G & s.bB;
        s.bB = s.bU ^ s.bB;
        s.aR = s.bk ^ s.aR;
        s.aR = s.aR & (~s.G);
        s.bk = s.y | s.c;
        s.bl = s.bk ^ s.bl;
        s.aA = s.bl ^ s.aA;
        s.bl = s.O | s.bk;
        s.bl = s.bI ^ s.bl;
        s.bl = s.bl | s.G;
        s.bl = s.bk ^ s.bl;
        s.bk = s.O | s.bk;
        s.bs = s.bk ^ s.bs;
        s.bd = s.bk ^ s.bd;
        s.bk = s.bk | s.G;
        s.bI = s.c & (~s.O);
        s.ar = s.bI & (~s.G);
        s.ar = s.aK ^ s.ar;
        // aK is reused: after its c ^ O value was consumed above, it takes y ^ c here and later
        // gets O XORed in, giving y ^ c ^ O.
        s.aK = s.y ^ s.c;
        s.as = s.O | s.aK;
        s.as = s.as | s.G;
        s.bP = s.O | s.aK;
        s.bP = s.c ^ s.bP;
        s.as = s.bP ^ s.as;
        s.n = s.aK ^ s.n;
        s.bk = s.n ^ s.bk;
        s.n = s.aK & (~s.O);
        s.n = s.G & s.n;
        s.n = s.bI ^ s.n;
        s.ap = s.aK ^ s.ap;
        s.aR = s.ap ^ s.aR;
        s.aL = s.aK ^ s.aL;
        s.bX = s.aL ^ s.bX;
        s.aK = s.aK ^ s.O;
        s.bg = s.aK ^ s.bg;
        // The operand order differs from the similar L-keyed steps: this keeps bj's bits where L
        // is 0, rather than L's bits where the other operand is 0.
        s.bj = s.bj & (~s.L);
        s.bj = s.bD ^ s.bj;
        s.bA = s.bj & (~s.bA);
        s.bA = s.bK ^ s.bA;
        s.bK = s.ah & s.bA;
        s.bK = s.s ^ s.bK;
        s.I = s.bK ^ s.I;
        s.aZ = s.I | s.aZ;
        s.aZ = s.aH ^ s.aZ;
        s.bC = s.bC & (~s.I);
        s.bC = s.bx ^ s.bC;
        s.bC = s.Y & (~s.bC);
        s.bx = s.A & s.I;
        s.aH = s.bx & (~s.k);
        // bK = I | c, so bD = bK & ~c reduces to I & ~c before it is used to mask A.
        s.bK = s.I | s.c;
        s.bj = s.bK | s.k;
        s.bD = s.bK & (~s.c);
        s.aK = s.A & (~s.bD);
        s.aL = s.A & (~s.bD);
        s.bD = s.A & (~s.bD);
        s.bD = s.c ^ s.bD;
        s.bD = s.bD & (~s.k);
        s.ap = s.A & (~s.bK);
        s.ap = s.k | s.ap;
        // bI = c & I, and cb then takes c & ~bI, which reduces to c & ~I.
        s.bI = s.c & s.I;
        s.aL = s.bI ^ s.aL;
        s.bP = s.aL & (~s.k);
        s.cb = s.c & (~s.bI);
        s.at = s.A & s.bI;
        s.at = s.bI ^ s.at;
        s.bj = s.at ^ s.bj;
        s.bW = s.bW & (~s.I);
        s.bW = s.aD ^ s.bW;
        s.bW = s.Y & (~s.bW);
        s.bW = s.aZ ^ s.bW;
        s.V = s.bW ^ s.V;
        s.bW = s.V & s.an;
        s.aX = s.aX & (~s.I);
        s.aX = s.bH ^ s.aX;
        s.aX = s.Y & (~s.aX);
        s.bH = s.I & (~s.c);
        s.aZ = s.A & s.bH;
        s.aZ = s.bI ^ s.aZ;
        s.aH = s.aZ ^ s.aH;
        s.aH = s.aI & s.aH;
        s.aH = s.bj ^ s.aH;
        s.aH = s.aH & (~s.bb);
        s.aZ = s.aI & s.aZ;
        s.bj = s.A & s.bH;
        s.bj = s.bK ^ s.bj;
        s.bj = s.bj | s.k;
        s.bj = s.aw ^ s.bj;
        s.bj = s.aI & (~s.bj);
        s.aS = s.I | s.aS;
        s.aS = s.bq ^ s.aS;
        s.aX = s.aS ^ s.aX;
        s.v = s.aX ^ s.v;
        // aS and aX both become D & ~(f ^ v); bq then becomes f ^ (v & ~f), which is f | v.
        s.aX = s.f ^ s.v;
        s.aS = s.D & (~s.aX);
        s.aX = s.D & (~s.aX);
        s.bq = s.v & (~s.f);
        s.bq = s.f ^ s.bq;
        s.aw = s.A & (~s.I);
        s.aw = s.bI ^ s.aw;
        s.bP = s.aw ^ s.bP;
        s.bP = s.aI & (~s.bP);
        s.aw = s.A & (~s.I);
        s.aw = s.c ^ s.aw;
        s.aw = s.aw & (~s.k);
        s.aw = s.aL ^ s.aw;
        s.aw = s.aI & s.aw;
        s.aL = s.c & (~s.I);
        s.bI = s.A & s.aL;
        s.bI = s.I ^ s.bI;
        s.bI = s.bI | s.k;
        s.bK = s.aL ^ s.A;
        s.aD = s.k & s.bK;
        s.aD = s.bx ^ s.aD;
        s.aD = s.aI & s.aD;
        s.bx = s.bK & (~s.k);
        s.av = s.bK ^ s.av;
        s.aw = s.av ^ s.aw;
        s.aw = s.aw & (~s.bb);
        s.aL = s.A & s.aL;
        s.bI = s.aL ^ s.bI;
        s.bI = s.aI & s.bI;
        // aL is I ^ c, the parity of the two inputs behind most of this part of the circuit.
        s.aL = s.I ^ s.c;
        s.av = s.A & (~s.aL);
        s.av = s.bH ^ s.av;
        s.av = s.k & s.av;
        s.av = s.at ^ s.av;
        s.av = s.aI & (~s.av);
        s.bx = s.aL ^ s.bx;
        s.aD = s.bx ^ s.aD;
        s.aD = s.aD | s.bb;
        s.bx = s.aL ^ s.k;
        s.bP = s.bx ^ s.bP;
        s.aw = s.bP ^ s.aw;
        // N changes here; every earlier step that read N used its value from the start of the
        // call, and every later step sees the new value, so no step touching N may move across
        // this line.
        s.N = s.aw ^ s.N;
        s.aw = s.N | s.F;
        s.aw = s.aw & (~s.V);
        s.bP = s.F & (~s.N);
        s.bW = s.bP ^ s.bW;
        s.bW = s.al & (~s.bW);
        s.bP = s.N | s.F;
        s.bP = s.an ^ s.bP;
        s.bx = s.bP & s.V;
        s.bP = s.bP & s.V;
        s.at = s.N | s.F;
        s.at = s.bV ^ s.at;
        s.bH = s.V & (~s.at);
        s.bG = s.N | s.bG;
        s.bG = s.F ^ s.bG;
        s.by = s.aj & (~s.N);
        s.by = s.aj ^ s.by;
        s.ce = s.by & (~s.F);
        s.aQ = s.by & (~s.x);
        s.aq = s.an & (~s.N);
        s.aq = s.aT ^ s.aq;
        s.bP = s.aq ^ s.bP;
        s.bP = s.al & (~s.bP);
        s.aq = s.N | s.aj;
        s.aq = s.aj ^ s.aq;
        s.ay = s.aq & s.F;
        s.aq = s.aq & s.F;
        s.am = s.N | s.bL;
        s.aC = s.V | s.am;
        s.aC = s.at ^ s.aC;
        s.bW = s.aC ^ s.bW;
        s.bx = s.am ^ s.bx;
        s.bx = s.al & (~s.bx);
        s.bL = s.N | s.bL;
        s.bL = s.an ^ s.bL;
        s.bH = s.bL ^ s.bH;
        s.am = s.F & (~s.N);
        s.am = s.bM ^ s.am;
        s.am = s.am & (~s.V);
        s.am = s.bL ^ s.am;
        s.am = s.al & s.am;
        s.aC = s.az & (~s.N);
        s.aC = s.ad ^ s.aC;
        s.aw = s.aC ^ s.aw;
        s.bP = s.aw ^ s.bP;
        s.aw = s.az & (~s.N);
        s.at = s.N | s.aj;
        s.at = s.F & (~s.at);
        s.at = s.x | s.at;
        s.bu = s.N | s.an;
        s.ae = s.N | s.aT;
        s.ae = s.bV ^ s.ae;
        s.ae = s.V & (~s.ae);
        s.ae = s.bu ^ s.ae;
        s.am = s.ae ^ s.am;
        s.an = s.an ^ s.N;
        s.an = s.an & s.V;
        s.ae = s.N | s.aT;
        s.ae = s.aT ^ s.ae;
        s.an = s.ae ^ s.an;
        s.an = s.al & s.an;
        s.bu = s.ae & (~s.V);
        s.bu = s.bL ^ s.bu;
        s.bx = s.bu ^ s.bx;
        s.az = s.az & (~s.N);
        s.az = s.bV ^ s.az;
        s.bV = s.V & (~s.az);
        s.bV = s.bG ^ s.bV;
        s.bG = s.N | s.ad;
        s.bG = s.V & (~s.bG);
        s.bG = s.aC ^ s.bG;
        s.an = s.bG ^ s.an;
        s.bG = s.N | s.aj;
        s.aC = s.V & (~s.N);
        s.aC = s.aw ^ s.aC;
        s.aC = s.al & (~s.aC);
        s.aC = s.bV ^ s.aC;
        s.bV = s.aj ^ s.N;
        s.ce = s.bV ^ s.ce;
        s.ce = s.x | s.ce;
        s.aT = s.aT ^ s.N;
        s.aT = s.aT & s.V;
        s.aT = s.ae ^ s.aT;
        s.aT = s.al & (~s.aT);
        s.aT = s.bH ^ s.aT;
        s.bH = s.bM ^ s.N;
        s.bH = s.V & (~s.bH);
        s.bH = s.az ^ s.bH;
        s.bH = s.al & s.bH;
        s.bM = s.bM & (~s.N);
        s.bM = s.F ^ s.bM;
        s.bM = s.V & (~s.bM);
        s.bH = s.bM ^ s.bH;
        s.bM = s.aj & (~s.N);
        s.bM = s.F | s.bM;
        s.bM = s.bV ^ s.bM;
        s.bM = s.x | s.bM;
        s.aK = s.aL ^ s.aK;
        s.ap = s.aK ^ s.ap;
        s.bj = s.ap ^ s.bj;
        s.ap = s.k & s.aL;
        s.ap = s.bK ^ s.ap;
        s.bI = s.ap ^ s.bI;
        s.aD = s.bI ^ s.aD;
        // R is updated here and nearly every following step is keyed on it, so this line must
        // precede all of them.
        s.R = s.aD ^ s.R;
        s.aD = s.bF & (~s.R);
        s.bI = s.bF & (~s.R);
        s.bI = s.cd ^ s.bI;
        s.ap = s.br & s.bI;
        s.bK = s.bi & (~s.R);
        s.bK = s.br & s.bK;
        s.aK = s.bz & (~s.R);
        s.aK = s.ci ^ s.aK;
        s.aK = s.J & (~s.aK);
        // az is first R | f; it is overwritten several times below, each value being read before
        // the next write.
        s.az = s.R | s.f;
        s.az = s.Z ^ s.az;
        s.az = s.br & s.az;
        s.ae = s.f & (~s.R);
        s.ae = s.Z ^ s.ae;
        s.aw = s.f & (~s.R);
        s.aw = s.bF ^ s.aw;
        s.aw = s.br & s.aw;
        s.bu = s.f & (~s.R);
        s.bu = s.cd ^ s.bu;
        s.aw = s.bu ^ s.aw;
        s.aw = s.J & (~s.aw);
        s.bu = s.R | s.bi;
        s.bL = s.br & (~s.bu);
        s.ba = s.bz ^ s.R;
        s.bK = s.ba ^ s.bK;
        s.ba = s.bF & (~s.R);
        s.ba = s.f ^ s.ba;
        s.ba = s.ba | s.br;
        s.ba = s.ae ^ s.ba;
        s.bJ = s.bo ^ s.R;
        s.bJ = s.br & s.bJ;
        s.bJ = s.aD ^ s.bJ;
        s.bJ = s.J & (~s.bJ);
        s.bJ = s.ba ^ s.bJ;
        s.ba = s.R | s.bo;
        s.ba = s.br & s.ba;
        s.ba = s.bI ^ s.ba;
        s.aK = s.ba ^ s.aK;
        s.ba = s.f & (~s.R);
        s.ba = s.bo ^ s.ba;
        s.ba = s.br & (~s.ba);
        s.bz = s.bz & (~s.R);
        s.bz = s.bF ^ s.bz;
        s.bF = s.R | s.f;
        s.bF = s.bi ^ s.bF;
        s.bF = s.bF | s.br;
        s.bF = s.bu ^ s.bF;
        s.bF = s.J & s.bF;
        s.bF = s.bK ^ s.bF;
        s.bF = s.B & (~s.bF);
        s.cd = s.R | s.cd;
        s.cd = s.bi ^ s.cd;
        s.ap = s.cd ^ s.ap;
        s.cd = s.ci ^ s.R;
        s.bK = s.br & s.cd;
        s.bK = s.ae ^ s.bK;
        s.ae = s.cd ^ s.br;
        s.aw = s.ae ^ s.aw;
        s.bF = s.aw ^ s.bF;
        s.bF = s.bF ^ s.aI;
        s.cd = s.br & (~s.cd);
        s.cd = s.bz ^ s.cd;
        s.cd = s.J & s.cd;
        s.cd = s.ci ^ s.cd;
        s.cd = s.B & (~s.cd);
        // f ^ (f & ~R) reduces to f & R.
        s.ci = s.f & (~s.R);
        s.ci = s.f ^ s.ci;
        s.ba = s.ci ^ s.ba;
        s.ba = s.J & (~s.ba);
        s.ba = s.ap ^ s.ba;
        s.cd = s.ba ^ s.cd;
        s.U = s.cd ^ s.U;
        s.cd = s.R | s.Z;
        s.cd = s.bi ^ s.cd;
        s.az = s.cd ^ s.az;
        s.az = s.J & (~s.az);
        s.az = s.bK ^ s.az;
        s.az = s.az & s.B;
        s.az = s.bJ ^ s.az;
        // g is updated only here, late in the call; the many earlier steps that read g used its
        // value from the start of the call.
        s.g = s.az ^ s.g;
        s.az = s.R | s.f;
        s.bL = s.az ^ s.bL;
        s.bo = s.bo & (~s.R);
        s.bo = s.J & s.bo;
        s.bo = s.bL ^ s.bo;
        s.bo = s.B & s.bo;
        s.bo = s.aK ^ s.bo;
        s.u = s.bo ^ s.u;
        s.aL = s.A & s.aL;
        s.aL = s.cb ^ s.aL;
        s.aZ = s.aL ^ s.aZ;
        s.aZ = s.bb | s.aZ;
        s.aZ = s.bj ^ s.aZ;
        s.T = s.aZ ^ s.T;
        // bj becomes D ^ (ab | T | D), which equals (ab | T) & ~D; e.g. ab=0001, T=0100, D=0110
        // gives ab|T|D = 0111, XOR 0110 = 0001.
        s.aZ = s.T | s.D;
        s.bj = s.ab | s.aZ;
        s.bj = s.D ^ s.bj;
        // aL reduces to ab & ~T and cb to T & ~ab; these are the final writes, so every field
        // keeps whatever value it last received, scratch fields included.
        s.aL = s.ab | s.T;
        s.aL = s.T ^ s.aL;
        s.cb = s.T & (~s.ab);
    }

    /**
     * Delegates to the private constructor, which keeps state by reference as the object's only
     * data.
     */
    public BitslicedSbox(zzdc state, CipherState cipherState) {
        this(state);
    }
}
