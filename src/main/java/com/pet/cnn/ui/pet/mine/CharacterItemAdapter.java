/*
 * RecyclerView adapter that shows pet trait dictionary entries as checkable text rows. Each row
 * takes its text and checked state from the DictBean at its position, and taps go to an optional
 * listener along with the row's current position. The adapter never changes a checked flag itself,
 * so a listener that flips a bean's flag needs a notify call before the row redraws.
 */
package com.pet.cnn.ui.pet.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

import java.util.List;

public class CharacterItemAdapter extends RecyclerView.Adapter<CharacterItemAdapter.ItemHolder> {

    /**
     * Null until setOnItemClick is called; taps are ignored while it is null.
     */
    public CharacterItemAdapter.OnItemClickListener listener;

    /**
     * Holds the caller's list itself, not a copy. It is null until setData, and while null the
     * item count is 0.
     */
    private List<PetDictListEntity.DictBean> mDictCharacterVOList;

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final View mRootView;

        public final AppCompatCheckedTextView tvItem;

        public ItemHolder(View view) {
            super(view);
            mRootView = view;
            tvItem = mRootView.findViewById(R.id.tv_item);
        }
    }

    @Override
    public CharacterItemAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_character, null);
        return new CharacterItemAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final CharacterItemAdapter.ItemHolder holder, final int position) {
        bindData(holder, position);
    }

    private void bindData(ItemHolder holder, int position) {
        // A new click listener is set on every bind, replacing the one from the row's previous
        // position. It reads getAdapterPosition at tap time, so it reports the row's current index
        // rather than the index it was bound with.
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
        PetDictListEntity.DictBean bean = mDictCharacterVOList.get(position);
        holder.tvItem.setText(bean.getName());
        holder.tvItem.setChecked(bean.isChecked());
    }


    @Override
    public int getItemCount() {
        return mDictCharacterVOList == null ? 0 : mDictCharacterVOList.size();
    }

    /**
     * Stores the reference and redraws every row; later edits to that list only show after another
     * notify.
     */
    public void setData(List<PetDictListEntity.DictBean> mDictCharacterVOList) {
        this.mDictCharacterVOList = mDictCharacterVOList;
        notifyDataSetChanged();
    }

    public void setOnItemClick(CharacterItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

}
