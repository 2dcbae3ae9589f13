/*
 * Empty marker type, used only as InitialLayoutListener's extra constructor parameter.
 */
package com.lorvavan.image_browser.photoview;

public final class AccessMarker {
}
