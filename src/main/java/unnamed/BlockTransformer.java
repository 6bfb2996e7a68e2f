/*
 * Runs one long, fixed sequence of AND, OR, XOR and AND-NOT steps over the integral fields of a
 * CipherState, as the BlockTransform implementation. The state is shared by reference with whoever
 * constructed the transformer. The constructor only binds the state. transform then reads and
 * overwrites fields in a single straight line with no branches, loops or shifts, so bit k of each
 * result depends only on bit k of the fields it reads. Some fields are folded into by XOR and keep
 * their prior bits, while others are scratch values overwritten before reuse. Because later steps
 * rewrite fields that earlier steps read, each call starts from what the previous call left
 * behind.
 */
package unnamed;

/**
 * A <b>BlockTransformer</b> object updates the variables of the
 * {@link CipherState} object bound to it, in place.
 */
final class BlockTransformer
   implements BlockTransform
   {
  /** state whose variables are updated */
  private CipherState state;

  /** constructor */
  BlockTransformer(CipherState cipherState)
     {
     // Only the reference is stored, so the caller and this transformer share one state object and
     // see each other's changes. A null argument is accepted here and fails with a
     // NullPointerException on the first field access in transform.
     state = cipherState;
     }

  /**
   * Runs a fixed sequence of bitwise operations over the variables of
   * the bound state. The two arrays are neither read nor written.
   */
  @Override
  public final void transform(byte[] input_block, byte[] output_block)
     {
      state.ap = state.ap & (~state.I);
      state.ap = state.bJ ^ state.ap;
      state.ap = state.bb | state.ap;
      state.ap = state.ar ^ state.ap;
      state.am = state.ap ^ state.am;
      // T absorbs am, which in turn absorbed the ap chain one step earlier, so the XOR keeps T's
      // earlier bits and flips exactly those set in the new am.
      state.T = state.am ^ state.T;
      state.bk = state.c | state.bk;
      state.bk = state.aQ ^ state.bk;
      state.bk = state.bk | state.I;
      state.bk = state.bW ^ state.bk;
      state.aS = state.bk ^ state.aS;
      state.aS = state.k & state.aS;
      state.aS = state.bL ^ state.aS;
      // R folds in the masked aS value; R is read again only near the end, where it gates several
      // results and is XORed into H.
      state.R = state.aS ^ state.R;
      state.aA = state.bm ^ state.aA;
      // No step before this one reads E, so every step below that uses E sees this new value until
      // E is updated a second time from ci.
      state.E = state.aA ^ state.E;
      // From here aA is scratch holding E AND a, no longer the term just folded into E.
      state.aA = state.E & state.a;
      state.bm = state.ak & (~state.aA);
      state.aS = state.ak & state.aA;
      state.bL = state.ak & state.aA;
      state.bL = state.ac & (~state.bL);
      state.bk = state.ac & state.aA;
      // bW = a & ~(E & a), which reduces to a & ~E; for a = 1100 and E = 1010 both forms give
      // 0100.
      state.bW = state.a & (~state.aA);
      // The same product ak & ~bW starts four separate chains (aQ, am, ap and finally bW itself);
      // bW must be overwritten last, or the other three would read the wrong value.
      state.aQ = state.ak & (~state.bW);
      state.am = state.ak & (~state.bW);
      state.am = state.E ^ state.am;
      state.ap = state.ak & (~state.bW);
      state.ap = state.aA ^ state.ap;
      state.ap = state.ap | state.ac;
      state.bW = state.ak & (~state.bW);
      // The E chains here combine E with ce, ch, be and M, which still hold the values they had
      // when transform was entered.
      state.ar = state.E | state.ce;
      state.ar = state.ch ^ state.ar;
      state.ar = state.ar ^ state.M;
      state.bJ = state.be & (~state.E);
      state.bJ = state.bJ & state.M;
      state.bJ = state.ch ^ state.bJ;
      state.bJ = state.bJ & (~state.g);
      state.bJ = state.ar ^ state.bJ;
      state.ar = state.ce & (~state.E);
      state.ar = state.ah ^ state.ar;
      state.ar = state.ar & state.M;
      // aT holds E OR a only until it is reassigned a few steps on; later readers get other
      // values, so each use must be matched to the nearest earlier assignment.
      state.aT = state.E | state.a;
      state.aJ = state.ak & (~state.aT);
      state.aJ = state.aT ^ state.aJ;
      state.aJ = state.ac & (~state.aJ);
      state.bh = state.ak & state.aT;
      state.bh = state.E ^ state.bh;
      state.bk = state.bh ^ state.bk;
      state.bk = state.M | state.bk;
      state.bh = state.ac & state.bh;
      state.cg = state.aT | state.ac;
      state.bm = state.aT ^ state.bm;
      state.aT = state.bm ^ state.ac;
      // s = E & ~a is the mirror of the earlier a & ~E; together with E & a these split E OR a
      // into three disjoint bit sets.
      state.s = state.E & (~state.a);
      state.bW = state.s ^ state.bW;
      state.bW = state.bW & (~state.ac);
      state.bW = state.bX ^ state.bW;
      state.bA = state.s ^ state.ak;
      state.bh = state.bA ^ state.bh;
      state.bA = state.s & (~state.ac);
      state.bA = state.bm ^ state.bA;
      state.bA = state.M | state.bA;
      state.aS = state.s ^ state.aS;
      state.bm = state.ak & state.s;
      state.bm = state.aA ^ state.bm;
      state.bm = state.ac & (~state.bm);
      state.bm = state.aS ^ state.bm;
      state.bm = state.bm & (~state.M);
      state.bm = state.aT ^ state.bm;
      state.s = state.ak & state.s;
      // aT becomes E XOR a, the union of the two one-sided sets E & ~a and a & ~E.
      state.aT = state.E ^ state.a;
      state.s = state.aT ^ state.s;
      state.ap = state.s ^ state.ap;
      state.ap = state.ap & (~state.M);
      state.aS = state.ak & state.aT;
      state.aS = state.aA ^ state.aS;
      state.aV = state.ak & (~state.aT);
      state.aV = state.aA ^ state.aV;
      // ai & ~E XORed with ai gives ai AND E: for ai = 1100 and E = 1010, 0100 then 1000. The
      // chain then adds M and g and is finally masked by o.
      state.aA = state.ai & (~state.E);
      state.aA = state.ai ^ state.aA;
      state.aA = state.aA & state.M;
      state.aA = state.E ^ state.aA;
      state.aA = state.aA & (~state.g);
      state.aA = state.E ^ state.aA;
      state.aA = state.o & (~state.aA);
      // bR recomputes a & ~E, the value bW held before it was overwritten, for the chains below.
      state.bR = state.a & (~state.E);
      state.bO = state.ak & state.bR;
      state.ao = state.ac & (~state.bO);
      state.ao = state.am ^ state.ao;
      state.ao = state.M | state.ao;
      state.ao = state.bh ^ state.ao;
      state.bO = state.ac & state.bO;
      state.bO = state.aV ^ state.bO;
      state.aV = state.ak & state.bR;
      state.aV = state.aT ^ state.aV;
      state.bL = state.aV ^ state.bL;
      state.bL = state.M | state.bL;
      state.aV = state.ak & state.bR;
      state.aV = state.bR ^ state.aV;
      state.aV = state.ac & state.aV;
      state.aV = state.s ^ state.aV;
      state.bA = state.aV ^ state.bA;
      state.bA = state.U & state.bA;
      state.bA = state.ao ^ state.bA;
      // br absorbs the chain built since E was updated, masked by U; the next three steps
      // immediately use the new br to update cf and ay and to restart bA as br OR cb.
      state.br = state.bA ^ state.br;
      state.cf = state.br | state.cf;
      state.ay = state.ay & (~state.br);
      state.bA = state.br | state.cb;
      state.ao = state.ac & state.bR;
      state.ao = state.bX ^ state.ao;
      state.ao = state.ao & (~state.M);
      state.ao = state.bO ^ state.ao;
      state.ao = state.U & (~state.ao);
      state.ao = state.bm ^ state.ao;
      // j absorbs ao; from here ao is scratch again, and the steps below mix the new j with bE, bl
      // and aL.
      state.j = state.ao ^ state.j;
      state.ao = state.j & state.bE;
      // bm and bO start from the same value ao & ~bl, with ao = j AND bE, and are then extended
      // along different chains.
      state.bm = state.ao & (~state.bl);
      state.bO = state.ao & (~state.bl);
      state.bH = state.ao ^ state.bH;
      state.ao = state.j & (~state.bE);
      state.bX = state.ao & (~state.bl);
      state.bX = state.ao ^ state.bX;
      // aV = ao ^ bl with ao now j & ~bE. s keeps the bits where aL is set and aV clear; the bits
      // where both are set go into aT.
      state.aV = state.ao ^ state.bl;
      state.s = state.aL & (~state.aV);
      state.aT = state.aL & state.aV;
      state.aT = state.bH ^ state.aT;
      state.ao = state.ao & state.aL;
      state.ao = state.bX ^ state.ao;
      // bX = bE ^ j is reused below; bV absorbs it by XOR before bh and am separate it by aL.
      state.bX = state.bE ^ state.j;
      state.bH = state.bX & (~state.aL);
      state.bV = state.bX ^ state.bV;
      state.bh = state.aL & state.bV;
      state.am = state.aL & (~state.bV);
      state.am = state.j ^ state.am;
      // aw = bE | j and bu = aw & ~j, which is bE & ~j; with bE = 1100 and j = 1010, aw = 1110 and
      // bu = 0100.
      state.aw = state.bE | state.j;
      state.bu = state.aw & (~state.j);
      state.bN = state.aL | state.bu;
      state.bN = state.aV ^ state.bN;
      // ci absorbs bu; ci & aL then yields both the new bu, after XOR with j, and the new ci.
      state.ci = state.bu ^ state.ci;
      state.bu = state.ci & state.aL;
      state.bu = state.j ^ state.bu;
      state.ci = state.ci & state.aL;
      state.bm = state.aw ^ state.bm;
      state.ci = state.bm ^ state.ci;
      state.aI = state.aw ^ state.aI;
      state.aI = state.aI & (~state.aL);
      state.bm = state.j & (~state.bl);
      state.bm = state.bE ^ state.bm;
      state.bm = state.bm & (~state.aL);
      state.bm = state.bV ^ state.bm;
      // bV is reused as scratch several times in a row; each rewrite must follow every read of the
      // previous value, for example cc reads it just before it is replaced by j XOR bl.
      state.bV = state.bE & (~state.j);
      state.bO = state.bV ^ state.bO;
      state.s = state.bO ^ state.s;
      state.bO = state.bV & (~state.bl);
      state.bO = state.aw ^ state.bO;
      state.bh = state.bO ^ state.bh;
      state.bH = state.bO ^ state.bH;
      state.bV = state.bV & (~state.bl);
      state.bV = state.j ^ state.bV;
      state.cc = state.bV ^ state.cc;
      state.bV = state.j ^ state.bl;
      state.bV = state.aL | state.bV;
      state.bV = state.bX ^ state.bV;
      // aQ and ap resume the E, a and ak chain set up earlier; aQ is then reused for a new chain
      // from bw and E.
      state.aQ = state.bR ^ state.aQ;
      state.aQ = state.ac & state.aQ;
      state.aQ = state.aS ^ state.aQ;
      state.ap = state.aQ ^ state.ap;
      state.aQ = state.bw ^ state.E;
      state.aQ = state.aQ & (~state.M);
      state.aQ = state.bw ^ state.aQ;
      state.aQ = state.g | state.aQ;
      // bw becomes ai & ~E after its old value was read into aQ just above; an and aS extend it
      // with g, M, ch and o.
      state.bw = state.ai & (~state.E);
      state.an = state.bw ^ state.an;
      state.an = state.g | state.an;
      state.aS = state.bw & state.M;
      state.aS = state.ch ^ state.aS;
      state.aS = state.g | state.aS;
      state.aS = state.bw ^ state.aS;
      state.aS = state.o & state.aS;
      state.aS = state.bJ ^ state.aS;
      // H is first written further down, so this read sees H as it stood on entry to transform.
      state.aS = state.aS ^ state.H;
      // The new aS now gates several results: ci and cc are combined with it, and aS with P and af
      // produces the bH, ch, bR, bB and bc terms used below.
      state.ci = state.ci & (~state.aS);
      state.ci = state.bH ^ state.ci;
      // bH = aS & ~P; bJ takes its product with af before bH is turned into bH XOR af and folded
      // into n.
      state.bH = state.aS & (~state.P);
      state.bJ = state.af & state.bH;
      state.bH = state.bH ^ state.af;
      state.n = state.bH ^ state.n;
      state.cc = state.cc | state.aS;
      // bH is reused as P OR aS, and its products with af and d build bw, ch, bR, bX, by, bO and
      // aw.
      state.bH = state.P | state.aS;
      state.bw = state.af & (~state.bH);
      state.bw = state.aS ^ state.bw;
      state.bw = state.bw & state.d;
      state.ch = state.af & state.bH;
      state.bR = state.af & (~state.bH);
      state.bX = state.d & (~state.bR);
      state.bX = state.by ^ state.bX;
      state.by = state.bH & (~state.aS);
      state.bO = state.bH ^ state.af;
      state.aw = state.d | state.bO;
      state.bB = state.bH ^ state.bB;
      state.bw = state.bB ^ state.bw;
      // bB = aS & P is the second split of aS against P, alongside aS & ~P above and the XOR bc
      // formed a few steps later.
      state.bB = state.aS & state.P;
      state.aV = state.d | state.bB;
      state.aW = state.bB ^ state.af;
      state.aW = state.aW ^ state.d;
      state.bI = state.aS & (~state.bB);
      state.bJ = state.bI ^ state.bJ;
      state.au = state.bI ^ state.au;
      state.au = state.d | state.au;
      state.au = state.af ^ state.au;
      state.bU = state.bI ^ state.bU;
      state.bI = state.d & (~state.bU);
      // bc = P XOR aS; its products with af go into bZ and bU, and bc itself is masked by af,
      // XORed with bH, OR-ed with d and XORed with bR.
      state.bc = state.P ^ state.aS;
      state.ch = state.bc ^ state.ch;
      state.ch = state.d | state.ch;
      state.bZ = state.af & state.bc;
      state.bZ = state.bB ^ state.bZ;
      state.bZ = state.bZ & (~state.d);
      state.bZ = state.bU ^ state.bZ;
      state.bU = state.af & state.bc;
      state.bU = state.by ^ state.bU;
      state.bU = state.d & (~state.bU);
      state.bc = state.af & (~state.bc);
      state.bc = state.bH ^ state.bc;
      state.bc = state.d | state.bc;
      state.bc = state.bR ^ state.bc;
      // aB absorbs aS and is then folded into both ch and bx, so these two results share the same
      // new aB.
      state.aB = state.aS ^ state.aB;
      state.ch = state.aB ^ state.ch;
      state.bx = state.aB ^ state.bx;
      // bu, s, am and bh are now combined with aS, completing the chains begun from j and aL.
      state.bu = state.aS | state.bu;
      state.bu = state.ao ^ state.bu;
      state.ao = state.d & (~state.aS);
      state.ao = state.bJ ^ state.ao;
      state.s = state.s & (~state.aS);
      state.s = state.aT ^ state.s;
      state.am = state.am & (~state.aS);
      state.am = state.bV ^ state.am;
      state.bV = state.af & (~state.aS);
      state.bV = state.aS ^ state.bV;
      state.bU = state.bV ^ state.bU;
      state.bV = state.d | state.bV;
      state.bh = state.bh & (~state.aS);
      state.bh = state.bm ^ state.bh;
      state.aI = state.aS | state.aI;
      state.aI = state.bN ^ state.aI;
      state.bN = state.ax & (~state.E);
      // ah is read into bN here before ah is overwritten with bN & M, so these two steps cannot be
      // swapped.
      state.bN = state.ah ^ state.bN;
      state.ah = state.bN & state.M;
      state.at = state.bN ^ state.at;
      state.bN = state.be & (~state.E);
      state.bN = state.ce ^ state.bN;
      state.ah = state.bN ^ state.ah;
      state.ah = state.g | state.ah;
      state.ax = state.ax & (~state.E);
      state.ax = state.be ^ state.ax;
      state.ax = state.ax & state.M;
      // The last reads of ce's previous value were in the E chains above, so it can now be
      // overwritten with E XOR ak.
      state.ce = state.E ^ state.ak;
      state.cg = state.ce ^ state.cg;
      state.bL = state.cg ^ state.bL;
      state.aJ = state.ce ^ state.aJ;
      state.bk = state.aJ ^ state.bk;
      state.bk = state.U & (~state.bk);
      state.bk = state.ap ^ state.bk;
      // l absorbs bk, which combines aJ with bk's earlier value, masked by U and XORed with ap.
      state.l = state.bk ^ state.l;
      // bk and, a few steps on, ax are both set to E OR ai; ai still holds its entry value here,
      // since it is only updated much further down.
      state.bk = state.E | state.ai;
      state.bk = state.aO ^ state.bk;
      state.ar = state.bk ^ state.ar;
      state.ax = state.bk ^ state.ax;
      state.ah = state.ax ^ state.ah;
      state.ax = state.E | state.ai;
      state.ax = state.w ^ state.ax;
      state.ax = state.ax & (~state.M);
      state.ax = state.g | state.ax;
      state.ax = state.ar ^ state.ax;
      state.ax = state.o & (~state.ax);
      state.ar = state.E | state.be;
      state.ar = state.M & state.ar;
      state.ar = state.bN ^ state.ar;
      state.aQ = state.ar ^ state.aQ;
      state.aA = state.aQ ^ state.aA;
      // D absorbs aA, and the next step forms T XOR D from the already updated T and D.
      state.D = state.aA ^ state.D;
      state.aA = state.T ^ state.D;
      state.aR = state.D | state.aR;
      state.aR = state.av ^ state.aR;
      state.av = state.aR & (~state.br);
      state.aR = state.br & (~state.aR);
      state.bj = state.bj & (~state.D);
      state.bj = state.bg ^ state.bj;
      state.av = state.bj ^ state.av;
      state.I = state.av ^ state.I;
      state.aR = state.bj ^ state.aR;
      state.bT = state.aR ^ state.bT;
      state.bP = state.bP & (~state.D);
      state.bP = state.aH ^ state.bP;
      state.aH = state.bP & (~state.br);
      state.bP = state.br & (~state.bP);
      // aR, bg, aQ, bN and later bP are the splits of T against D, reused below when ab is mixed
      // in.
      state.aR = state.T & (~state.D);
      state.bj = state.aR & (~state.L);
      state.av = state.aR & (~state.L);
      state.bg = state.T & state.D;
      state.aQ = state.D & (~state.bg);
      state.ar = state.L | state.aQ;
      // bN ends equal to aR: (D | T) & ~D is T & ~D. Example: D = 1100 and T = 1010 give 1110 &
      // 0011 = 0010 either way.
      state.bN = state.D | state.T;
      state.bN = state.bN & (~state.D);
      state.bd = state.D | state.bd;
      state.bd = state.bq ^ state.bd;
      state.aH = state.bd ^ state.aH;
      // ak and aa each absorb a value built from bd, aH and bP; bP is then reused as D & ~T.
      state.ak = state.aH ^ state.ak;
      state.bP = state.bd ^ state.bP;
      state.aa = state.bP ^ state.aa;
      state.bP = state.D & (~state.T);
      state.bs = state.E ^ state.bs;
      state.aq = state.bs ^ state.aq;
      state.aq = state.aq & (~state.M);
      state.aq = state.bW ^ state.aq;
      state.aq = state.U & state.aq;
      state.aq = state.bL ^ state.aq;
      // aj absorbs aq and becomes the main input for the block below, combined with p, x, F, h and
      // N.
      state.aj = state.aq ^ state.aj;
      state.aq = state.F | state.aj;
      state.bL = state.p & (~state.aj);
      state.bW = state.p & (~state.aj);
      state.bs = state.p & state.aj;
      state.bs = state.F & (~state.bs);
      state.bD = state.aj ^ state.bD;
      // bd = aj & ~x and ap = aj & x split aj on x; bq = aj & ~bd reduces to aj & x again.
      state.bd = state.aj & (~state.x);
      state.aH = state.p & state.bd;
      state.bq = state.aj & (~state.bd);
      state.bk = state.F & (~state.bq);
      state.aO = state.p & (~state.bd);
      state.aO = state.bd ^ state.aO;
      state.ap = state.aj & state.x;
      state.aJ = state.ap ^ state.p;
      state.aq = state.aJ ^ state.aq;
      state.aJ = state.aJ & state.F;
      // p & aj and p & ~aj are recomputed into several fields in turn, each then extended along
      // its own chain with F, h and N.
      state.ce = state.p & state.aj;
      state.cg = state.p & (~state.aj);
      state.cg = state.cg & state.F;
      state.cg = state.bK ^ state.cg;
      state.cg = state.h & (~state.cg);
      state.bK = state.p & (~state.aj);
      state.bK = state.bd ^ state.bK;
      state.bd = state.p & state.aj;
      state.bd = state.ap ^ state.bd;
      state.bm = state.bd & state.F;
      state.aT = state.bd & (~state.F);
      state.aT = state.bd ^ state.aT;
      state.aT = state.h & state.aT;
      state.aT = state.N | state.aT;
      state.bd = state.p & state.aj;
      state.bJ = state.p & (~state.aj);
      state.bJ = state.ap ^ state.bJ;
      state.bJ = state.bJ & state.F;
      state.bJ = state.bD ^ state.bJ;
      state.bJ = state.h & state.bJ;
      // bD = x ^ aj is later replaced by x & ~aj; the reads in between, including bL and aJ, see
      // the XOR form.
      state.bD = state.x ^ state.aj;
      state.bd = state.bD ^ state.bd;
      state.bd = state.bd & (~state.F);
      state.bd = state.bK ^ state.bd;
      state.ap = state.p & (~state.bD);
      state.ap = state.ap & state.F;
      state.bL = state.bD ^ state.bL;
      state.bm = state.bL ^ state.bm;
      state.bm = state.h & state.bm;
      state.bm = state.aq ^ state.bm;
      state.aJ = state.bD ^ state.aJ;
      state.bG = state.aJ ^ state.bG;
      state.aJ = state.aj & (~state.bg);
      state.bD = state.x & (~state.aj);
      state.aq = state.F & (~state.bD);
      state.aq = state.bK ^ state.aq;
      state.aq = state.h & state.aq;
      state.bW = state.bD ^ state.bW;
      state.bK = state.F & (~state.bW);
      state.bK = state.bq ^ state.bK;
      state.aq = state.bK ^ state.aq;
      state.aq = state.aq & (~state.N);
      state.aq = state.bm ^ state.aq;
      // Y absorbs aq, which was masked by ~N and combined with bm just before.
      state.Y = state.aq ^ state.Y;
      state.bW = state.F & (~state.bW);
      state.bW = state.aO ^ state.bW;
      state.cg = state.bW ^ state.cg;
      state.bW = state.bD | state.aj;
      state.ce = state.bW ^ state.ce;
      state.bs = state.ce ^ state.bs;
      state.bs = state.h & state.bs;
      state.bs = state.bk ^ state.bs;
      state.bs = state.bs | state.N;
      state.bs = state.bG ^ state.bs;
      // bs picks up C by XOR after being OR-ed with N; C is read here and in the m block and is
      // never written in this method.
      state.bs = state.bs ^ state.C;
      state.aH = state.bW ^ state.aH;
      state.ap = state.aH ^ state.ap;
      state.bJ = state.ap ^ state.bJ;
      state.bJ = state.bJ & (~state.N);
      state.bJ = state.cg ^ state.bJ;
      // ac absorbs bJ; ac is also read near the top of transform, so those reads see this value
      // only on a later call.
      state.ac = state.bJ ^ state.ac;
      state.bJ = state.p & state.bD;
      state.bJ = state.bD ^ state.bJ;
      state.bJ = state.h & (~state.bJ);
      state.bJ = state.bd ^ state.bJ;
      state.aT = state.bJ ^ state.aT;
      // G absorbs aT, which was built from bJ and the h and N masks.
      state.G = state.aT ^ state.G;
      // The E chains above held the last reads of be's previous value; the new chain from ai, M, g
      // and at is folded into ax and then into ad.
      state.be = state.be & (~state.E);
      state.be = state.ai ^ state.be;
      state.be = state.be & state.M;
      state.be = state.g | state.be;
      state.be = state.at ^ state.be;
      state.ax = state.be ^ state.ax;
      state.ad = state.ax ^ state.ad;
      // W and aN each read their own previous value against the new ad, so their entry values
      // survive only through these masks.
      state.W = state.W & (~state.ad);
      state.aN = state.ad & (~state.aN);
      state.ax = state.E | state.ai;
      state.ax = state.M & (~state.ax);
      state.an = state.ax ^ state.an;
      state.an = state.o & state.an;
      state.an = state.ah ^ state.an;
      // Z absorbs an; bM then absorbs the new Z, and the steps below split Z against f, B and br
      // into many derived terms.
      state.Z = state.an ^ state.Z;
      state.bM = state.Z ^ state.bM;
      // an = f | Z; ah and an extend it with B and br. Example with f = 1100 and Z = 1010: an =
      // 1110.
      state.an = state.f | state.Z;
      state.ah = state.B | state.an;
      state.ah = state.br | state.ah;
      state.an = state.B | state.an;
      // ax = Z & ~f is reused several times: its products with ~B and ~br, and its XOR with B and
      // then br, give be, at and aT.
      state.ax = state.Z & (~state.f);
      state.be = state.ax & (~state.B);
      state.at = state.ax & (~state.br);
      state.aT = state.ax ^ state.B;
      state.aT = state.aT ^ state.br;
      state.bJ = state.Z & (~state.ax);
      state.bd = state.br | state.bJ;
      state.bd = state.Z ^ state.bd;
      state.bD = state.bJ ^ state.B;
      state.bD = state.bD & (~state.br);
      state.bD = state.cb ^ state.bD;
      state.an = state.bJ ^ state.an;
      state.an = state.an & (~state.br);
      state.an = state.Z ^ state.an;
      state.bJ = state.ax & (~state.B);
      state.cb = state.B | state.ax;
      state.ay = state.cb ^ state.ay;
      state.cb = state.Z & (~state.B);
      state.cg = state.Z & state.f;
      // ap = f XOR Z and cg = Z & f share no bits, so aH = (ap & ~B) ^ cg equals (ap & ~B) OR (Z &
      // f).
      state.ap = state.f ^ state.Z;
      state.aH = state.ap & (~state.B);
      state.aH = state.cg ^ state.aH;
      state.cf = state.aH ^ state.cf;
      state.aH = state.ap & (~state.B);
      state.aH = state.ax ^ state.aH;
      state.cb = state.ap ^ state.cb;
      state.cb = state.br | state.cb;
      // ax is reused as f & ~Z, the mirror of its earlier Z & ~f.
      state.ax = state.f & (~state.Z);
      state.cg = state.B | state.ax;
      state.cg = state.ap ^ state.cg;
      state.cb = state.cg ^ state.cb;
      state.cg = state.B | state.ax;
      state.cg = state.f ^ state.cg;
      state.bW = state.br | state.cg;
      state.at = state.cg ^ state.at;
      // cg = ax | Z, which is f | Z, is masked by ~B three times into bG, each copy then taking a
      // different XOR or OR.
      state.cg = state.ax | state.Z;
      state.bG = state.cg & (~state.B);
      state.bA = state.bG ^ state.bA;
      state.ah = state.bG ^ state.ah;
      state.bG = state.cg & (~state.B);
      state.bG = state.Z ^ state.bG;
      state.bW = state.bG ^ state.bW;
      state.bG = state.cg & (~state.B);
      state.bG = state.ap ^ state.bG;
      state.bG = state.br | state.bG;
      state.bJ = state.cg ^ state.bJ;
      state.bG = state.bJ ^ state.bG;
      state.bJ = state.ax & (~state.B);
      state.bJ = state.ap ^ state.bJ;
      state.bJ = state.br | state.bJ;
      state.bJ = state.bM ^ state.bJ;
      state.be = state.ax ^ state.be;
      state.be = state.be ^ state.br;
      // r, b, z and H still hold their entry values here, since none of them is written earlier in
      // transform; b and z each read their own old value.
      state.b = state.r & (~state.b);
      state.z = state.b & (~state.z);
      state.z = state.H & (~state.z);
      state.aC = state.z ^ state.aC;
      state.aC = state.aC | state.al;
      state.aC = state.aZ ^ state.aC;
      // m absorbs aC; the m products with e, bi, bQ, u and K below build the terms that end in al.
      state.m = state.aC ^ state.m;
      state.aC = state.m & (~state.aX);
      state.aC = state.aC & (~state.K);
      state.aZ = state.m & state.e;
      state.aZ = state.u ^ state.aZ;
      state.z = state.e ^ state.m;
      // H = bi ^ (m & ~bi) equals m | bi. Example: m = 1100 and bi = 1010 give 0100 and then 1110.
      state.H = state.m & (~state.bi);
      state.H = state.bi ^ state.H;
      state.H = state.H | state.K;
      state.b = state.m & state.e;
      state.b = state.as ^ state.b;
      // as is read into b just before as is overwritten; as then becomes a new chain masked by K
      // and C.
      state.as = state.m & (~state.bQ);
      state.as = state.bi ^ state.as;
      state.r = state.as | state.K;
      state.r = state.z ^ state.r;
      state.as = state.as | state.K;
      state.as = state.b ^ state.as;
      state.as = state.C | state.as;
      state.b = state.m & (~state.u);
      state.b = state.aU ^ state.b;
      state.H = state.b ^ state.H;
      state.ba = state.m & state.ba;
      state.ba = state.K | state.ba;
      state.b = state.m & (~state.e);
      state.b = state.bQ ^ state.b;
      state.ba = state.b ^ state.ba;
      state.as = state.ba ^ state.as;
      state.bz = state.m & (~state.bz);
      state.bz = state.aX ^ state.bz;
      state.aC = state.bz ^ state.aC;
      state.bz = state.m & (~state.bQ);
      state.bz = state.bz & (~state.K);
      state.bz = state.aZ ^ state.bz;
      state.bz = state.bz & (~state.C);
      state.bz = state.r ^ state.bz;
      // bQ's earlier reads in this block saw its entry value; the updated bQ is folded into az
      // and, further down, into aK.
      state.bQ = state.m & state.bQ;
      state.bQ = state.bi ^ state.bQ;
      state.az = state.bQ ^ state.az;
      state.az = state.C | state.az;
      state.az = state.H ^ state.az;
      state.H = state.ag & (~state.az);
      state.H = state.as ^ state.H;
      // al absorbs H, where H = (ag & ~az) XOR as; H is then reused immediately as F & ~al.
      state.al = state.H ^ state.al;
      // Below, F, N, ad and V select among subsets of al and H. Example: al = 1100 and F = 1010
      // give H = F & ~al = 0010 and aU = al ^ F = 0110.
      state.H = state.F & (~state.al);
      state.bi = state.N & (~state.H);
      state.r = state.H ^ state.N;
      state.r = state.r & (~state.ad);
      state.aZ = state.N & state.H;
      state.aZ = state.aZ & (~state.ad);
      state.aZ = state.H ^ state.aZ;
      state.aX = state.F & (~state.H);
      // N & ~aX and aX share no bits, so ba = aX ^ (N & ~aX) equals aX | N.
      state.ba = state.N & (~state.aX);
      state.ba = state.aX ^ state.ba;
      state.aX = state.N & (~state.aX);
      state.aX = state.ad | state.aX;
      state.b = state.N & (~state.H);
      state.aU = state.al ^ state.F;
      state.z = state.N & state.aU;
      state.z = state.H ^ state.z;
      state.bM = state.N & state.aU;
      state.ap = state.aU ^ state.N;
      state.ap = state.ap & (~state.ad);
      state.bi = state.aU ^ state.bi;
      state.aX = state.bi ^ state.aX;
      state.aU = state.N & (~state.aU);
      state.aU = state.H ^ state.aU;
      state.W = state.aU ^ state.W;
      state.W = state.V & (~state.W);
      state.aU = state.al & state.F;
      state.aU = state.N & state.aU;
      state.aU = state.F ^ state.aU;
      state.aU = state.ad | state.aU;
      state.H = state.N & (~state.al);
      state.aU = state.H ^ state.aU;
      state.bu = state.al & (~state.bu);
      state.bu = state.am ^ state.bu;
      // m is updated a second time by bu, after every read of its previous value in this block.
      state.m = state.bu ^ state.m;
      state.ci = state.ci & (~state.al);
      state.ci = state.aI ^ state.ci;
      // E is updated for the second time; the later steps combining E with ai, w and o read this
      // value.
      state.E = state.ci ^ state.E;
      state.ci = state.al | state.F;
      state.bo = state.ci ^ state.bo;
      state.bu = state.ad & (~state.bo);
      state.bu = state.ba ^ state.bu;
      state.bu = state.V & (~state.bu);
      state.bo = state.ad | state.bo;
      state.am = state.ad & (~state.ci);
      state.am = state.bi ^ state.am;
      state.am = state.V & state.am;
      state.bi = state.N & state.al;
      state.bh = state.al & (~state.bh);
      state.bh = state.aI ^ state.bh;
      state.A = state.bh ^ state.A;
      state.bh = state.Y & state.A;
      state.aI = state.I ^ state.A;
      state.H = state.I & state.A;
      state.cg = state.I & (~state.A);
      state.bk = state.A | state.cg;
      state.ce = state.A & (~state.I);
      state.aO = state.A | state.I;
      state.aq = state.N & (~state.al);
      state.aq = state.al ^ state.aq;
      state.bm = state.aq & (~state.ad);
      state.cc = state.al & state.cc;
      state.cc = state.s ^ state.cc;
      // O absorbs cc, which is now s ^ (al & cc).
      state.O = state.cc ^ state.O;
      state.bt = state.al ^ state.bt;
      state.aN = state.bt ^ state.aN;
      state.ap = state.bt ^ state.ap;
      state.ap = state.V & state.ap;
      state.ap = state.aN ^ state.ap;
      state.aN = state.al & (~state.F);
      state.bM = state.aN ^ state.bM;
      state.r = state.bM ^ state.r;
      state.W = state.r ^ state.W;
      state.bv = state.aN ^ state.bv;
      state.bv = state.bv & (~state.ad);
      state.bv = state.z ^ state.bv;
      state.bv = state.V & state.bv;
      state.bv = state.aZ ^ state.bv;
      state.bv = state.aL | state.bv;
      state.bi = state.aN ^ state.bi;
      state.bi = state.V & (~state.bi);
      state.bi = state.aX ^ state.bi;
      state.bv = state.bi ^ state.bv;
      // i absorbs bv, built from aN, z and aZ masked by ad, V and aL; bv is then reused as
      // scratch.
      state.i = state.bv ^ state.i;
      state.bv = state.N & state.aN;
      state.bv = state.aN ^ state.bv;
      state.bv = state.bv & (~state.ad);
      state.bv = state.ci ^ state.bv;
      state.bu = state.bv ^ state.bu;
      state.bu = state.bu & (~state.aL);
      state.bu = state.W ^ state.bu;
      state.bu = state.bu ^ state.ag;
      state.b = state.aN ^ state.b;
      state.bm = state.b ^ state.bm;
      state.am = state.bm ^ state.am;
      state.aN = state.F | state.aN;
      state.bm = state.aN ^ state.N;
      state.bm = state.bm & (~state.ad);
      state.bm = state.aq ^ state.bm;
      state.bm = state.V & (~state.bm);
      state.bm = state.aU ^ state.bm;
      state.bm = state.aL | state.bm;
      state.bm = state.ap ^ state.bm;
      state.ai = state.bm ^ state.ai;
      // After ai absorbs bm, bm = (E | ai) ^ ai, which is E & ~ai. Example: E = 1100 and ai = 1010
      // give 1110 ^ 1010 = 0100.
      state.bm = state.E | state.ai;
      state.bm = state.ai ^ state.bm;
      state.ap = state.ai & (~state.E);
      state.aU = state.ai & (~state.bs);
      state.aq = state.ai & (~state.E);
      state.b = state.E | state.ai;
      state.W = state.ai & (~state.E);
      state.aN = state.N & state.aN;
      state.aN = state.ci ^ state.aN;
      state.bo = state.aN ^ state.bo;
      state.bo = state.V & state.bo;
      state.aN = state.ad | state.aN;
      state.aN = state.ba ^ state.aN;
      state.bo = state.aN ^ state.bo;
      state.bo = state.bo & (~state.aL);
      state.bo = state.am ^ state.bo;
      // k absorbs bo; k is combined below with ci, aX, bi, bV and cg.
      state.k = state.bo ^ state.k;
      state.az = state.az & (~state.ag);
      state.az = state.as ^ state.az;
      // ab absorbs az, and the following steps split ab against D, T, L, bg, bP, aA and aQ.
      state.ab = state.az ^ state.ab;
      state.az = state.D ^ state.ab;
      state.az = state.az & (~state.L);
      state.as = state.ab & state.bg;
      state.as = state.as & (~state.L);
      state.bo = state.ab & state.bP;
      state.bo = state.aA ^ state.bo;
      state.bo = state.bo & (~state.L);
      state.am = state.ab & state.aA;
      state.am = state.aA ^ state.am;
      state.aN = state.ab & (~state.D);
      state.aN = state.aN & state.L;
      state.ba = state.ab & (~state.T);
      state.bj = state.ba ^ state.bj;
      state.bj = state.aj & state.bj;
      state.ba = state.ab & (~state.T);
      state.ba = state.aQ ^ state.ba;
      state.bo = state.ba ^ state.bo;
      state.bj = state.bo ^ state.bj;
      state.bj = state.bj | state.h;
      state.bo = state.aR ^ state.ab;
      state.bo = state.bo ^ state.L;
      state.ba = state.ab & (~state.D);
      state.ba = state.D ^ state.ba;
      state.ci = state.ba & (~state.L);
      state.ci = state.aA ^ state.ci;
      state.ba = state.L | state.ba;
      state.ba = state.ab ^ state.ba;
      state.ba = state.aj & state.ba;
      state.ba = state.ci ^ state.ba;
      state.bj = state.ba ^ state.bj;
      // c absorbs bj; bj, ba and bv each start as c & ~bT.
      state.c = state.bj ^ state.c;
      state.bj = state.c & (~state.bT);
      state.ba = state.c & (~state.bT);
      state.ci = state.cg & state.c;
      state.ci = state.k | state.ci;
      state.bv = state.c & (~state.bT);
      state.bv = state.c ^ state.bv;
      state.bi = state.aI & (~state.c);
      state.aX = state.c & (~state.ce);
      state.aX = state.aX & (~state.k);
      state.aZ = state.ab & (~state.D);
      state.aZ = state.bg ^ state.aZ;
      state.av = state.aZ ^ state.av;
      state.av = state.aj & state.av;
      state.aZ = state.ab & state.bg;
      state.aZ = state.aA ^ state.aZ;
      state.z = state.ab & state.T;
      state.aN = state.z ^ state.aN;
      state.aN = state.aj & state.aN;
      state.aN = state.as ^ state.aN;
      state.aN = state.h | state.aN;
      state.z = state.L | state.z;
      state.z = state.am ^ state.z;
      state.av = state.z ^ state.av;
      state.aR = state.ab & state.aR;
      state.aR = state.D ^ state.aR;
      state.ar = state.aR ^ state.ar;
      state.ar = state.aj & (~state.ar);
      state.bP = state.bP ^ state.ab;
      state.aR = state.ab & (~state.bg);
      state.aR = state.bN ^ state.aR;
      state.aR = state.L & (~state.aR);
      state.aR = state.aZ ^ state.aR;
      state.aJ = state.aR ^ state.aJ;
      state.aN = state.aJ ^ state.aN;
      // e absorbs aN; the block below splits the new e, A and Y into many terms.
      state.e = state.aN ^ state.e;
      state.aN = state.m & state.e;
      state.aJ = state.e & state.A;
      state.aR = state.Y & state.aJ;
      state.bh = state.aJ ^ state.bh;
      state.bN = state.e & (~state.A);
      // z = e & ~(e & ~A), which is e AND A. Example: e = 1100 and A = 1010 give bN = 0100 and z =
      // 1000.
      state.z = state.e & (~state.bN);
      state.am = state.Y & (~state.z);
      state.as = state.Y & (~state.bN);
      state.r = state.Y & state.bN;
      state.bM = state.Y & state.bN;
      state.bt = state.Y & state.bN;
      state.bt = state.A ^ state.bt;
      state.aR = state.bN ^ state.aR;
      state.cc = state.Y & state.bN;
      state.bN = state.Y & (~state.bN);
      state.bN = state.A ^ state.bN;
      state.s = state.Y & (~state.e);
      state.s = state.e ^ state.s;
      state.bK = state.A ^ state.e;
      state.as = state.bK ^ state.as;
      state.bq = state.Y & (~state.bK);
      state.bq = state.aJ ^ state.bq;
      state.aJ = state.Y & state.bK;
      state.aJ = state.z ^ state.aJ;
      // z is reused as A | e, then as A & ~e; bH = (A & ~e) | e is again A | e.
      state.z = state.A | state.e;
      state.cc = state.z ^ state.cc;
      state.am = state.z ^ state.am;
      state.bL = state.Y & (~state.e);
      state.bL = state.bK ^ state.bL;
      state.aB = state.Y & (~state.e);
      state.aB = state.z ^ state.aB;
      state.z = state.A & (~state.e);
      state.bR = state.Y & state.z;
      state.bM = state.z ^ state.bM;
      state.bH = state.z | state.e;
      state.by = state.Y & state.bH;
      state.by = state.bK ^ state.by;
      state.bB = state.Y & state.bH;
      state.bB = state.A ^ state.bB;
      state.bY = state.ab & (~state.aQ);
      state.bY = state.aA ^ state.bY;
      state.bY = state.L | state.bY;
      state.bY = state.aZ ^ state.bY;
      state.ar = state.bY ^ state.ar;
      state.ar = state.ar & (~state.h);
      state.ar = state.av ^ state.ar;
      // q absorbs ar; ar then becomes (q & ~G) ^ G, which is q OR G, while av, bY and aZ hold the
      // other splits of q and G.
      state.q = state.ar ^ state.q;
      state.ar = state.q & (~state.G);
      state.ar = state.G ^ state.ar;
      state.av = state.q & (~state.G);
      state.bY = state.G ^ state.q;
      state.aZ = state.q & state.G;
      state.aQ = state.ab & (~state.aQ);
      state.aQ = state.bg ^ state.aQ;
      state.az = state.aQ ^ state.az;
      state.aQ = state.aj & (~state.az);
      state.aQ = state.bo ^ state.aQ;
      state.az = state.aj & state.az;
      state.bo = state.T ^ state.ab;
      state.bo = state.bo & (~state.L);
      state.bo = state.bP ^ state.bo;
      state.az = state.bo ^ state.az;
      state.az = state.az & (~state.h);
      state.az = state.aQ ^ state.az;
      // w absorbs az; az is immediately reused as ai | w, and the splits of w and ai, masked by E,
      // feed W, aQ, bP, bg and others.
      state.w = state.az ^ state.w;
      state.az = state.ai | state.w;
      state.W = state.az ^ state.W;
      state.aQ = state.az & (~state.ai);
      state.aQ = state.E | state.aQ;
      state.bo = state.w & state.ai;
      state.bP = state.E | state.bo;
      state.bP = state.az ^ state.bP;
      state.bg = state.E | state.bo;
      state.aA = state.ai & (~state.bo);
      state.bC = state.aA ^ state.E;
      state.aq = state.w ^ state.aq;
      state.aE = state.w ^ state.ai;
      state.aD = state.E | state.aE;
      state.aD = state.bo ^ state.aD;
      state.aY = state.aE & (~state.E);
      state.aY = state.az ^ state.aY;
      state.az = state.w & (~state.ai);
      state.bg = state.az ^ state.bg;
      state.ae = state.az & (~state.E);
      state.ae = state.ai ^ state.ae;
      state.bp = state.az & (~state.E);
      state.az = state.az & (~state.E);
      state.az = state.aE ^ state.az;
      // aK takes bQ as updated in the m block, then C and aC; ag is read against aK twice, once
      // just below and once just before J is updated.
      state.aK = state.bQ ^ state.aK;
      state.aK = state.C | state.aK;
      state.aK = state.aC ^ state.aK;
      state.aC = state.ag & (~state.aK);
      state.aC = state.bz ^ state.aC;
      // X absorbs aC; the X-gated values below, masked by bE, end in o.
      state.X = state.aC ^ state.X;
      state.bI = state.X | state.bI;
      state.bI = state.aV ^ state.bI;
      state.bI = state.bE | state.bI;
      state.au = state.X | state.au;
      state.au = state.bx ^ state.au;
      state.bU = state.X | state.bU;
      state.bU = state.ao ^ state.bU;
      state.bU = state.bU & (~state.bE);
      state.bO = state.bO & (~state.X);
      state.bO = state.aW ^ state.bO;
      state.aw = state.X | state.aw;
      state.aw = state.bc ^ state.aw;
      state.aw = state.bE | state.aw;
      state.aw = state.bO ^ state.aw;
      // o absorbs aw; the aA, aS, ax and an chains earlier in this method saw the previous o,
      // while bO uses the new one right away.
      state.o = state.aw ^ state.o;
      state.aw = state.o | state.E;
      state.bO = state.b & (~state.o);
      state.bZ = state.X | state.bZ;
      state.bZ = state.ch ^ state.bZ;
      state.bI = state.bZ ^ state.bI;
      // a absorbs bI; the splits of ac against a that follow, ac & ~a recomputed into several
      // fields, feed bZ, ch, bc, aW, ao, bx and aV.
      state.a = state.bI ^ state.a;
      state.bI = state.G & (~state.a);
      state.bI = state.i & (~state.bI);
      state.bZ = state.ac & (~state.a);
      state.ch = state.ac & (~state.a);
      state.bc = state.ac & state.a;
      state.aW = state.ac & state.a;
      state.aW = state.E & (~state.aW);
      state.ao = state.ac & (~state.a);
      state.av = state.a & state.av;
      state.bY = state.bY & (~state.a);
      state.bx = state.ac & (~state.a);
      state.bx = state.bx & state.E;
      state.aV = state.ac & (~state.a);
      state.n = state.n & (~state.X);
      state.n = state.bX ^ state.n;
      state.n = state.bE | state.n;
      state.n = state.au ^ state.n;
      // K absorbs n; the m block earlier in transform used K as a mask and therefore saw its
      // previous value.
      state.K = state.n ^ state.K;
      state.bV = state.bV & (~state.X);
      state.bV = state.bw ^ state.bV;
      state.bU = state.bV ^ state.bU;
      // bb absorbs bU; each step below combines bb with I, A, ce, bk, aO or aI, then masks by c
      // and k.
      state.bb = state.bU ^ state.bb;
      state.bU = state.bb & state.ce;
      state.bU = state.bU & (~state.c);
      state.bV = state.ce ^ state.bb;
      state.bV = state.c | state.bV;
      state.bw = state.bb & state.I;
      state.bw = state.H ^ state.bw;
      state.H = state.bw & (~state.c);
      state.n = state.bb & state.bk;
      state.n = state.c | state.n;
      state.au = state.bb & (~state.aO);
      state.au = state.aI ^ state.au;
      state.bi = state.au ^ state.bi;
      state.bi = state.bi & (~state.k);
      state.bi = state.bU ^ state.bi;
      state.bU = state.bb & (~state.I);
      state.bU = state.aI ^ state.bU;
      state.n = state.bU ^ state.n;
      state.bU = state.bb & state.I;
      state.bU = state.I ^ state.bU;
      state.bU = state.c | state.bU;
      state.cg = state.bb & state.cg;
      state.bV = state.cg ^ state.bV;
      state.bV = state.bV | state.k;
      state.cg = state.bb & state.I;
      state.cg = state.ce ^ state.cg;
      state.cg = state.cg & (~state.c);
      state.cg = state.bw ^ state.cg;
      state.cg = state.cg & (~state.k);
      state.cg = state.n ^ state.cg;
      state.n = state.c | state.bb;
      state.n = state.k & state.n;
      state.bw = state.bb & (~state.aI);
      state.bw = state.I ^ state.bw;
      state.bX = state.c | state.bw;
      state.aC = state.bb & (~state.I);
      state.aC = state.c | state.aC;
      state.aC = state.bw ^ state.aC;
      state.aO = state.bb & (~state.aO);
      state.aO = state.ce ^ state.aO;
      state.bw = state.bb & state.ce;
      state.bw = state.A ^ state.bw;
      state.bw = state.c | state.bw;
      state.bw = state.au ^ state.bw;
      state.aX = state.bw ^ state.aX;
      state.bw = state.bb & (~state.A);
      state.bw = state.aI ^ state.bw;
      state.bU = state.bw ^ state.bU;
      state.n = state.bU ^ state.n;
      state.bU = state.k | state.bU;
      state.bU = state.aC ^ state.bU;
      state.H = state.bw ^ state.H;
      state.H = state.H | state.k;
      state.H = state.aO ^ state.H;
      state.aO = state.bb & (~state.ce);
      state.aO = state.I ^ state.aO;
      state.aO = state.aO & (~state.c);
      state.bV = state.aO ^ state.bV;
      state.bk = state.bb & state.bk;
      state.bk = state.ce ^ state.bk;
      state.bX = state.bk ^ state.bX;
      state.ci = state.bX ^ state.ci;
      // ag reads its own previous value against aK; J then absorbs the result, and t, B, af and d
      // split the new J below.
      state.ag = state.aK & (~state.ag);
      state.ag = state.bz ^ state.ag;
      state.J = state.ag ^ state.J;
      state.cf = state.J | state.cf;
      state.cf = state.bD ^ state.cf;
      state.cf = state.cf & state.R;
      state.an = state.an & (~state.J);
      state.an = state.be ^ state.an;
      state.ax = state.J | state.ax;
      state.ax = state.aT ^ state.ax;
      state.aT = state.t & (~state.J);
      state.be = state.t & (~state.aT);
      state.bD = state.d | state.be;
      state.ag = state.B | state.be;
      state.be = state.B | state.be;
      state.be = state.af & state.be;
      state.bz = state.aT & (~state.B);
      state.bz = state.aT ^ state.bz;
      state.bz = state.af & state.bz;
      state.cb = state.cb & (~state.J);
      state.cb = state.bW ^ state.cb;
      state.cf = state.cb ^ state.cf;
      // g absorbs cf; the E chains earlier in transform used g as a mask and saw its previous
      // value.
      state.g = state.cf ^ state.g;
      state.cf = state.g | state.bs;
      state.cf = state.bs ^ state.cf;
      state.cb = state.cf & state.ai;
      state.cf = state.cf & state.ai;
      state.bW = state.ai & (~state.g);
      state.bW = state.aa & (~state.bW);
      state.aK = state.g | state.bs;
      state.bX = state.aK & (~state.ai);
      state.aK = state.ai | state.aK;
      state.bk = state.J ^ state.B;
      state.bk = state.af & state.bk;
      state.ce = state.J & (~state.B);
      state.ce = state.t ^ state.ce;
      state.ce = state.af & (~state.ce);
      state.ce = state.t ^ state.ce;
      state.ce = state.d | state.ce;
      state.ce = state.bz ^ state.ce;
      state.ce = state.ce & (~state.l);
      state.bA = state.J | state.bA;
      state.bA = state.ah ^ state.bA;
      state.bA = state.R & (~state.bA);
      state.bA = state.an ^ state.bA;
      // bF absorbs bA, and the next steps use bF as a mask for bV, aX, bi, H and bv before
      // updating N, T and bE.
      state.bF = state.bA ^ state.bF;
      state.bV = state.bV & (~state.bF);
      state.bV = state.n ^ state.bV;
      state.N = state.bV ^ state.N;
      state.aX = state.aX & (~state.bF);
      state.aX = state.ci ^ state.aX;
      // T is updated a second time; the T reads since its first update near the top, such as T XOR
      // D, used that first new value.
      state.T = state.aX ^ state.T;
      state.aX = state.c & (~state.bF);
      state.bi = state.bF | state.bi;
      state.bi = state.cg ^ state.bi;
      state.bE = state.bi ^ state.bE;
      state.H = state.bF | state.H;
      state.H = state.bU ^ state.H;
      // H ends as ((bF | H) ^ bU) ^ R, using the R value updated near the top of transform.
      state.H = state.H ^ state.R;
      state.bv = state.bv & (~state.bF);
      state.ay = state.J | state.ay;
      state.ay = state.bd ^ state.ay;
      state.ay = state.ay & state.R;
      // bd = J ^ t is folded into cd; cd then gives bU by XOR with af and is OR-ed with af.
      state.bd = state.J ^ state.t;
      state.cd = state.bd ^ state.cd;
      state.bU = state.cd ^ state.af;
      state.cd = state.af | state.cd;
      state.bi = state.J & (~state.t);
      state.cg = state.bi ^ state.B;
      state.cg = state.cg ^ state.af;
      // aP absorbs bi = J & ~t, and be folds the new aP in before being masked by ~d.
      state.aP = state.bi ^ state.aP;
      state.be = state.aP ^ state.be;
      state.be = state.be & (~state.d);
      state.ci = state.bi & (~state.B);
      state.bV = state.bi & (~state.B);
      state.bV = state.aT ^ state.bV;
      state.ag = state.bi ^ state.ag;
      state.n = state.af & (~state.ag);
      state.n = state.bV ^ state.n;
      state.be = state.n ^ state.be;
      state.ag = state.af & state.ag;
      state.n = state.J & (~state.B);
      state.n = state.aT ^ state.n;
      state.bk = state.n ^ state.bk;
      state.bk = state.bk & (~state.d);
      state.n = state.J & (~state.B);
      state.n = state.af & (~state.n);
      state.bV = state.B | state.J;
      state.bV = state.aT ^ state.bV;
      // bA is left as ((B | J) ^ aT) | af; like the other scratch fields, this value stays in the
      // state after transform returns.
      state.bA = state.bV | state.af;
     }
   }
