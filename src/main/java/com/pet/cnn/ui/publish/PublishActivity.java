/*
 * Hosts one fragment at a time in publishContainer and passes it the action, pathType and
 * resultCount extras. The permission fragment is shown first. Once it posts its string event, the
 * album or camera fragment replaces it in the same container. The folder list sits over the album
 * and hands a picked folder back to the album fragment.
 */
package com.pet.cnn.ui.publish;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityPublishBinding;
import com.pet.cnn.ui.camera.PublishCameraAliyunFragment;
import com.pet.cnn.ui.publish.album.AlbumItem;
import com.pet.cnn.ui.publish.album.PublishAlbumFragment;
import com.pet.cnn.ui.publish.folder.AlbumFolderAdapter;

import java.util.ArrayList;

/**
 * The publish host. Extras: action, resultCount, publishType ("album" or "camera"), topicId and
 * topicName. It first shows PermissionFragment for the publish type; once that posts
 * "AlbumPermission" or "CameraPermission", the album or the camera takes its place.
 */
public class PublishActivity extends BaseActivity<ActivityPublishBinding, BasePresenter> {
    public String topicId;
    public String topicName;
    private String action;
    /**
     * Read from a "pathType" extra and handed on unchanged to the album or camera fragment.
     */
    private String pathType;
    private int resultCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getStringExtra("action");
        pathType = getIntent().getStringExtra("pathType");
        // Defaults to 0 when the caller sends no count.
        resultCount = getIntent().getIntExtra("resultCount", 0);
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        mBinding.publishFolderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The publishType extra decides which permission is requested, and so which event later
        // arrives.
        show(PermissionFragment.getInstance(getIntent().getStringExtra("publishType")));
    }

    private void show(Fragment fragment) {
        // replace keeps a single fragment in the container. commitAllowingStateLoss lets the
        // switch happen even if the event arrives after the state was saved, where commit would
        // throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.publishContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // The events are plain strings compared by equals; any other event only gets the base
        // handling.
        if ("AlbumPermission".equals(event)) {
            show(PublishAlbumFragment.getInstance(action, pathType, resultCount));
        } else if ("CameraPermission".equals(event)) {
            show(PublishCameraAliyunFragment.getInstance(action, pathType, resultCount));
        }
    }

    /**
     * Opens the folder list over the album, or closes it when it is open; a picked folder goes
     * back to the album fragment by its index.
     */
    public void albumFolder(ArrayList<AlbumItem> albumItems, String folderName, PublishAlbumFragment fragment) {
        // The same call both opens and closes the list, depending on whether it is showing.
        if (mBinding.publishFolderRecycler.getVisibility() == View.VISIBLE) {
            mBinding.publishFolderRecycler.setVisibility(View.GONE);
            return;
        }
        AlbumFolderAdapter adapter = new AlbumFolderAdapter(albumItems);
        // position indexes albumItems, the same list and order the album fragment passed in.
        adapter.setOnItemClickListener((a, view, position) -> {
            mBinding.publishFolderRecycler.setVisibility(View.GONE);
            fragment.itemClick(position);
        });
        mBinding.publishFolderRecycler.setAdapter(adapter);
        mBinding.publishFolderRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_publish;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests of its own, so it has no presenter.
        return null;
    }

    @Override
    public void netWorkError(int type) {
    }
}
