/*
 * A Glide GIF drawable that starts the launch activity once its animation is stopped while a
 * callback is still attached. The context passed to the constructor is kept so that stop() can
 * build and start that intent.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.pet.cnn.ui.splash.LaunchActivity;

public class FeedGifDrawable extends GifDrawable {

    private Context context;

    public FeedGifDrawable(Context context,GifDecoder gifDecoder, Transformation<Bitmap> transformation, int targetFrameWidth, int targetFrameHeight, Bitmap firstFrame) {
        super(context, gifDecoder, transformation, targetFrameWidth, targetFrameHeight, firstFrame);
        this.context = context;
    }

    @Override
    public void stop() {
        super.stop();
        // Only starts the activity while a callback is attached.
        if (getCallback() != null) {
            Intent intent = new Intent(context, LaunchActivity.class);
            context.startActivity(intent);
        }
    }
}
