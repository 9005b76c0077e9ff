/*
 * Binds a list of filter directory paths to horizontal rows, where a null or empty path stands for
 * the unfiltered row. Each bind loads the row's icon from its path and reads its label from a JSON
 * file beside it. It marks the row selected when its position equals the stored selection and
 * shows edge markers on the first and last rows. The selection changes through setSelectedPos or
 * the click wrapper, and the callers must then ask for the affected rows to be rebound.
 */
package com.pet.cnn.ui.edit.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.camera.UIEditorPage;
import com.pet.cnn.ui.camera.effects.filter.EffectInfo;
import com.pet.cnn.ui.camera.effects.filter.OnFilterItemClickListener;
import com.pet.cnn.ui.camera.image.AbstractImageLoaderTarget;
import com.pet.cnn.ui.camera.image.ImageLoaderImpl;
import com.pet.cnn.ui.camera.image.ImageLoaderOptions;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String TAG = "FilterAdapter";
    /**
     * Index of the row drawn as selected. Setting it alone changes nothing on screen until those
     * rows are rebound.
     */
    private int mSelectedPos = 0;

    public FilterAdapter(List<String> data) {
        super(R.layout.item_recorder_effect_filter, data);
    }

    /** The video editor's filter list, which takes the chosen filter as an EffectInfo. */
    public FilterAdapter(Context context, List<String> data) {
        this(data);
    }

    /**
     * Wraps the generic click callback. It builds an EffectInfo whose id is the clicked position
     * and whose path is that row's item, moves the selection there and rebinds every row, and only
     * then hands the info to the listener.
     */
    public void setOnItemClickListener(OnFilterItemClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> {
            EffectInfo info = new EffectInfo();
            info.type = UIEditorPage.FILTER;
            info.id = position;
            info.setPath(getItem(position));
            setSelectedPos(position);
            notifyDataSetChanged();
            listener.onItemClick(info, position);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        FrameLayout frameLayout = holder.getView(R.id.resource_image);
        final ImageView image = holder.getView(R.id.resource_image_view);
        final TextView name = holder.getView(R.id.resource_name);
        View leftView = holder.getView( R.id.resourceLeftView);
        View rightView = holder.getView(R.id.resourceRightView);
        View rightViewText = holder.getView(R.id.resourceRightViewText);

        // The adapter position is used, so the edge and selection checks below follow the row's
        // current place in the list.
        final int position = holder.getAdapterPosition();
        String text = "原图";
        // Both caches are skipped, so every bind fetches the icon again.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .roundCorner()
                .skipDiskCacheCache()
                .skipMemoryCache()
                .crossFade()
                .build();
        // A real path takes its icon from path + "/icon.png" and its label from its config file.
        // Null or empty falls back to the bundled none icon and the fixed default label.
        if (s != null && !"".equals(s)) {
            text = getFilterName(s);
            new ImageLoaderImpl()
                    .loadImage(mContext, s + "/icon.png", options)
                    .into(image, new AbstractImageLoaderTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable) {
                            image.setImageDrawable(drawable);
                        }
                    });
        } else {
            new ImageLoaderImpl()
                    .loadImage(mContext, R.drawable.alivc_svideo_effect_none, options)
                    .into(image, new AbstractImageLoaderTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable) {
                            image.setImageDrawable(drawable);
                        }
                    });
        }
        if (mSelectedPos > mData.size()) {
            mSelectedPos = 0;
        }

        // Position 0 shows only the left view, the last position shows the right view and its
        // text, and any other row shows none. In a one-row list position 0 is also the last, but
        // the first branch wins, so only the left view shows.
        if (position == 0) {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
            rightViewText.setVisibility(View.GONE);
        } else if (position == mData.size()-1) {
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.VISIBLE);
            rightViewText.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
            rightViewText.setVisibility(View.GONE);
        }
        // Each branch sets both the image state and the text colour because recycled row views
        // keep the state of an earlier bind.
        if (mSelectedPos == position) {
            image.setSelected(true);
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            image.setSelected(false);
            name.setTextColor(mContext.getResources().getColor(R.color.app_txt_hint_color));
        }
        name.setText(text);
    }

    public void setSelectedPos(int pos) {
        this.mSelectedPos = pos;
    }

    /**
     * Reads path + "/config.json" character by character and returns its "name" field. If the read
     * fails, the buffer is empty or partial, the parse fails and "" comes back. A missing key also
     * gives "" through optString. The file is read again on every bind, on the calling thread.
     */
    private String getFilterName(String path) {
        String jsonString = path + "/config.json";

        StringBuffer sb = new StringBuffer();
        File jsonFile = new File(jsonString);
        FileReader fr = null;
        try {
            fr = new FileReader(jsonFile);
            int ch = 0;
            while ((ch = fr.read()) != -1) {
                sb.append((char) ch);
            }
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String name = "";
        try {
            JSONObject data = new JSONObject(sb.toString());
            name = data.optString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }
}
