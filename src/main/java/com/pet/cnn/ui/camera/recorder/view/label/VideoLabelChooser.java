/*
 * A frameless full-screen dialog for a video's label: it shows either an add control or the
 * attached tag's rounded image and title. The caller passes a tag through addLabel, and onResume
 * chooses which of the two views is visible. Delete clears the tag, switches back to the add
 * control and notifies the listener. Add only notifies the listener. The close button and the
 * outer area both dismiss the dialog.
 */
package com.pet.cnn.ui.camera.recorder.view.label;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.databinding.EditVideoFragmentChooseLabelBinding;
import com.pet.cnn.ui.camera.recorder.view.dialog.BaseChooser;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.widget.tag.TagModel;

public class VideoLabelChooser extends BaseChooser<EditVideoFragmentChooseLabelBinding> {
    /**
     * A null value means no tag is attached. It is set by addLabel, cleared by delete and read on
     * every resume.
     */
    private TagModel tagModel;
    private OnEditVideoLabelListener onEditVideoLabelListener;

    @Override
    protected int getRootViewId() {
        return R.layout.edit_video_fragment_choose_label;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.QUDemoFullStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom confirm control is given a close icon and acts as a plain dismiss button.
        mBinding.editVideoLabelControl.chooserBottomControlConfirm.setImageResource(R.mipmap.dialog_close_white);
        mBinding.editVideoLabelControl.chooserBottomControlConfirm.setOnClickListener(v -> dismiss());
        // Local state and visibility are reset before the listener call, so the view stays correct
        // even when no listener is set.
        mBinding.editVideoLabelDelete.setOnClickListener(v -> {
            tagModel = null;
            mBinding.editVideoLabelOut.setVisibility(View.GONE);
            mBinding.editVideoLabelAdd.setVisibility(View.VISIBLE);
            if (onEditVideoLabelListener != null)
                onEditVideoLabelListener.onDelete();
        });
        mBinding.editVideoLabelLinear.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.editVideoLabelAdd.setOnClickListener(v -> {
            if (onEditVideoLabelListener != null)
                onEditVideoLabelListener.onAdd();
        });
        // Consume clicks on the content so they don't reach the dismissing outer area
        mBinding.editVideoLabelLinearBg.setOnClickListener(v -> {
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The choice is made on each resume, so a tag passed in before the dialog shows appears as
        // soon as it opens.
        if (tagModel == null) {
            mBinding.editVideoLabelOut.setVisibility(View.GONE);
            mBinding.editVideoLabelAdd.setVisibility(View.VISIBLE);
        } else {
            initData();
            mBinding.editVideoLabelOut.setVisibility(View.VISIBLE);
            mBinding.editVideoLabelAdd.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The placeholder and the thumbnail use the same color. The thumbnail also goes through
        // the radius-5 rounding, so the color shows with the same rounded corners while the real
        // image loads.
        Glide.with(getContext())
                .load(tagModel.image)
                .placeholder(R.color.app_bg_button_editText_color)
                .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 5)))
                .thumbnail(loadTransform(R.color.app_bg_button_editText_color))
                .into(mBinding.editVideoLabelImage);
        mBinding.editVideoLabelName.setText(tagModel.title);
    }

    private RequestBuilder<Drawable> loadTransform(int drawable) {
        return Glide.with(this).load(new ColorDrawable(getResources().getColor(drawable)))
                .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 5)));
    }

    /**
     * The views are not refreshed here. The new tag only appears at the next onResume.
     */
    public void addLabel(TagModel tagModel) {
        this.tagModel = tagModel;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnEditVideoSelectedListener(OnEditVideoLabelListener onEditVideoLabelListener) {
        this.onEditVideoLabelListener = onEditVideoLabelListener;
    }

    public interface OnEditVideoLabelListener {
        void onAdd();

        void onDelete();
    }
}
