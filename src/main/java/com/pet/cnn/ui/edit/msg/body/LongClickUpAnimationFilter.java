package com.pet.cnn.ui.edit.msg.body;

/**
 * A held animation filter is let go.
 */
public class LongClickUpAnimationFilter {
}
