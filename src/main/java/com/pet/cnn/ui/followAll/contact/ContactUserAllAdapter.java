/*
 * Binds each address-book friend row: avatar, display name, contact-book name, and a follow button
 * whose look follows isFollow. Tapping the button asks the presenter to follow or unfollow. The
 * result is not applied here; it is posted on EventBus with the member's memberMailId set as id,
 * and the hosting activity hands it back to setFollowChange, which rewrites isFollow and redraws
 * the row. Tapping the row opens RecordActivity for that member.
 */
package com.pet.cnn.ui.followAll.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactUserAllAdapter extends BaseQuickAdapter<ContactUserAllModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity context;
    private ContactUserAllPresenter mPresenter;
    private List<ContactUserAllModel.ResultBean.RecordsBean> data;

    public ContactUserAllAdapter(ContactUserAllPresenter mPresenter, Activity mContext, List<ContactUserAllModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_contact_layout, data);
        context = mContext;
        this.mPresenter = mPresenter;
        this.data =data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactUserAllModel.ResultBean.RecordsBean bean) {
        RelativeLayout myFans = helper.getView(R.id.myFans);
        ImageView myFansHead = helper.getView(R.id.myFansHead);
        TextView myFansName = helper.getView(R.id.myFansName);
        TextView myContactName = helper.getView(R.id.myContactName);
        TextView myFansIsOrCancel = helper.getView(R.id.myFansEachOther);

        // The avatar is cropped to a circle, and the default head shows while loading and when
        // loading fails.
        Glide.with(context)
                .load(bean.memberAvatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(myFansHead);

        // The remark wins over the nickname, and with neither the name line is hidden.
        if (PetStringUtils.isEmpty(bean.remark)){
            if (PetStringUtils.isEmpty(bean.memberNickName)){
                myFansName.setVisibility(View.GONE);
            }else {
                myFansName.setVisibility(View.VISIBLE);
                myFansName.setText(PetStringUtils.getStringIfEmpty(bean.memberNickName));
            }
        }else {
            myFansName.setVisibility(View.VISIBLE);
            myFansName.setText(bean.remark);
        }

        // The contact-book line is hidden when mailName is empty, and otherwise shown with a label
        // prefix.
        if (PetStringUtils.isEmpty(bean.mailName)){
            myContactName.setVisibility(View.GONE);
        }else {
            myContactName.setVisibility(View.VISIBLE);
            myContactName.setText("通讯录："+ PetStringUtils.getStringIfEmpty(bean.mailName));
        }

        myFansIsOrCancel.setVisibility(View.VISIBLE);

        // isFollow values as set by setFollowChange: 1 means mutual follow, 2 means following, and
        // anything else means not following.
        if (bean.isFollow==1){
            FollowTextUtils.setEachFollowChange(myFansIsOrCancel,mContext);
        }else if (bean.isFollow==2){
            FollowTextUtils.setFollowChange(true,myFansIsOrCancel,mContext);
        }else {
            FollowTextUtils.setFollowChange(false,myFansIsOrCancel,mContext);
        }

        myFansIsOrCancel.setOnClickListener(view -> {
            // Already-followed rows need the confirm dialog before the unfollow (status 0) is
            // sent. Other rows follow at once with status 1, which the presenter checks against
            // the blacklist first.
            if (bean.isFollow==1 || bean.isFollow==2){
                DialogUtil.showFollowDialog(context, str -> mPresenter.followUser(bean.memberMailId, 0, new FollowInterface() {
                    @Override
                    public void follow(FollowModel followModel) {
                        // id is overwritten with memberMailId so the activity's event handler can
                        // find this row.
                        followModel.id=bean.memberMailId;
                        EventBus.getDefault().post(followModel);
                    }
                }));
            }else {
                mPresenter.followUser(bean.memberMailId, 1, new FollowInterface() {
                    @Override
                    public void follow(FollowModel followModel) {
                        followModel.id=bean.memberMailId;
                        EventBus.getDefault().post(followModel);
                    }
                });
            }
        });

        myFans.setOnClickListener(view -> {
            Intent intent = new Intent(context, RecordActivity.class);
            intent.putExtra("userId",bean.memberMailId);
            context.startActivity(intent);
        });

    }

    /**
     * Every row whose memberMailId equals id is updated, not just the first. followModel.result
     * must be non-null, which holds for models from followUser's callback. For example,
     * isEachFollow false and followStatus 1 give isFollow 2, which convert shows as following.
     */
    public void setFollowChange(String id,FollowModel followModel){
        List<ContactUserAllModel.ResultBean.RecordsBean> list=getData();
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).memberMailId.equals(id)){
                ContactUserAllModel.ResultBean.RecordsBean bean = list.get(i);
                if (followModel.result.isEachFollow){
                    bean.isFollow =1 ;
                }else if (followModel.result.followStatus==1){
                    bean.isFollow=2;
                }else { // 未关注
                    bean.isFollow=3;
                }
                list.set(i,bean);
                setData(i, bean);
            }
        }
    }
}
