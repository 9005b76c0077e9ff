/*
 * Concrete binding for activity_main_include_layout. A static id-to-slot table tells
 * ViewDataBinding.mapBindings where to place each view it finds, and the private constructor casts
 * that array into the typed fields of the parent class. The layout has no variables and no
 * included layouts, so the dirty state is a single bit. invalidateAll sets that bit and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set. A
 * binding pass writes no view property; it only resets the flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityMainIncludeLayoutBindingImpl extends ActivityMainIncludeLayoutBinding  {

    /**
     * Null tells mapBindings that no slot holds an included layout's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // indices run 1 to 25 and the array size passed to mapBindings must be 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainFrame, 1);
        sViewsWithIds.put(R.id.mainGroup, 2);
        sViewsWithIds.put(R.id.mainHomeOut, 3);
        sViewsWithIds.put(R.id.mainHome, 4);
        sViewsWithIds.put(R.id.mainHomeText, 5);
        sViewsWithIds.put(R.id.mainDynamicOut, 6);
        sViewsWithIds.put(R.id.mainDynamic, 7);
        sViewsWithIds.put(R.id.mainDynamicText, 8);
        sViewsWithIds.put(R.id.mainShopOut, 9);
        sViewsWithIds.put(R.id.mainShop, 10);
        sViewsWithIds.put(R.id.mainShopText, 11);
        sViewsWithIds.put(R.id.mainFeed, 12);
        sViewsWithIds.put(R.id.mainMessageOut, 13);
        sViewsWithIds.put(R.id.mainMessage, 14);
        sViewsWithIds.put(R.id.mainMessageText, 15);
        sViewsWithIds.put(R.id.mainMyOut, 16);
        sViewsWithIds.put(R.id.mainMy, 17);
        sViewsWithIds.put(R.id.mainMyText, 18);
        sViewsWithIds.put(R.id.settingDebugTest, 19);
        sViewsWithIds.put(R.id.tvDebugTest, 20);
        // For example, R.id.eventTest1 goes to slot 21, which is why the constructor passes
        // bindings[21] as its first view argument.
        sViewsWithIds.put(R.id.eventTest1, 21);
        sViewsWithIds.put(R.id.eventTest2, 22);
        sViewsWithIds.put(R.id.eventTest3, 23);
        sViewsWithIds.put(R.id.testView, 24);
        sViewsWithIds.put(R.id.testDeviceInfo, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainIncludeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once to collect all 26 views, then delegates to the private constructor; the
        // array is not stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMainIncludeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast must match the element type in
        // the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (com.pet.cnn.widget.TabRadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (com.pet.cnn.widget.TabRadioButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.pet.cnn.widget.TabRadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.pet.cnn.widget.TabRadioButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.pet.cnn.widget.TabRadioButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (com.pet.cnn.widget.dragviewgroup.DragViewGroup) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the layout's root element, kept privately because it has no entry in the id
        // table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag; setRootTag then attaches this binding to the root so
        // DataBindingUtil.getBinding on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1; the lock matters
                // because hasPendingBindings and executeBindings read or clear the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock, after which hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
