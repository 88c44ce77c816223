/*
 * Builder-style interface in which every configuring method returns rt3 so calls can be chained,
 * and build produces the st3.
 */
package com.cyletec;

import java.util.List;

public interface rt3 {
    rt3 A(yo p0);

    rt3 B();

    rt3 C();

    rt3 H(ru1 p0);

    rt3 L(u46 p0);

    rt3 M();

    rt3 a(uy5 p0);

    st3 build();

    rt3 d(List p0);

    rt3 e(sy4 p0);

    rt3 k();

    rt3 q();

    rt3 r();

    rt3 s(h15 p0);

    rt3 t(q32 p0);

    rt3 v();

    rt3 x(nm0 p0);
}
