/*
 * Binds the alphabetical breed rows and shows a letter heading only on the first row of each
 * pinyin group. convert finds that first row with getPositionForSection, which scans the adapter
 * data. It compares the result with the row's position minus the header count, so the data must
 * stay grouped by letter for the headings to be right.
 */
package com.pet.cnn.ui.breed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class PetBreedAdapter extends BaseQuickAdapter<PetBreedModel, BaseViewHolder> {

    private Activity activity;
    private LinearLayout recommendItemOut;
    private PetBreedPresenter mPresenter;
    private Intent intent;
    private List<PetBreedModel> recordsBeans;
    private NoteRecommendModel.ResultBean.RecordsBean recordsBean;

    public PetBreedAdapter(PetBreedPresenter mPresenter, Activity activity, List<PetBreedModel> recordsBeans) {
        super(R.layout.item_pet_breed_layout, recordsBeans);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.recordsBeans = recordsBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetBreedModel item) {
        RelativeLayout petBreedItemRelative = helper.getView(R.id.petBreedItemRelative);
        TextView petBreedItemCatalog = helper.getView(R.id.petBreedItemCatalog);
        TextView petBreedItemName = helper.getView(R.id.petBreedItemName);
        View petBreedItemView = helper.getView(R.id.petBreedItemView);

        String catalog = item.getPinyinIndex();
        //设置目录名字
        int position = helper.getAdapterPosition();
        int names = getPositionForSection(catalog);

        // Example: data A1, A2, B1 with one header. B1 sits at row 3, and 3 minus 1 is 2, the
        // first B index, so its heading shows. A2 at row 2 gives 1, not 0, so its heading is
        // hidden.
        if ((position - getHeaderLayoutCount()) == names) {//相等说明需要显示
            petBreedItemCatalog.setVisibility(View.VISIBLE);
            petBreedItemCatalog.setText(item.getPinyinIndex().toUpperCase());
        } else {
            petBreedItemCatalog.setVisibility(View.GONE);
        }
        petBreedItemName.setText(item.name);
    }

    /**
     * Returns the index of the first data item whose pinyin index matches, ignoring case, or -1
     * when none does. The scan is linear, so each bind costs time in proportion to the list size.
     */
    public int getPositionForSection(String pinyinIndex) {

        for (int i = 0; i < mData.size(); i++) {
            if (pinyinIndex.equalsIgnoreCase(mData.get(i).getPinyinIndex())) {
                return i;
            }
        }
        return -1;
    }
}
