/*
 * copyAll mirrors the filter asset tree into the cache and records where it went, and
 * getColorFilterList then lists that folder on disk. The two share sFilterDir, so a listing made
 * before any copyAll in this process returns an empty list.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.content.Context;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recorder's resources: the asset folders (filter/...) are copied to
 * &lt;cache dir&gt;/RoshalARchive, where the filter choosers list them.
 */
public class RecordCommon {
    private static final String ROOT = "RoshalARchive";
    private static String sFilterDir;

    public static void copyAll(Context context) {
        File root = new File(StorageUtils.getCacheDirectory(context), ROOT);
        // Set before copying, so after a failed copy the lists still show whatever the folder
        // already holds.
        sFilterDir = new File(root, "filter").getAbsolutePath();
        try {
            copyAsset(context, "filter", new File(root, "filter"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyAsset(Context context, String path, File target) throws IOException {
        // AssetManager.list returns a folder's children and an empty array for a file. A folder
        // therefore recurses, and anything else is copied as a file.
        String[] children = context.getAssets().list(path);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copyAsset(context, path + "/" + child, new File(target, child));
            }
            return;
        }
        // Parent folders are created first so that a file deep in the tree can be opened for
        // writing.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // an empty folder lists as a file that cannot be opened
        }
    }

    /** The copied filter folders, sorted by name; empty before the first copy. */
    public static List<String> getColorFilterList() {
        List<String> list = new ArrayList<>();
        // A missing folder lists as null and gives an empty list. Sorting fixes the order, which
        // File.list does not promise.
        String[] names = sFilterDir == null ? null : new File(sFilterDir).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                list.add(sFilterDir + File.separator + name);
            }
        }
        return list;
    }

    public static List<String> getFeedColorFilterList() {
        // Returns the same folders as getColorFilterList.
        return getColorFilterList();
    }
}
