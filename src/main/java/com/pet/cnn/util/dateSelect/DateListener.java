/*
 * Callback that receives the chosen date as a raw, unformatted Date.
 */
package com.pet.cnn.util.dateSelect;

import java.util.Date;

public interface DateListener {
    void complete(Date date);
}
