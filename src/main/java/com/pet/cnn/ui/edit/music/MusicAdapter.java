/*
 * Binds each track's title and its selected state. A tap moves the selection, refreshes the old
 * row and the new row, and passes the track to the listener. The download methods only write a
 * progress string into a given holder's status text, or clear it; callers pass null for rows that
 * are off screen.
 */
package com.pet.cnn.ui.edit.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.ui.camera.base.http.MusicFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The music list: a tap selects a track; a track being downloaded shows its progress.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    private List<EffectBody<MusicFileBean>> data = new ArrayList<>();
    /**
     * The index of the highlighted row.
     */
    private int selectIndex;
    private int streamDuration;
    private OnMusicSeek onMusicSeek;

    public void setData(ArrayList<EffectBody<MusicFileBean>> data, int selectIndex) {
        // The list is replaced by reference, not copied, and the whole list rebinds.
        this.data = data;
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public List<EffectBody<MusicFileBean>> getData() {
        return data;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Does not refresh any rows; the caller redraws them.
        this.selectIndex = selectIndex;
    }

    /** The video's length in ms, which a track is cut to. */
    public void setStreamDuration(int streamDuration) {
        this.streamDuration = streamDuration;
    }

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeek) {
        this.onMusicSeek = onMusicSeek;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_music_item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        MusicFileBean music = data.get(position).getData();
        holder.name.setText(music.title);
        // Cleared on every bind so that a recycled row does not show another track's download
        // progress.
        holder.status.setText(null);
        holder.itemView.setSelected(position == selectIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, because the bound position can be stale after the
            // list changes.
            int at = holder.getAdapterPosition();
            int old = selectIndex;
            selectIndex = at;
            // Both rows rebind: tapping row 5 while row 2 is selected redraws 2 without the
            // highlight and 5 with it.
            notifyItemChanged(old);
            notifyItemChanged(at);
            if (onMusicSeek != null) {
                onMusicSeek.onSelectMusic(at, data.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void notifyDownloadingStartOnClick(MusicViewHolder holder) {
        updateProcess(holder, 0, -1);
    }

    public void notifyDownloadingStart(MusicViewHolder holder, EffectBody<MusicFileBean> music) {
        updateProcess(holder, 0, -1);
    }

    public void updateProcess(MusicViewHolder holder, int progress, int position) {
        if (holder != null) {
            // Formats the progress number into the downloading string, e.g. 40 for 40 percent.
            holder.status.setText(holder.itemView.getResources().getString(R.string.edit_music_downloading, progress));
        }
    }

    public void notifyDownloadingComplete(MusicViewHolder holder, EffectBody<MusicFileBean> music, int position) {
        if (holder != null) {
            holder.status.setText(null);
        }
    }

    /**
     * Looks up the title and status views once per row, for the adapter to reuse.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        public MusicViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.musicName);
            status = itemView.findViewById(R.id.musicStatus);
        }
    }

    public interface OnMusicSeek {
        void onSeekStop(long progress);

        void onSelectMusic(int position, EffectBody<MusicFileBean> musicFile);
    }
}
