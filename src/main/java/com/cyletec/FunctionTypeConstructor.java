/*
 * Type constructor backed by one lt3 descriptor. Most queries return the descriptor or its
 * parameter list. f() builds the supertypes: it picks built-in class ids from the descriptor's
 * kind g and arity h, resolves each id against the built-ins, and fills in type arguments from the
 * descriptor's own parameters.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Type constructor of a numbered function class; its supertypes are the matching built-in
 * function classes.
 */
public final class FunctionTypeConstructor extends w {
  public final lt3 classDescriptor;

  public FunctionTypeConstructor(lt3 classDescriptor) {
    super(classDescriptor.e);
    this.classDescriptor = classDescriptor;
  }


  @Override
  public final uv0 a() {
    return classDescriptor;
  }

  @Override
  public final boolean c() {
    return true;
  }

  @Override
  public final Collection f() {
    final int arity = classDescriptor.h;
    ot3 kind = classDescriptor.g;
    Iterable numberedClassIds;
    switch (kind) {
      case Function:
        numberedClassIds = buf.n(lt3.l);
        break;
      case KFunction:
        // The K kinds get two ids: lt3.m, plus the plain Function or SuspendFunction class
        // numbered with the same arity.
        numberedClassIds = buf.o(new gv0[]{
            lt3.m,
            new gv0(e59.j, ot3.Function.numberedClassName(arity))});
        break;
      case SuspendFunction:
        numberedClassIds = buf.n(lt3.l);
        break;
      case KSuspendFunction:
        numberedClassIds = buf.o(new gv0[]{
            lt3.m,
            new gv0(e59.e, ot3.SuspendFunction.numberedClassName(arity))});
        break;

      default:
        mt8.d();
        return null;
    }

    nz5 builtIns = ((hw6) classDescriptor.f).f_3();
    List parameters = classDescriptor.k;
    ArrayList result = new ArrayList<>(oy0.A(numberedClassIds, 10));
    for (gv0 id : (Iterable<gv0>) numberedClassIds) {
      lz5 descriptor = kqf.b(builtIns, id);
      // An id that the built-ins cannot resolve stops the whole computation with an
      // IllegalStateException naming that id.
      if (descriptor == null) {
        throw new IllegalStateException(("Built-in class " + id + " not found").toString());
      }
      // The resolved class's parameter count decides how many of this descriptor's parameters
      // supply its arguments.
      Iterable lastParameters =
      ny0.z0(
          descriptor.m().getParameters().size(),
          parameters);
      ArrayList list = new ArrayList<>(oy0.A(lastParameters, 10));
      for (Object element : lastParameters) {
        n9a parameter = (n9a) element;
        // Each chosen parameter becomes one argument that wraps its R() value.
        list.add(new h59(parameter.R()));
      }
      result.add(zq1.e(
          n8a.c,
          descriptor,
          list));
    }
    return ny0.E0(result);
  }

  @Override
  public final List getParameters() {
    return classDescriptor.k;
  }

  @Override
  public final ex2 h() {
    return ex2.k;
  }

  @Override
  public final lz5 m_3() {
    return classDescriptor;
  }

  @Override
  public final String toString() {
    return classDescriptor.toString();
  }
}
