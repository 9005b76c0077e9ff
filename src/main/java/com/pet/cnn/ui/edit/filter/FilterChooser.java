/*
 * Shows a bottom dialog of colour filters and loads their directory list in the background the
 * first time. Each new pick goes to a FilterChooserListener as the item path plus "/color.png"
 * with its position. mSelectedPos is kept here and copied into the adapter, and setFilterPosition
 * may run before the view exists. A compare button, hidden while row 0 is chosen, reports press
 * and release to OnEditVideoSelectedListener. Confirm, cancel and outside taps hide it and close,
 * and only cancel resets the choice to row 0.
 */
package com.pet.cnn.ui.edit.filter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.databinding.EditImageFragmentChooseFilterBinding;
import com.pet.cnn.ui.camera.base.utils.RecordCommon;
import com.pet.cnn.ui.camera.recorder.view.dialog.BaseChooser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilterChooser extends BaseChooser<EditImageFragmentChooseFilterBinding> implements View.OnClickListener {
    /**
     * Kept for the chooser's lifetime, so a recreated view reuses an already loaded list.
     */
    private List<String> filterData = new ArrayList<>();
    private FilterAdapter filterAdapter;
    private int mSelectedPos = 0;
    private FilterDataLoadingTask filterLoadTask;
    private FilterChooserListener filterChooserListener;
    OnEditVideoSelectedListener onEditVideoSelectedListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout colorFilterLayout = view.findViewById(R.id.filterLinear);
        ImageView chooserBottomControlCancel = view.findViewById(R.id.chooserBottomControlCancel);
        ImageView chooserBottomControlConfirm = view.findViewById(R.id.chooserBottomControlConfirm);
        chooserBottomControlCancel.setOnClickListener(
                v->cancelChooseFilter()
        );
        chooserBottomControlConfirm.setOnClickListener(
                v->{
                    // Confirm does nothing without an edit listener. onConfirm is posted to the
                    // button's queue, so it runs after this click has been handled.
                    if(onEditVideoSelectedListener!=null){
                        mBinding.recordLongClickComparison.setVisibility(View.GONE);
                        mBinding.recordLongClickComparison.post(new Runnable() {
                            @Override
                            public void run() {
                                onEditVideoSelectedListener.onConfirm();
                            }
                        });
                    }
                }
        );
        colorFilterLayout.setOnClickListener(this);

        mBinding.filterRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        initRecyclerView();

        // Applies a selection that setFilterPosition stored before the view existed.
        if (mSelectedPos == 0) {
            mBinding.recordLongClickComparison.setVisibility(View.GONE);
        } else {
            mBinding.recordLongClickComparison.setVisibility(View.VISIBLE);
        }
        // 拦截背景点击，避免穿透
        mBinding.filterLinearBg.setOnClickListener(v->{

        });

        // Press starts the before/after comparison and release ends it. Returning true consumes
        // ACTION_DOWN, so this view also receives the matching ACTION_UP.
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
            }
            return true;
        });
    }

    /**
     * Unlike an outside tap, this resets to row 0 and reports that row. filterChooserListener must
     * be set by then, since it is called without a null check.
     */
    private void cancelChooseFilter() {
        mBinding.recordLongClickComparison.setVisibility(View.GONE);
        dismissDialog();
        setFilterPosition(0);
        filterChooserListener.onItemClick(filterAdapter.getItem(0) + "/color.png", 0);

    }

    public void setFilterPosition(int position) {
        mSelectedPos = position;
        // When the view doesn't exist yet, only the position is stored, and initRecyclerView later
        // passes it to the adapter.
        if (mBinding != null) {
            if (mSelectedPos == 0) {
                mBinding.recordLongClickComparison.setVisibility(View.GONE);
            } else {
                mBinding.recordLongClickComparison.setVisibility(View.VISIBLE);
            }
            mBinding.filterRecycler.scrollToPosition(position);
        }
    }

    public void setFilterChooserListener(FilterChooserListener filterChooserListener) {
        this.filterChooserListener = filterChooserListener;
    }

    public interface OnEditVideoSelectedListener {

        void onConfirm();

        void onLongClickComparison(boolean isPress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the outer layout closes the dialog but keeps the current filter.
            case R.id.filterLinear:
                mBinding.recordLongClickComparison.setVisibility(View.GONE);
                dismissDialog();
                break;
            default:
                break;
        }
    }

    private void dismissDialog(){
        // dismiss is posted rather than called at once, so it runs after the current event
        // handling has finished.
        mBinding.recordLongClickComparison.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private void initRecyclerView() {
        filterAdapter = new FilterAdapter(filterData);
        mBinding.filterRecycler.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A repeated tap on the selected row only updates the compare button. Otherwise the
            // new row and the old one, still held in mSelectedPos, are rebound before it is
            // overwritten. For example, moving from 2 to 5 rebinds rows 5 and 2, stores 5 and
            // reports item 5.
            if (mSelectedPos != position) {
                filterAdapter.setSelectedPos(position);
                adapter.notifyItemRangeChanged(position, 1);
                adapter.notifyItemRangeChanged(mSelectedPos, 1);
                mSelectedPos = position;
                filterChooserListener.onItemClick(filterAdapter.getItem(position) + "/color.png", position);
            }
            if (position == 0) {
                mBinding.recordLongClickComparison.setVisibility(View.GONE);
            } else {
                mBinding.recordLongClickComparison.setVisibility(View.VISIBLE);
            }
        });
        // Loading starts only while the list is empty. After a load has added the placeholder row
        // the list is never empty again.
        if (filterData.size() == 0) {
            filterLoadTask = new FilterDataLoadingTask(this);
            filterLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        filterAdapter.setSelectedPos(mSelectedPos);
        filterAdapter.notifyItemRangeChanged(mSelectedPos, 1);
        filterAdapter.notifyItemRangeChanged(mSelectedPos, 1);
    }

    /**
     * Runs on the main thread from onPostExecute. The inserted row shifts every loaded filter down
     * by one, so adapter position n holds loaded index n - 1.
     */
    private void notifyDataChanged(List<String> data) {
        filterData = data;
        // 首项为空，表示原图
        filterData.add(0, "");
        filterAdapter.setNewData(filterData);
    }
    public void setOnEditVideoSelectedListener(OnEditVideoSelectedListener onEditVideoSelectedListener) {
        this.onEditVideoSelectedListener = onEditVideoSelectedListener;
    }

    /**
     * Holds the chooser weakly so that a pending load does not keep a closed chooser alive. If the
     * chooser has been collected, the result is dropped.
     */
    private static class FilterDataLoadingTask extends AsyncTask<Void, String, List<String>> {
        private WeakReference<FilterChooser> chooserReference;

        FilterDataLoadingTask(FilterChooser chooser) {
            chooserReference = new WeakReference<>(chooser);
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            return RecordCommon.getFeedColorFilterList();
        }

        @Override
        protected void onPostExecute(List<String> s) {
            super.onPostExecute(s);
            FilterChooser chooser = chooserReference.get();
            if (chooser != null) {
                chooser.notifyDataChanged(s);
            }
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.edit_image_fragment_choose_filter;
    }
}
