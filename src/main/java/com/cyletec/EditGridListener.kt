package com.cyletec

/**
 * Stand-in written from its callers: the owner an EditTouchfahrplanGridLayout reports to
 * (EditTouchfahrplanGridLayout.listener; TileEditorFragment implements it). The layout reaches the
 * owner's members through its concrete fragment type.
 */
interface EditGridListener
