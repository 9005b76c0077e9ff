/*
 * Click handler that asks LiveDataRequestManager to change the block state of the author of the
 * loaded note, passing blackType through unchanged, and reports the result with a toast.
 */
package com.pet.cnn.ui.detail;

import android.view.View;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataRequestManager;

class BlackStatusClickListener implements View.OnClickListener {

    final NoteDetailActivity activity;
    final int blackType;

    BlackStatusClickListener(NoteDetailActivity activity, int blackType) {
        this.activity = activity;
        this.blackType = blackType;
    }

    @Override
    public void onClick(View view) {
        // The member id is read at click time, so noteDetailModel, its result and its member must
        // already be loaded.
        LiveDataRequestManager.getInstance().updateBlackStatus(activity.noteDetailModel.result.member.id,
                blackType, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
            @Override
            public void onNext(BaseCommonData data) {
                // The server's isPullBlack flag picks the toast: true shows the fixed block
                // confirmation, and false shows the server message only when it is non-empty.
                if (data.result.isPullBlack) {
                    ToastUtil.showAnimToast("已拉黑，可在设置中查看");
                } else {
                    if (!PetStringUtils.isEmpty(data.message)) {
                        ToastUtil.showAnimToast(data.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
