package com.pet.cnn;

/** What the data-binding compiler generates: the ids of bindable properties. */
public class BR {
    public static final int _all = 0;

    public static final int member = 1;
}
