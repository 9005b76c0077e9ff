/*
 * Adapter over a list the caller owns: add appends a soft-referenced bitmap and refreshes the
 * list, and getView turns each entry into an ImageView sized from the parent's current dimensions.
 */
package com.pet.cnn.ui.camera.recorder.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * The crop panel's row of frames, in the order they arrive.
 */
public class VideoTrimAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Shared with the caller; every entry must be a SoftReference<Bitmap>, or the cast in getView
     * fails.
     */
    private final List<Object> frames;

    public VideoTrimAdapter(Context context, List<Object> frames) {
        this.context = context;
        this.frames = frames;
    }

    public void add(SoftReference<Bitmap> frame) {
        frames.add(frame);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int position) {
        return frames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is already an ImageView.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height follows the parent, or MATCH_PARENT before layout gives it a height. Width is a
        // twelfth of the parent, e.g. 90 px cells in a parent 1080 px wide; a parent with no width
        // yet falls back to the height value.
        int size = parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        image.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() / 12 : size, size));
        // A bitmap reclaimed by the garbage collector comes back null, which leaves the cell
        // empty.
        image.setImageBitmap(((SoftReference<Bitmap>) frames.get(position)).get());
        return image;
    }
}
