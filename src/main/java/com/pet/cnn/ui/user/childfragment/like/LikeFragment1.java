/*
 * Shows a member's liked content as two tabs, notes and discussions, each a child fragment placed
 * in one container. getInstance stores the member id in the arguments. initData reads the id back,
 * creates both children for it and adds them with only the note child visible. Tab clicks restyle
 * both labels and swap which child is shown, so neither child is rebuilt when switching. The
 * LikeView callbacks are left empty here.
 */
package com.pet.cnn.ui.user.childfragment.like;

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
import com.pet.cnn.databinding.FragmentLike1Binding;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.like.discuss.LikeDiscussFragment;
import com.pet.cnn.ui.like.note.LikeNoteFragment;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public class LikeFragment1 extends BaseFragment<FragmentLike1Binding, LikePresenter> implements View.OnClickListener, LikeView {
    private String memberId;
    private FragmentManager fm;
    private LikeNoteFragment likeFeedFragment;
    private LikeDiscussFragment likeDiscussFragment;

    /**
     * Builds a new LikeFragment1 rather than configuring this one; the id goes under the
     * "memberId" key that initData reads.
     */
    public Fragment getInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        LikeFragment1 fragment = new LikeFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dynamicLikeList(DynamicListModel dynamicListModel) {

    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter(this);
    }

    @Override
    public void initUI() {
        mBinding.likeNoteTxt.setOnClickListener(this);
        mBinding.likeDiscussTxt.setOnClickListener(this);
        refreshTabText();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_like1;
    }

    @Override
    public void initData() {
        // Only getInstance sets the arguments, so the fragment must be created through it for this
        // Bundle to exist.
        memberId = getArguments().getString("memberId");
        getChildFragmentManager().beginTransaction();
        likeFeedFragment = new LikeNoteFragment().getInstance(memberId);
        likeDiscussFragment = new LikeDiscussFragment().getInstance(memberId);
        fm = getChildFragmentManager();
        // Both children share likeContainer; hiding rather than removing keeps the discussion
        // child alive until its tab is tapped.
        fm.beginTransaction()
                .add(R.id.likeContainer, likeFeedFragment)
                .add(R.id.likeContainer, likeDiscussFragment)
                .show(likeFeedFragment)
                .hide(likeDiscussFragment)
                .commit();
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
    }

    @Override
    public void onClick(View view) {
        getChildFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.likeNoteTxt:
                // The selected tab gets the blue background and white text, the other gets the
                // gray pair; the discussion case mirrors this.
                setText(mBinding.likeNoteTxt, R.drawable.bg_circle17_blue_ff8, R.color.white);
                setText(mBinding.likeDiscussTxt, R.drawable.bg_circle17_gray_fff, R.color.text_gray_FF6);
                fm.beginTransaction().show(likeFeedFragment).hide(likeDiscussFragment).commit();
                break;
            case R.id.likeDiscussTxt:
                setText(mBinding.likeNoteTxt, R.drawable.bg_circle17_gray_fff, R.color.text_gray_FF6);
                setText(mBinding.likeDiscussTxt, R.drawable.bg_circle17_blue_ff8, R.color.white);
                fm.beginTransaction().hide(likeFeedFragment).show(likeDiscussFragment).commit();
                break;
        }
    }

    /**
     * resId is a background drawable and textId a color resource, resolved through the fragment's
     * resources.
     */
    private void setText(TextView textView, int resId, int textId) {
        textView.setBackgroundResource(resId);
        textView.setTextColor(getResources().getColor(textId));
    }

    private void refreshTabText() {
        SpannableString ss1 = new SpannableString(mBinding.likeNoteTxt.getText());
        SpannableString ss2 = new SpannableString(mBinding.likeDiscussTxt.getText());
        // One 13 dp span, made device-independent by the true flag, covers the first two
        // characters of both labels; each label must hold at least two characters or setSpan
        // throws.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss1.setSpan(ass, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.likeNoteTxt.setText(ss1);
        mBinding.likeDiscussTxt.setText(ss2);
    }

    @Override
    public void deleteArticle(DeleteArticleModel data, int type) {

    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    public void getDomain(GetDomainModel data, int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void sendComment(SendCommentModel data, int type) {

    }
}
