// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos): its camera entry. The photo is
// taken by the device's camera app; the caller gets the file path back under RESULT_PATHS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;

public class EasyPhotos {

    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, null);
    }

    public static AlbumBuilder createCamera(Fragment fragment) {
        return new AlbumBuilder(null, fragment);
    }
}
