/*
 * Declares an empty final class with no members or behavior of its own.
 */
package com.lorvavan.video.base.netbase;

public final class NetBaseStub {
}
