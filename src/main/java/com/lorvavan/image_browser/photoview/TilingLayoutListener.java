/*
 * Calls startTiling on every global layout, without the parent's threshold update, laidOut flag or
 * self-removal.
 */
package com.lorvavan.image_browser.photoview;

public class TilingLayoutListener extends TileManager.InitialLayoutListener {
    public final TileManager tileManager;

    public TilingLayoutListener(TileManager tileManager) {
        tileManager.super();
        this.tileManager = tileManager;
    }

    @Override
    public void onGlobalLayout() {
        tileManager.startTiling();
    }
}
