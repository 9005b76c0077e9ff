/*
 * Shows a breed picker. It asks the presenter for the breeds of the type passed in the "petType"
 * extra, fills an alphabetical list, and places a three-column grid of hot breeds above it as the
 * list header. Response handling appends the A to Z groups in order, so both the adapter and the
 * letter side bar can find the first row of each letter. Every pick sets parentName on the model,
 * puts the model in the launching intent under "petBreedModel" and finishes with result code 201.
 * For type 3, only the hot grid is filled, and its last cell opens a text dialog for a custom
 * entry.
 */
package com.pet.cnn.ui.breed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityPetBreedLayoutBinding;
import com.pet.cnn.databinding.HeaderPetBreedLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.widget.CommonKeyboardDialog;

import java.util.ArrayList;
import java.util.List;

public class PetBreedActivity extends BaseActivity<ActivityPetBreedLayoutBinding, PetBreedPresenter> implements View.OnClickListener, PetBreedView {

    /**
     * The launching intent, reused as the result intent, so the caller gets back its own extras
     * plus the chosen model.
     */
    Intent intent;
    private PetBreedAdapter petBreedAdapter;
    /**
     * Breeds in A to Z group order. The same list instance is handed to PetBreedAdapter and
     * searched by the side bar callback, so list index i is adapter row header count plus i.
     */
    private List<PetBreedModel> records = new ArrayList<>();
    private View petBreedHeader;
    private HeaderPetBreedLayoutBinding petBreedHeaderBinding;
    private PetBreedHeaderAdapter petBreedHeaderAdapter;
    /**
     * Hot breeds shown in the header grid. The response replaces this list and the same list is
     * passed to the header adapter, so click positions index the list the grid shows.
     */
    List<PetBreedModel> headerList = new ArrayList<>();
    /**
     * Value of the petType extra, or 0 when absent. It is sent to the presenter as breedTypeId; 1
     * and 2 only choose parentName, and 3 switches to the hot-only layout.
     */
    private int petType;
    private CommonKeyboardDialog mKeyDialog;
    /**
     * Label copied into each returned model; it stays null for any type other than 1 or 2.
     */
    String parentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        intent = getIntent();
        // The header is inflated without a parent because it is attached to the list through
        // addHeaderView further down.
        petBreedHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_pet_breed_layout, null, false);
        petType = intent.getIntExtra("petType", 0);
        if (petType == 1) {
            parentName = "汪汪";
        } else if (petType == 2) {
            parentName = "喵喵";
        } else if (petType == 3) {
            // Type 3 swaps the header dividers and hides the letter side bar and the all-breeds
            // title, because its alphabetical list is left empty once data arrives.
            petBreedHeaderBinding.viewDivider7.setVisibility(View.GONE);
            petBreedHeaderBinding.viewDivider11.setVisibility(View.VISIBLE);
            mBinding.sideBar.setVisibility(View.GONE);
            petBreedHeaderBinding.petBreedHeaderAllTitle.setVisibility(View.GONE);
        }
        mBinding.includeToolbar.titleName.setText("宠物品种");
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.sideBar.setScaleSize(1);
        // Scrolls to the first record whose pinyin index equals the tapped letter, ignoring case;
        // a letter with no record does nothing. With one header view and the first B record at
        // index 2, the target row is 3.
        mBinding.sideBar.setOnStrSelectCallBack((index, str) -> {
            for (int i = 0; i < records.size(); i++) {
                if (str.equalsIgnoreCase(records.get(i).getPinyinIndex())) {
                    int pos = petBreedAdapter.getHeaderLayoutCount() + i;
                    mBinding.recycler.scrollToPosition(pos);
                    ((LinearLayoutManager) mBinding.recycler.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                    return;
                }
            }
        });
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        petBreedAdapter = new PetBreedAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(petBreedAdapter);
        petBreedHeader = petBreedHeaderBinding.getRoot();
        petBreedAdapter.addHeaderView(petBreedHeader);
        // Hot breeds are laid out three per row inside the list header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        petBreedHeaderBinding.petBreedHeaderRecycler.setLayoutManager(gridLayoutManager);
        petBreedHeaderAdapter = new PetBreedHeaderAdapter(mPresenter, this, headerList);
        petBreedHeaderBinding.petBreedHeaderRecycler.setAdapter(petBreedHeaderAdapter);
        petBreedHeaderBinding.petBreedHeaderRecycler.setHasFixedSize(true);

        petBreedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The model is changed in place before it is parceled, so the parentName set here
            // travels with the result.
            PetBreedModel recordsBean = records.get(position);
            recordsBean.parentName = parentName;
            intent.putExtra("petBreedModel", recordsBean);
            // 201 is the result code that PetTypeActivity checks for request 200 before passing
            // the model on to its own caller.
            setResult(201, intent);
            finish();
        });

        petBreedHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (petType == 3) {
                // For type 3, the last hot cell asks for a typed name instead of returning itself.
                if (position == headerList.size() - 1) {
                    mKeyDialog = new CommonKeyboardDialog(new CommonKeyboardDialog.IInputFinishCallback() {
                        @Override
                        public void sendStr(String inputText) {
                            // The typed text overwrites the last hot model: input "abc" gives id
                            // "customabc" and name "abc".
                            PetBreedModel recordsBean = headerList.get(position);
                            recordsBean.parentName = parentName;
                            recordsBean.id = "custom" + inputText;
                            recordsBean.name = inputText;
                            intent.putExtra("petBreedModel", recordsBean);
                            setResult(201, intent);
                            finish();
                        }
                    }, "", 12, "请填写宠物类型");
                    // The dialog is kept in mKeyDialog so onDestroy can dismiss it if the screen
                    // closes while the dialog is open.
                    mKeyDialog.show(getSupportFragmentManager(), "common_keyboard");
                } else {
                    PetBreedModel recordsBean = headerList.get(position);
                    recordsBean.parentName = parentName;
                    intent.putExtra("petBreedModel", recordsBean);
                    setResult(201, intent);
                    finish();
                }
            } else {
                PetBreedModel recordsBean = headerList.get(position);
                recordsBean.parentName = parentName;

                intent.putExtra("petBreedModel", recordsBean);
                setResult(201, intent);
                finish();
            }
        });
    }

    private void initData() {
        // Starts the request; the lists are filled in petBreed once the presenter delivers the
        // response.
        mPresenter.petBreed(petType);
    }

    @Override
    protected PetBreedPresenter createPresenter() {
        return new PetBreedPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pet_breed_layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleLeftImage) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void petBreed(PetBreedListModel petBreedListModel) {
        // Any code other than 200 is ignored, which leaves the list and the grid empty.
        if (petBreedListModel.code == 200) {
            // Groups are appended A through Z and null groups are skipped, so records stays
            // grouped by letter. The adapter's letter headings and the side bar search both depend
            // on that order.
            if (petBreedListModel.result.allBreed.A != null) {
                records.addAll(petBreedListModel.result.allBreed.A);
            }
            if (petBreedListModel.result.allBreed.B != null) {
                records.addAll(petBreedListModel.result.allBreed.B);
            }
            if (petBreedListModel.result.allBreed.C != null) {
                records.addAll(petBreedListModel.result.allBreed.C);
            }
            if (petBreedListModel.result.allBreed.D != null) {
                records.addAll(petBreedListModel.result.allBreed.D);
            }
            if (petBreedListModel.result.allBreed.E != null) {
                records.addAll(petBreedListModel.result.allBreed.E);
            }
            if (petBreedListModel.result.allBreed.F != null) {
                records.addAll(petBreedListModel.result.allBreed.F);
            }
            if (petBreedListModel.result.allBreed.G != null) {
                records.addAll(petBreedListModel.result.allBreed.G);
            }
            if (petBreedListModel.result.allBreed.H != null) {
                records.addAll(petBreedListModel.result.allBreed.H);
            }
            if (petBreedListModel.result.allBreed.I != null) {
                records.addAll(petBreedListModel.result.allBreed.I);
            }
            if (petBreedListModel.result.allBreed.J != null) {
                records.addAll(petBreedListModel.result.allBreed.J);
            }
            if (petBreedListModel.result.allBreed.K != null) {
                records.addAll(petBreedListModel.result.allBreed.K);
            }
            if (petBreedListModel.result.allBreed.L != null) {
                records.addAll(petBreedListModel.result.allBreed.L);
            }
            if (petBreedListModel.result.allBreed.M != null) {
                records.addAll(petBreedListModel.result.allBreed.M);
            }
            if (petBreedListModel.result.allBreed.N != null) {
                records.addAll(petBreedListModel.result.allBreed.N);
            }
            if (petBreedListModel.result.allBreed.O != null) {
                records.addAll(petBreedListModel.result.allBreed.O);
            }
            if (petBreedListModel.result.allBreed.P != null) {
                records.addAll(petBreedListModel.result.allBreed.P);
            }
            if (petBreedListModel.result.allBreed.Q != null) {
                records.addAll(petBreedListModel.result.allBreed.Q);
            }
            if (petBreedListModel.result.allBreed.R != null) {
                records.addAll(petBreedListModel.result.allBreed.R);
            }
            if (petBreedListModel.result.allBreed.S != null) {
                records.addAll(petBreedListModel.result.allBreed.S);
            }
            if (petBreedListModel.result.allBreed.T != null) {
                records.addAll(petBreedListModel.result.allBreed.T);
            }
            if (petBreedListModel.result.allBreed.U != null) {
                records.addAll(petBreedListModel.result.allBreed.U);
            }
            if (petBreedListModel.result.allBreed.V != null) {
                records.addAll(petBreedListModel.result.allBreed.V);
            }
            if (petBreedListModel.result.allBreed.W != null) {
                records.addAll(petBreedListModel.result.allBreed.W);
            }
            if (petBreedListModel.result.allBreed.X != null) {
                records.addAll(petBreedListModel.result.allBreed.X);
            }
            if (petBreedListModel.result.allBreed.Y != null) {
                records.addAll(petBreedListModel.result.allBreed.Y);
            }
            if (petBreedListModel.result.allBreed.Z != null) {
                records.addAll(petBreedListModel.result.allBreed.Z);
            }

            // The hot title is shown for every type; the all-breeds title is shown only outside
            // type 3.
            petBreedHeaderBinding.petBreedHeaderHotTitle.setVisibility(View.VISIBLE);
            if (petType == 3) {
                // headerList is replaced rather than filled, so the click listener reads the same
                // list the grid now shows.
                headerList = petBreedListModel.result.hotBreeds;
                petBreedHeaderAdapter.setNewData(headerList);

                // Type 3 shows no alphabetical rows; records is still filled above but is not
                // given to the adapter.
                petBreedAdapter.setNewData(null);
                petBreedAdapter.notifyDataSetChanged();
            } else {
                petBreedHeaderBinding.petBreedHeaderAllTitle.setVisibility(View.VISIBLE);
                headerList = petBreedListModel.result.hotBreeds;
                petBreedHeaderAdapter.setNewData(headerList);
                // Passes the filled records, the same instance the adapter was built with.
                petBreedAdapter.setNewData(records);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity; the null check covers
        // screens where it was never opened.
        if (mKeyDialog != null) {
            mKeyDialog.dismiss();
            mKeyDialog = null;
        }
    }

    @Override
    public void netWorkError(int errorCode) {

    }
}
