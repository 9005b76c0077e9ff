/*
 * Binds each album folder row, loading the folder's cover with Glide and filling in its name and
 * photo count from an AlbumItem. BaseQuickAdapter inflates item_album_folder and calls convert for
 * each bound row, with mData holding the list given to the constructor.
 */
package com.pet.cnn.ui.publish.folder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.publish.album.AlbumItem;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 相册文件夹适配器
 */
public class AlbumFolderAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {

    public AlbumFolderAdapter(List<AlbumItem> data) {
        super(R.layout.item_album_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumItem item) {
        // Get the current adapter position.
        int adapterPosition = helper.getAdapterPosition();
        RelativeLayout albumFolderOut = helper.getView(R.id.albumFolderOut);
        ImageView albumFolderIcon = helper.getView(R.id.albumFolderIcon);
        TextView albumFolderName = helper.getView(R.id.albumFolderName);
        TextView albumFolderCount = helper.getView(R.id.albumFolderCount);
        View albumFolderView = helper.getView(R.id.albumFolderView);

        // The last row is the one whose adapter position equals mData.size() - 1; with 5 folders
        // that is position 4.
        if (mData.size()-1 == adapterPosition) {
            // The bottom divider is not visible to the last item.
            albumFolderView.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.coverImagePath).into(albumFolderIcon);
        // 文件夹名
        albumFolderName.setText(item.name);
        // 文件夹中包含的图片数量
        albumFolderCount.setText(String.valueOf(item.photos.size()));
    }
}
