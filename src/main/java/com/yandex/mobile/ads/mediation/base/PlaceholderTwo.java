/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.mobile.ads.mediation.base;

public final class PlaceholderTwo {
}
