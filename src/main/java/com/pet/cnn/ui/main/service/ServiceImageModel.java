/*
 * Reply holder whose result is untyped; only code and message have fixed types.
 */
package com.pet.cnn.ui.main.service;

/**
 * Reply of serviceCover: the service cover dictionary items.
 */
public class ServiceImageModel {

    public int code;
    public String message;
    public Object result;
}
