/*
 * Growable table that maps Android state sets to entries and keeps a default entry; the parallel
 * arrays stateSets and states are filled up to index count.
 */
package com.cyletec;

import android.util.StateSet;

public final class StateListSelector {
  public int count;
  public StateEntry defaultState;
  public int[][] stateSets;
  public StateEntry[] states;
  public StateOverride firstOverride;
  public StateOverride secondOverride;
  public StateOverride thirdOverride;
  public StateOverride fourthOverride;

  /**
   * StateSet.WILD_CARD is empty, so this entry becomes the default as well as the first row.
   */
  public StateListSelector(StateEntry entry) {
    this.reset();
    this.addState(StateSet.WILD_CARD, entry);
  }

  /**
   * Leaves the arrays null, so reset must run before addState.
   */
  public StateListSelector() {}

  public final void reset() {
    defaultState=new StateEntry();
    int[][] var1 = new int[10][];
    stateSets=var1;
    StateEntry[] var2 = new StateEntry[10];
    states=var2;
  }

  public final void addState(int[] stateSet, StateEntry entry) {
    // The first entry, or one matching any state, becomes the default.
    if(this.count==0||stateSet.length==0) {
      defaultState=entry;
    }

    // Grow both arrays by 10 slots when full.
    if(this.count>=stateSets.length) {
      // With count 10 and ten slots, both arrays become 20 long and keep their first 10 rows.
      int newSize=this.count+10;
      int[][] var3 = new int[newSize][];
      System.arraycopy(this.stateSets, 0, var3, 0, this.count);
      stateSets=var3;
      StateEntry[] var4 = new StateEntry[newSize];
      System.arraycopy(states, 0, var4, 0, this.count);
      states=var4;
    }

    this.stateSets[this.count]=stateSet;
    this.states[this.count]=entry;
    ++count;
  }
}
