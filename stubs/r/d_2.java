// Stand-in for androidx ConstraintSet.Constraint (short field names): one child's constraints, size, margins and transform.
package r;

public class d_2 {
    /** View id, width, height, guide begin, end and percent. */
    public int d, b, c, e, f;
    public float g;
    /** Anchors as in c_2: h..p = c_2 d..l, q..t = c_2 p..s; x, y, z circle. */
    public int h, i, j, k, l, m, n, o, p, q, r, s, t, x, y;
    public float u, v, z;
    public String w;
    /** Editor x, y, orientation; margins left, right, top, bottom, end, start; visibility. */
    public int A, B, C, D, E, F, G, H, I, J;
    /** Vertical and horizontal weight, horizontal and vertical chain style. */
    public float Q, R;
    public int S, T;
    /** Alpha, elevation (applied when V), rotations, scales, pivot (NaN = automatic), translations. */
    public float U = 1f, W, X, Y, Z, a0 = 1f, b0 = 1f, c0 = Float.NaN, d0 = Float.NaN, e0, f0, g0;
    public boolean V;
    /** Constrained width and height; match-constraint defaults, maximums, minimums, percents. */
    public boolean h0, i0;
    public int j0, k0, l0, m0, n0, o0;
    public float p0, q0;
    /** Barrier margin, direction and referenced ids. */
    public int r0, s0;
    public int[] u0;
}
