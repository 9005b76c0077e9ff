package com.pet.cnn.ui.edit.msg.body;

/**
 * An animation filter is held down.
 */
public class LongClickAnimationFilter {
}
