/*
 * Only code and message are read; MessageFragment treats code 200 as success.
 */
package com.pet.cnn.ui.main.message;

/**
 * Reply of aKeyReadAll: marks every notice read.
 */
public class AKeyReadAllModel {

    public int code;
    public String message;
    public Object result;
}
