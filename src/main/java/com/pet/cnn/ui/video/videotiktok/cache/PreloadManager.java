/*
 * Downloads videos into an on-disk cache ahead of playback, one at a time, and tells the player
 * which address to open. addPreloadTask records an address with its list position and queues a
 * download unless a finished file already exists. pausePreload and resumePreload cancel and
 * requeue the tasks on one side of a position. getPlayUrl returns the finished file when there is
 * one. The registry maps change only inside synchronized methods of the one shared instance, while
 * the downloads run on a single worker thread that writes a .part file and renames it once the
 * stream ends.
 */
package com.pet.cnn.ui.video.videotiktok.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads the videos of the pages around the current one ahead of time, so that a page that
 * comes into view plays from the local copy. Each address has one task, keyed by its position in
 * the list; scrolling pauses the tasks in the direction of travel and resumes them once it stops.
 */
public class PreloadManager {

    /**
     * Created lazily by getInstance and kept for the life of the process; later calls ignore their
     * Context.
     */
    private static PreloadManager sInstance;
    /**
     * One worker thread, so queued downloads run one after another in the order they were
     * submitted. cancel(true) on the running one interrupts this thread.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Address to list position. It also serves as the set of registered addresses. Its insertion
     * order decides the order in which resumePreload resubmits tasks.
     */
    private final Map<String, Integer> mPositions = new LinkedHashMap<>();
    /**
     * An entry stays here after its download ends and is removed only by cancel. So resumePreload
     * never resubmits an address whose task finished or is still queued.
     */
    private final Map<String, Future<?>> mTasks = new LinkedHashMap<>();
    private final File mCacheDir;

    private PreloadManager(Context context) {
        // Only the cache folder is kept, taken from the application context, so the singleton
        // holds no reference to an Activity.
        mCacheDir = ProxyVideoCacheManager.getCacheDir(context.getApplicationContext());
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    private File cacheFile(String url) {
        // The name comes from the address's hash code in hex: a hash of 255 gives "ff.mp4", and a
        // negative hash gives eight hex digits.
        return new File(mCacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    public synchronized void addPreloadTask(String url, int position) {
        // A repeated address is ignored and keeps the position it was first given.
        if (url == null || url.isEmpty() || mPositions.containsKey(url)) {
            return;
        }
        mPositions.put(url, position);
        start(url);
    }

    private void start(String url) {
        // A complete copy means no task is queued and no mTasks entry is made.
        if (cacheFile(url).exists()) {
            return;
        }
        mTasks.put(url, mExecutor.submit(() -> download(url)));
    }

    private void download(String url) {
        File target = cacheFile(url);
        // Bytes go to the .part file and are renamed to the final name only after the stream ends.
        // The exists() checks in start and getPlayUrl therefore never see a half-written video.
        File part = new File(mCacheDir, target.getName() + ".part");
        try {
            mCacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Cancellation is noticed once per 8192-byte read. Returning here leaves the
                    // .part file unrenamed, and the next download of the same address reopens it
                    // from zero because FileOutputStream truncates.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                }
            }
            part.renameTo(target);
        } catch (Exception e) {
            // Any network or file error throws the partial bytes away, so a later start downloads
            // from scratch.
            part.delete();
        }
    }

    public synchronized void removePreloadTask(String url) {
        mPositions.remove(url);
        cancel(url);
    }

    private void cancel(String url) {
        Future<?> task = mTasks.remove(url);
        if (task != null) {
            // A task still queued never runs; a running one is interrupted and stops at its next
            // read.
            task.cancel(true);
        }
    }

    public synchronized void removeAllPreloadTask() {
        // cancel changes only mTasks, so walking mPositions here is not disturbed. The positions
        // are cleared only after every task is cancelled.
        for (String url : mPositions.keySet()) {
            cancel(url);
        }
        mPositions.clear();
    }

    /**
     * Pauses the tasks past the current page in the direction of the scroll.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (Map.Entry<String, Integer> entry : mPositions.entrySet()) {
            // With position 5 on a forward scroll, pages 6 and beyond are cancelled and pages up
            // to 5 keep downloading. On a reverse scroll, pages below 5 are cancelled instead.
            if (isReverseScroll ? entry.getValue() < position : entry.getValue() > position) {
                cancel(entry.getKey());
            }
        }
    }

    /**
     * Starts again the tasks of the pages past the current one in the direction of the scroll.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Map.Entry<String, Integer> entry : mPositions.entrySet()) {
            if ((isReverseScroll ? entry.getValue() < position : entry.getValue() > position)
                    && !mTasks.containsKey(entry.getKey())) {
                start(entry.getKey());
            }
        }
    }

    /**
     * The local copy when it is complete, else the address itself.
     */
    public String getPlayUrl(String url) {
        // A null address passes through unchanged. The file is used only once the rename has made
        // it exist.
        File file = url == null ? null : cacheFile(url);
        return file != null && file.exists() ? Uri.fromFile(file).toString() : url;
    }
}
