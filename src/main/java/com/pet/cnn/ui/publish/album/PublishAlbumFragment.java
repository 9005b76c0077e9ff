/*
 * Shows the device's photos and videos in a three-column grid, enforces selection rules and opens
 * the image or video editor with the chosen media. getInstance resets the static MediaResult
 * selection and stores the arguments. initUI builds the adapter, then initData reads the arguments
 * and starts an asynchronous PhotoUtils query whose callback runs initView on the UI thread.
 * PhotoEvent objects passed to onEvent go to updatePhotoEvent, which toggles the tapped item,
 * updates the MediaResult flags and posts "publishNextClick"/"publishNextUnClick", the names
 * onEvent uses to style the next button. MediaResult is static, so it holds the selection across
 * this fragment, its adapter and the preview and editor screens.
 */
package com.pet.cnn.ui.publish.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.eventmodel.EventObjModel;
import com.pet.cnn.databinding.FragmentPublishAlbumBinding;
import com.pet.cnn.ui.camera.bean.AlivcEditInputParam;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.ui.publish.preview.PhotoEvent;
import com.pet.cnn.ui.publish.preview.PreviewAlbumImageActivity;
import com.pet.cnn.ui.publish.preview.PreviewAlbumVideoActivity;
import com.pet.cnn.util.feedinterface.AlbumFolderInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 发布
 */
public class PublishAlbumFragment extends BaseFragment<FragmentPublishAlbumBinding, BasePresenter> implements View.OnClickListener, AlbumFolderInterface, AlbumAdapter.OnClickListener {
    /**
     * Grid adapter built in initUI over photoList, with this fragment as its click listener.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Copied unchanged into every FeedPublishModel built in onClick.
     */
    private String pathType;
    private int resultCount;
    /**
     * Clears all MediaResult flags and selected photos before building the fragment, so no earlier
     * selection carries over. Any resultCount above 0 starts with videos blocked; for example,
     * resultCount 2 sets size 2 and both video flags true, while 0 leaves every media type
     * selectable.
     */
    public static PublishAlbumFragment getInstance(String action, String pathType, int resultCount) {
        MediaResult.photos.clear();
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        MediaResult.unableLongClickVideo = false;
        MediaResult.size = resultCount;
        if (resultCount > 0) {
            MediaResult.unableVideo = true;
            MediaResult.unableLongClickVideo = true;
        }
        PublishAlbumFragment albumFragment = new PublishAlbumFragment();
        Bundle bundle = new Bundle();
        // initData reads these three arguments back, so it depends on this factory having set
        // them.
        bundle.putString("action", action);
        bundle.putString("pathType", pathType);
        bundle.putInt("resultCount", resultCount);
        albumFragment.setArguments(bundle);
        return albumFragment;
    }

    private static final String TAG = "PublishAlbumFragment";
    /**
     * Cast in initUI, so the host activity must be a PublishActivity or the cast throws; it also
     * supplies topicId, topicName and the folder chooser.
     */
    private PublishActivity activity;
    private String action;

    /**
     * Shared PhotoUtils singleton that owns the queried albums; the static PhotoUtils.instance
     * used in onEvent points at the same album data.
     */
    private PhotoUtils photoUtils;
    /**
     * Set only when the folder button is clicked; itemClick indexes into it, so it is null until
     * the chooser has been opened.
     */
    private ArrayList<AlbumItem> albumItems;
    private String folderName;

    /**
     * Index of the folder currently in the grid; 0 is the first folder, which initView shows.
     * Passed to the previews and to every FeedPublishModel.
     */
    private int currAlbumIndex = 0;
    /**
     * Backing list given to the adapter; updatePhotoEvent writes toggled photos back into it by
     * position.
     */
    private ArrayList<Photo> photoList = new ArrayList<>();

    @Override
    public void initUI() {
        activity = (PublishActivity) getActivity();
        mBinding.albumExit.setOnClickListener(this);
        mBinding.albumFolder.setOnClickListener(this);
        mBinding.albumNext.setOnClickListener(this);
        albumAdapter = new AlbumAdapter(photoList, this, activity);
        // Three cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);// 传入跨度
        mBinding.albumRecycler.setLayoutManager(gridLayoutManager);
        mBinding.albumRecycler.setAdapter(albumAdapter);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_publish_album;
    }

    @Override
    public void netWorkError(int errorCode) {
    }

    @Override
    public void initData() {
        action = getArguments().getString("action");
        pathType = getArguments().getString("pathType");
        resultCount = getArguments().getInt("resultCount", 0);
        // initView touches views, so the query callback hands it to the UI thread through
        // runOnUiThread.
        PhotoUtils.CallBack callBack = () -> {
            activity.runOnUiThread(this::initView);
        };
        photoUtils = PhotoUtils.getInstance();
        // The grid stays empty until this query finishes and the callback fires.
        photoUtils.query(activity, callBack);
    }

    /**
     * Shows a placeholder when no albums exist. Otherwise it loads the first folder and enables
     * the next button only if MediaResult already holds a selection.
     */
    private void initView() {
        if (photoUtils.getAlbumItems().isEmpty()) {
            mBinding.albumRecycler.setVisibility(View.GONE);
            mBinding.noDataImg.setVisibility(View.VISIBLE);
            mBinding.noDataDes1.setVisibility(View.VISIBLE);
            mBinding.noDataImg.setImageResource(R.mipmap.icon_no_data_album);
            mBinding.noDataDes1.setText(R.string.txt_no_data_album);
        } else {
            mBinding.albumRecycler.setVisibility(View.VISIBLE);
            mBinding.noDataImg.setVisibility(View.GONE);
            mBinding.noDataDes1.setVisibility(View.GONE);
            folderName = photoUtils.getAlbumItems().get(0).name;
            mBinding.albumFolder.setText(folderName);
            // Fills the local list and the adapter from folder 0, the same folder named in the
            // folder button.
            photoList.addAll(photoUtils.getCurrAlbumItemPhotos(0));
            albumAdapter.setNewData(photoUtils.getCurrAlbumItemPhotos(0));
            // A count above 0 here means the selection survived from an earlier screen, so the
            // button starts enabled.
            if (MediaResult.count() > 0) {
                mBinding.albumNext.setClickable(true);
                mBinding.albumNext.setBackground(getResources().getDrawable(R.drawable.bg_circle_publish_click));
                mBinding.albumNext.setTextColor(getResources().getColor(R.color.white));
            } else {
                // getResources needs the fragment to be attached, and the disabled styling is
                // applied only when isAdded is true.
                if (isAdded()) {
                    mBinding.albumNext.setClickable(false);
                    mBinding.albumNext.setBackground(getResources().getDrawable(R.drawable.bg_circle_publish_un_click));
                    mBinding.albumNext.setTextColor(getResources().getColor(R.color.app_txt_help_color));
                }
            }
        }
    }

    /**
     * Empty hook, called after each selection change in updatePhotoEvent.
     */
    @Override
    public void onSelectorChanged() {
        // 选择发生改变
    }

    /**
     * Empty hook, called when a tap is rejected because the selection rules block it.
     */
    @Override
    public void onSelectorOutOfMax() {
        // 选择越界
    }

    /**
     * Dispatches by event type: PhotoEvent and EventObjModel are matched with instanceof, and
     * string events by name with equals.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);

        if (event instanceof PhotoEvent) {
            updatePhotoEvent((PhotoEvent) event);
        } else if (event instanceof EventObjModel) {
            EventObjModel eventModel = (EventObjModel) event;
            // A newly saved photo becomes the cover of the first album entry and is inserted at
            // the top of the grid; this needs at least one album entry.
            if (eventModel.eventName.equals("savePhoto")) {
                Photo savedPhoto = (Photo) eventModel.eventDate;
                AlbumItem savePhotoList = PhotoUtils.instance.album.albumItems.get(0);
                savePhotoList.coverImagePath = savedPhoto.originalPath;
                PhotoUtils.instance.album.albumItems.set(0, savePhotoList);
                albumAdapter.addData(0, savedPhoto);
            }
        } else if (event.equals("updateAlbum")) {
            albumAdapter.notifyDataSetChanged();
        } else if (event.equals("publishNextClick")) {
            mBinding.albumNext.setClickable(true);
            mBinding.albumNext.setBackground(getResources().getDrawable(R.drawable.bg_circle_publish_click));
            mBinding.albumNext.setTextColor(getResources().getColor(R.color.white));
        } else if (event.equals("publishNextUnClick")) {
            mBinding.albumNext.setClickable(false);
            mBinding.albumNext.setBackground(getResources().getDrawable(R.drawable.bg_circle_publish_un_click));
            mBinding.albumNext.setTextColor(getResources().getColor(R.color.app_txt_help_color));
        } else if (event.equals("deletePhoto")) {
        }
    }

    /**
     * Last PhotoEvent handled, read by every branch of updatePhotoEvent.
     */
    private PhotoEvent mPhotoEvent;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    private boolean isCalled = false;

    /**
     * Three MediaResult flags set the mode: unable means the 9-item limit is reached, unableImage
     * means a video is selected so images are blocked, and unableVideo means images are selected
     * so videos are blocked. Each mode block either handles the tap and returns, or falls through
     * to the shared toggle. For example, with nothing selected all flags are false, so tapping an
     * image falls through, gets selected, and count 1 sets unableVideo.
     */
    private void updatePhotoEvent(PhotoEvent event) {
        mPhotoEvent = event;
        // The limit is reached, so only deselecting is allowed. The remaining items are images, so
        // videos stay blocked after the limit is lifted.
        if (MediaResult.unable) {
            //点击图片触发此事件
            if (mPhotoEvent.photo.selected) {
                MediaResult.removePhoto(mPhotoEvent.photo);
                if (MediaResult.photos.size() <= 0) {
                    EventBus.getDefault().post("publishNextUnClick");
                }
                if (MediaResult.unable) {
                    MediaResult.unable = false;
                    MediaResult.unableVideo = true;
                }
                onSelectorChanged();
                albumAdapter.notifyDataSetChanged();
                return;
            } else {
                onSelectorOutOfMax();
                return;
            }
        } else if (MediaResult.unableImage) {
            //选中视频
            if (mPhotoEvent.photo.selected) {
                MediaResult.removePhoto(mPhotoEvent.photo);
                if (MediaResult.photos.size() <= 0) {
                    EventBus.getDefault().post("publishNextUnClick");
                }
                if (MediaResult.unableImage) {
                    MediaResult.unableImage = false;
                }
                if (mPhotoEvent.photo.type.contains("video")) {
                    mPhotoEvent.photo.selected = false;
                    albumAdapter.setData(mPhotoEvent.position, mPhotoEvent.photo);
                }
                onSelectorChanged();
                albumAdapter.notifyDataSetChanged();
                return;
            } else {
                if (mPhotoEvent.photo.type.contains("video")) {
                    Photo photo = MediaResult.photos.get(0);
                    photo.selected = false;
                    albumAdapter.setData(mPhotoEvent.position, photo);
                    MediaResult.clear();
                } else {
                    onSelectorOutOfMax();
                    return;
                }
            }
        } else {
            // Images are selected. A selected item can be removed, and videos are blocked until
            // the count drops to 0. An unselected image falls through to be added.
            if (MediaResult.unableVideo) {
                if (mPhotoEvent.photo.selected) {
                    MediaResult.removePhoto(mPhotoEvent.photo);
                    if (MediaResult.photos.size() <= 0) {
                        EventBus.getDefault().post("publishNextUnClick");
                    }
                    if (MediaResult.count() == 0) {
                        MediaResult.unableVideo = false;
                    }
                    onSelectorChanged();
                    albumAdapter.notifyDataSetChanged();
                    return;
                } else {
                    if (mPhotoEvent.photo.type.contains("video")) {
                        if (mPhotoEvent.photo.type.contains("video")) {
                            onSelectorOutOfMax();
                            return;
                        }
                    }
                }
            }
        }
        // 切换选中状态
        mPhotoEvent.photo.selected = !mPhotoEvent.photo.selected;
        photoList.set(mPhotoEvent.position, mPhotoEvent.photo);
        albumAdapter.notifyItemChanged(mPhotoEvent.position + albumAdapter.getHeaderLayoutCount());
        albumAdapter.setData(mPhotoEvent.position, mPhotoEvent.photo);

        if (mPhotoEvent.photo.selected) {// 选中
            // Adding the first item fixes the mode by its type. Adding later items either locks
            // the selection at 9 or keeps videos blocked. For example, 8 selected images plus one
            // more gives count 9, which sets unable and clears the other two flags.
            MediaResult.addPhoto(mPhotoEvent.photo);
            if (MediaResult.photos.size() > 0) {
                EventBus.getDefault().post("publishNextClick");
            }
            if (MediaResult.count() == 1) {
                if (!mPhotoEvent.photo.type.contains("video")) {
                    MediaResult.unableVideo = true;
                    MediaResult.unableImage = false;
                    MediaResult.unable = false;
                    albumAdapter.notifyDataSetChanged();
                } else {
                    // Records the grid position of the lone selected video for the adapter to use
                    // while images are blocked.
                    albumAdapter.unableImagePosition = mPhotoEvent.position;
                    MediaResult.unableVideo = false;
                    MediaResult.unableImage = true;
                    MediaResult.unable = false;
                    albumAdapter.notifyDataSetChanged();
                }
            } else {
                if (MediaResult.count() == 9) {
                    MediaResult.unable = true;
                    MediaResult.unableVideo = false;
                    MediaResult.unableImage = false;
                    albumAdapter.notifyDataSetChanged();
                } else {
                    MediaResult.unable = false;
                    MediaResult.unableVideo = true;
                    MediaResult.unableImage = false;
                    albumAdapter.notifyDataSetChanged();
                }
            }
        } else {      // 未选中
            // After deselecting, an empty selection clears every flag, and a non-empty one, which
            // can only hold images here, keeps videos blocked.
            MediaResult.removePhoto(mPhotoEvent.photo);
            if (MediaResult.photos.size() <= 0) {
                EventBus.getDefault().post("publishNextUnClick");
            }
            if (MediaResult.count() == 0) {
                MediaResult.unable = false;
                MediaResult.unableImage = false;
                MediaResult.unableVideo = false;
            } else {
                MediaResult.unable = false;
                MediaResult.unableImage = false;
                MediaResult.unableVideo = true;
            }
            albumAdapter.notifyDataSetChanged();
        }
        onSelectorChanged();
    }

    @Override
    public void onClick(View v) {
        // Handles the exit, folder and next buttons.
        switch (v.getId()) {
            case R.id.albumExit:
                activity.finish();
                break;
            case R.id.albumFolder:
                // Refreshes albumItems before opening the chooser, so itemClick indexes the same
                // list the chooser showed.
                albumItems = photoUtils.getAlbumItems();
                activity.albumFolder(albumItems, folderName, this);
                break;
            case R.id.albumNext:
                // The two action paths differ only in the image branch: a "publish" action does
                // not put the selected photos into the model, and any other action does.
                if ("publish".equals(action)) {
                    if (MediaResult.count() > 0) {
                        // updatePhotoEvent never lets a video share the selection with images, so
                        // the first item's type decides which editor opens.
                        if (MediaResult.getPhotoType(0).contains("video")) {
                            FeedPublishModel model = new FeedPublishModel();
                            model.photo = new UserParamModel.PublishParamModel(MediaResult.photos);
                            model.topicId = activity.topicId;
                            model.topicName = activity.topicName;
                            model.dataType = "video";
                            model.currAlbumIndex = currAlbumIndex;
                            model.pathType = pathType;
                            MediaInfo info = new MediaInfo();
                            Photo photo = MediaResult.photos.get(0);
                            info.filePath = photo.originalPath;
                            info.mimeType = "video";
                            info.addTime = photo.time;
                            // The builder bundles the first selected video's path and time with
                            // the publish model for the video editor.
                            AlivcEditInputParam inputParam = new AlivcEditInputParam.Builder()
                                    .addMediaInfo(info!=null?info:null)
                                    .setRatio(3)
                                    .setFeedPublishModel(model!=null?model:null)
                                    .build();
                            EditorVideoActivity.startEdit(getContext(),inputParam);
                        } else {
                            FeedPublishModel model = new FeedPublishModel();
                            model.topicId = activity.topicId;
                            model.topicName = activity.topicName;
                            model.dataType = "image";
                            model.currAlbumIndex = currAlbumIndex;
                            model.pathType = pathType;
                            // The model here carries topic, folder index and path type but no
                            // photo list.
                            EditorImageActivity.startWithUri(getContext(), this,model, false);
                        }
                    }
                } else {
                    if (MediaResult.count() > 0) {
                        if (MediaResult.getPhotoType(0).contains("video")) {
                            FeedPublishModel model = new FeedPublishModel();
                            model.photo = new UserParamModel.PublishParamModel(MediaResult.photos);
                            model.topicId = activity.topicId;
                            model.topicName = activity.topicName;
                            model.dataType = "video";
                            model.currAlbumIndex = currAlbumIndex;
                            model.pathType = pathType;
                            MediaInfo info = new MediaInfo();
                            Photo photo = MediaResult.photos.get(0);
                            info.filePath = photo.originalPath;
                            info.mimeType = "video";
                            info.addTime = photo.time;
                            AlivcEditInputParam inputParam = new AlivcEditInputParam.Builder()
                                    .addMediaInfo(info!=null?info:null)
                                    .setRatio(3)
                                    .setFeedPublishModel(model!=null?model:null)
                                    .build();
                            EditorVideoActivity.startEdit(getContext(),inputParam);
                        } else {
                            FeedPublishModel model = new FeedPublishModel();
                            // Unlike the publish path, the image model here carries the selected
                            // photos.
                            model.photo = new UserParamModel.PublishParamModel(MediaResult.photos);
                            model.topicId = activity.topicId;
                            model.topicName = activity.topicName;
                            model.dataType = "image";
                            model.currAlbumIndex = currAlbumIndex;
                            model.pathType = pathType;
                            EditorImageActivity.startWithUri(getContext(), this,model, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void itemClick(int currAlbumIndex) {
        AlbumItem albumItem = albumItems.get(currAlbumIndex);
        folderName = albumItem.name;
        this.currAlbumIndex = currAlbumIndex;
        mBinding.albumFolder.setText(albumItem.name);
        albumAdapter.setNewData(photoUtils.getCurrAlbumItemPhotos(currAlbumIndex));
    }

    @Override
    public void onPhotoClick(int adapterPosition, int position, Photo image, View v) {
        // 预览所点击的图片或视频
        if (v.getVisibility() == View.GONE) {
            if (this.currAlbumIndex >= 0) {
                ArrayList<Photo> imagesList = PhotoUtils.getInstance().getCurrAlbumItemPhotos(this.currAlbumIndex);
                Photo photo = imagesList.get(position);
                if (photo.type.contains("video")) {
                    PreviewAlbumVideoActivity.start(activity, image, this.currAlbumIndex, position);
                } else {
                    PreviewAlbumImageActivity.start(activity, image, this.currAlbumIndex, position);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; this fragment handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        PetLogs.debug(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        PetLogs.debug(TAG, "onResume");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hashCode in these lifecycle logs tells fragment instances apart when several are
        // created and destroyed.
        PetLogs.debug(TAG, "onCreateView:" + hashCode());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PetLogs.debug(TAG, "onDestroyView:" + hashCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PetLogs.debug(TAG, "onDestroy:" + hashCode());
    }
}
