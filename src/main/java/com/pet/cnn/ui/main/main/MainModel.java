/*
 * An empty class with no fields or methods, so it carries no state.
 */
package com.pet.cnn.ui.main.main;

public class MainModel {


}
