/*
 * Bottom-anchored dialog-style activity that lists items passed in the intent: rate entries under
 * "rateList" or charging-gun entries under "ChargeGunListObj". Each is wrapped in an
 * LRecyclerViewAdapter and shown on one RecyclerView, with the title set to match. onCreate sizes
 * the window, records the screen height and then runs getData, setView and setListener in that
 * order. The API callback only dismisses the loading dialog.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargeGunMobileListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.RateListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Adapter.ChargeInfoListAdapter;
import com.calmebex.WitParking.Tools.Adapter.ChargingGunInfoListAdapter;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Other.RecyclerItemClickListener;
import com.calmebex.WitParking.databinding.ActivityChargedialogBinding;

import java.util.ArrayList;

public class ChargeDialogActivity extends Activity implements CallBackApiAnyObjDelegate {

    private ActivityChargedialogBinding binding;
    public int widthMetrics;
    public int heightMetrics;
    private ChargeInfoListAdapter adapter;
    private ChargingGunInfoListAdapter adaptergun;
    /**
     * These empty lists are replaced in getData by the intent extras, which may be null.
     */
    private ArrayList<RateListObj> dataArray = new ArrayList<>();
    private ArrayList<ChargeGunMobileListObj> dataArraygun = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityChargedialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(true);

        getWindow().setLayout(-1, -2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthMetrics = dm.widthPixels;
        // The chained assignment also stores the screen height in the static
        // TitlePersonnelObj.maxheight.
        heightMetrics = TitlePersonnelObj.maxheight = dm.heightPixels;

        JumpAnimation.DynamicTop(this);
        // getData runs before setView, so an adapter is attached before the one-column layout
        // manager and the pull-refresh setting are applied.
        getData();
        setView();
        setListener();
    }

    private void getData() {
        // A missing extra gives null; the size checks below skip it.
        dataArray = (ArrayList<RateListObj>) getIntent().getSerializableExtra("rateList");
        dataArraygun = (ArrayList<ChargeGunMobileListObj>) getIntent().getSerializableExtra("ChargeGunListObj");
        if (dataArray != null && dataArray.size() > 0) {
            setAdapter(dataArray);
            binding.tvTitle.setText("收费详情");
        }
        // If both lists are non-empty, the gun adapter replaces the rate adapter on the same view
        // and the gun title replaces the rate title.
        if (dataArraygun != null && dataArraygun.size() > 0) {
            setAdaptergun(dataArraygun);
            binding.tvTitle.setText("充电枪详情");
        }
    }


    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //列表点击事件
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));
    }

    private void setView() {
        // A one-column grid, which lays items out as a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setPullRefreshEnabled(false);
    }

    private void setAdapter(ArrayList<RateListObj> dataArray) {
        // The adapter is built once; later calls only notify it and ignore the list argument.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ChargeInfoListAdapter(this, dataArray);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(lRecyclerViewAdapter);
        }
        // Load-more is turned off, as the whole list arrives with the intent.
        binding.recyclerView.setLoadMoreEnabled(false);
    }

    private void setAdaptergun(ArrayList<ChargeGunMobileListObj> dataArray) {
        if (adaptergun != null) {
            adaptergun.notifyDataSetChanged();
        } else {
            // Built from the field dataArraygun, which is the same list getData passes in as the
            // argument.
            adaptergun = new ChargingGunInfoListAdapter(this, dataArraygun);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adaptergun);
            binding.recyclerView.setAdapter(lRecyclerViewAdapter);
        }
        binding.recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void callBackApiAnyObj(boolean b, String s, Object o, String s1) {
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
    }

    @Override
    public void onBackPressed() {
        // The slide-down animation runs before finish.
        super.onBackPressed();
        JumpAnimation.DynamicDown(this);
        finish();
    }
}
