/*
 * Hosts a collection screen with two text tabs that switch between a notes fragment and a
 * discussion fragment placed in one container. Both children get the member id, which this
 * fragment reads from its arguments. initData reuses children already attached under their tags or
 * else creates and adds both, then shows notes and hides discussions. onClick swaps which child is
 * visible and restyles the two tabs. initData must run before any click, because onClick uses fm
 * and both children set there.
 */
package com.pet.cnn.ui.user.childfragment.collect;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentCollect1Binding;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.collect.discuss.CollectDiscussFragment;
import com.pet.cnn.ui.collect.note.CollectNoteFragment;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public class CollectFragment1 extends BaseFragment<FragmentCollect1Binding, CollectPresenter> implements View.OnClickListener, CollectView {
    private CollectNoteFragment collectFeedFragment;
    private CollectDiscussFragment collectDiscussFragment;
    private FragmentManager fm;
    private String memberId;


    /**
     * Builds a new fragment rather than configuring this one; the id is stored under "memberId",
     * which initData reads back.
     */
    public Fragment getInstance(String id) {
        Fragment fragment;
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("memberId", id);
        fragment = new CollectFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    /**
     * The loading, error and presenter result callbacks in this class are left empty, so presenter
     * results have no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int errCode) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect1;
    }

    @Override
    public void initUI() {
        mBinding.collectNoteTxt.setOnClickListener(this);
        mBinding.collectDiscussTxt.setOnClickListener(this);
        refreshTabText();

    }

    @Override
    public void initData() {
        // Requires arguments set through getInstance; without them getArguments() is null and this
        // line throws.
        memberId = getArguments().getString("memberId");
        fm = getChildFragmentManager();
        collectFeedFragment = (CollectNoteFragment) fm.findFragmentByTag("collectNote");
        collectDiscussFragment = (CollectDiscussFragment) fm.findFragmentByTag("collectDiscuss");
        // After the fragment is recreated, the children are found again by tag. If either lookup
        // misses, both are created and added together.
        if (collectFeedFragment == null || collectDiscussFragment == null) {
            collectFeedFragment = new CollectNoteFragment().getInstance(memberId);
            collectDiscussFragment = new CollectDiscussFragment().getInstance(memberId);
            fm.beginTransaction()
                    .add(R.id.collectContainer, collectFeedFragment, "collectNote")
                    .add(R.id.collectContainer, collectDiscussFragment, "collectDiscuss")
                    .commit();
        }
        // The screen opens on the notes tab.
        fm.beginTransaction()
                .show(collectFeedFragment)
                .hide(collectDiscussFragment)
                .commit();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    @Override
    public void onClick(View v) {
        getChildFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.collectNoteTxt:
                // The selected tab gets the blue background with white text, and the other gets
                // the gray background with gray text.
                setText(mBinding.collectNoteTxt, R.drawable.bg_circle17_blue_ff8, R.color.white);
                setText(mBinding.collectDiscussTxt, R.drawable.bg_circle17_gray_fff, R.color.text_gray_FF6);
                fm.beginTransaction().show(collectFeedFragment).hide(collectDiscussFragment).commit();
                break;
            case R.id.collectDiscussTxt:
                setText(mBinding.collectNoteTxt, R.drawable.bg_circle17_gray_fff, R.color.text_gray_FF6);
                setText(mBinding.collectDiscussTxt, R.drawable.bg_circle17_blue_ff8, R.color.white);
                fm.beginTransaction().hide(collectFeedFragment).show(collectDiscussFragment).commit();
                break;
        }
    }

    /**
     * Applies a background drawable and a text color, both given as resource ids.
     */
    private void setText(TextView view, int resid, int resColor) {
        view.setBackgroundResource(resid);
        view.setTextColor(getResources().getColor(resColor));
    }


    /**
     * Sets the first two characters of each tab label to 13 dp, because the second argument of
     * AbsoluteSizeSpan makes the size device-independent. Each label must have at least two
     * characters, or setSpan throws.
     */
    private void refreshTabText() {

        SpannableString collectNoteTxt = new SpannableString(mBinding.collectNoteTxt.getText());
        SpannableString collectDiscussTxt = new SpannableString(mBinding.collectDiscussTxt.getText());
        AbsoluteSizeSpan fangcun = new AbsoluteSizeSpan(13, true);
        collectNoteTxt.setSpan(fangcun, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        collectDiscussTxt.setSpan(fangcun, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.collectNoteTxt.setText(collectNoteTxt);
        mBinding.collectDiscussTxt.setText(collectDiscussTxt);

    }

    @Override
    public void deleteArticle(DeleteArticleModel model, int position) {

    }

    @Override
    public void getDomain(GetDomainModel model, int position) {

    }

    /**
     * 发布评论
     */
    @Override
    public void sendComment(SendCommentModel model, int position) {

    }

    /**
     * 动态收藏数据
     */
    @Override
    public void dynamicCollectList(DynamicListModel model) {

    }
}
