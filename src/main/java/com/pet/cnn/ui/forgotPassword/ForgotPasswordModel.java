/*
 * Declares an empty class with no fields or methods at all.
 */
package com.pet.cnn.ui.forgotPassword;

public class ForgotPasswordModel {

}
