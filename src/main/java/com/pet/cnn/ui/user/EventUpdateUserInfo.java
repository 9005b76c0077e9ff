/*
 * Declares an empty class with no fields or methods, so only its type carries meaning.
 */
package com.pet.cnn.ui.user;

public class EventUpdateUserInfo {
}
