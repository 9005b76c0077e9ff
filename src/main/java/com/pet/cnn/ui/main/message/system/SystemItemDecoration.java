/*
 * Draws a thin divider under the children of a vertical RecyclerView. The constructor turns the
 * line color opaque and converts the 16dp side inset and 0.5dp height to pixels. getItemOffsets
 * reserves mHeight pixels below each item, and onDraw paints the line into that gap through
 * drawVertical and drawBottom. Any other orientation gets no offset and no line.
 */
package com.pet.cnn.ui.main.message.system;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.util.DisplayUtil;

public class SystemItemDecoration extends RecyclerView.ItemDecoration{

    private static final int defaultMarginInDp = 16;
    private final int orientation;
    private final Drawable mLine;
    private final int xMargin;
    private final int mHeight;
    private final int mWidth;
    private final float defaultDividerHeight = 0.5f;

    public SystemItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        mLine = new ColorDrawable(opaqueColor(context.getResources().getColor(R.color.color_EEEEEE)));
        xMargin = DisplayUtil.dip2px(context,defaultMarginInDp);
        mWidth = DisplayUtil.getScreenWidth(context);
        mHeight = DisplayUtil.dip2px(context,defaultDividerHeight);
    }

    /**
     * 获取不透明的颜色
     */
    public static int opaqueColor(int color) {
        int alpha = Color.alpha(color);
        // A fully transparent color is returned unchanged and stays invisible. Any other alpha is
        // forced to 0xFF, so 0x80EEEEEE becomes 0xFFEEEEEE.
        if (alpha == 0) {
            return color;
        }
        return Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color));
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The save/restore pair keeps any canvas state changes made while drawing from reaching
        // later drawing.
        c.save();
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent, state);
        }
        c.restore();

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap is reserved under every item, including the last one, even though
            // drawVertical paints no line there.
            outRect.set(0, 0, 0, mHeight);
        }
    }
    //重绘纵向
    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            //最后一项不画底部线
            if (childCount - 1 != i) {
                drawBottom(child, c);
            }

        }

    }
    //画底部线
    public void drawBottom(View child, Canvas c) {
        // The line runs from xMargin inside each edge of the child, down from the child's bottom
        // by mHeight pixels, which fills the offset gap.
        int left = child.getLeft() + xMargin;
        int top = child.getBottom();
        int right = child.getRight() - xMargin;
        int bottom = child.getBottom() + mHeight;
        mLine.setBounds(left, top, right, bottom);
        mLine.draw(c);
    }

}
