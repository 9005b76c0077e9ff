/*
 * Alternative deep-link entry that does not open the target itself. It flattens the link's path
 * and query into a map, stores it as JSON under userSchemeOpenPage through SPUtil, and starts
 * MainActivity, which is left to act on the stored map. A link with require_login=1 while no token
 * exists adds the extra action=scheme to that start.
 */
package com.pet.cnn.base.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.SchemeActivityLayoutBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

public class SchemeActivity extends BaseActivity<SchemeActivityLayoutBinding, BasePresenter> {

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.scheme_activity_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedApp.mContext.generateDeviceId();
        FeedApp.mContext.setDebugMode();
        initDate();

    }

    private void initDate() {
        Intent mIntent = getIntent();
        Uri uri = mIntent.getData();
        if (uri != null) {
            // 完整的url信息
            String url = uri.toString();
            // scheme部分
            String scheme = uri.getScheme();
            // host部分
            String host = uri.getHost();
            //path
            String path = uri.getPath();

            //参数
            String query = uri.getEncodedQuery();

            Log.e("TAG", "startScheme");
            Log.e("TAG", "url : " + url + ", scheme : " + scheme + ", host : " + host + ", path : " + path + ", query : " + query);

            // The leading slash is dropped, so path "/detail" is stored as "detail"; with no path
            // the key maps to an empty string.
            String route = TextUtils.isEmpty(path) ? "" : path.substring(1);

            Map<String, String> map = new HashMap<>();

            map.put("path", route);

            if (TextUtils.isEmpty(query)) {
                // Without a query only the path is saved, and finishActivity is not called for
                // MainActivity first.
                startActivity(new Intent(this, MainActivity.class));
                // 将参数保存
                SPUtil.putString("userSchemeOpenPage", new Gson().toJson(map));
            } else {

                String[] split = query.split("&");

                for (int i = 0; i < split.length; i++) {

                    String s = split[i];

                    String[] s1 = s.split("=");
                    // Only values are URL-decoded, keys are kept as written, and a pair without =
                    // maps to an empty string: "a=x%20y&b" gives a to "x y" and b to "".
                    map.put(s1[0], s1.length > 1 ? SchemeUtils.toURLDecoder(s1[1]) : "");
                }

                SPUtil.putString("userSchemeOpenPage", new Gson().toJson(map));

                if ("1".equals(map.get("require_login")) && !TokenUtil.isToken()) {
                    // Both branches call finishActivity for MainActivity before starting a new
                    // one; they differ only in the action extra.
                    FinishActivityManager.getManager().finishActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class).putExtra("action", "scheme"));
                } else {
                    FinishActivityManager.getManager().finishActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class));
                }

            }
        }

    }

}
