/*
 * The list side pages through the server. pageNo and pages track progress, a loading flag allows
 * one request at a time, and each page is handed to the callback as a new list. The download side
 * first asks the server for the track's address, then writes the file to a per-track cache path
 * and reports through the given callback. Only onLoadNetMusicCompleted is ever called here.
 */
package com.pet.cnn.ui.edit.music;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.pet.cnn.config.Constants;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.camera.base.http.MusicFileBean;
import com.pet.cnn.ui.camera.base.http.MusicListModel;
import com.pet.cnn.ui.camera.downloader.FileDownloaderCallback;
import com.pet.cnn.util.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the music list page by page from the server (the first page starts with the original
 * sound, which needs no download) and downloads a chosen track into the cache.
 */
public class MusicLoader {
    private static final int PAGE_SIZE = 10;
    private final Context context;
    private LoadCallback callback;
    /**
     * The page last received, as reported by the server, with 0 meaning none yet.
     */
    private int pageNo = 0;
    /**
     * The server's page total; starting at 1 lets the first request through.
     */
    private int pages = 1;
    /**
     * Set while a request is out, so that scroll-triggered calls cannot overlap.
     */
    private boolean loading;

    public MusicLoader(Context context) {
        // Keeps the application context instead of the caller's.
        this.context = context.getApplicationContext();
        FileDownloader.setup(this.context);
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void loadAllMusic() {
        // Resets paging so that the next request is page 1 again, and the original sound comes
        // back at the list's head.
        pageNo = 0;
        pages = 1;
        loadMoreOnlineMusic();
    }

    /** Asks for the next page unless one is on its way or the last one has come. */
    public void loadMoreOnlineMusic() {
        if (loading || pageNo >= pages) {
            return;
        }
        loading = true;
        Map<String, Object> map = new HashMap<>();
        // Pages are counted from 1 on the server.
        map.put("pageNo", pageNo + 1);
        map.put("pageSize", PAGE_SIZE);
        ApiManager.getApiService().musicList(map).compose(RxUtils.rxScheduler()).subscribe(model -> {
            // Cleared first, so the callback may ask for the next page straight away.
            loading = false;
            List<EffectBody<MusicFileBean>> list = new ArrayList<>();
            // Checked before pageNo is updated, so only the first page's list starts with the
            // original sound.
            if (pageNo == 0) {
                MusicFileBean original = new MusicFileBean();
                original.title = "原声";
                list.add(new EffectBody<>(original, true));
            }
            if (model.result != null && model.result.records != null) {
                // The server's own counters drive paging; once current reaches pages, further
                // calls return early.
                pageNo = model.result.current;
                pages = model.result.pages;
                for (MusicListModel.MusicBean bean : model.result.records) {
                    MusicFileBean music = new MusicFileBean();
                    music.musicId = bean.id;
                    music.title = bean.name;
                    music.artist = bean.singer;
                    // Multiplied by 1000, so 30 becomes 30000.
                    music.duration = bean.duration * 1000;
                    list.add(new EffectBody<>(music, false));
                }
            }
            // Runs even when the reply had no records; on the first page the list then holds only
            // the original sound.
            if (callback != null) {
                callback.onLoadNetMusicCompleted(list);
            }
        }, e -> loading = false);
    }

    /** Asks the server for the track's address, then downloads it. */
    public void downloadMusic(MusicFileBean music, FileDownloaderCallback downloaderCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", music.musicId);
        ApiManager.getApiService().getMusicDownloadUrlById(map).compose(RxUtils.rxScheduler()).subscribe(model -> {
            // The track id alone fixes the file name, so downloading the same track twice writes
            // to the same file.
            String path = Constants.SDCardConstants.getCacheDir(context) + File.separator + "music" + File.separator + music.musicId + ".mp3";
            FileDownloader.getImpl().create(model.result.url).setPath(path).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    downloaderCallback.onStart(task.getId(), soFarBytes, totalBytes, task.getSpeed());
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Computed in long so that large files do not overflow int: 1,500,000 of
                    // 6,000,000 bytes gives 25. An unknown total reports 0.
                    int progress = totalBytes > 0 ? (int) (100L * soFarBytes / totalBytes) : 0;
                    downloaderCallback.onProgress(task.getId(), soFarBytes, totalBytes, soFarBytes, progress);
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    downloaderCallback.onFinish(task.getId(), task.getPath());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    downloaderCallback.onError(task, e);
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            }).start();
        }, e -> downloaderCallback.onError(null, e));
    }

    public interface LoadCallback {
        void onLoadLocalMusicCompleted(List<EffectBody<MusicFileBean>> musicFileBeans);

        void onLoadNetMusicCompleted(List<EffectBody<MusicFileBean>> musicFileBeans);

        void onSearchNetMusicCompleted(List<EffectBody<MusicFileBean>> musicFileBeans);
    }
}
