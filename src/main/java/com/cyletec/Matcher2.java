package com.cyletec;

public interface Matcher2 extends FlowSubscriber {

  boolean matches(Object obj);

}
