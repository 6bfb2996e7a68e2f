/*
 * Holds the int words that every BlockTransform reads and overwrites in place. A round keeps its
 * results in the CipherState it was built on, so BlockTransformTest can check that a second round
 * built on the same instance continues from where the first one left off.
 */
package unnamed;

/**
 * The shared words that the bitsliced rounds read and overwrite in place. Each bit position of a
 * word is one lane of the circuit.
 */
final class CipherState {
	/**
	 * Every word starts at zero, as Java int fields do, and BlockTransformTest checks that an
	 * all-zero state stays all zero through BitsliceRound2. The test reaches every declared field
	 * through reflection with setInt and getInt, so a field here that is not an int would make
	 * those loops throw.
	 */
	int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB;
	int aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV;
	int aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap;
	int aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ;
	int bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd;
	int be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx;
	int by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce;
	int cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy;
	int cz, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, w0, w1, w2, w3, w4, w6;
	int w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w21, w22, w23;
	int w24, w25, w26, w27, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
	int w40, w41, w42, w43, w44, w45, w46, w47, w48, w50, w51, w52, w53, w54, w55;
	int w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70;
	int w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w85, w86;
	int w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101;
	int w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113;
	int w114, w115, w116, w117, w118, w119, w120, w121, w122, w124, w125, w126;
	int w127, w128, w129, w130, w131, w132, w133, w134, w136, w137, w138, w139;
	int w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151;
	int w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163;
	int w164, w165, w166, w167, w168, w169, w170, w171, w172, w173, w174, w175;
	int w176, w177, w178, w179, w180, w181, w182, w183, w184, w185, w186, w187;
	int w188, x, y, z;
}
