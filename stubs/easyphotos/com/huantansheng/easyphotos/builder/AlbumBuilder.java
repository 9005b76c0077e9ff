// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos): starts the camera screen for a
// result that comes back to the calling activity or fragment.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity mActivity;
    private final Fragment mFragment;
    private String mFileProviderAuthority;

    public AlbumBuilder(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        mFileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public void start(int requestCode) {
        Activity activity = mActivity != null ? mActivity : mFragment.requireActivity();
        Intent intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mFileProviderAuthority);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
