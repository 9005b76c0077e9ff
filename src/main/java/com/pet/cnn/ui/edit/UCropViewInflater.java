/*
 * Steps into appcompat's view creation. Names outside androidx go back to the usual path, and
 * androidx names are rewritten to their support-library class and built by the LayoutInflater.
 */
package com.pet.cnn.ui.edit;

import android.content.Context;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

/**
 * uCrop's crop screen runs on the old support library, whose appcompat shares its layouts with
 * AndroidX's; those layouts name AndroidX classes, so each is made as its support-library twin.
 */
public class UCropViewInflater extends AppCompatViewInflater {

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith("androidx.")) {
            // Returning null leaves the view to appcompat's normal handling.
            return null;
        }
        // For example, androidx.appcompat.widget.Toolbar becomes
        // android.support.v7.widget.Toolbar; other androidx packages pass through unchanged.
        String supportName = name.replace("androidx.appcompat.", "android.support.v7.").replace("androidx.core.", "android.support.v4.");
        try {
            return LayoutInflater.from(context).createView(context, supportName, null, attrs);
        } catch (ClassNotFoundException e) {
            // A missing class stops the inflation instead of leaving a gap in the layout.
            throw new InflateException(e);
        }
    }
}
