/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvavan.image_browser;

public final class BrowserConstants {
}
