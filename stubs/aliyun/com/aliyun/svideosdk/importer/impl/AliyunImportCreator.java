/*
 * Stand-in for the short-video SDK's importer factory. The edit project is a JSON file in the app's
 * files folder: the output size, and the clips with source, start and end (milliseconds) and whether
 * the clip is an image. readProject reads its clips back for the editor and the thumbnail fetcher.
 */
package com.aliyun.svideosdk.importer.impl;

import android.content.Context;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.importer.AliyunIImport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AliyunImportCreator {

    public static AliyunIImport getImportInstance(Context context) {
        return new Importer(context);
    }

    /**
     * The project file as JSON, or an empty object when it cannot be read.
     */
    public static JSONObject readProjectJson(String projectPath) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(projectPath).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException | RuntimeException e) {
            return new JSONObject();
        }
    }

    public static List<AliyunClip> readProject(String projectPath) {
        List<AliyunClip> clips = new ArrayList<>();
        JSONArray array = readProjectJson(projectPath).optJSONArray("clips");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            String source = item.optString("source");
            long start = item.optLong("start");
            long end = item.optLong("end");
            clips.add(item.optBoolean("image")
                    ? new AliyunImageClip.Builder().source(source).duration(end - start).build()
                    : new AliyunVideoClip.Builder().source(source).startTime(start).endTime(end).build());
        }
        return clips;
    }

    private static class Importer implements AliyunIImport {
        private final Context context;
        private final List<AliyunClip> clips = new ArrayList<>();
        private AliyunVideoParam param;

        Importer(Context context) {
            this.context = context;
        }

        @Override
        public void setVideoParam(AliyunVideoParam param) {
            this.param = param;
        }

        @Override
        public int addMediaClip(AliyunClip clip) {
            clips.add(clip);
            return 0;
        }

        /**
         * Writes the project file and returns its path, or null when it cannot be written.
         */
        @Override
        public String generateProjectConfigure() {
            try {
                JSONArray array = new JSONArray();
                for (AliyunClip clip : clips) {
                    array.put(new JSONObject()
                            .put("source", clip.getSource())
                            .put("start", clip.getStartTime())
                            .put("end", clip.getEndTime())
                            .put("image", clip instanceof AliyunImageClip));
                }
                JSONObject project = new JSONObject()
                        .put("width", param == null ? 0 : param.getOutputWidth())
                        .put("height", param == null ? 0 : param.getOutputHeight())
                        .put("clips", array);
                File file = new File(context.getFilesDir(), "project-" + System.currentTimeMillis() + ".json");
                Files.write(file.toPath(), project.toString().getBytes(StandardCharsets.UTF_8));
                return file.getAbsolutePath();
            } catch (IOException | JSONException e) {
                return null;
            }
        }

        @Override
        public void release() {
        }
    }
}
