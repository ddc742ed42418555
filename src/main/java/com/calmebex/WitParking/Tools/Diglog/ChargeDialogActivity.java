/*
 * Shows a full-width sheet anchored at the bottom of the screen that lists either fee-rate rows or
 * charging-gun rows passed in by the starting intent. onCreate sets up the window, records the
 * screen size and reads both lists, attaching an adapter for whichever is non-empty. It then
 * configures the single-column recycler with refresh and load-more turned off. Leaving through the
 * return button or back requests a slide-down animation before finishing, and the API callback
 * only closes the shared loading dialog.
 */
package com.calmebex.WitParking.Tools.Diglog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravetia.photoeditors.util.Utils;
import com.bravetia.photoeditors.view.GridSpacingItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargeGunMobileListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.RateListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.ChargeInfoListAdapter;
import com.calmebex.WitParking.Tools.Adapter.ChargingGunInfoListAdapter;
import com.calmebex.WitParking.Tools.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.JumpAnimation;
import com.calmebex.WitParking.Tools.RecyclerItemClickListener;

import java.util.ArrayList;

public class ChargeDialogActivity extends Activity implements CallBackApiAnyObjDelegate {

    private Unbinder knife;


    private ArrayList<RateListObj> dataArray = new ArrayList<>();
    private ArrayList<ChargeGunMobileListObj> dataArraygun = new ArrayList<>();
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private ChargeInfoListAdapter adapter;
    private ChargingGunInfoListAdapter adaptergun;
    public int widthMetrics;
    public int heightMetrics;
    @BindView(R.id.rl_return)
    RelativeLayout rl_return;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色字体
        setContentView(R.layout.activity_chargedialog);
        // Touching outside the window area finishes the activity, which closes the sheet.
        setFinishOnTouchOutside(true);
        knife = ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity=Gravity.BOTTOM;
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthMetrics=dm.widthPixels;//屏幕宽度像素
        heightMetrics=dm.heightPixels;//屏幕高度像素
        // The screen height is stored in a static field of TitlePersonnelObj so other code can
        // read it.
        TitlePersonnelObj.maxheight=heightMetrics;
        JumpAnimation.DynamicTop(this);
        getData();
        setData();
        setView();
        setListener();
    }


    private void getData() {
        // Both extras are optional; a missing key yields null, which the size checks below treat
        // like an empty list.
        dataArray= (ArrayList<RateListObj>) getIntent().getSerializableExtra("rateList");
        dataArraygun= (ArrayList<ChargeGunMobileListObj>) getIntent().getSerializableExtra("ChargeGunListObj");

        if (dataArray != null && dataArray.size() > 0) {
            setAdapter(dataArray);
            tv_title.setText("收费详情");
        }
        // This check comes after the rate list, so when both lists are non-empty the gun adapter
        // replaces the rate adapter on the recycler and the title shows the gun heading.
        if (dataArraygun != null && dataArraygun.size() > 0) {
            setAdaptergun(dataArraygun);
            tv_title.setText("充电枪详情");
        }
    }

    private void setListener() {
        rl_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

        }));
    }

    private void setView() {
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // One column with zero spacing makes the grid behave as a plain vertical list.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, Utils.dp2px(this, 0), false));
        //设置是否可以下拉刷新
        recyclerView.setPullRefreshEnabled(false);
    }

    private void setData() {
    }



    private void setAdapter(ArrayList<RateListObj> arry) {
        // getData runs once per onCreate, so this first branch is reached only if the method is
        // called again after the adapter is attached.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ChargeInfoListAdapter(this, arry);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(lRecyclerViewAdapter);
        }
        //设置是否可以上拉刷新
        recyclerView.setLoadMoreEnabled(false);
    }

    private void setAdaptergun(ArrayList<ChargeGunMobileListObj> arry) {
        if (adaptergun != null) {
            adaptergun.notifyDataSetChanged();
        } else {
            // The field dataArraygun is the same list that getData passed in as arry.
            adaptergun = new ChargingGunInfoListAdapter(this, dataArraygun);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adaptergun);
            recyclerView.setAdapter(lRecyclerViewAdapter);
        }
        //设置是否可以上拉刷新
        recyclerView.setLoadMoreEnabled(false);
    }


    @Override
    public void CallBackApiAnyObj(boolean isSuccessed, String jsonString, Object responseObject, String apiPatName) {
        // Responses that arrive after the activity is destroyed are dropped before any view is
        // touched.
        if (isDestroyed()) return;
        // Closes the shared loading dialog whether the call succeeded or failed.
        RoundProcessDialog.dismissLoading();
        if (isSuccessed) {
            switch (apiPatName) {
                case "":
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-down animation is requested after super.onBackPressed, which has already
        // started finishing the activity.
        JumpAnimation.DynamicDown(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        knife.unbind();
    }
}
