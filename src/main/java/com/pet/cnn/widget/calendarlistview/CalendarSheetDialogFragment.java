/*
 * Bottom sheet that shows one scrollable month calendar per year, from 1990 through the current
 * year, in a ViewPager with year tabs. Callers set the height, an optional preselected day and a
 * listener before showing it. setupDialog inflates the layout, fills yearList and builds the
 * pager, and onStart then sizes and expands the sheet. In record mode (businessType 1) selecting a
 * tab asks the presenter for that year's dated entries. onYearListResponse loads a thumbnail for
 * each date into the static bitmapHashMap, then posts delayTask to give the days to that year's
 * picker, and choosing a day reports it and dismisses the sheet.
 */
package com.pet.cnn.widget.calendarlistview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pet.cnn.R;
import com.pet.cnn.databinding.CalendarBottomSheetBinding;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.widget.calendarlistview.library.DatePickerController;
import com.pet.cnn.widget.calendarlistview.library.DayPickerView;
import com.pet.cnn.widget.calendarlistview.library.SimpleMonthAdapter;
import com.pet.cnn.widget.tablayout.XTabLayout;
import com.pet.cnn.widget.vpbs.BottomSheetUtils;
import com.pet.cnn.widget.vpbs.ViewPagerBottomSheetBehavior;
import com.pet.cnn.widget.vpbs.ViewPagerBottomSheetDialog;
import com.pet.cnn.widget.vpbs.ViewPagerBottomSheetDialogFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CalendarSheetDialogFragment extends ViewPagerBottomSheetDialogFragment implements CalendarSheetDialogView {

    private static final String TAG = "CalendarSheetDialogFrag";
    /**
     * First year of the pager; initData adds every year from here through the current year
     * inclusive.
     */
    private static int START = 1990;
    private CalendarBottomSheetBinding mSheetBinding;
    private int height;
    private Activity activity;
    private List<Integer> yearList = new ArrayList<>();
    /**
     * Preselected day; when set, the pager opens on its year and that page selects it, otherwise
     * the pager opens on the current year.
     */
    private SimpleMonthAdapter.CalendarDay mCalendarDay;
    private OnDateSelectedListener mSelectedListener;
    private final CalendarSheetDialogPresenter mPresenter;
    /**
     * Pickers keyed by year value rather than pager position, filled as pages are instantiated;
     * delayTask looks up the entry for currentYear.
     */
    private SparseArray<DayPickerView> mSparseArrayView = new SparseArray<>();
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds between the last thumbnail arriving and the picker refresh; each repost first
     * removes the pending task, so only the latest one runs.
     */
    private long delayTime = 50;
    /**
     * Year of the selected tab; only onTabSelected sets it, and delayTask uses it to find the
     * picker to refresh.
     */
    private Integer currentYear;

    /**
     * Thumbnails keyed by the pushDate string, the same key each CalendarDay receives through
     * setBgKey; cleared at the start of every accepted year response.
     */
    public static ConcurrentHashMap<String, Bitmap> bitmapHashMap = new ConcurrentHashMap<>(128);

    /**
     * Rounded calendar_foreground bitmap from the constructor's load; set back to null when Glide
     * clears that load.
     */
    public static Bitmap foregroundBg;
    /**
     * Loaded for any dated entry whose imageUrl is empty.
     */
    public static String defaultUrl = "https://assets.example/icon/calendar_default_bg.png";

    /**
     * Days of the most recent year response, rebuilt on each response and handed to the picker by
     * delayTask.
     */
    private List<SimpleMonthAdapter.CalendarDay> temp;

    /**
     * Pushes the collected days into the current year's picker; removeCallbacks drops any copy of
     * this task still queued.
     */
    private Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            mSparseArrayView.get(currentYear).setData(temp);
            handler.removeCallbacks(this);
        }
    };
    // 1: 记录, 2: 发布
    private int businessType = 1;

    public static final String FRAG_TAG_PUBLISH = "tag_publish";
    public static final String FRAG_TAG_RECORD = "tag_record";

    /**
     * Stores the activity used later for inflation and height measurement, attaches the presenter,
     * and starts loading the 35dp square rounded foreground bitmap.
     */
    public CalendarSheetDialogFragment(FragmentActivity activity, int businessType) {
        this.activity = activity;
        this.mPresenter = new CalendarSheetDialogPresenter(this);
        this.businessType = businessType;
        int dip35 = DisplayUtil.dip2px(activity, 35);
        Glide.with(activity).asBitmap().load(R.mipmap.calendar_foreground).centerCrop()
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(8, GlideRoundedCornersTransform.CornerType.ALL)))
                .into(new CustomTarget<Bitmap>(dip35, dip35) {
                    // Bitmap delivered to this target, so onLoadCleared nulls the shared field
                    // only while it still holds this load's bitmap rather than one from another
                    // instance.
                    private Bitmap loaded;

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        foregroundBg = loaded = resource;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide takes the bitmap back once the activity that loaded it is gone.
                        if (foregroundBg == loaded) foregroundBg = null;
                    }
                });

    }

    /**
     * Used when the system recreates the sheet. The caller's listener, mode and height are not
     * kept then, so onCreate closes the recreated sheet; the caller opens a new one.
     */
    public CalendarSheetDialogFragment() {
        this.mPresenter = new CalendarSheetDialogPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowsDialog(false) before dismissing keeps the fragment from building and showing a
        // dialog when there is no activity to inflate it with.
        if (activity == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Subtracts the navigation bar height, e.g. 2000 px with a 120 px bar gives 1880. onStart
     * applies the result as both sheet height and peek height, so this must be called before the
     * sheet starts.
     */
    public void setPeekHeight(int height) {
        this.height = height - ScreenUtil.getNavigationBarHeight(activity);
    }

    public void setCurrentDay(SimpleMonthAdapter.CalendarDay calendarDay) {
        mCalendarDay = calendarDay;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Order matters: the binding must exist and initData must fill yearList before initViews
     * builds the pager, whose page count is yearList's size.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.calendar_bottom_sheet, null, false);
        dialog.setContentView(mSheetBinding.getRoot());
        initData();
        initViews();

    }

    @Override
    public void onYearListResponse(DateYearListModel dateYearListModel) {
        // Responses that are null or carry a code other than 200, and responses that arrive after
        // the activity is finishing or destroyed, change nothing.
        if (dateYearListModel != null && dateYearListModel.code == 200) {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                temp = new ArrayList<>();
                List<DateYearListModel.ResultBean.PushBean> recordsYear = dateYearListModel.result.dateList;
                int dip35 = DisplayUtil.dip2px(getActivity(), 35);
                // Clearing first lets the completeness check below count only this response's
                // thumbnails.
                bitmapHashMap.clear();
                PetLogs.debug("onResourceReady", "recordsYear size:" + recordsYear.size());
                for (int i = 0; i < recordsYear.size(); i++) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        DateYearListModel.ResultBean.PushBean pushBean = recordsYear.get(i);
                        final String key = pushBean.pushDate;
                        calendar.setTime(PetDateUtil.parseDate(pushBean.pushDate));
                        // The month comes from Calendar.MONTH, so it is zero-based, e.g. a
                        // pushDate in March gives month 2.
                        final SimpleMonthAdapter.CalendarDay day = new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                        if (PetStringUtils.isEmpty(pushBean.imageUrl)) {
                            pushBean.imageUrl = defaultUrl;
                        }
                        day.setBgKey(key);
                        temp.add(day);
                        // Captured only for the log line in the load callback.
                        final int tempPos = i;
                        Glide.with(getContext()).asBitmap().load(pushBean.imageUrl).centerCrop()
                                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(8, GlideRoundedCornersTransform.CornerType.ALL)))
                                .into(new CustomTarget<Bitmap>(dip35, dip35) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        bitmapHashMap.put(key, resource);
                                        PetLogs.debug("onResourceReady", "tempPos:" + tempPos);
                                        // 所有图片加载完成后再刷新日历
                                        if (bitmapHashMap.size() == recordsYear.size()) {
                                            handler.removeCallbacks(delayTask);
                                            handler.postDelayed(delayTask, delayTime);
                                        }

                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });

                    } catch (ParseException e) {
                        // An entry whose date fails to parse is skipped before it is added to temp
                        // or its image is requested.
                        e.printStackTrace();
                    }
                }

            }

        }

    }

    private void initViews() {
        // 设置pager的adapter
        mSheetBinding.vpMonth.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // 这里显示的年份数量
                return yearList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                PetLogs.debug(TAG, ("isViewFromObject:" + (view == object)));
                return view == object;
            }

            // Each call builds a new picker and stores it under its year, replacing any earlier
            // one. Publish mode (2) gets null data at once because no per-year request is made.
            // Otherwise, with a preselected day its year's page selects it, and without one the
            // current year's page scrolls to the current month.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                DayPickerView dayPickerView = new DayPickerView(getContext());
                mSparseArrayView.put(yearList.get(position), dayPickerView);
                container.addView(dayPickerView);
                dayPickerView.setController(getDateController(position));
                if (businessType == 2) {
                    dayPickerView.setData(null);
                }
                PetLogs.debug(TAG, "instantiateItem:" + position);
                if (mCalendarDay != null) {
                    if (yearList.get(position) == mCalendarDay.getYear()) {
                        dayPickerView.setSelectedDay(mCalendarDay);
                    }
                } else {
                    if (yearList.get(position) == Calendar.getInstance().get(Calendar.YEAR)) {
                        dayPickerView.scrollToCurrentMonth(0);
                    }
                }
                return dayPickerView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PetLogs.debug(TAG, ("destroyItem:" + position));
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 gives "1990年 ", with a trailing space.
                return yearList.get(position) + "年 ";
            }
        });

        // tablayout文字样式
        mSheetBinding.yearTab.setTextStyle(true);
        mSheetBinding.yearTab.setTextDinStyle(true);
        mSheetBinding.yearTab.setupWithViewPager(mSheetBinding.vpMonth);
        BottomSheetUtils.setupViewPager(mSheetBinding.vpMonth);
        // Tab selection is what sets currentYear, and in record mode it also requests that year's
        // dates; the pager jumps without animation.
        mSheetBinding.yearTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull XTabLayout.Tab tab) {
                int postion = tab.getPosition();
                mSheetBinding.vpMonth.setCurrentItem(postion, false);
                currentYear = yearList.get(postion);
                if (businessType == 1) {
                    mPresenter.getDateList(String.valueOf(currentYear));
                }
            }

            @Override
            public void onTabUnselected(@NonNull XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull XTabLayout.Tab tab) {

            }
        });
        // 设置vp的正在显示的item
        if (mCalendarDay != null) {
            for (int i = 0; i < yearList.size(); i++) {
                if (yearList.get(i) == mCalendarDay.getYear()) {
                    mSheetBinding.vpMonth.setCurrentItem(i);
                    break;
                }
            }
        } else {
            mSheetBinding.vpMonth.setCurrentItem(yearList.size() - 1);
        }
    }

    /**
     * Each page gets its own controller that captures its position, so the page's maximum year is
     * its own year.
     */
    private DatePickerController getDateController(int position) {
        return new DatePickerController() {
            @Override
            public int getMaxYear() {
                return yearList.get(position);
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                if (mSelectedListener != null) {
                    mSelectedListener.onDateSelected(year, month, day);
                }
                // The sheet closes after every day pick, whether or not a listener is set.
                dismiss();
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

            }
        };
    }

    /**
     * Rebuilds yearList in ascending order with (current year − 1990 + 1) entries; clearing first
     * keeps repeated setup from adding duplicates.
     */
    private void initData() {
        yearList.clear();
        int end = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = START; i < end + 1; i++) {
            yearList.add(i);
        }
    }

    /**
     * Runs each time the sheet starts. It makes the framework sheet background transparent, gives
     * the sheet the height from setPeekHeight as both layout height and peek height, and expands
     * it. The close button hides the sheet through the behavior.
     */
    @Override
    public void onStart() {
        super.onStart();
        ViewPagerBottomSheetDialog dialog = (ViewPagerBottomSheetDialog) this.getDialog();
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet1 = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet1 != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet1.getLayoutParams();
            layoutParams.height = height;
            bottomSheet1.setLayoutParams(layoutParams);
            final ViewPagerBottomSheetBehavior behavior = ViewPagerBottomSheetBehavior.from(bottomSheet1);
            behavior.setPeekHeight(height);
            behavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
            mSheetBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    behavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }


    /**
     * If this fragment is already added, the removal is committed before show adds it again under
     * the given tag.
     */
    public void showDialogFragment(FragmentManager fragmentManager, String tag) {
        if (isAdded()) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
        show(fragmentManager, tag);
    }


    /**
     * 731/812 of the screen height, multiplied before dividing to keep integer precision, e.g.
     * 2436 px gives 2193 px.
     */
    protected int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels * 731 / 812;
    }

    /**
     * Loading and network-error callbacks from the presenter are accepted but do nothing here.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void netWorkError(int statue) {

    }

    /**
     * Receives the date exactly as the picker reports it, then the sheet dismisses.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
