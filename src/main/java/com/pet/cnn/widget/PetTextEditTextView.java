/*
 * An EditText that reports the back key being released before the input method handles it, through
 * an optional listener set with setOnKeyboardDownEvent.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class PetTextEditTextView extends AppCompatEditText {

    public PetTextEditTextView(Context context) {
        super(context);
    }

    public PetTextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PetTextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnKeyboardDownEvent mEvent;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back is handled here; the press and every other key go straight to
        // super.
        if (keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP){
            super.onKeyPreIme(keyCode, event);
            Log.d("onKeyPreIme",keyCode+"-"+event.getAction());
            if (mEvent!=null){
                mEvent.onKeyDown();
            }
            // Returning false leaves the event unconsumed, so normal dispatch of the back key
            // continues after the listener runs.
            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }


    public void setOnKeyboardDownEvent(OnKeyboardDownEvent event){
        this.mEvent = event;
    }


    public interface OnKeyboardDownEvent{
        void onKeyDown();
    }

}
