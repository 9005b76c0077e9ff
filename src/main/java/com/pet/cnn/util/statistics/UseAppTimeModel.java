/*
 * Response holding only the status code, message and success flag.
 */
package com.pet.cnn.util.statistics;

/**
 * memberActive/add 与 memberActive/addKnowledge 的返回
 */
public class UseAppTimeModel {

    public int code;
    public String message;
    public boolean success;
}
