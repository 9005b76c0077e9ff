/*
 * Drives the image viewers and the note detail's picture pager under Robolectric against the test
 * API. Each test logs in, posts a note through uploadVoucher, and uploads files of chosen pixel
 * sizes to the returned upload addresses. It then builds the screen with the extras the app itself
 * passes and checks counters, page sizes and where each picture is drawn. The shown helper maps a
 * drawable's bounds through the view's image matrix, so the tests compare drawn rectangles rather
 * than view boxes. waitFor polls throughout, because pictures load and lay out asynchronously.
 */
package com.pet.cnn.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.people.People;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.recycler.baseholder.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The image viewers, opened with the extras the lists and the note detail give them.
 */
public class ImageViewerTest extends AppTestBase {

    /**
     * Native graphics makes Robolectric decode the uploaded pictures for real, so drawables and
     * the chosen scale type depend on their actual pixel sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagePreviewCountsPagesFromTheTappedOneAndShowsItOnTheWholeScreen() throws Exception {
        // A note with a wide and a tall picture, uploaded as the composer's upload client sends them.
        login("13800003301");
        // uploadVoucher creates the note and returns one upload address per name in localImages;
        // the test relies on index 0 being the wide picture and index 1 the tall one.
        UploadVoucherModel.ResultBean upload = ApiManager.getApiService()
                .uploadVoucher(People.map("content", "two pictures", "articleType", 2, "localImages", "wide.png,tall.png")).blockingFirst().result;
        // 40x30 is wider than tall; 40x300 is 7.5 times taller than wide, so at any usual screen
        // width it outgrows the screen height.
        FeedJobsTest.upload(upload.imagesResponse.get(0).uploadAddress, 40, 30);
        FeedJobsTest.upload(upload.imagesResponse.get(1).uploadAddress, 40, 300);
        // The note detail hands its pictures on to the preview, as a tap on one does.
        List<ImgsBean> imgs = ApiManager.getApiService().noteDetails(upload.articleId, new HashMap<>()).blockingFirst().result.imgs;
        // The preview takes the plain URLs in imageList and the whole ImgsBean list as JSON in
        // urlList; both come from the same detail response, so they stay in the same order.
        ArrayList<String> images = new ArrayList<>();
        for (ImgsBean img : imgs) {
            images.add(img.url);
        }
        // start_item_image_position is zero-based: 1 selects the second of two pictures, which the
        // counter shows as position+1 over the count, 2/2.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                        .putStringArrayListExtra("imageList", images).putExtra("urlList", new Gson().toJson(imgs))
                        .putExtra("start_item_image_position", 1)).setup().get();
        TextView counter = preview.findViewById(R.id.imagePreText);
        assertEquals("2/2", counter.getText().toString());

        // The page shown is the tapped one (the second); its image fills the pager, which fills the screen.
        View pager = preview.findViewById(R.id.imagePreViewPager);
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, so that list's
        // adapter positions are the page indices.
        RecyclerView pages = (RecyclerView) ((ViewGroup) pager).getChildAt(0);
        // The page holder exists as soon as it is bound, but its drawable arrives only after the
        // picture loads, so both are awaited.
        waitFor(() -> {
            RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(1);
            return shown != null && ((ImageView) shown.itemView.findViewById(R.id.photoView)).getDrawable() != null;
        });
        ImageView page = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photoView);
        // The image's left offset plus its parent's must be 0: the page holding the second picture
        // sits at the pager's left edge, meaning it is the page scrolled into view.
        assertEquals(0, page.getLeft() + ((View) page.getParent()).getLeft());
        View content = preview.findViewById(android.R.id.content);
        // Guards against a zero-size layout, where the equalities below would hold trivially.
        assertTrue(content.getHeight() > 0);
        assertEquals(content.getHeight(), pager.getHeight());
        assertEquals(pager.getHeight(), page.getHeight());
        assertEquals(pager.getWidth(), page.getWidth());
        // The tall picture, at the screen's width, is taller than the screen: it fills the width, cropped.
        waitFor(() -> page.getScaleType() == ImageView.ScaleType.CENTER_CROP);
    }

    @Test
    public void noteDetailPictureFillsItsPagerBoxWithADotEachAndMarksALongPicture() {
        // A 300x400 then a 400x200 picture note: its box takes the first picture's shape at the screen's width, and the picture fills it.
        login("13800003302");
        UploadVoucherModel.ResultBean upload = ApiManager.getApiService()
                .uploadVoucher(People.map("content", "box picture", "articleType", 2, "localImages", "photo.png,wide.png")).blockingFirst().result;
        FeedJobsTest.upload(upload.imagesResponse.get(0).uploadAddress, 300, 400);
        FeedJobsTest.upload(upload.imagesResponse.get(1).uploadAddress, 400, 200);
        // The detail screen loads the note from its id extra and sizes its picture box from the
        // first picture.
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class).putExtra("id", upload.articleId)).setup().get();
        ViewPager2 pager = detail.findViewById(R.id.noteDetailImagePage);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // A nonzero height on the first page shows the box has been measured from the loaded
        // picture size.
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null && pages.getChildAt(0).getHeight() > 0);
        View box = detail.findViewById(R.id.noteDetailImageRelative);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        // 300x400 is a 3:4 picture, so at box width W the height is W*400/300 = W*4/3; a 1080-wide
        // box is 1440 high.
        assertEquals(box.getWidth() * 4 / 3, box.getHeight());
        assertEquals(box.getHeight(), page.findViewById(R.id.noteDetailsImage).getHeight());
        // The tall picture fills the box; the wide one on page 2 shows whole, both side edges inside the box.
        waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.noteDetailsImage)).getDrawable() != null
                && ((ImageView) page.findViewById(R.id.noteDetailsImage)).getDrawable() != null);
        // The first picture has the same 3:4 shape as the box, so filling it maps the drawable
        // exactly onto (0, 0, W, H).
        assertEquals(new RectF(0, 0, box.getWidth(), box.getHeight()), shown(page.findViewById(R.id.noteDetailsImage)));
        RectF wide = shown(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.noteDetailsImage));
        // The 400x200 picture is twice as wide as tall, so shown whole at width W it is W/2 high
        // and centred vertically: with W=1080 and H=1440, top (1440-540)/2 = 450 and bottom
        // (1440+540)/2 = 990.
        assertEquals(new RectF(0, (box.getHeight() - box.getWidth() / 2f) / 2, box.getWidth(), (box.getHeight() + box.getWidth() / 2f) / 2), wide);

        // A long picture gets a small mark in its corner, over the picture.
        ((BaseQuickAdapter<ImgsBean, ?>) pages.getAdapter()).getData().get(0).hasLongImage = true;
        // The flag is changed directly in the adapter's data, so page 0 has to be rebound before
        // the mark appears.
        pages.getAdapter().notifyItemChanged(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.noteDetailsLongFigure).getWidth() > 0);
        View mark = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.noteDetailsLongFigure);
        // Under 100 pixels each way stands for small, and a bottom no lower than the box height
        // keeps the mark over the picture.
        assertTrue(mark.getWidth() < 100 && mark.getHeight() < 100 && mark.getBottom() <= box.getHeight());

        // One dot per picture, side by side; on 2/2 the second is the selected one.
        RecyclerView dots = detail.findViewById(R.id.noteDetailIndicatorRecycler);
        // Dots exist only after the indicator list receives one item per picture and lays out.
        waitFor(() -> dots.getAdapter() != null && dots.getAdapter().getItemCount() == 2 && dots.getChildCount() > 0);
        // Passing false jumps without smooth scrolling, so only the page-change callback has to
        // run before the counter updates.
        pager.setCurrentItem(1, false);
        waitFor(() -> ((TextView) detail.findViewById(R.id.noteDetailImageNum)).getText().toString().equals("2/2"));

        assertEquals(2, dots.getChildCount());
        ImageView first = dots.getChildAt(0).findViewById(R.id.circleIndicatorView);
        ImageView second = dots.getChildAt(1).findViewById(R.id.circleIndicatorView);
        // The dots run left to right without overlapping and end inside the list's width.
        assertTrue(dots.getChildAt(0).getRight() <= dots.getChildAt(1).getLeft() && dots.getChildAt(1).getRight() <= dots.getWidth());
        assertTrue(first.getWidth() > 0 && second.getWidth() > 0);
        // getDrawable gives a new Drawable each time, but drawables of one resource share a
        // constant state, so comparing states tells which resource each dot shows.
        assertEquals(detail.getDrawable(R.drawable.circle_indicator_normal).getConstantState(), first.getDrawable().getConstantState());
        assertEquals(detail.getDrawable(R.drawable.circle_indicator_select).getConstantState(), second.getDrawable().getConstantState());
    }

    /** Where the view draws its picture, in its own coordinates. */
    private static RectF shown(ImageView image) {
        // A new RectF is built because mapRect works in place; the drawable's bounds stay
        // untouched and the result is in view coordinates, without padding.
        RectF shown = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(shown);
        return shown;
    }

    @Test
    public void bigImageClosesOnTap() {
        // The viewer needs only the picture URL extra; no member is logged in.
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                        .putExtra("BigImageUrl", ApiConfig.BaseUrl + "files/a.png")).setup().get();
        // One tap on the picture must finish the screen straight away, with no waiting.
        big.findViewById(R.id.bigImage).performClick();
        assertTrue(big.isFinishing());
    }
}
