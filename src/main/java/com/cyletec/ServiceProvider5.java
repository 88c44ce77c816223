/*
 * RxJava Supplier that on each get calls one of four static CheckInController helpers with the
 * stored controller and dependency holder, the helper chosen by kind; each call is made afresh, so
 * nothing is cached between gets.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;
import io.reactivex.rxjava3.functions.Supplier;

public final class ServiceProvider5 implements Supplier {
 public final int kind;
 public final CheckInController controller;
 public final DependencyHolder dependencies;

 public ServiceProvider5(CheckInController checkInController, DependencyHolder dependencyHolder, int i) {
  this.kind = i;
  this.controller = checkInController;
  this.dependencies = dependencyHolder;
 }

 public final Object get() {
  int i = this.kind;
  DependencyHolder dependencyHolder = this.dependencies;
  CheckInController checkInController = this.controller;
  // Kinds 0, 1 and 2 map to U0, h2 and W0; any other kind, negatives included, falls to c0.
  switch (i) {
   case 0:
    return CheckInController.U0(checkInController, dependencyHolder);
   case 1:
    return CheckInController.h2(checkInController, dependencyHolder);
   case 2:
    return CheckInController.W0(checkInController, dependencyHolder);
   default:
    return CheckInController.c0(checkInController, dependencyHolder);
  }
 }
}
