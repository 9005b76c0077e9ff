/*
 * Models an upload voucher response. The result carries an article id plus address-and-auth
 * entries for a video, a front cover, a local thumbnail and a list of images. None of these types
 * has logic beyond toString. In Java string concatenation, any null field prints as "null".
 */
package com.pet.cnn.ui.main.home;

import java.util.List;

/**
 * 上传凭证
 */
public class UploadVoucherModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * Holds the upload targets; NoteHomeFragment declares a field of this nested type.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "UploadVoucherModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Groups the per-file upload targets under one articleId. Any of the response objects or the
     * image list may be null when absent.
     */
    public static class ResultBean {

        public String articleId;
        public VideoResponseBean videoResponse;
        public FrontCoverResponseBean frontCoverResponse;
        public LocalThumbnailResponseBean localThumbnailResponse;
        /**
         * A list, so each image has its own entry with its own address, auth and ids.
         */
        public List<ImageResponseBean> imagesResponse;
        /**
         * Page fields sit beside the upload data in the same result object.
         */
        public int pageNo;
        public int pageSize;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "articleId='" + articleId + '\'' +
                    ", videoResponse=" + videoResponse +
                    ", frontCoverResponse=" + frontCoverResponse +
                    ", localThumbnailResponse=" + localThumbnailResponse +
                    ", imagesResponse=" + imagesResponse +
                    ", pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    '}';
        }

        /**
         * Video target: videoId names the video, and uploadAddress with uploadAuth form the pair
         * used to upload that file.
         */
        public static class VideoResponseBean {

            public String requestId;
            public String videoId;
            public String uploadAddress;
            public String uploadAuth;

            @Override
            public String toString() {
                return "VideoResponseBean{" +
                        "requestId='" + requestId + '\'' +
                        ", videoId='" + videoId + '\'' +
                        ", uploadAddress='" + uploadAddress + '\'' +
                        ", uploadAuth='" + uploadAuth + '\'' +
                        '}';
            }
        }

        /**
         * Cover target: beyond the address and auth pair, it carries imageId, imageURL and fileURL
         * for the uploaded image.
         */
        public static class FrontCoverResponseBean {
            public String requestId;
            public String imageId;
            public String imageURL;
            public String uploadAddress;
            public String uploadAuth;
            public String fileURL;

            @Override
            public String toString() {
                return "VideoResponseBean{" +
                        "requestId='" + requestId + '\'' +
                        ", imageId='" + imageId + '\'' +
                        ", imageURL='" + imageURL + '\'' +
                        ", uploadAddress='" + uploadAddress + '\'' +
                        ", uploadAuth='" + uploadAuth + '\'' +
                        ", fileURL='" + fileURL + '\'' +
                        '}';
            }
        }

        /**
         * Same field set as the cover entry, used for the locally generated thumbnail.
         */
        public static class LocalThumbnailResponseBean {
            public String requestId;
            public String imageId;
            public String imageURL;
            public String uploadAddress;
            public String uploadAuth;
            public String fileURL;

            @Override
            public String toString() {
                return "VideoResponseBean{" +
                        "requestId='" + requestId + '\'' +
                        ", imageId='" + imageId + '\'' +
                        ", imageURL='" + imageURL + '\'' +
                        ", uploadAddress='" + uploadAddress + '\'' +
                        ", uploadAuth='" + uploadAuth + '\'' +
                        ", fileURL='" + fileURL + '\'' +
                        '}';
            }
        }

        /**
         * Same field set as the cover entry, with one object per image in imagesResponse.
         */
        public static class ImageResponseBean {
            public String requestId;
            public String imageId;
            public String imageURL;
            public String uploadAddress;
            public String uploadAuth;
            public String fileURL;

            @Override
            public String toString() {
                return "VideoResponseBean{" +
                        "requestId='" + requestId + '\'' +
                        ", imageId='" + imageId + '\'' +
                        ", imageURL='" + imageURL + '\'' +
                        ", uploadAddress='" + uploadAddress + '\'' +
                        ", uploadAuth='" + uploadAuth + '\'' +
                        ", fileURL='" + fileURL + '\'' +
                        '}';
            }
        }
    }


}
