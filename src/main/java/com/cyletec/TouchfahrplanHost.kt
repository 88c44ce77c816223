package com.cyletec

/**
 * Stand-in written from its caller (TileEditorFragment): the parent fragment that hosts the
 * touch timetable tile editor. Nothing is called through it.
 */
interface TouchfahrplanHost
