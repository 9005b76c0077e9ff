/*
 * Turns HTML strings into styled text for TextViews, with remote images loaded off the main thread
 * and made tappable. setTextFromHtml first shows the HTML without images. A background thread then
 * parses it again with an image getter that downloads each img source through getImageFromNetwork
 * and sizes it to the given width. makeImagesClickable marks every image span clickable, and the
 * result is posted back to the UI thread. Tapping an image opens BigImageActivity with that
 * image's URL, and the static drawable field is shared by every image fetch.
 */
package com.pet.cnn.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.pet.cnn.ui.bigImage.BigImageActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 加载html的工具类
 */
public class HtmlUtils {
    /**
     * Holds the drawable from the most recent image fetch; each getDrawable call overwrites it and
     * then returns it.
     */
    private static Drawable drawable;

    /**
     * Null input yields an empty span rather than a null result. From Android N on, the flagged
     * overload is called with legacy mode, which matches what the unflagged overload does on older
     * releases.
     */
    public static Spanned fromHtml(String source) {
        if (source == null) {
            return new SpannableString("");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * 获得网络图片，传入路径参数
     *
     * @return drawable 网络图片
     */
    private static Drawable getImageFromNetwork(String url) {
        // Any failure turns into a printed stack trace and a null result, so callers see null for
        // every image that cannot be loaded. Failures include a malformed URL, no connection, or
        // an error response that makes getInputStream throw.
        try {
            //通过路径url来获得URL对象
            URL url1 = new URL(url);
            //通过URL来获得URLConnection对象
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
            //设置允许采用输入流
            conn.setDoInput(true);
            //建立链接
            conn.connect();
            //获得输入流
            InputStream inputStream = conn.getInputStream();
            //通过输入数据流来获得drawable对象
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Needs an Activity because the final text is posted through runOnUiThread and image taps
     * start a new activity. width is the pixel width every image is stretched to. Empty HTML, or a
     * null activity or view, makes it return without touching the view.
     */
    public static void setTextFromHtml(final Activity context,
                                       final TextView textView, String sources, final int width) {
        if (TextUtils.isEmpty(sources) || context == null || textView == null) {
            return;
        }
        synchronized (HtmlUtils.class) {
            // LinkMovementMethod routes touches to ClickableSpans; without it neither links nor
            // the clickable images added later would respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A first pass without an image getter shows the text at once while images are still
            // downloading.
            Spanned spanned = Html.fromHtml(sources);
            textView.setText(spanned);

            // Html.fromHtml calls the image getter synchronously for every img tag, and those
            // downloads are network calls, which Android does not allow on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //解析html
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {

                            drawable = getImageFromNetwork(source);
                            if (drawable != null) {
                                //按宽高比例缩放：w<h 时高度按400，w>h 时宽度按1000
                                int pictureWidth = drawable.getIntrinsicWidth();
                                int pictureHeight = drawable.getIntrinsicHeight();
                                // The positive checks skip scaling when an intrinsic size is -1 or
                                // 0, as Drawable reports for unknown sizes.
                                if (pictureWidth < pictureHeight && pictureHeight > 0) {
                                    float f = (float) 400 / (float) pictureHeight;
                                    int w = (int) (pictureWidth * f);
                                    int h = (int) (pictureHeight * f);
                                    pictureWidth = w;
                                    pictureHeight = h;
                                } else if (pictureWidth > pictureHeight && pictureWidth > 0) {
                                    float f = (float) 1000 / (float) pictureWidth;
                                    int w = (int) (pictureWidth * f);
                                    int h = (int) (pictureHeight * f);
                                    pictureWidth = w;
                                    pictureHeight = h;
                                }

                                // Bounds always span the full target width, and the height keeps
                                // the aspect ratio. For example, an 800 by 1200 image becomes 266
                                // by 400, so d is 0.665, and with width 1080 the bounds are 1080
                                // by 1624.
                                double d = (double) pictureWidth / (double) pictureHeight;
                                double nh = width / d;
                                drawable.setBounds(0, 0, width, (int) nh);
                            } else if (drawable == null) {
                                return null;
                            }

                            return drawable;
                        }
                    };

                    // The second parse runs the image getter, and then every resulting ImageSpan
                    // gets a ClickableImage over the same range.
                    final CharSequence charSequence = makeImagesClickable(context, Html.fromHtml(sources,
                            imageGetter, new URLTagHandler(context)));

                    //设置到Activity去显示
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(charSequence);
                        }
                    });
                }
            }).start();


        }
    }


    /**
     * Works on a SpannableString copy so spans can be added whatever Spanned type Html returned.
     * Each new span covers exactly the characters of its ImageSpan, so a tap on the image reaches
     * ClickableImage.onClick.
     */
    private static CharSequence makeImagesClickable(Activity context, Spanned spanned) {
        SpannableString result = new SpannableString(spanned);
        // ClickableImage is an inner class, so an enclosing URLTagHandler instance is needed to
        // create it.
        URLTagHandler handler = new URLTagHandler(context);
        for (ImageSpan image : result.getSpans(0, result.length(), ImageSpan.class)) {
            result.setSpan(handler.new ClickableImage(context, image.getSource()),
                    result.getSpanStart(image), result.getSpanEnd(image),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    private static class URLTagHandler implements Html.TagHandler {

        private Activity activity;

        public URLTagHandler(Activity c) {
            activity = c;
        }

        /**
         * Uses the activity and URL given at creation rather than the handler's activity.
         */
        private class ClickableImage extends ClickableSpan {
            private Activity activity;
            private String url;

            public ClickableImage(Activity activity, String url) {
                this.activity = activity;
                this.url = url;
            }

            @Override
            public void onClick(View widget) {
                // 启动新的页面显示大图
                int[] xylocation = new int[2];
                widget.getLocationOnScreen(xylocation);
                // The image URL travels under the extra key BigImageUrl, and passing 0 to
                // overridePendingTransition turns off the open animation.
                Intent intent = new Intent(activity, BigImageActivity.class);
                intent.putExtra("BigImageUrl", this.url);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }

        /**
         * On an img tag it expects the output to end with that image's ImageSpan. It takes that
         * span's source URL and lays a ClickableImage over the last character. Other tags are left
         * alone, and opening and closing calls are treated alike.
         */
        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                // 获取长度
                int len = output.length();
                // 获取图片地址
                ImageSpan[] images = output.getSpans(len - 1, len,
                        ImageSpan.class);
                String imageURL = images[0].getSource();
                // 使图片可点击并监听点击事件
                output.setSpan(new ClickableImage(activity, imageURL),
                        len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

    }
}
