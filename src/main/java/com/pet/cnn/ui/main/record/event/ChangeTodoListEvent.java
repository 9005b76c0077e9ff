/*
 * A marker event with no fields, so its type alone carries the signal.
 */
package com.pet.cnn.ui.main.record.event;

public class ChangeTodoListEvent {
}
