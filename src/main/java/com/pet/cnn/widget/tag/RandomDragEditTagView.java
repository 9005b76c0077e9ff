package com.pet.cnn.widget.tag;

import android.content.Context;
import android.view.View;

import com.pet.cnn.ui.detail.ImageTagModel;

/**
 * A RandomDragTagView being edited on a picture that tells where it stands: as fractions of the
 * picture, which is mMaxWidth x mMaxHeight, centred in height in the tag's parent. Its x is where
 * its dot end stands, so a tag whose text stands left of its dot tells its right edge.
 */
public class RandomDragEditTagView extends RandomDragTagView {

    public RandomDragEditTagView(Context context) {
        super(context);
    }

    /**
     * Places a saved tag at x and at y moved by translationY.
     */
    public void initNoteTagView(ImageTagModel model, float x, float y, boolean isRight, int index, float translationY) {
        if (model.direction != null) isRight = !"left".equals(model.direction);
        initTagView(model.title, x, y + translationY, isRight, index, model.type, 0);
    }

    public boolean isShowLeftView() {
        return mShowLeftView;
    }

    public String getTagText() {
        return mTextView.getText().toString();
    }

    public int getType() {
        return mType;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public float getPercentTransX() {
        return mMaxWidth == 0 ? 0 : (getTranslationX() + (mShowLeftView ? getMeasuredWidth() : 0)) / mMaxWidth;
    }

    public float getPercentTransY() {
        if (mMaxHeight == 0) return 0;
        int parentHeight = getParent() instanceof View ? ((View) getParent()).getHeight() : mMaxHeight;
        return (getTranslationY() - (parentHeight - mMaxHeight) / 2f) / mMaxHeight;
    }
}
