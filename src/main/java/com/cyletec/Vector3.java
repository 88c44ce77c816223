package com.cyletec;

/**
 * A 3-component float vector (x = a, y = b, z = c), as AnimatedIlluView sets up the camera's eye,
 * center and up vectors. Written from its caller.
 */
public final class Vector3 {
    public float a;
    public float b;
    public float c;
}
