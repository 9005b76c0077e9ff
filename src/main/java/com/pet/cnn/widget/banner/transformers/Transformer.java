/*
 * Enumerates thirteen page transition style names, starting with Default.
 */
package com.pet.cnn.widget.banner.transformers;

public enum Transformer {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    Scale;
}
