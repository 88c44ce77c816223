/*
 * Contract for arranging with an offset, a Resolver and two int arrays; the weight defaults to
 * zero.
 */
package com.cyletec;

public interface ArrangementStrategy {

  default float getWeight() {
    return 0.0F;
  }

  void arrange(int offset_1, Resolver size, int[] position, int[] spacing_2);
}
