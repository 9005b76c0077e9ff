/*
 * Page transformer whose invisible-page, left-page and right-page handlers all leave the view
 * untouched.
 */
package com.pet.cnn.widget.banner.transformers;

import android.view.View;

public class DefaultPageTransformer extends BasePageTransformer {
    @Override
    public void handleInvisiblePage(View view, float position) {

    }

    @Override
    public void handleLeftPage(View view, float position) {

    }

    @Override
    public void handleRightPage(View view, float position) {

    }
}
