/*
 * Sends the checkLoginAppeal request and hands the resulting CheckLoginModel to an
 * AppealSuccessInterface on the main thread. On a 200 reply it first saves the model's
 * reportHandleType and pop-up message to SPUtil, then calls back. On any error it calls back with
 * a default model. CheckResultCallback lets a caller implement onCheckResult instead of result.
 */
package com.pet.cnn.util.appeal;

import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.logs.PetLogs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppealUtils {

    /**
     * The request runs on the io scheduler and results arrive on the main thread, so the callback
     * may touch views. A reply whose code is not 200 never reaches the callback.
     */
    public static void checkLogin(AppealSuccessInterface result){
        ApiManager.getApiService().checkLoginAppeal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CheckLoginModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckLoginModel model) {
                        PetLogs.s(" AppealUtils  checkLogin   " + model);
                        if (model.code == 200) {
                            // Both values are written before the callback, so code that reads
                            // SPUtil inside the callback sees the new state.
                            SPUtil.putString("userAccountState",model.result.reportHandleType);
                            SPUtil.putString("userAccountContent",model.result.reportHandlePopUpMessage);
                            result.result(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PetLogs.s(" AppealUtils  checkLogin   " + e.getMessage());
                        // On failure a default model is built with code 200, an empty message and
                        // type "normal". Nothing is written to SPUtil, so callers carry on as for
                        // a normal account.
                        CheckLoginModel mModel = new CheckLoginModel();
                        mModel.code = 200;
                        mModel.message = "";
                        mModel.result = new CheckLoginModel.ResultBean();
                        mModel.result.reportHandleType = "normal";
                        result.result(mModel);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * checkLogin 的结果回调
     */
    public interface CheckResultCallback extends AppealSuccessInterface {
        void onCheckResult(CheckLoginModel checkLoginModel);

        @Override
        default void result(CheckLoginModel model) {
            onCheckResult(model);
        }
    }
}
