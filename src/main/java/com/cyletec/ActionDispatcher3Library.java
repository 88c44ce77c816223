package com.cyletec;

/**
 * The kind of ActionDispatcher3 that no file builds (apply kind 14: the journey-state restore of the
 * check-in store CheckInManager2 of another version), moved out of it as it stands; nothing in the app
 * builds this kind, so this file stays out of the build.
 */
final class ActionDispatcher3Library implements ValueTransform
{
  public final /* synthetic */ int caseId;
  public final /* synthetic */ Object receiver;
  public final /* synthetic */ Object arg1;
  public final /* synthetic */ Object arg2;

  /* synthetic */ ActionDispatcher3Library(Object target, Object first, Object second, int i)
  {
    this.caseId = i;
    this.receiver = target;
    this.arg1 = first;
    this.arg2 = second;
  }

  @Override
  public Object apply(Object value)
  {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      case 14:
        CheckInManager2 checkInManager2 = (CheckInManager2) target;
        WorkScheduler workScheduler = (WorkScheduler) first;
        return CheckInManager2.restoreJourneyState((ClockSource2) second, checkInManager2, workScheduler, (Boolean) value);
      default:
        throw new IllegalStateException("case " + i);
    }
  }
}
