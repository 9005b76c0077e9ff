/*
 * The composer's state lives in fields: the shared photos list, the media type and cover, topic,
 * circle, date and private flag. The same fields fill a draft and are refilled from one.
 * Publishing runs as a chain. The button calls checkLogin on the presenter, and its answer picks a
 * text, image or video publish. Media publishes get a voucher, upload through the VOD clients and
 * then ask for the article position. getArticlePosition, or publishTextNote, ends in published.
 * isPublish is set while that chain runs and cleared by every way out of it.
 */
package com.pet.cnn.ui.publish.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;
import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.eventmodel.EventCircleModel;
import com.pet.cnn.databinding.ActivityEditPublishContentBinding;
import com.pet.cnn.ui.cover.CoverActivity;
import com.pet.cnn.ui.main.home.ComposeFactory;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.main.record.event.EventChangeVpItem;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.preview.PreviewPublishActivity;
import com.pet.cnn.ui.publish.topic.PublishTopicNoteActivity;
import com.pet.cnn.ui.publish.topic.PublishTopicNoteModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetJsonUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.widget.calendarlistview.CalendarSheetDialogFragment;
import com.pet.cnn.widget.tag.TagModel;
import com.recycler.baseholder.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The composer: title, text, the media from the editors (extra photoModel, dataType image or
 * video), a video cover, topic, circle, date and the private flag. A text note goes through
 * publishTextNote; media first get an upload voucher, then the files go up and the new article's
 * position is fetched. Unsent work can be kept as a draft (DraftPublishUtils).
 */
public class EditPublishContentActivity extends BaseActivity<ActivityEditPublishContentBinding, EditPublishContentPresenter>
        implements EditPublishContentView, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, DialogHintInterface,
        EditPublishNoteImageAdapter.ClearPhotoListener, EditPublishNoteImageAdapter.OnStartDragListener {
    /**
     * Prefix of the event-draft slot; the rest of the key comes from eventKey.
     */
    private static final String EVENT_DRAFT = "userEventPublishDraft";
    /**
     * Shared with imageAdapter. It holds the real media plus, in image mode with fewer than nine,
     * one placeholder with a null originalPath at the end, which the grid shows as the add cell.
     * realPhotos filters that placeholder out.
     */
    private final List<Photo> photos = new ArrayList<>();
    private EditPublishNoteImageAdapter imageAdapter;
    /**
     * "video" together with at least one real entry puts the screen in video mode; any other value
     * means images.
     */
    private String dataType;
    /**
     * Empty or null means no chosen cover; the video's own path is then used for the preview.
     */
    private String coverPath;
    /**
     * These indicator values round-trip: they go to CoverActivity, come back with its result and
     * are kept in the draft.
     */
    private float indicatorPx;
    private long indicatorTime;
    private boolean isAlbumCover;
    private String topicId;
    private String topicName;
    private String circleId;
    private String circleName;
    /**
     * "circle" when a circle id was given, else "feed". It picks the draft slot and the success
     * events.
     */
    private String source;
    private String pathType;
    private String petId;
    /**
     * 1 stores the draft in the event slot, keyed by user, pet and topic, instead of the feed or
     * circle slot.
     */
    private int isEvent;
    private boolean isPrivate;
    /**
     * Null until a date is picked in the calendar; once set, it overrides the media times in
     * setPublishTime.
     */
    private Calendar publishDay;
    /**
     * True from a passed login check until a result, a failure or a network error; while true, the
     * publish button does nothing.
     */
    private boolean isPublish;
    /**
     * Kept in a field because the upload callbacks read it after uploadImgVoucher or
     * uploadVideoVoucher returns.
     */
    private UploadVoucherModel.ResultBean voucher;
    private VODUploadClient uploader;
    private AliyunVodCompose composeClient;
    private CalendarSheetDialogFragment sheetDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One listener serves all these views; onClick tells them apart by id.
        for (View view : new View[]{mBinding.editPublishNoteExit, mBinding.ivSetPrivate, mBinding.editNotePublish, mBinding.llSelectCalendar,
                mBinding.llPublishTopic, mBinding.editPublishNoteVideoAddCover, mBinding.editPublishNoteVideoDelete, mBinding.editPublishNoteAddVideo}) {
            view.setOnClickListener(this);
        }
        // The adapter gets the same list object, so changes made here show after setMyNewData.
        imageAdapter = new EditPublishNoteImageAdapter(photos, this);
        imageAdapter.setClearPhotoListener(this);
        imageAdapter.setOnDragStartListener(this);
        imageAdapter.setOnItemChildClickListener(this);
        mBinding.editPublishNoteImage.setLayoutManager(new FeedGridLayoutManager(this, 3));
        mBinding.editPublishNoteImage.setAdapter(imageAdapter);
        Intent intent = getIntent();
        topicId = intent.getStringExtra("topicId");
        topicName = intent.getStringExtra("topicName");
        circleId = intent.getStringExtra("circleId");
        circleName = intent.getStringExtra("circleName");
        pathType = intent.getStringExtra("pathType");
        petId = intent.getStringExtra("petId");
        isEvent = intent.getIntExtra("isEvent", 0);
        // When no topic name is given, the eventContent extra stands in as the shown topic.
        if (topicName == null) {
            topicName = intent.getStringExtra("eventContent");
        }
        // A null or empty circleId counts as a feed publish.
        source = TextUtils.isEmpty(circleId) ? "feed" : "circle";
        // A draft is only restored when the screen opens without media and not for a text publish.
        // It runs before addMedia, showTopic and setPublishTime so those show the restored media,
        // topic, private flag and date.
        if (intent.getStringExtra("photoModel") == null && !"text".equals(intent.getStringExtra("publishType"))) {
            restoreDraft();
        }
        addMedia(intent);
        showTopic();
        setPublishTime();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New media arriving at this running instance are merged the same way as on creation.
        addMedia(intent);
    }

    /**
     * Media from the editors: images join those already here (at most nine), a video replaces
     * everything.
     */
    private void addMedia(Intent intent) {
        String json = intent.getStringExtra("photoModel");
        if (json != null) {
            UserParamModel.PublishParamModel model = PetJsonUtils.jsonString2Object(json, UserParamModel.PublishParamModel.class);
            // Every media arrival overwrites dataType, so an image arrival after a video switches
            // back to image mode.
            dataType = intent.getStringExtra("dataType");
            // A video replaces everything, including a cover chosen for an earlier video.
            if ("video".equals(dataType)) {
                photos.clear();
                coverPath = null;
                isAlbumCover = false;
            }
            // The placeholder is removed before appending, so it never ends up in the middle.
            // Example: [a, b, add] plus [c] gives [a, b, c]; showMedia then makes it [a, b, c,
            // add].
            photos.removeIf(photo -> TextUtils.isEmpty(photo.originalPath));
            photos.addAll(model.photos);
        }
        showMedia();
    }

    private void restoreDraft() {
        UserParamModel.PublishParamModel draft = null;
        // The same three-way choice of slot as saveDraft and removeDraft; the three must stay in
        // step, or a draft is saved in one slot and looked for in another.
        if (isEvent == 1) {
            // eventKey uses the topicId from the intent at this point, so an event draft saved
            // under another topic is not found.
            if (DraftPublishUtils.isUserEventParam(EVENT_DRAFT, eventKey())) {
                draft = DraftPublishUtils.getUserEventParam(EVENT_DRAFT, eventKey());
            }
        } else if ("circle".equals(source)) {
            if (DraftPublishUtils.isUserCircleParam()) {
                draft = DraftPublishUtils.getUserCircleParam();
            }
        } else if (DraftPublishUtils.isUserParam()) {
            draft = DraftPublishUtils.getUserParam();
        }
        if (draft == null) {
            return;
        }
        mBinding.editPublishNoteTitle.setText(draft.title);
        mBinding.editPublishNoteContent.setText(draft.content);
        if (draft.photos != null) {
            photos.addAll(draft.photos);
        }
        dataType = draft.dataType;
        coverPath = draft.cover;
        indicatorPx = draft.indicatorPx;
        indicatorTime = draft.indicatorTime;
        isPrivate = draft.isPrivate;
        publishDay = draft.firstLevelTime;
        // A topic given by the intent wins over the draft's topic.
        if (TextUtils.isEmpty(topicId)) {
            topicId = draft.topicId;
            topicName = draft.topicName;
        }
        if (TextUtils.isEmpty(pathType)) {
            pathType = draft.pathType;
        }
    }

    private String eventKey() {
        // The pieces are joined with "_" by string concatenation, so a null becomes the text
        // "null". Example: user "7", pet "p1", no topic gives "7_p1_null".
        return SPUtil.getString("id") + "_" + petId + "_" + topicId;
    }

    private UserParamModel.PublishParamModel draft() {
        // Built from realPhotos, so the add-cell placeholder is never saved. The draft is a
        // snapshot of the current fields and text.
        UserParamModel.PublishParamModel draft = new UserParamModel.PublishParamModel(realPhotos());
        draft.title = mBinding.editPublishNoteTitle.getText().toString();
        draft.content = mBinding.editPublishNoteContent.getText().toString();
        draft.userId = SPUtil.getString("id");
        draft.dataType = dataType;
        draft.cover = coverPath;
        draft.indicatorPx = indicatorPx;
        draft.indicatorTime = indicatorTime;
        draft.topicId = topicId;
        draft.topicName = topicName;
        draft.circleId = circleId;
        draft.circleName = circleName;
        draft.source = source;
        draft.pathType = pathType;
        draft.firstLevelTime = publishDay;
        draft.isPrivate = isPrivate;
        draft.petId = petId;
        draft.isEvent = isEvent;
        return draft;
    }

    private void saveDraft() {
        if (isEvent == 1) {
            DraftPublishUtils.setUserEventParam(EVENT_DRAFT, eventKey(), draft());
        } else if ("circle".equals(source)) {
            DraftPublishUtils.setUserCircleParam(draft());
        } else {
            DraftPublishUtils.setUserParam(draft());
        }
    }

    private void removeDraft() {
        if (isEvent == 1) {
            DraftPublishUtils.removeEventParam(EVENT_DRAFT, eventKey());
        } else if ("circle".equals(source)) {
            // Circle and feed drafts are removed by user id, event drafts by the full event key.
            DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));
        } else {
            DraftPublishUtils.removeParam(SPUtil.getString("id"));
        }
    }

    /**
     * Returns a new list on each call and leaves photos itself unchanged.
     */
    private List<Photo> realPhotos() {
        List<Photo> list = new ArrayList<>();
        for (Photo photo : photos) {
            if (!TextUtils.isEmpty(photo.originalPath)) {
                list.add(photo);
            }
        }
        return list;
    }

    private boolean isVideo() {
        // Both conditions are needed: once the last media is gone, a leftover "video" type still
        // shows the image grid.
        return "video".equals(dataType) && !realPhotos().isEmpty();
    }

    /**
     * A video shows its cover (or first frame); otherwise the image grid ends with an empty "add"
     * cell while there is room for more.
     */
    private void showMedia() {
        boolean video = isVideo();
        mBinding.editPublishNoteVideoRelative.setVisibility(video ? View.VISIBLE : View.GONE);
        mBinding.editPublishNoteImage.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            // Shows the chosen cover, else the first entry's path, which in video mode is the
            // video file itself.
            Glide.with(this).load(TextUtils.isEmpty(coverPath) ? photos.get(0).originalPath : coverPath).into(mBinding.editPublishNoteVideo);
            // The button text tells whether a cover still has to be added or can be changed.
            mBinding.editPublishNoteVideoAddCover.setText(TextUtils.isEmpty(coverPath) ? R.string.txt_add_cover : R.string.txt_select_cover);
        } else {
            // Removing every placeholder before re-adding one keeps exactly one, at the end.
            // Example: 8 real entries get an add cell; 9 get none.
            photos.removeIf(photo -> TextUtils.isEmpty(photo.originalPath));
            if (photos.size() < 9) {
                photos.add(new Photo(null, null, 0, 0, 0, 0, null));
            }
            imageAdapter.setMyNewData(photos);
        }
    }

    private void showTopic() {
        // Shows a bare "#" when there is no topic. The private lock icon is refreshed here too, so
        // both are updated by one call.
        mBinding.tvPublishTopicName.setText(TextUtils.isEmpty(topicName) ? "#" : "#" + topicName);
        mBinding.ivSetPrivate.setImageResource(isPrivate ? R.mipmap.icon_private_lock_btn : R.mipmap.icon_private_unlock);
    }

    /**
     * The date picked in the calendar, else the earliest media time, else now.
     */
    private String setPublishTime() {
        Calendar calendar = publishDay;
        if (calendar == null) {
            calendar = Calendar.getInstance();
            for (Photo photo : realPhotos()) {
                // A media time may be in seconds or in milliseconds. If multiplying by 1000 lands
                // in the future, the value is taken as milliseconds already; otherwise it is
                // multiplied. Example: 60 becomes 60000, which is in the past, so seconds are
                // assumed.
                long time = photo.time * 1000L > System.currentTimeMillis() ? photo.time : photo.time * 1000L;
                // Starting from now, only positive times earlier than the current pick are taken,
                // so the earliest media time wins and future times are ignored.
                if (time > 0 && time < calendar.getTimeInMillis()) {
                    calendar = PetDateUtil.millis2Calendar(time);
                }
            }
        }
        // Calendar months start at 0, hence the +1; month and day are zero-padded. Example: month
        // 0, day 5 shows "01/05". The year goes to the second text view.
        mBinding.tvSelectCalendarDay.setText(String.format("%02d/%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        mBinding.tvSelectCalendarMonth.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // The returned text is what checkLogin sends as the publish time, so the shown date and
        // the sent one come from one call.
        return PetDateUtil.date2Str(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    private boolean hasContent() {
        return !realPhotos().isEmpty() || mBinding.editPublishNoteTitle.length() > 0 || mBinding.editPublishNoteContent.length() > 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.editPublishNoteExit) {
            onBackPressed();
        } else if (id == R.id.iv_setPrivate) {
            isPrivate = !isPrivate;
            showTopic();
        } else if (id == R.id.ll_selectCalendar) {
            // Created once and reused; its listener writes publishDay and redraws the date.
            if (sheetDialogFragment == null) {
                sheetDialogFragment = new CalendarSheetDialogFragment(this, 2);
                sheetDialogFragment.setOnDateSelectedListener((year, month, day) -> {
                    publishDay = Calendar.getInstance();
                    // Calendar.getInstance supplies the time of day, so hour, minute and second
                    // are those of the moment of picking.
                    publishDay.set(year, month, day);
                    setPublishTime();
                });
            }
            sheetDialogFragment.showDialogFragment(getSupportFragmentManager(), "tag_publish");
        } else if (id == R.id.llPublishTopic) {
            // The picked topic comes back through the event bus and is handled in onEvent.
            startActivity(new Intent(this, PublishTopicNoteActivity.class).putExtra("topicId", topicId));
        } else if (id == R.id.editPublishNoteVideoAddCover) {
            Intent intent = new Intent(this, CoverActivity.class);
            // In video mode the first entry is the video; the chosen cover returns under request
            // code 102 in onActivityResult.
            intent.putExtra("videoPath", photos.get(0).originalPath);
            intent.putExtra("coverPath", coverPath);
            intent.putExtra("indicatorPx", indicatorPx);
            intent.putExtra("indicatorTime", indicatorTime);
            intent.putExtra("isAlbumCover", isAlbumCover);
            // The float cast avoids integer division. Example: 1080 by 1920 gives 0.5625.
            intent.putExtra("videoRatio", (float) photos.get(0).width / photos.get(0).height);
            startActivityForResult(intent, 102);
        } else if (id == R.id.editPublishNoteVideoDelete) {
            // Clearing dataType as well returns the screen to an image grid with only the add
            // cell.
            photos.clear();
            dataType = null;
            coverPath = null;
            isAlbumCover = false;
            showMedia();
        } else if (id == R.id.editPublishNoteAddVideo) {
            // The add-video button opens the album the same way as the add cell.
            onClearPhotoListener();
        } else if (id == R.id.editNotePublish) {
            // The checks run in order: something to send, then network, then no publish already
            // running; repeat taps during a publish are ignored silently.
            if (!hasContent()) {
                ToastUtil.showAnimToast(this, getString(R.string.txt_publish_empty));
            } else if (!SystemUtils.checkNetWork()) {
                ToastUtil.showAnimToast(this, "网络连接出错~");
            } else if (!isPublish) {
                mPresenter.checkLogin();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes photos including the placeholder. Since the placeholder is always last,
        // the positions of real entries match their index in realPhotos.
        Photo photo = photos.get(position);
        if (view.getId() == R.id.publishNoteImageDelete) {
            // showMedia afterwards re-adds the add cell when the count drops below nine.
            photos.remove(position);
            showMedia();
        } else if (TextUtils.isEmpty(photo.originalPath)) {
            onClearPhotoListener();
        } else {
            // The preview gets the real media as JSON, so it never sees the placeholder.
            PreviewPublishActivity.start(this, photo, position, PetJsonUtils.object2JsonString(realPhotos()));
        }
    }

    /**
     * Opens the album for more images, keeping those already picked selected.
     */
    @Override
    public void onClearPhotoListener() {
        // MediaResult is static state read by the album, so it is reset and then seeded with the
        // current picks.
        MediaResult.clear();
        // In video mode nothing counts as picked, so the album starts empty.
        List<Photo> picked = isVideo() ? new ArrayList<>() : realPhotos();
        MediaResult.photos.addAll(picked);
        // Nine picks block further picking. Videos are blocked while one to eight images are
        // picked, so a video cannot be mixed with images; with no picks both kinds are open.
        MediaResult.unable = picked.size() >= 9;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = !picked.isEmpty() && picked.size() < 9;
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("action", "publish");
        // resultCount tells the album how many items are already taken.
        intent.putExtra("resultCount", picked.size());
        intent.putExtra("publishType", "album");
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        startActivity(intent);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onBackPressed() {
        // An empty composer closes without asking.
        if (hasContent()) {
            DialogUtil.showMobileDialog(this, 0, this);
        } else {
            finish();
        }
    }

    /**
     * The exit dialog asks whether to keep a draft: confirm keeps it, cancel drops it.
     */
    @Override
    public void dialogCallBack(int confirm) {
        // The screen closes either way; only whether the draft slot is written or cleared differs.
        if (confirm == DialogUtil.DIALOG_CONFIRM) {
            saveDraft();
        } else {
            removeDraft();
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including after a successful publish, uses the slide-down animation.
        overridePendingTransition(R.anim.slide_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less cover result leaves the current cover as it was.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            coverPath = data.getStringExtra("coverPath");
            indicatorPx = data.getFloatExtra("indicatorPx", 0);
            indicatorTime = data.getLongExtra("indicatorTime", 0);
            isAlbumCover = data.getBooleanExtra("isAlbumCover", false);
            showMedia();
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof PublishTopicNoteModel.ResultBean.RecordsBean) {
            PublishTopicNoteModel.ResultBean.RecordsBean topic = (PublishTopicNoteModel.ResultBean.RecordsBean) event;
            // The id "head" marks the no-topic choice and clears topic id and name.
            boolean none = "head".equals(topic.id);
            topicId = none ? null : topic.id;
            topicName = none ? null : topic.name;
            showTopic();
        }
    }

    @Override
    public void checkLogin(CheckLoginModel model) {
        // A failed check leaves isPublish false, so the user can tap publish again.
        if (model == null || model.code != 200) {
            ToastUtil.showAnimToast(this, model == null ? getString(R.string.txt_publish_login) : model.message);
            return;
        }
        // Set before any request so a second tap cannot start a second publish.
        isPublish = true;
        String title = mBinding.editPublishNoteTitle.getText().toString();
        String content = mBinding.editPublishNoteContent.getText().toString();
        // Also redraws the date shown, keeping it equal to the value sent.
        String publishTime = setPublishTime();
        List<Photo> media = realPhotos();
        // A video publish sends its duration, path, cover and the current time with the voucher
        // request; the upload itself starts in uploadVideoVoucher.
        if (isVideo()) {
            Photo video = media.get(0);
            mPresenter.getVideoUploadVoucher(title, content, topicId, circleId, source, 3,
                    SystemUtils.getLocalVideoDuration(video.originalPath), video.originalPath, coverPath,
                    System.currentTimeMillis(), video.videoTagModel, publishTime, isPrivate, petId, isEvent);
        } else if (!media.isEmpty()) {
            // One tag list per image, in media order, so tags and images line up by index.
            List<List<TagModel>> tags = new ArrayList<>();
            for (Photo photo : media) {
                tags.add(photo.tagModels);
            }
            mPresenter.getImgUploadVoucher(media, title, content, topicId, circleId, source, tags, publishTime, isPrivate, petId, isEvent);
        } else {
            mPresenter.publishTextNote(title, content, topicId, circleId, source, publishTime, isPrivate, petId, isEvent);
        }
    }

    @Override
    public void publishTextNote(PublishNoteModel model) {
        // Unlocked whatever the reply; a null reply unlocks without any message.
        isPublish = false;
        if (model != null && model.code == 200) {
            published("text");
        } else if (model != null) {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    /**
     * Each image goes to the address and auth that the voucher gives for its index; the last
     * upload fetches the new article's position.
     */
    @Override
    public void uploadImgVoucher(UploadVoucherModel model, List<Photo> data) {
        if (model == null || model.code != 200) {
            uploadFailed(model == null ? null : model.message);
            return;
        }
        // Kept in the field because the upload callbacks below read it later.
        voucher = model.result;
        showProgress();
        // A new client for each image publish.
        uploader = new VODUploadClientImpl(this);
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // The description carries the file's index, set in the loop below. imagesResponse
                // must therefore have one entry per image, in the same order.
                UploadVoucherModel.ResultBean.ImageResponseBean address = voucher.imagesResponse.get(Integer.parseInt(info.getVodInfo().getDesc()));
                uploader.setUploadAuthAndAddress(info, address.uploadAuth, address.uploadAddress);
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Progress fills up to 0.9 and leaves the rest for the article position step.
                // Example: 3 images with index 1 finished gives 2/3 × 0.9 = 0.6.
                int position = Integer.parseInt(info.getVodInfo().getDesc());
                runOnUiThread(() -> {
                    mBinding.cpvUpload.setProgress((position + 1f) / data.size() * 0.9f);
                    // Only the image at the last index finishing asks for the article position;
                    // view work is posted to the UI thread.
                    if (position == data.size() - 1) {
                        mPresenter.getArticlePos(voucher.articleId);
                    }
                });
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // Clearing the queued files keeps later images from uploading after one has
                // failed.
                uploader.clearFiles();
                runOnUiThread(() -> uploadFailed(message));
            }
        });
        for (int i = 0; i < data.size(); i++) {
            VodInfo vodInfo = new VodInfo();
            vodInfo.setTitle(voucher.articleId);
            vodInfo.setDesc(String.valueOf(i));
            // An edited image is uploaded in place of the original when it exists.
            String path = PetStringUtils.isEmpty(data.get(i).editedPath) ? data.get(i).originalPath : data.get(i).editedPath;
            uploader.addFile(path, vodInfo);
        }
        uploader.start();
    }

    /**
     * The cover goes up first when the voucher has an address for it, then the video.
     */
    @Override
    public void uploadVideoVoucher(UploadVoucherModel model) {
        if (model == null || model.code != 200) {
            uploadFailed(model == null ? null : model.message);
            return;
        }
        voucher = model.result;
        showProgress();
        // A circle publish tells the circle screen about the video, with the draft as JSON, before
        // the upload starts.
        if ("circle".equals(source)) {
            EventBus.getDefault().post(new EventCircleModel(circleId, PetJsonUtils.object2JsonString(draft()), "video"));
        }
        composeClient = ComposeFactory.INSTANCE.getAliyunVodCompose();
        composeClient.init(this);
        // The cover goes up only when the voucher has an address for it and a cover was chosen;
        // otherwise the video goes up directly.
        if (voucher.frontCoverResponse != null && !TextUtils.isEmpty(coverPath)) {
            composeClient.uploadImageWithVod(coverPath, voucher.frontCoverResponse.uploadAddress, voucher.frontCoverResponse.uploadAuth, videoCallback);
        } else {
            uploadVideo();
        }
    }

    private void uploadVideo() {
        // Uses the first entry, which in video mode is the video.
        composeClient.uploadVideoWithVod(photos.get(0).originalPath, voucher.videoResponse.uploadAddress, voucher.videoResponse.uploadAuth, videoCallback);
    }

    private final AliyunIVodCompose.AliyunIVodUploadCallBack videoCallback = new AliyunIVodCompose.AliyunIVodUploadCallBack() {
        @Override
        public void onUploadSucceed() {
            runOnUiThread(() -> {
                // The same callback serves both uploads. An image-uploading state means the
                // success was the cover, so the video goes next; otherwise the video is done and
                // the article position is fetched.
                if (composeClient.getState() == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING) {
                    uploadVideo();
                } else {
                    mPresenter.getArticlePos(voucher.articleId);
                }
            });
        }

        @Override
        public void onUploadFailed(String code, String message) {
            runOnUiThread(() -> uploadFailed(message));
        }

        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {
            // Scaled to 0.9 like the image path. A totalSize of 0 shows 0 instead of dividing by
            // zero. Example: 50 of 100 bytes gives 0.45.
            runOnUiThread(() -> mBinding.cpvUpload.setProgress(totalSize > 0 ? uploadedSize * 0.9f / totalSize : 0));
        }

        @Override
        public void onUploadTokenExpired() {
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }
    };

    /**
     * The progress frame shows the bar and the in-progress text and hides the failure icons.
     */
    private void showProgress() {
        mBinding.progressFrame.setVisibility(View.VISIBLE);
        mBinding.cpvUpload.setVisibility(View.VISIBLE);
        mBinding.tvUploadTips.setText("发布中");
        mBinding.ivProgressFailed.setVisibility(View.GONE);
        mBinding.ivProgressClose.setVisibility(View.GONE);
    }

    private void uploadFailed(String message) {
        // Unlocks publishing. The video failure event is only posted in video mode.
        isPublish = false;
        if (isVideo()) {
            EventBus.getDefault().post("VideoPublishError");
        }
        mBinding.progressFrame.setVisibility(View.VISIBLE);
        mBinding.cpvUpload.setVisibility(View.GONE);
        mBinding.tvUploadTips.setText("发布失败");
        mBinding.ivProgressFailed.setVisibility(View.VISIBLE);
        mBinding.ivProgressClose.setVisibility(View.VISIBLE);
        // The close icon only hides the frame; the composer keeps its content for another try.
        mBinding.ivProgressClose.setOnClickListener(v -> mBinding.progressFrame.setVisibility(View.GONE));
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showAnimToast(this, message);
        }
    }

    @Override
    public void getArticlePosition(PublishNoteModel model) {
        // Unlocks publishing, fills the bar, hides the frame and reports the media kind from the
        // current mode.
        isPublish = false;
        mBinding.cpvUpload.setProgress(1);
        mBinding.progressFrame.setVisibility(View.GONE);
        published(isVideo() ? "video" : "image");
    }

    /**
     * Tells the rest of the app about the new note, drops the draft and the album picks, and
     * closes the publish flow.
     */
    private void published(String type) {
        // Clears the draft slot that matches source and isEvent, and resets the album's static
        // state so the next album opens fresh.
        removeDraft();
        MediaResult.clear();
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        if ("video".equals(type)) {
            EventBus.getDefault().post("VideoPublishSuccess");
        } else if ("image".equals(type)) {
            EventBus.getDefault().post("ImagePublishSuccess");
        }
        if ("circle".equals(source)) {
            // A circle video posts a plain string, while circle images and text post an
            // EventCircleModel with an empty draft.
            EventBus.getDefault().post("video".equals(type) ? "CircleVideoPublishSuccess" : new EventCircleModel(circleId, "", type));
        } else if ("webView".equals(pathType)) {
            EventBus.getDefault().post("webViewFeedPublishSuccess");
        } else {
            EventBus.getDefault().post("NoteFeedPublishSuccess");
            // Feed publishes also move the pager to its first item.
            EventBus.getDefault().post(new EventChangeVpItem(0));
        }
        ToastUtil.showAnimToast("发布成功");
        finish();
    }

    @Override
    public void showLoading() {
        // This loading frame is separate from the upload progress frame.
        mBinding.editPublishContentLoadingFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.editPublishContentLoadingFrame.setVisibility(View.GONE);
    }

    @Override
    public void netWorkError(int code) {
        // A network error during the chain unlocks publishing so it can be retried.
        isPublish = false;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_publish_content;
    }

    @Override
    protected EditPublishContentPresenter createPresenter() {
        return new EditPublishContentPresenter(this);
    }
}
