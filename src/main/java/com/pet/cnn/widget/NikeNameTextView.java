/*
 * Scales a nickname's text size by its length: each character gets a width weight, and the size
 * falls linearly from 32 to 18 dip as the summed weight goes from 0 to 24, then stays at 18. The
 * constructor sets the limits and fits the initial text, and every later text change fits it
 * again.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pet.cnn.util.logs.PetLogs;

public class NikeNameTextView extends AppCompatTextView {

    private Paint testPaint;
    private float minTextSize;
    private static float DEFAULT_MAX_TEXT_SIZE = 32f;//最大字体
    private static float  DEFAULT_MIN_TEXT_SIZE = 18f;//最小字体
    private float maxTextSize;
    private float textSize;
    public NikeNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context);
        // Runs after initialise so the limits are set before the first fit.
        refitText(getText().toString());
    }

    private void initialise(Context context) {
        testPaint = new Paint();
        testPaint.set(this.getPaint());
        // The size read from the view's attributes is only logged; the next lines replace both
        // limits with the fixed defaults.
        maxTextSize = this.getTextSize();
        PetLogs.s("NikeNameTextView","initialise maxTextSize : "+maxTextSize);
        PetLogs.s("NikeNameTextView","initialise DEFAULT_MAX_TEXT_SIZE : "+DEFAULT_MAX_TEXT_SIZE);
        PetLogs.s("NikeNameTextView","initialise DEFAULT_MIN_TEXT_SIZE : "+DEFAULT_MIN_TEXT_SIZE);
        //获取文字大小区间
        maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        minTextSize = DEFAULT_MIN_TEXT_SIZE;
    }

    //按字符宽度权重缩放文字大小
    private void refitText(String text) {
        int verify = 0;

        char[] c = text.toCharArray();
        for( char a : c ) {
            String key = String.valueOf( a );
            // Digits 1 to 9, ASCII letters and the comma in the class count 1, except w and W; any
            // other character, including 0 and CJK characters, counts 2. For example "Wu" weighs 2
            // + 1 = 3.
            if (key.matches( "[1-9,a-z,A-Z]" ) && !key.matches( "[w,W]" )) {
                verify+=1;
            }else {
                verify+=2;
            }
        }


        //动态计算文字大小
        float dt = (int) (maxTextSize - minTextSize);
        // With dt = 14, a weight of 12 gives 32 - 0.5 * 14 = 25, and a weight of 24 gives exactly
        // 18.
        textSize = maxTextSize - (verify / 24.0f)*dt;

        setTextSize( TypedValue.COMPLEX_UNIT_DIP, textSize );

        // Above 24 the formula would go below 18, so the shown size is clamped, while the textSize
        // field keeps the unclamped value that gets logged.
        if (verify>24){
            setTextSize( TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MIN_TEXT_SIZE );
        }

        PetLogs.s("NikeNameTextView","initialise verify : "+verify);
        PetLogs.s("NikeNameTextView","initialise difference : "+dt);
        PetLogs.s("NikeNameTextView","initialise textSize : "+textSize);

    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged( text, start, before, after );
        PetLogs.s("NikeNameTextView","initialise text : "+text);
        refitText(text.toString());
    }


    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
    }
}
