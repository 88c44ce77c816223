/*
 * Holds long constants copied from dy6's static fields, several of them under more than one name.
 * The lowercase fields are set by their initializers and the uppercase ones by the static block.
 * Java runs both in textual order, so each value the block reads from this class, such as e and a,
 * is already set.
 */
package com.cyletec;

public abstract class MetricIds {
    public static final long A;
    public static final long B;
    public static final long C;
    public static final long D;
    public static final long E;
    public static final long F;
    public static final long G;
    public static final long H;
    public static final long I;
    public static final long J;
    public static final long K;
    public static final long L;
    public static final long M;
    public static final long N;
    public static final long O;
    public static final long P;
    public static final long Q;
    public static final long R;
    public static final long S;
    public static final long T;
    public static final long U;
    public static final long a = dy6.u;
    public static final long b = dy6.c;
    public static final long c = dy6.d;
    public static final long d = dy6.s;
    public static final long e = dy6.D;
    public static final long f = dy6.j;
    public static final long g = dy6.f;
    public static final long h = dy6.b;
    public static final long i = dy6.a;
    public static final long j = dy6.A;
    public static final long k = dy6.z;
    /**
     * These aliases read fields declared above them, so l equals k, p equals o, r equals g and v
     * equals u.
     */
    public static final long l = k;
    public static final long m = dy6.B;
    public static final long n = dy6.G;
    public static final long o = dy6.F;
    public static final long p = o;
    public static final long q = dy6.H;
    public static final long r = g;
    public static final long s = dy6.v;
    public static final long t = dy6.M;
    public static final long u = dy6.L;
    public static final long v = u;
    public static final long w = dy6.N;
    public static final long x = dy6.w;
    public static final long y = dy6.x;
    public static final long z = dy6.C;

    static {
        long base = dy6.E;
        A = base;
        B = base;
        C = e;
        D = dy6.e;
        E = dy6.I;
        F = dy6.K;
        G = F;
        H = dy6.J;
        I = a;
        J = I;
        K = dy6.r;
        L = dy6.q;
        M = dy6.p;
        N = dy6.t;
        O = dy6.g;
        P = dy6.o;
        Q = dy6.y;
        R = dy6.O;
        S = dy6.Q;
        T = S;
        U = dy6.P;
    }
}
