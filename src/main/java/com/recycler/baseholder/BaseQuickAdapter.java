/*
 * Lays out adapter positions as an optional header row, the data rows, an optional footer row and
 * an optional load-more row, in that order, and converts between adapter and data positions by the
 * header count. Each add or remove method changes mData and then sends the matching notify calls,
 * including one for the load-more row, which appears or disappears as the list stops or starts
 * being empty. onCreateViewHolder and onBindViewHolder pick the row kind from getItemViewType.
 * Binding the load-more row starts a page request, and the caller ends it through loadMoreComplete
 * or loadMoreEnd, which update the shared LoadMoreView.
 */
package com.recycler.baseholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.recycler.baseholder.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a data list: a header row and a footer row (each a vertical
 * LinearLayout holding the views added to it), the data rows bound by {@link #convert}, and a
 * load-more row once {@link #setOnLoadMoreListener} is set. Positions given to listeners and taken
 * by the data methods are positions in the data list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the three extra rows; subclasses must return other values from
     * getDefItemViewType.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * Set from the parent in onCreateViewHolder and from the RecyclerView in
     * onAttachedToRecyclerView; it is null before either runs.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private LoadMoreView mLoadMoreView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes an empty one, so mData is never null; a given list is kept as the
        // same object, so changes made to it from outside show after the next notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Returns null for any index outside the data, e.g. -1 or size(), instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Shows the given list (kept, not copied; null shows none) and lets loading more start again.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        // The data index is shifted by the header row: index 2 with a header notifies adapter
        // position 3.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(@NonNull T data) {
        // The load-more count is read before the change because the row exists only when the data
        // is not empty. Adding to an empty list moves the count from 0 to 1, and that new last row
        // must be notified too.
        int loadMoreCount = getLoadMoreViewCount();
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        if (getLoadMoreViewCount() > loadMoreCount) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addData(int position, @NonNull T data) {
        int loadMoreCount = getLoadMoreViewCount();
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        if (getLoadMoreViewCount() > loadMoreCount) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int loadMoreCount = getLoadMoreViewCount();
        mData.addAll(newData);
        // Start of the new range: with 3 old items, 2 new ones and a header, 5 - 2 + 1 = 4.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        if (getLoadMoreViewCount() > loadMoreCount) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void remove(int position) {
        int loadMoreCount = getLoadMoreViewCount();
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        if (getLoadMoreViewCount() < loadMoreCount) {
            // The list became empty, so the load-more row, last of all, went too.
            notifyItemRemoved(getItemCount());
        }
        // Rebinds the rows that moved up, from the removed position through the last data row:
        // removing index 1 of 5 items refreshes the 3 rows now at data positions 1 to 3.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    public int getHeaderLayoutCount() {
        // The header counts as one row only while its layout holds at least one view; otherwise it
        // takes no position.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        // Only the first view adds a row; later views go into the same LinearLayout, which is
        // already a row.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /**
     * Puts the view in place of the first header view, or adds it when there is none.
     */
    public void setHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            addHeaderView(header);
        } else {
            // Swaps the view inside the existing row, so the row count is unchanged and a change
            // notify is enough.
            mHeaderLayout.removeViewAt(0);
            mHeaderLayout.addView(header, 0);
            notifyItemChanged(0);
        }
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // The row is removed only when its last view leaves.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            // The footer sits right after the data and before any load-more row, so its position
            // is the header count plus the data size.
            notifyItemInserted(getFooterPosition());
        }
    }

    /**
     * Puts the view in place of the first footer view, or adds it when there is none.
     */
    public void setFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            addFooterView(footer);
        } else {
            mFooterLayout.removeViewAt(0);
            mFooterLayout.addView(footer, 0);
            notifyItemChanged(getFooterPosition());
        }
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getFooterPosition());
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyItemRemoved(getFooterPosition());
    }

    private int getFooterPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams with full width and wrap-content height let the row span the
        // list and grow with its views.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        // Sends no notify, while getItemCount counts the row at once, so set it before the data is
        // shown.
        this.mLoadMoreView = loadMoreView;
    }

    /**
     * Once the load-more row is shown, the listener is asked for the next page; it answers with
     * {@link #loadMoreComplete()} or {@link #loadMoreEnd()}.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // The RecyclerView is kept so the page request can be posted out of the bind pass.
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        this.mRecyclerView = recyclerView;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    private void setLoadMoreStatus(int status) {
        // With no load-more row, the status is left as it was.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(status);
        // When it exists, the load-more row is always the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    private int getLoadMoreViewCount() {
        // The row exists only with a listener, a LoadMoreView and at least one data item, so an
        // empty list shows no load-more row and never requests a page.
        return mRequestLoadMoreListener == null || mLoadMoreView == null || mData.isEmpty() ? 0 : 1;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        // E.g. a header, 3 items, a footer and a load-more row give 1 + 3 + 1 + 1 = 6 positions.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headers;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        // Past the data, the footer comes first. In the 6-position example, adjusted position 4
        // gives 4 - 3 = 1, which is not below the footer count of 1, so LOADING_VIEW; adjusted
        // position 3 gives 0, so FOOTER_VIEW.
        return adjPosition - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The header row wraps the one shared header layout rather than inflating a new
                // view.
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case LOADING_VIEW:
                // The load-more row is inflated from the LoadMoreView's layout; this type occurs
                // only when mLoadMoreView is set, per getLoadMoreViewCount.
                holder = createBaseViewHolder(parent, mLoadMoreView.getLayoutId());
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
        }
        // The holder needs the adapter to report child clicks with the header offset removed.
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                // Only a row in STATUS_DEFAULT starts a request. Switching to LOADING first keeps
                // rebinds of the same row from requesting again until loadMoreComplete resets it.
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                    // Posted so the listener runs after this bind, not while RecyclerView is
                    // computing its layout, when notify calls are not allowed.
                    mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
                }
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        // The data position is read at click time, so it stays right after rows
                        // above are added or removed; a negative value, as for a holder that is no
                        // longer placed, is dropped.
                        int dataPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
                        // The listener is checked again because it may be cleared after this click
                        // handler was set.
                        if (mOnItemClickListener != null && dataPosition >= 0) {
                            mOnItemClickListener.onItemClick(this, v, dataPosition);
                        }
                    });
                }
                // The bound item is taken at the adapter position minus the header row.
                convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /**
     * Header, footer and load-more rows take the full width of grid and staggered lists.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid, extra rows take every span and data rows take one span each. The lookup reads
        // view types at call time, so it follows later header or footer changes.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFullSpan(getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Staggered grids mark full span on each view's own params, so it is set each time an
        // extra row is attached.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && isFullSpan(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    private boolean isFullSpan(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
