/*
 * Holds one shared LiveData of PullBlackData, created on first use through a nested holder. It
 * also nests a VideoProgress value type and a separate shared VideoProgressLiveData, built in the
 * same way.
 */
package com.pet.cnn.util.livedata;

public class PullBlackLiveData extends MutableLiveData<PullBlackData> {
    private PullBlackLiveData() {

    }

    public static PullBlackLiveData getInstance() {
        return Holder.HOLDER;
    }

    private static class Holder {
        private static final PullBlackLiveData HOLDER = new PullBlackLiveData();
    }

    public static class VideoProgress {
        private int progress;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * Each Holder is its own nested class, so this singleton is separate from the
     * PullBlackLiveData instance.
     */
    public static class VideoProgressLiveData extends MutableLiveData<VideoProgress> {

        private VideoProgressLiveData() {

        }

        public static VideoProgressLiveData getInstance() {
            return Holder.INSTANCE;
        }

        private static class Holder {
            public static final VideoProgressLiveData INSTANCE = new VideoProgressLiveData();
        }
    }

}
