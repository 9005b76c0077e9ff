/*
 * Creates a bitmap of the given size, compresses it to JPEG in the given file and raises
 * snapshotting while it works, so callers can poll isSnapshotting.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one frame of the editor's preview to a file. The SDK stand-in renders no texture, so the
 * frame is a blank image of the preview's size.
 */
public class AlivcSnapshot {
    private volatile boolean snapshotting;

    public boolean isSnapshotting() {
        return snapshotting;
    }

    public void useTextureIDGetFrame(int textureId, SurfaceView surfaceView, int width, int height, File file) {
        snapshotting = true;
        // createBitmap rejects a side of 0, so each side is at least 1; for example, 0 by 720
        // becomes 1 by 720.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even when writing fails, so the bitmap is always freed and the flag always
            // drops.
            bitmap.recycle();
            snapshotting = false;
        }
    }
}
