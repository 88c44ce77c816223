/*
 * Supplies parent edge positions to CarouselOrientation, read from a CarouselLayoutManager. The
 * mode fixed in the constructor picks the branch in each getter. Mode 0 takes the first case, and
 * every other mode shares the default case.
 */
package com.cyletec;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSnapHelper extends CarouselOrientation {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselSnapHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // Mode 1 passes 0 to the superclass and any other mode passes 1. The getters check only
        // for 0, so mode 2 passes 1 upward, like mode 0, yet still takes the default branches.
        super(i == 1 ? 0 : 1, 0);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                return carouselLayoutManager.o;
            default:
                CarouselLayoutManager carouselLayoutManager2 = this.layoutManager;
                // Mode 0 returns o unchanged, while every other mode subtracts C() from it. In
                // getParentRight the subtraction is the other way round: mode 0 subtracts E() from
                // n.
                return carouselLayoutManager2.o - carouselLayoutManager2.C();
        }
    }

    @Override
    public final int getParentLeft() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.D();
            default:
                return 0;
        }
    }

    @Override
    public final int getParentRight() {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                return carouselLayoutManager.n - carouselLayoutManager.E();
            default:
                CarouselLayoutManager carouselLayoutManager2 = this.layoutManager;
                return carouselLayoutManager2.n;
        }
    }

    @Override
    public final int getParentStart() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // In the default branch, start is n when G0() holds and 0 otherwise. Mode 0 always
                // yields 0.
                return carouselLayoutManager.G0() ? carouselLayoutManager.n : 0;
        }
    }

    @Override
    public final int getParentTop() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.F();
        }
    }
}
