/*
 * Runs the image editing screen. A caller serializes a FeedPublishModel to JSON and passes it in
 * an intent extra. onCreate deserializes it, falls back to MediaResult.photos when the model has
 * no photo group, and hands the photos to the bound editView. When editView reports it is
 * finished, the edited list is re-serialized and sent, with topic id, topic name and the re-edit
 * flag, to EditPublishContentActivity, and this screen closes. About 700 ms after creation a
 * background task runs RecordCommon.copyAll, and onDestroy cancels that task. Crop results from
 * UCrop and label results with code 200 are fed back into editView.
 */
package com.pet.cnn.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.AlivcEditorAcitvityEditImageBinding;
import com.pet.cnn.ui.camera.base.utils.RecordCommon;
import com.pet.cnn.ui.publish.album.FeedPublishModel;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.util.PetJsonUtils;
import com.pet.cnn.util.PetStringUtils;
import com.yalantis.ucrop.UCrop;

import java.lang.ref.WeakReference;
import java.util.List;

public class EditorImageActivity extends BaseActivity<AlivcEditorAcitvityEditImageBinding, BasePresenter> {

    private static final String TAG = "EditorImageActivity";
    /**
     * Assigned only when the delayed post in copyAssets fires, so it may still be null when
     * onDestroy runs.
     */
    private AsyncTask<Void, Void, Void> copyAssetsTask;
    private String mTopicId, mTopicName;
    /**
     * Static, so it is not read from the intent: onCreate sees whichever start method ran most
     * recently, and that value is forwarded to the publish screen.
     */
    private static boolean isReEditAction = false;//是否执行预览之后在重新编辑的事项（如果是true选中上一次的图片）
    /**
     * Fragment launch: no selectedPos extra is added, so onCreate reads position 0, and the
     * re-edit flag is cleared. The request code 200 comes back through the fragment.
     */
    public static void startWithUri(Context context, Fragment fragment, FeedPublishModel feedPublishModel, boolean mIsCamera) {
        Intent intent = new Intent(context, EditorImageActivity.class);
        intent.putExtra("feedPublishModel", new Gson().toJson(feedPublishModel));
        intent.putExtra("isCamera", mIsCamera);
        isReEditAction = false;
        fragment.startActivityForResult(intent, 200);
    }

    /**
     * Re-edit launch from an activity: it passes the position to preselect and sets the static
     * flag to true before starting.
     */
    public static void startWithUri(Context context, Activity activity, FeedPublishModel feedPublishModel, boolean isCamera, int selectedPos) {
        Intent intent = new Intent(context, EditorImageActivity.class);
        intent.putExtra("feedPublishModel", new Gson().toJson(feedPublishModel));
        intent.putExtra("isCamera", isCamera);
        intent.putExtra("selectedPos", selectedPos);
        isReEditAction = true;
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.alivc_editor_acitvity_edit_image;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBlock = true;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        Intent intent = getIntent();
        String type = intent.getStringExtra("feedPublishModel");
        boolean mIsCamera = intent.getBooleanExtra("isCamera", false);
        int selectedPos = intent.getIntExtra("selectedPos", 0);
        FeedPublishModel feedPublishModel = new Gson().fromJson(type, FeedPublishModel.class);
        // A model without a photo group is given one built from the static MediaResult.photos
        // list, so photoList below comes from that shared list.
        if (feedPublishModel.photo == null) {
            feedPublishModel.photo = new UserParamModel.PublishParamModel(MediaResult.photos);
        }
        List<Photo> photoList = feedPublishModel.photo.photos;
        mTopicId = feedPublishModel.topicId;
        mTopicName = feedPublishModel.topicName;
        // editView needs the list, camera flag, position and re-edit flag before the finish
        // listener is attached.
        mBinding.editView.setParam(photoList, mIsCamera, selectedPos, isReEditAction);
        mBinding.editView.setActivity(this);
        mBinding.editView.changeBgColor(false);
        initView();
        initData();
        copyAssets();
        // Topic extras are added only when they are non-empty, so the publish screen sees them as
        // absent otherwise. finish() removes this screen from the back stack after the publish
        // screen is launched.
        mBinding.editView.setOnFinishListener(list -> {
            Intent intent1 = new Intent(this, EditPublishContentActivity.class);
            intent1.putExtra("photoModel", PetJsonUtils.object2JsonString(new UserParamModel.PublishParamModel(list)));
            intent1.putExtra("dataType", "image");
            if (!PetStringUtils.isEmpty(mTopicId)) {
                intent1.putExtra("topicId", mTopicId);
            }
            if (!PetStringUtils.isEmpty(mTopicName)) {
                intent1.putExtra("topicName", mTopicName);
            }
            intent1.putExtra("isReEditAction", isReEditAction);
            startActivity(intent1);
            finish();
        });
    }

    private void initView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mBinding != null){
            mBinding.editView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mBinding != null){
            mBinding.editView.onStop();
        }
    }

    /**
     * The superclass is not called, so the system back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void initData() {
        Intent intent = getIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//resultCode等于-1
            switch (requestCode) {
                // The crop result is handled inside runOnUiThread before it reaches editView.
                case UCrop.REQUEST_CROP:
                    this.runOnUiThread(() -> {
                        handleCropResult(data);
                    });

                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        } else if (requestCode == 200 && resultCode == 200) {
            int type = data.getIntExtra("type", 0);
            int typeId = data.getIntExtra("typeId", 0);
            String title = data.getStringExtra("title");
            mBinding.editView.addLabel(type, typeId, title);
        }
    }

    /**
     * A null output Uri is only logged. Exceptions from setCropImage are printed and not rethrown,
     * so the screen stays open.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                mBinding.editView.setCropImage(resultUri);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e(TAG, "无法检索裁剪后的图像");
        }
    }


    /**
     * Logs the UCrop throwable when one is present; otherwise it logs a generic message.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
        } else {
            Log.e(TAG, "意外的错误");
        }
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (copyAssetsTask != null) {
            copyAssetsTask.cancel(true);
            copyAssetsTask = null;
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, which is the main thread here,
     * so the task is created on the main thread after 700 ms. THREAD_POOL_EXECUTOR lets it run in
     * parallel instead of queuing behind other AsyncTasks on the serial executor.
     */
    private void copyAssets() {
        Handler handler =  new Handler();
        handler.postDelayed(() -> {
            copyAssetsTask = new CopyAssetsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }, 700L);
    }

    // 创建内部类CopyAssetsTask
    public static class CopyAssetsTask extends AsyncTask<Void, Void, Void> {

        /**
         * A weak reference, so a running copy does not keep a destroyed activity reachable.
         */
        private WeakReference<EditorImageActivity> weakReference;

        CopyAssetsTask(EditorImageActivity activity) {
            this.weakReference = new WeakReference<EditorImageActivity>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The early return has no further effect, because nothing follows it.
            final EditorImageActivity activity = weakReference.get();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the activity has already been collected, the copy is skipped and the task ends
            // with null.
            final EditorImageActivity activity = weakReference.get();
            if (activity != null) {
                RecordCommon.copyAll(activity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }
}
