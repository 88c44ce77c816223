package com.cyletec

/**
 * The owner a tile-grid HandleView reports its drags to (HandleView.listener; TileEditorFragment
 * implements it). The view reaches the owner's members through its concrete fragment type.
 */
interface HandleListener
