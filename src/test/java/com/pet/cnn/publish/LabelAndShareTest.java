/*
 * Covers the product label picker opened for the image editor, and the share card. A picked label
 * returns result 200 with its title and then appears in the recent list; a search needs words
 * before it lists goods. The share card, built from the model RequestShareImageUtils delivers,
 * must carry a QR code that decodes to the note's page address. It must also save one image
 * through the content resolver and, once a package named com.tencent.mm is installed, post a
 * ShareCountEvent on EventBus. Lists are measured and laid out by hand, so RecyclerView creates
 * its child views in the test.
 */
package com.pet.cnn.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.ui.label.page.SelectLabelPageModel;
import com.pet.cnn.ui.label.result.SelectLabelResultFragment;
import com.pet.cnn.ui.shareimage.RequestShareImageUtils;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.shareimage.ShareImageActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.recycler.baseholder.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product label page of the editors and the share card, against the backend stand-in.
 */
public class LabelAndShareTest extends AppTestBase {

    /**
     * Builds SelectLabelActivity with editType "image" and runs it through setup(), so its views
     * exist and its first loads have started.
     */
    private static SelectLabelActivity openLabels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLabelActivity.class).putExtra("editType", "image");
        return Robolectric.buildActivity(SelectLabelActivity.class, intent).setup().get();
    }

    /** A row of a list, laid out, once the list holds it. */
    private static View row(RecyclerView list, int row) {
        // Waits until the adapter holds the row; before that, getChildAt would return null or a
        // different row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        // An explicit measure and layout at 720 by 1280 makes RecyclerView create its children.
        // getChildAt(row) matches adapter position row only while the list is unscrolled and every
        // row up to it fits in 1280 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(row);
    }

    private static void click(RecyclerView list, int row) {
        row(list, row).performClick();
    }

    @Test
    public void pickedLabelReturnsToEditorAndShowsAsRecent() {
        login("13800004101");
        SelectLabelActivity labels = openLabels();
        click(labels.findViewById(R.id.recommendRecycler), 0);
        // The pick both sets the result and finishes the picker, so the result intent can be read
        // at once.
        Intent result = shadowOf(labels).getResultIntent();
        assertEquals(200, shadowOf(labels).getResultCode());
        assertEquals("全价犬粮 2kg", result.getStringExtra("title"));
        assertTrue(labels.isFinishing());

        SelectLabelActivity again = openLabels();
        RecyclerView recentList = again.findViewById(R.id.recentUserRecycler);
        // The recent list loads asynchronously on the second opening and includes the label just
        // picked.
        waitFor(() -> recentList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.recentUserRelative).getVisibility());
        // Reading the adapter's data, not a row view, keeps this check free of layout.
        SelectLabelPageModel.ResultBean.HistoryBean label = (SelectLabelPageModel.ResultBean.HistoryBean) ((BaseQuickAdapter) recentList.getAdapter()).getData().get(0);
        assertEquals("全价犬粮 2kg", label.tagName);
    }

    @Test
    public void searchNeedsWordsThenListsMatchingGoods() {
        login("13800004102");
        SelectLabelActivity labels = openLabels();
        EditText edit = labels.findViewById(R.id.selectLabelEdit);
        // A search with empty text only raises the toast, and the result fragment is never added.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(labels.getSupportFragmentManager().findFragmentById(R.id.selectLabelContainer) instanceof SelectLabelResultFragment);

        edit.setText("猫粮");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result fragment is added asynchronously, so the test waits for it to appear among
        // the fragments before taking it.
        waitFor(() -> labels.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectLabelResultFragment));
        SelectLabelResultFragment page = (SelectLabelResultFragment) labels.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectLabelResultFragment).findFirst().get();
        RecyclerView found = page.getView().findViewById(R.id.recycler);
        click(found, 1); // row 0 offers the typed words themselves as a label
        assertEquals("全价猫粮 1.5kg", shadowOf(labels).getResultIntent().getStringExtra("title"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareCardShowsTheQrCodeOfTheNotesPageSavesToAlbumAndCountsAShare() throws Exception {
        login("13800004401");
        Map<String, Object> map = new HashMap<>();
        map.put("content", "share card note");
        map.put("articleType", 2);
        ApiManager.getApiService().publishTextNote(map).blockingFirst();
        map.clear();
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        String id = ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records.stream()
                .filter(note -> "share card note".equals(note.content)).findFirst().get().id;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the callback lambda hand back the intent it builds, since a
        // captured local cannot be reassigned.
        Intent[] card = new Intent[1];
        RequestShareImageUtils.requestShareImageModel(host, id, "moment", model -> card[0] = new Intent(host, ShareImageActivity.class)
                .putExtra("shareImageModel", model.result).putExtra("shareType", "moment"));
        waitFor(() -> card[0] != null);
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, card[0]).setup().get();
        ApiConfig.activity = share;
        TextView content = share.findViewById(R.id.shredImageCardContent);
        waitFor(() -> "share card note".contentEquals(content.getText()));
        ImageView qr = share.findViewById(R.id.shredImageCardQRCode);
        // With native graphics mode the bitmap holds real pixels, so the QR code can be decoded.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels copies the ARGB values row by row with a stride of the width, which is the
        // layout RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(ApiConfig.ContentHomePageAddress + id, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        RecyclerView channels = share.findViewById(R.id.shredImageRecycler);
        row(channels, 5).findViewById(R.id.shredWeChannel).performClick();
        // Row 5's channel saves the card through the content resolver. Exactly one insert
        // statement must follow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size() == 1);

        Counts listener = new Counts();
        List<ShareCountEvent> counts = listener.counts;
        // The listener is registered before the tap, so it receives the event that tap posts.
        EventBus.getDefault().register(listener);
        // A PackageInfo carrying only that package name is registered with the shadow package
        // manager before row 0's channel is tapped, and the count event follows.
        shadowOf(share.getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        row(channels, 0).findViewById(R.id.shredWeChannel).performClick();
        waitFor(() -> !counts.isEmpty());
        // Unregistering right after the event stops this listener from collecting events posted by
        // later tests.
        EventBus.getDefault().unregister(listener);
        assertEquals(id, counts.get(0).id);
        // Count 1 and text "1": the note had no shares before this one.
        assertEquals(1, counts.get(0).count);
        assertEquals("1", counts.get(0).countText);
        assertTrue(share.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareCardOfAHomePageStillSavesOnceAfterTheScreenIsRecreated() {
        String me = login("13800005201").result.memberInfo.id;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent[] card = new Intent[1];
        RequestShareImageUtils.requestShareImageModel(host, me, "memberHomePage", model -> card[0] = new Intent(host, ShareImageActivity.class)
                .putExtra("shareImageModel", model.result).putExtra("shareType", "memberHomePage"));
        waitFor(() -> card[0] != null);
        // recreate() destroys the activity and builds a new instance, as on a configuration
        // change. The save must still insert exactly once, not once per instance.
        ActivityController<ShareImageActivity> screen = Robolectric.buildActivity(ShareImageActivity.class, card[0]).setup().recreate();
        ShareImageActivity share = screen.get();
        row(share.findViewById(R.id.shredImageRecycler), 5).findViewById(R.id.shredWeChannel).performClick();
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size());
        screen.pause().stop().destroy(); // its cards leave the event bus that the next test's card uses
    }

    /**
     * Collects every ShareCountEvent posted while registered. EventBus requires the subscriber
     * method to be public.
     */
    public static class Counts {
        final List<ShareCountEvent> counts = new ArrayList<>();

        @Subscribe
        public void on(ShareCountEvent event) {
            counts.add(event);
        }
    }

    /**
     * Only packageName is set, which is all the installPackage call above needs for the package to
     * count as installed.
     */
    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }
}
