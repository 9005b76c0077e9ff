package com.pet.cnn.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import java.util.ArrayList;

/**
 * The image viewers, opened with the extras the lists and the note detail give them.
 */
public class ImageViewerTest extends AppTestBase {

    /** Stores a small PNG on the backend stand-in under files/name. */
    private static void putImage(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(ApiConfig.BaseUrl + "files/" + name).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(png.toByteArray());
        assertEquals(200, put.getResponseCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagePreviewCountsPagesFromTheTappedOneAndShowsItOnTheWholeScreen() throws Exception {
        putImage("preview-a.png");
        putImage("preview-b.png");
        ArrayList<String> images = new ArrayList<>();
        String urls = "[";
        for (String name : new String[]{"preview-a.png", "preview-b.png"}) {
            images.add(ApiConfig.BaseUrl + "files/" + name);
            urls += (urls.length() > 1 ? "," : "") + "{\"url\":\"" + ApiConfig.BaseUrl + "files/" + name + "\",\"thumbWidth\":40,\"thumbHeight\":30}";
        }
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                        .putStringArrayListExtra("imageList", images).putExtra("urlList", urls + "]")
                        .putExtra("start_item_image_position", 1)).setup().get();
        TextView counter = preview.findViewById(R.id.imagePreText);
        assertEquals("2/2", counter.getText().toString());

        // The page shown is the tapped one (the second); its image fills the pager, which fills the screen.
        View pager = preview.findViewById(R.id.imagePreViewPager);
        RecyclerView pages = (RecyclerView) ((ViewGroup) pager).getChildAt(0);
        waitFor(() -> {
            RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(1);
            return shown != null && ((ImageView) shown.itemView.findViewById(R.id.photoView)).getDrawable() != null;
        });
        ImageView page = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photoView);
        assertEquals(0, page.getLeft() + ((View) page.getParent()).getLeft());
        View content = preview.findViewById(android.R.id.content);
        assertTrue(content.getHeight() > 0);
        assertEquals(content.getHeight(), pager.getHeight());
        assertEquals(pager.getHeight(), page.getHeight());
        assertEquals(pager.getWidth(), page.getWidth());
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
