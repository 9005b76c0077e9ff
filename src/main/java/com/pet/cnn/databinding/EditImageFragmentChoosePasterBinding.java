/*
 * Exposes the sticker-picking views of edit_image_fragment_choose_paster: a close icon, a
 * container, a MagicIndicator and a ViewPager. The inflate overloads without a component resolve
 * DataBindingUtil's default component and delegate to deprecated overloads. Those inflate the
 * layout by id or wrap a root that was inflated earlier. A subclass finds the four views in a
 * five-slot array and gives them to the protected constructor, which sets each final field once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of edit_image_fragment_choose_paster. Each final field is set once in the constructor.
 */
public abstract class EditImageFragmentChoosePasterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPasteClose;
    @NonNull
    public final RelativeLayout pasterLinear;
    /**
     * Typed as MagicIndicator from net.lucode.hackware.magicindicator, so it can be used directly
     * without a cast.
     */
    @NonNull
    public final MagicIndicator stickerIndicator;
    /**
     * A ViewPager from androidx.viewpager, separate from stickerIndicator. Pairing the two is left
     * to calling code.
     */
    @NonNull
    public final ViewPager vpSticker;
    /**
     * Parameters follow field-name order. The subclass passes a local field count of 0 because
     * nothing is observed.
     */
    protected EditImageFragmentChoosePasterBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView ivPasteClose,
        RelativeLayout pasterLinear,
        MagicIndicator stickerIndicator,
        ViewPager vpSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPasteClose = ivPasteClose;
        this.pasterLinear = pasterLinear;
        this.stickerIndicator = stickerIndicator;
        this.vpSticker = vpSticker;
    }
    @NonNull
    public static EditImageFragmentChoosePasterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditImageFragmentChoosePasterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false still gives the inflated view its layout params.
        return ViewDataBinding.<EditImageFragmentChoosePasterBinding>inflateInternal(inflater, R.layout.edit_image_fragment_choose_paster, root, attachToRoot, component);
    }
    @NonNull
    public static EditImageFragmentChoosePasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditImageFragmentChoosePasterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root with no parent layout
        // params.
        return ViewDataBinding.<EditImageFragmentChoosePasterBinding>inflateInternal(inflater, R.layout.edit_image_fragment_choose_paster, null, false, component);
    }
    public static EditImageFragmentChoosePasterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditImageFragmentChoosePasterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of edit_image_fragment_choose_paster. The binding is found by
        // that layout id and cast.
        return (EditImageFragmentChoosePasterBinding)bind(component, view, R.layout.edit_image_fragment_choose_paster);
    }
}
