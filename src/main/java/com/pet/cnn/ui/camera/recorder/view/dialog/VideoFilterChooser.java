/*
 * Shows a dialog with a horizontal list of color filter paths. The list is loaded in the
 * background, with an empty entry added at the front for "no filter". Taps on a filter go to an
 * OnFilterItemClickListener. The confirm button and the press-and-hold comparison button go to an
 * OnEditVideoSelectedListener. The type value, set through setBgColor, decides whether the
 * comparison button shows. Each onStart either loads the list or reuses the cached one, then
 * reselects filterPosition. Cancel resets the selection to index 0 and reports the empty entry.
 */
package com.pet.cnn.ui.camera.recorder.view.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.databinding.EditImageFragmentChooseFilterBinding;
import com.pet.cnn.ui.camera.UIEditorPage;
import com.pet.cnn.ui.camera.base.utils.RecordCommon;
import com.pet.cnn.ui.camera.effects.filter.EffectInfo;
import com.pet.cnn.ui.edit.filter.FilterAdapter;
import com.pet.cnn.ui.camera.effects.filter.OnFilterItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoFilterChooser extends BaseChooser<EditImageFragmentChooseFilterBinding> {

    /**
     * Index that onStart reselects through setFilterIndex; cancelChooseFilter resets it to 0.
     */
    private int filterPosition;
    private AsyncTask<Void, String, List<String>> filterLoadTask;
    /**
     * Cached list from the loading task, already starting with the empty entry; dataList is the
     * list the adapter shows and is refilled from this cache.
     */
    private List<String> filterData;
    private FilterAdapter alivcFilterAdapter;
    private List<String> dataList;
    OnEditVideoSelectedListener onEditVideoSelectedListener;
    /**
     * 0 hides the comparison button and any other value shows it; value 1 also hides or shows it
     * as the selection changes.
     */
    private int type = 0;
    private OnFilterItemClickListener onFilterItemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.QUDemoFullStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initType();
        // The comparison button is hidden before onConfirm, and onConfirm is posted so it runs
        // after the current click has been handled.
        mBinding.filterControl.chooserBottomControlConfirm.setOnClickListener(view1 -> {
            if (onEditVideoSelectedListener != null) {
                mBinding.recordLongClickComparison.setVisibility(View.GONE);
                mBinding.recordLongClickComparison.post(() -> onEditVideoSelectedListener.onConfirm());
            }
        });
        mBinding.filterControl.chooserBottomControlCancel.setOnClickListener(view1 -> cancelChooseFilter());
        // Only press and release are reported, as true and false; returning true consumes the
        // gesture, so the later ACTION_UP reaches this listener.
        mBinding.recordLongClickComparison.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (onEditVideoSelectedListener != null) {
                        onEditVideoSelectedListener.onLongClickComparison(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (onEditVideoSelectedListener != null) {
                        onEditVideoSelectedListener.onLongClickComparison(false);
                    }
                    break;
                default:
                    break;
            }
            return true;
        });

        mBinding.filterLinear.setOnClickListener(view1 -> dismissDialog());
        // An empty listener makes the inner panel take its own clicks, so only taps outside it
        // reach filterLinear and close the dialog.
        mBinding.filterLinearBg.setOnClickListener(view12 -> {
            // do nothing
        });
        initRecyclerView();
    }

    /**
     * Dismissal is posted to the view's queue, so it runs after the current event handler returns.
     */
    private void dismissDialog() {
        mBinding.recordLongClickComparison.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * Acts as if the user tapped position 0: it sends an EffectInfo with id 0 and the first path,
     * which is the empty entry.
     */
    private void cancelChooseFilter() {
        mBinding.recordLongClickComparison.setVisibility(View.GONE);
        dismissDialog();
        setFilterPosition(0);
        alivcFilterAdapter.notifyDataSetChanged();
        if (onFilterItemClickListener != null) {
            EffectInfo alivcEffectFilter = new EffectInfo();
            alivcEffectFilter.type = UIEditorPage.FILTER;
            alivcEffectFilter.setPath(dataList.get(0));
            alivcEffectFilter.id = 0;
            onFilterItemClickListener.onItemClick(alivcEffectFilter, 0);
        }
    }

    /**
     * Called from both onViewCreated and onStart, so a type changed with setBgColor between shows
     * takes effect.
     */
    private void initType() {
        if (type == 0) {
            mBinding.recordLongClickComparison.setVisibility(View.GONE);
        } else {
            mBinding.recordLongClickComparison.setVisibility(View.VISIBLE);
        }
        mBinding.filterLinearBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_chooser_black));
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    /**
     * Does nothing until onViewCreated has built the adapter and the binding exists. With type 1,
     * index 0 makes the button INVISIBLE, so it keeps its layout space.
     */
    public void setFilterIndex(int index) {
        if (alivcFilterAdapter != null) {
            if (mBinding != null) {
                alivcFilterAdapter.setSelectedPos(index);
                mBinding.filterRecycler.scrollToPosition(index);
                if (type == 1) {
                    if (index == 0) {
                        mBinding.recordLongClickComparison.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.recordLongClickComparison.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * The adapter holds this same list object, so a later addAll followed by notifyDataSetChanged
     * refreshes the rows.
     */
    private void initRecyclerView() {
        dataList = new ArrayList<>();
        mBinding.filterRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        alivcFilterAdapter = new FilterAdapter(getContext(), dataList);
        mBinding.filterRecycler.setAdapter(alivcFilterAdapter);
        alivcFilterAdapter.setOnItemClickListener((info, position) -> {
            if (onFilterItemClickListener != null) {
                if (type == 1) {
                    if (position == 0) {
                        mBinding.recordLongClickComparison.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.recordLongClickComparison.setVisibility(View.VISIBLE);
                    }
                }
                onFilterItemClickListener.onItemClick(info, position);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        initType();
        // When loading, setFilterIndex below runs before the data arrives. When reusing the cache,
        // dataList is cleared first because notifyDataChange only appends.
        if (filterData == null || filterData.size() == 0) {
            filterLoadTask = new FilterDataLoadingTask(this);
            filterLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            dataList.clear();
            notifyDataChange(filterData);
        }
        setFilterIndex(filterPosition);
    }

    /**
     * Runs only for a freshly loaded list. For example, loaded [a, b] becomes ["", a, b], so a tap
     * at position 2 means b and position 0 means no filter.
     */
    private void notifyDataChanged(List<String> list) {
        this.filterData = list;
        this.filterData.add(0, "");
        notifyDataChange(filterData);
    }

    /**
     * Appends rather than replaces, so callers must clear dataList first or rows would repeat.
     */
    public void notifyDataChange(List<String> filterData) {
        dataList.addAll(filterData);
        updateRecyclerState();
        alivcFilterAdapter.notifyDataSetChanged();
    }

    /**
     * An empty list hides the recycler instead of showing a blank strip.
     */
    private void updateRecyclerState() {
        if (dataList != null && dataList.size() != 0) {
            mBinding.filterRecycler.setVisibility(View.VISIBLE);
        } else {
            mBinding.filterRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * A static class holding a weak reference, so a pending load does not keep a closed dialog in
     * memory; onPostExecute runs on the main thread.
     */
    private static class FilterDataLoadingTask extends AsyncTask<Void, String, List<String>> {
        private WeakReference<VideoFilterChooser> chooserReference;

        FilterDataLoadingTask(VideoFilterChooser chooser) {
            this.chooserReference = new WeakReference<>(chooser);
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            return RecordCommon.getColorFilterList();
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            VideoFilterChooser chooser = chooserReference.get();
            if (chooser != null) {
                chooser.notifyDataChanged(strings);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (filterLoadTask != null) {
            // Cancelling means AsyncTask calls onCancelled instead of onPostExecute, so no result
            // is delivered to this destroyed dialog.
            filterLoadTask.cancel(true);
            filterLoadTask = null;
        }
    }

    /**
     * Only stores the value; the views change at the next initType call.
     */
    public void setBgColor(int type) {
        this.type = type;
    }


    public void setOnEditVideoSelectedListener(OnEditVideoSelectedListener onEditVideoSelectedListener) {
        this.onEditVideoSelectedListener = onEditVideoSelectedListener;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.edit_image_fragment_choose_filter;
    }

    public interface OnEditVideoSelectedListener {
        void onConfirm();

        void onLongClickComparison(boolean isLong);
    }
}
