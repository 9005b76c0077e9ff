/*
 * Rewraps a TextView's text by hand, so that each line breaks at the character that would overflow
 * the view's content width. setAdaptiveText first stores the raw text, then reads it back,
 * measures it with the view's own Paint and stores the rewrapped result. The width comes from
 * getWidth, so the result is meaningful only once the view has been laid out.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按控件宽度自动换行的TextView
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String text){
        // The raw text is set first because adaptiveText reads its input back through getText.
        setText(text);
        setText(adaptiveText(this));
    }

    private String adaptiveText(TextView textView){
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // Content width excludes padding; before layout getWidth is 0, so width is zero or
        // negative and every character lands on its own line.
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        String oldText = text.replaceAll("\r", "");
        String[] oldTextLines = oldText.split("\n");
        StringBuilder textBuffer = new StringBuilder();
        for (String line : oldTextLines) {
            // A source line that fits is copied whole, without per-character measuring.
            if(paint.measureText(line) <= width){
                textBuffer.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // a character wider than the whole line still goes on its own line
                    if(lineWidth <= width || lineWidth == charWidth){
                        textBuffer.append(ch);
                    } else {
                        // Example: width 100 and 40-pixel characters give running widths 40, 80,
                        // 120; at 120 a break is written, the sum resets, and --i retries the same
                        // character on the new line, where it counts 40.
                        textBuffer.append("\n");
                        lineWidth = 0;
                        -- i;
                    }
                }
            }
            textBuffer.append("\n");
        }
        // Every source line, the last included, got a trailing newline; removing the final one
        // keeps empty input empty.
        if (textBuffer.length() > 0) {
            textBuffer.deleteCharAt(textBuffer.length() - 1);
        }
        return textBuffer.toString();
    }
}
