/*
 * Supplies the dependencies of a CommuteNotificationFragment, chosen by caseId. Cases 0 to 3
 * create or look up a single service from the fragment's context, so they need the fragment to be
 * attached. The default case combines three values held by the fragment into a TaskFactory.
 */
package com.cyletec;

import android.content.Context;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory5 implements Function0 {
  public final int caseId;

  public final CommuteNotificationFragment fragment;

  public ServiceFactory5(final CommuteNotificationFragment fragment, final int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        {
          String prefix = CommuteNotificationFragment.requestKeyPrefix;
          // Objects.requireNonNull only turns a null context into a NullPointerException here;
          // each call builds a new manager.
          return new NotificationChannelManager2(Objects.requireNonNull(this.fragment.requireContext()));
        }

      case 1:
        {
          String prefix = CommuteNotificationFragment.requestKeyPrefix;
          ServiceKey key = PushPreferences.PROVIDER;
          Context context = this.fragment.requireContext();
          context.getClass();
          return (PushPreferences) key.get(context);
        }

      case 2:
        {
          String prefix = CommuteNotificationFragment.requestKeyPrefix;
          ServiceKey key = Tracker.PROVIDER;
          Context context = this.fragment.requireContext();
          context.getClass();
          return (Tracker) key.get(context);
        }

      case 3:
        {
          String prefix = CommuteNotificationFragment.requestKeyPrefix;
          ServiceKey key = MyJourneysSyncService.PROVIDER;
          Context context = this.fragment.requireContext();
          context.getClass();
          return (MyJourneysSyncService) key.get(context);
        }

      default:
        {
          // The default case reads the fragment's three properties instead of the context, so the
          // values they yield must match these casts or a ClassCastException follows.
          PushPreferences pushPreferences = (PushPreferences) this.fragment.pushViewModelLazy.getValue();
          NotificationChannelManager2 channelManager = (NotificationChannelManager2) this.fragment.sharedViewModelLazy.getValue();
          MyJourneysSyncService syncService = (MyJourneysSyncService) this.fragment.resultViewModelLazy.getValue();
          return new TaskFactory(pushPreferences, channelManager, syncService);
        }
    }
  }
}
