package com.cyletec;

/**
 * A tile content of the touch timetable's edit grid that a click on the tile hands to the edit
 * screen's tile click listener (EditTouchfahrplanGridLayout.tileFrameClickListener).
 */
public interface RemovableViewFactory extends ViewFactory {
}
