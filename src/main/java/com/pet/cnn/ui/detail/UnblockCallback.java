/*
 * Handles an unblock response. When the server says the author is no longer blocked, it writes
 * that flag into the activity's note model and confirms with a toast. Otherwise it shows the
 * server message, if there is one.
 */
package com.pet.cnn.ui.detail;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataRequestManager;

class UnblockCallback implements LiveDataRequestManager.RequestCallback<BaseCommonData> {

    final NoteDetailActivity activity;

    UnblockCallback(NoteDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onNext(BaseCommonData data) {
        if (!data.result.isPullBlack) {
            activity.noteDetailModel.result.member.isPullBlack = data.result.isPullBlack;
            ToastUtil.showAnimToast("已取消拉黑");
        } else {
            if (!PetStringUtils.isEmpty(data.message)) {
                ToastUtil.showAnimToast(data.message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
