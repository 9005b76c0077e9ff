/*
 * Gson target for the WeChat payment reply. Its nested beans follow the JSON nesting, so the
 * fields needed to call the WeChat SDK are read from data.result.jsConfig.
 */
package com.pet.cnn.ui.webview;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of wxOrderPay, in the same shape as AliOrderPayModel; data.result.jsConfig holds the
 * WeChat pay request.
 */
public class WxOrderPayModel {

    public int status;
    public boolean success;
    public String msg;
    public DataBean data;
    public String time;

    public static class DataBean {
        public String status;
        public String payMsg;
        public ResultBean result;

        public static class ResultBean {
            public JsConfigBean jsConfig;

            public static class JsConfigBean {
                public String appid;
                public String partnerid;
                public String prepayid;
                /**
                 * "package" is a Java keyword, so the JSON key is mapped onto packageX.
                 */
                @SerializedName("package")
                public String packageX;
                public String noncestr;
                /**
                 * Kept as text, exactly as sent, because the pay request is signed over these
                 * strings.
                 */
                public String timestamp;
                public String sign;
            }
        }
    }
}
