/*
 * Callback contract that receives an event object together with a map of tags.
 */
package com.cyletec;

import java.util.Map;

public interface EventListener2 {
    void onEvent(Object tag, Map tags);
}
