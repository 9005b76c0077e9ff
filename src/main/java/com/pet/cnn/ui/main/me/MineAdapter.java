/*
 * Renders each MineFunctionModel as a tappable row of item_mine_function showing its name and
 * icon; a tap sends a statistics event for three known target screens, then starts the model's
 * activity class from the hosting Activity.
 */
package com.pet.cnn.ui.main.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.collect.CollectActivity;
import com.pet.cnn.ui.like.LikeActivity;
import com.pet.cnn.ui.minepub.MinePubActivity;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineFunctionModel, BaseViewHolder> {

    private Activity activity;

    public MineAdapter(List<MineFunctionModel> functionModelList, Activity activity) {
        super(R.layout.item_mine_function,functionModelList);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFunctionModel item) {
        RelativeLayout itemInMonth = helper.getView(R.id.itemMineFunction);

        ImageView icon = helper.getView(R.id.itemMineFunctionIcon);
        TextView name = helper.getView(R.id.itemMineFunctionName);
        name.setText(item.Name);
        icon.setImageResource(item.icon);

        // The lambda captures this bind's item, so each row opens its own target even after the
        // view is recycled and bound again.
        itemInMonth.setOnClickListener(v -> {
            // Targets are compared by Class equality; MinePubActivity, LikeActivity and
            // CollectActivity each log a "mine" event with their own page key, and any other
            // target opens without an event.
            if (item.activity.equals(MinePubActivity.class)){
                StatisticsHttpUtils.statistics("mine","releasePage");
            }else if (item.activity.equals(LikeActivity.class)){
                StatisticsHttpUtils.statistics("mine","likedPage");
            }else if (item.activity.equals(CollectActivity.class)){
                StatisticsHttpUtils.statistics("mine","collectionPage");
            }
            // The stored Activity is both the Intent context and the starter, so the adapter must
            // be built with the Activity that will launch the screen.
            Intent intent = new Intent(activity, item.activity);
            activity.startActivity(intent);
        });
    }
}
