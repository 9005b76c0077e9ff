package com.pet.cnn.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The image viewers, opened with the extras the lists and the note detail give them.
 */
public class ImageViewerTest extends AppTestBase {

    @Test
    public void imagePreviewCountsPagesFromTheTappedOne() {
        ArrayList<String> images = new ArrayList<>();
        images.add(ApiConfig.BaseUrl + "files/a.png");
        images.add(ApiConfig.BaseUrl + "files/b.png");
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                        .putStringArrayListExtra("imageList", images).putExtra("start_item_image_position", 1)).setup().get();
        TextView counter = preview.findViewById(R.id.imagePreText);
        assertEquals("2/2", counter.getText().toString());
    }

    @Test
    public void bigImageClosesOnTap() {
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                        .putExtra("BigImageUrl", ApiConfig.BaseUrl + "files/a.png")).setup().get();
        big.findViewById(R.id.bigImage).performClick();
        assertTrue(big.isFinishing());
    }
}
