/*
 * Confirmation page shown after a payment: it displays the amount CashierActivity stored in
 * TitlePersonnelObj and leads on to the order details.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.databinding.ActivityCashierCompleteBinding;

public class CashierCompleteActivity extends BaseWhiteActivity
{
    private ActivityCashierCompleteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityCashierCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        JumpAnimation.Dynamic(CashierCompleteActivity.this);     // 跳转动画

        setListener();
        setview();
        getData();
    }

    private void getData()
    {
        // The amount is read once and then cleared to an empty string, so reopening this page
        // shows only the ¥ sign until a new payment stores an amount.
        binding.tvPay.setText("¥"+ TitlePersonnelObj.payAmount);

        // 数据用完清空
        TitlePersonnelObj.payAmount = "";
    }

    private void setListener()
    {
        // 返回键
        binding.rlReturn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {onBackPressed(); }
        });

        // 完成，跳转订单详情
        binding.com.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent Intent = new Intent(CashierCompleteActivity.this, OrderDetailsActivity.class);
                // Passes on the inUuid extra this page was started with, then finishes so the
                // details page takes its place on the back stack.
                Intent.putExtra("inUuid",getIntent().getStringExtra("inUuid"));
                startActivityForResult(Intent,1);
                finish();
            }
        });
    }

    private void setview()
    {
        RelativeLayout.LayoutParams paramsemp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(paramsemp);
    }

    @Override
    public void onBackPressed()
    {
        // Skips the superclass call, finishes directly and plays the back animation.
        finish();
        JumpAnimation.DynamicBack(CashierCompleteActivity.this);
    }
}
