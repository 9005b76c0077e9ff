/*
 * Fetches the data for a share card from the server and passes it to a callback. The request is
 * keyed by a content id and a content type. The call runs on an IO thread and its result is
 * delivered on the main thread, so the callback and the toasts can touch the UI. A code-200
 * response goes to the callback. Any other code, or a transport error, shows a toast to the user
 * and never reaches the callback.
 */
package com.pet.cnn.ui.shareimage;

import android.app.Activity;

import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RequestShareImageUtils {

    /**
     * The activity is used only to show the error toast. A null callback still sends the request,
     * but a successful result is then dropped.
     */
    public static void requestShareImageModel(Activity activity, String typeId, String type, RequestShareImageInterface shareImageInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("type", type);
        PetLogs.s("shareImageModel", map.toString());

        // subscribeOn(Schedulers.io()) applies to the whole chain wherever it is placed, so only
        // observeOn decides that onNext and onError run on the main thread.
        ApiManager.getApiService().shareImageCard(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ShareImageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShareImageModel shareImageModel) {
                        PetLogs.s("shareImageModel", shareImageModel.toString());
                        // A response can arrive without a transport error and still carry a
                        // non-200 code. That case gets the same network-error toast as onError.
                        if (shareImageModel.code == 200) {
                            if (shareImageInterface != null) shareImageInterface.shareImage(shareImageModel);
                        } else {
                            ToastUtil.showAnimToast(activity, "网络连接出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PetLogs.s("shareImageModel", e.getMessage());
                        ToastUtil.showAnimToast(activity, "网络连接出错");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
