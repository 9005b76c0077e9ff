/*
 * Binds each Photo to a list item that stacks a GPUImageView, a StickerView and a tag layout. Both
 * views are sized to fit the image inside the free screen area, the most-edited image file is
 * loaded, and a lookup filter is applied. Stickers, text stickers and tags are then rebuilt from
 * the photo's editImageModel. Sticker operations report an edit status back to mEditImageView,
 * which is the same object passed in as the OnStickerTouchListener. Listeners given through the
 * setters are attached to a StickerView each time an item binds.
 */
package com.pet.cnn.ui.edit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pet.cnn.R;
import com.pet.cnn.ui.edit.view.EditImageView;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetBitmapUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.tag.RandomDragEditTagLayout;
import com.pet.cnn.widget.tag.TagModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.xiaopo.flying.sticker.extra.EditTextEvent;
import com.xiaopo.flying.sticker.extra.PetStickerItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import me.minetsh.imaging.core.IMGText;

public class EditorImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    /**
     * Same instance as onStickerTouchListener, cast in the constructor, so the listener passed in
     * must be an EditImageView or construction throws ClassCastException.
     */
    private final EditImageView mEditImageView;
    private StickerView.OnEditTextEvent editTextEvent;
    private OnStickerTouchListener onStickerTouchListener;
    private Activity activity;
    private OnClickEditorImageTagListener mOnClickEditorImageTagListener;
    private StickerView.OnStickerViewTouchListener mStickerViewTouchListener;

    public EditorImageAdapter(List<Photo> data, OnStickerTouchListener onStickerTouchListener) {
        super(R.layout.alivc_editor_view_image_item, data);
        this.onStickerTouchListener = onStickerTouchListener;
        this.mEditImageView = (EditImageView) onStickerTouchListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Photo item) {
        GPUImageView mSurfaceView = helper.getView(R.id.itemEditViewImage);
        StickerView stickerView = helper.getView(R.id.itemEditViewImageOut);
        initStickerViewConfig(stickerView, helper, item);
        FrameLayout.LayoutParams gLayoutParams = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        FrameLayout.LayoutParams gnLayoutParams = (FrameLayout.LayoutParams) stickerView.getLayoutParams();
        // Later checks overwrite earlier ones, so a mosaic file wins over a cropped one, which
        // wins over the original; with both croppedPath and mosaicPath set, mosaicPath is shown.
        String path = item.originalPath;
        if (!PetStringUtils.isEmpty(item.croppedPath)) {
            path = item.croppedPath;
        }
        if (!PetStringUtils.isEmpty(item.mosaicPath)) {
            path = item.mosaicPath;
        }
        // Available height is the screen height minus two fixed bars of 54dp and 72dp, and on
        // all-screen devices also minus the status bar.
        float width = ScreenUtils.getScreenWidth(mContext);
        float height;
        if (ScreenUtils.isAllScreenDevice(mContext)) {
            height = ScreenUtils.getScreenHeight(mContext)
                    - DisplayUtil.dp2px(54) - DisplayUtil.dp2px(72)
                    - ScreenUtils.getStatusBarHeight(mContext);
        } else {
            height = ScreenUtils.getScreenHeight(mContext) - DisplayUtil.dp2px(54)
                    - DisplayUtil.dp2px(72);
        }
        // Fits the image to full width unless that would overflow the height. Example: a 1000x2000
        // image on a 1080 wide screen gives ratio 0.5 and imageHeight 2160; with height 1800 it is
        // height-bound instead, giving 900x1800.
        int[] whInt = PetBitmapUtils.getWHByPicPath(path);
        float ratio = (1.0f * whInt[0]) / (1.0f * whInt[1]);
        int imageHeight = (int) (width / ratio);
        if (imageHeight > height) {
            // 宽高比调整
            int imageWidth = (int) (ratio * height);
            // The sticker layer gets exactly the image view's size so sticker matrices line up
            // with the picture underneath.
            gnLayoutParams.height = gLayoutParams.height = (int) height;
            gLayoutParams.width = imageWidth;
            gnLayoutParams.width = imageWidth;
        } else {
            gnLayoutParams.height = gLayoutParams.height = imageHeight;
            gnLayoutParams.width = gLayoutParams.width = (int) width;
        }
        mSurfaceView.setLayoutParams(gLayoutParams);
        stickerView.setLayoutParams(gnLayoutParams);
        PetLogs.debug(gnLayoutParams.width + "--------" + gnLayoutParams.height);

        // Views are recycled between items, so the previous image is cleared before the new file
        // is set.
        mSurfaceView.getGPUImage().deleteImage();
        mSurfaceView.setImage(new File(path));
        mSurfaceView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        GPUImageLookupFilter gpuImageLookupFilter = new GPUImageLookupFilter();
        // With a saved lookup image the filter runs at full intensity; otherwise a neutral lookup
        // at intensity 0 is used, so the view still has a filter but the photo shows unchanged.
        if (!TextUtils.isEmpty(item.editImageModel.gpuImagePath)) {
            // 有滤镜
            gpuImageLookupFilter.setBitmap(BitmapFactory.decodeFile(item.editImageModel.gpuImagePath));
            // 滤镜浓度
            gpuImageLookupFilter.setIntensity(1.0f);
        } else {
            gpuImageLookupFilter.setBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.alivc_svideo_effect_none));
            // 滤镜浓度
            gpuImageLookupFilter.setIntensity(0.0f);
        }
        mSurfaceView.setFilter(gpuImageLookupFilter);

        // 这里还需要恢复  贴纸和文字
        PetLogs.debug("filter : " + item.editImageModel.selectedFilterPos);

        // 恢复贴纸
        for (Integer bankKey : item.editImageModel.bank.keySet()) {
            PetLogs.debug("bankKey : " + bankKey);
            PetStickerItem stickerViewItem = item.editImageModel.bank.get(bankKey);
            if (stickerViewItem != null) {
                // Returns null if the asset cannot be opened, in which case the drawable is built
                // with no bitmap.
                stickerViewItem.bitmap = getImageFromAssetsFile(stickerViewItem.fileName);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), stickerViewItem.bitmap);
                DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
                drawableSticker.getMatrix().setValues(stickerViewItem.matrixArray);
                PetLogs.debug(stickerViewItem.matrixArray);
                drawableSticker.setFileName(stickerViewItem.fileName);
                PetLogs.debug(drawableSticker.toString());
                stickerView.restoreSticker(drawableSticker);
            }
        }

        if (!item.editImageModel.bankText.isEmpty()) {
            // 文字恢复
            for (Integer bankKey : item.editImageModel.bankText.keySet()) {
                PetLogs.debug("bankKey : " + bankKey);
                IMGText bankTextItem = item.editImageModel.bankText.get(bankKey);
                TextSticker textSticker = new TextSticker(mContext);
                textSticker.getMatrix().setValues(bankTextItem.getMatrixArray());
                PetLogs.debug(textSticker.toString());
                stickerView.restoreSticker(
                        textSticker
                                .setText(bankTextItem.getText())
                                .setTextColor(bankTextItem.getColor())
                                .setBorderColor(bankTextItem.getBorderColor())
                                .setDrawable(textSticker.createTransDrawable(bankTextItem.getText()))
                                .resizeText()
                );
            }
        }
        // 恢复标签
        RandomDragEditTagLayout labelLayout = helper.getView(R.id.itemEditViewLabel);
        // A recycled holder may still hold tags from another photo, so they are cleared first; the
        // bounds are the image view's size so tags stay over the picture.
        labelLayout.removeAllViews();
        labelLayout.setMaxHeightWidth(gLayoutParams.height, gLayoutParams.width);
        for (TagModel tagModel : item.editImageModel.tagModel) {
            // Any direction other than exactly "left", including null, is passed as true.
            labelLayout.addEditTagView(tagModel.title, tagModel.x, tagModel.y, !"left".equals(tagModel.direction), tagModel.type, tagModel.typeId);
        }
        // Listeners are set on every bind because the StickerView may have served another item.
        // The edit-text wrapper reads editTextEvent when it fires, so a later
        // setOnEditTextListener reaches already bound items.
        stickerView.setOnStickerTouchListener(onStickerTouchListener);
        stickerView.setOnEditTextEvent(new StickerView.OnEditTextEvent() {
            @Override
            public void onEventCallback(TextSticker stickerText) {
                if (editTextEvent != null) {
                    editTextEvent.onEventCallback(stickerText);
                }
            }
        }); // 编辑事件触发
        // Passed by value at bind time, so setOnStickerViewTouchListener only affects items bound
        // after it is called.
        stickerView.setOnStickerViewTouchListener(mStickerViewTouchListener);
    }

    /**
     * Configures the delete, rotate/zoom and edit-text icons and hooks operation callbacks. item
     * is captured here, so each callback updates the status of the photo this view was bound to.
     */
    private void initStickerViewConfig(StickerView stickerView, BaseViewHolder helper, final Photo item) {
        final Context context = stickerView.getContext();
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.mipmap.sticker_delete),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.mipmap.sticker_rotate),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon editIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, R.mipmap.sticker_edit_text),
                1);
        editIcon.setIconEvent(new EditTextEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, editIcon));
        stickerView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // 文字贴纸更新状态 5，其它贴纸更新状态 3
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onStickerAdded");
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // A tap on a text sticker is also forwarded to the edit-text listener, before the
                // status update.
                if (editTextEvent != null && sticker instanceof TextSticker) {
                    editTextEvent.onEventCallback(((TextSticker) sticker));
                }
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }
                PetLogs.debug(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onStickerDeleted");
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onStickerDragFinished");
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onStickerTouchedDown");
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onStickerZoomFinished");
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onStickerFlipped");
                if (sticker instanceof TextSticker) {
                    // 更新
                    mEditImageView.updateEditStatus(item, 5);
                } else {
                    mEditImageView.updateEditStatus(item, 3);
                }
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                PetLogs.debug(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });
    }

    /**
     * Reads a bitmap from the app assets. Returns null if opening fails and logs the stack trace
     * instead of throwing.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = mContext.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Copies every pixel's RGB and replaces its alpha with number, read as a percentage scaled to
     * 0..255. Example: 50 gives 50*255/100 = 127 by integer division. The source bitmap is
     * recycled once its pixels are copied, so callers must not use it afterwards.
     */
    private Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(), sourceImg.getHeight());// 获得图片的ARGB值
        if (!sourceImg.isRecycled()) {
            sourceImg.recycle();
        }
        number = number * 255 / 100;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);
        }
        return Bitmap
                .createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public void setOnClickEditorImageTagListener(OnClickEditorImageTagListener onClickEditorImageTagListener) {
        this.mOnClickEditorImageTagListener = onClickEditorImageTagListener;
    }

    /**
     * Callbacks receive the item position and the id of the tag involved.
     */
    public interface OnClickEditorImageTagListener {
        void onClickEditorImageTag(int position, int tagId);

        void onStartDrag(int position, int tagID);

        void onStopDrag(int position, int tagID);
    }

    /**
     * Stored and read at callback time by every bound StickerView.
     */
    public void setOnEditTextListener(StickerView.OnEditTextEvent editTextEvent) {
        this.editTextEvent = editTextEvent;
    }

    public void setOnStickerViewTouchListener(StickerView.OnStickerViewTouchListener stickerViewTouchListener) {
        this.mStickerViewTouchListener = stickerViewTouchListener;
    }

    /**
     * 是否点击贴纸
     */
    public interface OnStickerTouchListener {
        void onStickerTouch(boolean isTouchSticker);
    }

}
