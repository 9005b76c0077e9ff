/*
 * Builds HTML by reading CSS and JavaScript asset files into inline style and script tags and
 * splicing them into a page, using one shared instance from getReadCss. getUrlData reads the named
 * assets with buildCss and buildJS, skipping null or empty names. It then calls inject, which
 * places the CSS before </head> and the script before </body>. The class can also copy an asset
 * into the cache directory and check whether a path exists.
 */
package com.pet.cnn.ui.discuss;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ReadCssFile {
    private static ReadCssFile readCssFile = null;

    /**
     * Creates the single instance lazily; synchronized so that concurrent first calls cannot
     * create two.
     */
    public synchronized static ReadCssFile getReadCss() {

        if (readCssFile == null) {
            readCssFile = new ReadCssFile();
        }

        return readCssFile;
    }

    /**
     * 将css和js文件插在html文件内
     *
     * @param html
     * @param context
     * @param cssName
     * @param jsName
     * @return
     */
    public String getUrlData(String html, Context context, String cssName, String jsName) {

        // With no CSS name, css stays empty, so inject still prepends an empty head when the page
        // has no </head>.
        String css = "";

        //注入css文件
        if (cssName != null && !cssName.isEmpty()) {
            css = buildCss(cssName, context);
        }

        String js = "";

        //注入JS文件
        if (jsName != null && !jsName.isEmpty()) {
            js = buildJS(jsName, context);
        }

        return inject(html, css, js);
    }

    /**
     * 注入CSS
     *
     * @param html      源html文件
     * @param css       注入css头部
     * @param javascript 注入javascript数据
     * @return 返回原html+css文件
     */
    public String inject(String html, String css, String javascript) {
        int index = html.indexOf("</head>");
        String newHtml = "";
        // index > 0 treats a missing </head> and one at position 0 alike. For
        // "<head></head><body></body>" the index is 6 and the CSS lands before </head>, while
        // "<p>x</p>" becomes "<head>CSS</head><p>x</p>".
        if (index > 0) {
            newHtml = html.substring(0, index);
            newHtml += css;
            newHtml += html.substring(index, html.length());
        } else {
            newHtml = "<head>" + css + "</head>" + html;
        }

        int index2 = newHtml.indexOf("</body>");
        // The script is added only when </body> appears after position 0; otherwise javascript is
        // left out of the result.
        if (index2 > 0) {
            newHtml = newHtml.substring(0, index2) + javascript + newHtml.substring(index2, newHtml.length());
        }

        return newHtml;
    }

    /**
     * 外部css文件
     *
     * @param cssName    文件名称
     * @param context
     * @return 返回css字符串
     */
    public String buildCss(String cssName, Context context) {
        StringBuilder css = new StringBuilder();
        try {
            InputStreamReader is = new InputStreamReader(context.getAssets().open(cssName), "UTF-8");
            BufferedReader br = new BufferedReader(is);
            String line;
            // readLine strips line endings and the lines are appended with nothing between them,
            // so "a{}" and "b{}" on two lines become "a{}b{}".
            while ((line = br.readLine()) != null) {
                css.append(line);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening or reading fails, the exception is printed and whatever was read, possibly
        // nothing, is still wrapped; a missing asset gives an empty style block.
        return "<style type=\"text/css\">" + css.toString().trim().replace("\n", "") + "</style>";
    }

    /**
     * 外部Js文件
     *
     * @param cssName    文件名称
     * @param context
     * @return 返回js字符串
     */
    public String buildJS(String cssName, Context context) {
        // Reads the asset the same way as buildCss but wraps the joined lines in a script tag; the
        // parameter named cssName holds the JS asset name.
        StringBuilder css = new StringBuilder();
        try {
            InputStreamReader is = new InputStreamReader(context.getAssets().open(cssName), "UTF-8");
            BufferedReader br = new BufferedReader(is);
            String line;
            while ((line = br.readLine()) != null) {
                css.append(line);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "<script type=\"text/javascript\">" + css.toString().trim().replace("\n", "") + "</script>";
    }

    /**
     * 复制资源文件到cache文件中去
     *
     * @param context
     * @param assetsName 文件路径
     * @return 文件绝对路径
     */
    public String getAssetsCacheFile(Context context, String assetsName) {
        // The cache file keeps the asset's name, so a later call with the same name writes over
        // it.
        File cacheFile = new File(context.getCacheDir(), assetsName);
        try (InputStream is = context.getAssets().open(assetsName);
             FileOutputStream fos = new FileOutputStream(cacheFile)) {
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1; try-with-resources closes both
            // streams.
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when the copy failed, so the file there may be missing or
        // partial.
        return cacheFile.getAbsolutePath();
    }

    /**
     * @param filePath 文件所在路径
     * @Description 判断文件是否存在
     **/
    public boolean fileIsExists(String filePath) {

        // Any exception while checking, such as from a null path, yields false instead of
        // propagating.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
