/*
 * Declares a public class with no fields or methods.
 */
package com.xiaopo.flying.sticker.extra;

public class TextMeasureHelper {
}
