/*
 * Signs outgoing requests and decrypts responses before the rest of the chain sees them. A request
 * with a non-multipart body gets timestamp, nonce and sign fields appended to its form body and is
 * resent as a POST. A request without a body gets the same three fields as query parameters and is
 * resent as a GET. The response is peeked and decrypted into JSON, and its code field drives
 * EventBus posts for the logout, 401 and account-restriction cases. A failure while decrypting or
 * parsing is logged, and the response is returned as far as it had been rebuilt.
 */
package com.pet.cnn.http;

import com.google.gson.Gson;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.Model;
import com.pet.cnn.base.eventmodel.EventAppealModel;
import com.pet.cnn.ui.login.verify.EventLogin401;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.encrypt.AppEncryptUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.md5.SignatureUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

/**
 * description -  log日志拦截器 主要是加密
 */

public class ReleaseLogInterceptor implements Interceptor {
    // 签名密钥
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Upper bound in bytes for the peeked copy of the response; a body longer than this 1 MiB
     * limit is cut off before decryption.
     */
    private final int byteCount;

    public ReleaseLogInterceptor() {
        this.byteCount = 1024 * 1024;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        //请求数据加密
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            // Writes the body into a buffer so it can be read as text, using the content type's
            // charset or UTF-8 when there is none.
            body.writeTo(buffer);
            //获取content的类型
            MediaType contentType = body.contentType();
            String requestBodyStr = buffer.readString(contentType !=null ? contentType.charset(UTF8) : UTF8 );
            // Signing is skipped when the body text contains either "multipart/form-data" or
            // "multipartFile"; such requests pass through unchanged.
            boolean isCheckFile = !requestBodyStr.contains("multipartFile");
            if (!requestBodyStr.contains("multipart/form-data") && isCheckFile) {
                long timestamp = System.currentTimeMillis();
                requestBodyStr += "&timestamp=" + timestamp;
                //1~1000的随机数，用于生成签名
                int r = (int) (Math.random() * 1000.0 + 1.0);
                // The nonce is this second millisecond reading with r appended as text, not added
                // to it: a reading of 1234 with r of 56 gives nonce=123456.
                long timestamp2 = System.currentTimeMillis();
                requestBodyStr += "&nonce=" + timestamp2 + r;
                // The sign covers the whole body, including the new timestamp and nonce but not
                // itself, so these three appends must keep this order.
                requestBodyStr += ("&sign=" + SignatureUtil.generateSign(requestBodyStr, SIGN_KEY));
                RequestBody body2 = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), requestBodyStr);
                // post() also sets the method to POST, and the new body is typed form-urlencoded
                // whatever the original content type was.
                request = request.newBuilder().post(body2).build();

            }
        } else {
            //get请求加密
            HttpUrl httpUrl = request.url();
            String url = httpUrl.url().toString();
            // Resolving the URL's own string against itself yields a builder for the same URL,
            // with its existing query kept.
            HttpUrl.Builder builder = request.url().newBuilder(url);
            String encodeQuery = request.url().encodedQuery();
            long timestamp = System.currentTimeMillis();
            builder.addEncodedQueryParameter("timestamp", String.valueOf(timestamp));
            String requestBodyStr;
            // The signed string mirrors the final query: the original encoded query, if any, then
            // timestamp, then nonce. For example, a=1 becomes a=1&timestamp=T&nonce=N, and an
            // empty query starts directly at timestamp.
            if (PetStringUtils.isEmpty(encodeQuery)) {
                requestBodyStr = "timestamp=" + timestamp;

            } else {
                requestBodyStr = encodeQuery + "&timestamp=" + timestamp;
            }
            //1~1000的随机数，用于生成签名
            int r = (int) (Math.random() * 1000.0 + 1.0);
            long timestamp2 = System.currentTimeMillis();
            builder.addEncodedQueryParameter("nonce", String.valueOf(timestamp2) + r);
            String sign = requestBodyStr + "&nonce=" + timestamp2 + r;
            // sign is added last and is not part of the string it signs.
            builder.addEncodedQueryParameter("sign", SignatureUtil.generateSign(sign, SIGN_KEY));
            // get() forces the method to GET.
            request = request.newBuilder().url(builder.build()).get().build();
        }

        Response response = chain.proceed(request);
        // peekBody copies up to byteCount bytes without consuming the real body, which stays
        // readable for the caller.
        ResponseBody responseBody = response.peekBody(byteCount);
        //处理返回数据
        String content = responseBody.string();
        try {
            //对返回数据进行解密
            //解密失败则抛出异常并记录日志
            String decrypt = AppEncryptUtils.appDecrypt(content);
            Model encryptedModel = new Gson().fromJson(decrypt, Model.class);
            // The decrypted JSON wraps the real payload in its ct field. Everything after the
            // payload's last closing brace is dropped, so {"code":0}xx becomes {"code":0}. With no
            // brace at all, lastIndexOf returns -1, substring throws, and the original encrypted
            // response is returned.
            decrypt = encryptedModel.ct;
            decrypt = decrypt.substring(0, decrypt.lastIndexOf("}")).trim();
            decrypt = decrypt + "}";

            // From here on the returned response carries the decrypted text, even if a later step
            // throws.
            response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), decrypt)).build();
            ResponseBody decryptedBody = response.body();
            if (decryptedBody != null) {
                BufferedSource source = decryptedBody.source();
                // Loads the whole in-memory body into the source buffer; the clone read below
                // leaves that buffer unread for downstream code.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                //获取content的类型
                MediaType contentType = decryptedBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                String bodyString = buffer.clone().readString(charset);
                BaseData baseData = new Gson().fromJson(bodyString, BaseData.class);
                // Code 444 asks for a logout, 401 posts a login event plus a settings logout, and
                // 445 and 446 post an appeal event carrying the server message; any other code is
                // only logged.
                if(baseData.code == 444){
                    EventBus.getDefault().post("showLogOut");
                } else if(baseData.code == 401){
                    EventBus.getDefault().post(new EventLogin401(baseData.code,baseData.message));
                    EventBus.getDefault().post("SettingLoginOut");
                } else if(baseData.code == 445){
                    EventAppealModel model = new EventAppealModel();
                    model.reportType = "disableAccount";
                    model.reportMessage = baseData.message;
                    EventBus.getDefault().post(model);
                    // The message is blanked and the body rewritten, so downstream code sees the
                    // code but not the text already handed to the appeal event.
                    baseData.message = "";
                   String json = new Gson().toJson(baseData);
                    response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), json)).build();

                } else if(baseData.code == 446){
                    EventAppealModel model = new EventAppealModel();
                    model.reportType = "noSpeak";
                    model.reportMessage = baseData.message;
                    EventBus.getDefault().post(model);
                    baseData.message = "";
                    String json = new Gson().toJson(baseData);
                    response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), json)).build();

                }else if (baseData!= null){
                    PetLogs.e(String.valueOf(baseData.code), baseData.message);
                }
            }
        } catch (Exception e) {
            // Decryption and JSON failures land here; the response keeps whatever state it had
            // reached.
            PetLogs.e(e.getMessage());
        }
        // Closes only the peeked copy; the returned response's body stays open for the caller.
        responseBody.close();
        return response;
    }
}
