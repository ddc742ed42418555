/*
 * Shows the user's vehicles as swipeable rows (MycarObj) with the plate, a plate-color badge,
 * certification state, a default checkbox and a quiet-pay button. Taps either start a network
 * request through MyBusiness (delete, set default, 皖B certification) or launch screens through the
 * host's launcher, so the host Activity must be a MyCarActivity because several listeners cast to
 * it. Before each request the adapter records its target in a field (deleteObj, newDefault,
 * verifyingLicensePlate, plate). removeDeleteObj and updateDefault then apply a confirmed result
 * to the list. The WeChat binding state comes from setUserAuth and is checked only when the
 * quiet-pay button is tapped.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ExamineInfoActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ManualAuditActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.BussinessLayer.ViewBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.WeChatUtils;
import com.calmebex.WitParking.databinding.ItemCarInfoBinding;

import java.util.ArrayList;

public class MyCarListAdapter extends RecyclerView.Adapter<MyCarListAdapter.RecyclerViewViewHolder> {
    public static final String TAG = "MyCarListAdapter";
    private final ArrayList<MycarObj> list;//存放数据的数组
    /**
     * Object whose deletion the user last confirmed; removeDeleteObj looks it up and removes it.
     */
    private MycarObj deleteObj;
    /**
     * Last bound row with isDefault == 1, taken in onBindViewHolder. It is never reset when a row
     * is not default, so it only reflects rows that have been bound.
     */
    private MycarObj originDefault;
    /**
     * Set on every checkbox tap, even on the row that is already default, before the early return
     * there.
     */
    private MycarObj newDefault;
    private final Activity activity;
    /**
     * Plate of the last quiet-pay tap, recorded before any checks, so rejected taps overwrite it
     * too.
     */
    private String plate;
    /**
     * Starts UNAUTHORIZED, so the quiet-pay tap shows the bind-WeChat dialog until setUserAuth
     * changes it.
     */
    private WeXinAuth userAuth = WeXinAuth.UNAUTHORIZED;
    /**
     * Plate sent for 皖B certification, set just before verifyWanB from the certify button.
     */
    public String verifyingLicensePlate;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * The list is kept as given, not copied, so removeDeleteObj also removes the element from the
     * caller's list object.
     */
    public MyCarListAdapter(Activity activity, ArrayList<MycarObj> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_info, parent, false);
        return new RecyclerViewViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {//绑定数据
        MycarObj obj = list.get(position);
        // If several rows have isDefault == 1, the last one bound wins.
        if (obj.isDefault == 1) {
            originDefault = obj;
        }

        holder.bind(obj);




    }

    @Override
    public int getItemCount() {//条目数量
        return list.size();
    }

    //定义内部类   继承RecyclerView.ViewHolder
    @SuppressLint("ClickableViewAccessibility")
    class RecyclerViewViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        ItemCarInfoBinding binding;
        private final ColorStateList defaultPlateTextColors;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            binding = ItemCarInfoBinding.bind(itemView);
            defaultPlateTextColors = binding.ivPlateColor.getTextColors();
        }

        @SuppressLint("SetTextI18n")
        public void bind(MycarObj obj) {
            // Needs a non-null plate of at least two characters, or insert(2, ...) throws. For
            // example "皖B12345" is shown as "皖B•12345".
            StringBuilder tempLicensePlate = new StringBuilder(obj.licensePlate);
            tempLicensePlate.insert(2, "•");
            // onTouch returns true, so this listener consumes every touch on the row.
            binding.rl.setOnTouchListener(this);
            binding.swipeMenuLayout.setEnableSwipe(true); //是否允许滑动
            binding.swipeMenuLayout.setEnableLeftMenu(false); //是否允许左滑
            binding.swipeMenuLayout.setOpenChoke(true); //是否允许阻塞
            binding.swipeMenuLayout.setClickMenuAndClose(false); //点击menu时自动关闭
            binding.swipeMenuLayout.expandMenuAnim(); //展开菜单的动画
            binding.swipeMenuLayout.closeMenuAnim(); //关闭菜单的动画
            // These calls run on every bind, so a rebound holder starts with its swipe menu
            // closed.
            binding.swipeMenuLayout.quickCloseMenu(); //无动画快速关闭菜单
            binding.swipeMenuLayout.isExpandMenu(); //判断右侧菜单是否展开
            updateCertStatus(obj.certificationStatus);
            binding.title.setText(tempLicensePlate);
            // Any nonzero isDefault checks the box, while the default logic elsewhere compares
            // with exactly 1.
            binding.check.setChecked(obj.isDefault != 0);
            // plateColor is a string that must parse as an int, or NumberFormatException is thrown
            // during bind; for example "4" gives the white badge.
            updatePlateColor(Integer.parseInt(obj.plateColor));
            updateQuietPayStatus(obj.quietPay);
            setListeners(obj);
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // On press, the delete area is sized to 84dp (converted to pixels) wide and the row's
            // current height, then shown.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                ViewGroup.LayoutParams lp =
                        new ViewGroup.LayoutParams(ViewBusiness.dip2px(activity, 84.0F), binding.rl.getHeight());
                binding.llDelect1.setLayoutParams(lp);
                binding.llDelect1.setVisibility(View.VISIBLE);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Because the touch is consumed, the click is raised manually on release so
                // accessibility and click handling still see it.
                v.performClick();
            }
            return true;
        }

        /**
         * Codes 0 to 6 pick the plate badge, and an unknown code leaves the badge background and
         * text as they were. The text color is first restored to the layout's, and only code 4
         * changes it, to black for the white plate.
         */
        public void updatePlateColor(int plateColor) {
            // Restoring the saved layout color first matters for reused holders: after a
            // white-plate item (code 4, black text), the next item would otherwise keep black
            // text.
            binding.ivPlateColor.setTextColor(defaultPlateTextColors);
            switch (plateColor) {
                case 0:
                    binding.ivPlateColor.
                            setBackground(AppCompatResources.getDrawable(activity, R.drawable.others_plate));
                    binding.ivPlateColor.setText("其他");
                    binding.ivPlateColor.setTextSize(10);
                    break;
                case 1:
                    binding.ivPlateColor.
                            setBackground(AppCompatResources.getDrawable(activity, R.drawable.blue_plate));
                    binding.ivPlateColor.setText("蓝");
                    binding.ivPlateColor.setTextSize(12);
                    break;
                case 2:
                    binding.ivPlateColor.
                            setBackground(AppCompatResources.getDrawable(activity, R.drawable.yellow_plate));
                    binding.ivPlateColor.setText("黄");
                    binding.ivPlateColor.setTextSize(12);
                    break;
                case 3:
                    binding.ivPlateColor.
                            setBackground(AppCompatResources.getDrawable(activity, R.drawable.black_plate));
                    binding.ivPlateColor.setText("黑");
                    binding.ivPlateColor.setTextSize(12);
                    break;
                case 4:
                    binding.ivPlateColor.
                            setBackground(AppCompatResources.getDrawable(activity, R.drawable.white_plate));
                    binding.ivPlateColor.setText("白");
                    binding.ivPlateColor.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                    binding.ivPlateColor.setTextSize(12);
                    break;
                case 5:
                    binding.ivPlateColor.
                            setBackground(AppCompatResources.getDrawable(activity, R.drawable.green_plate));
                    binding.ivPlateColor.setText("绿");
                    binding.ivPlateColor.setTextSize(12);
                    break;
                case 6:
                    binding.ivPlateColor.setBackground(AppCompatResources.getDrawable(activity,
                            R.drawable.yellow_green_plate));
                    binding.ivPlateColor.setText("黄绿");
                    binding.ivPlateColor.setTextSize(10);
                    break;
                default:
            }
        }


        /**
         * Each known code shows exactly one of the four status layouts. Only 0 and 3 show the llGo
         * button, with its label set here, and only 1 shows warningO. Any other code logs an error
         * and hides all of them.
         */
        public void updateCertStatus(int status) {
            switch (status) {
                case 1:
                    binding.llExamineno.setVisibility(View.GONE);
                    binding.llExamineing.setVisibility(View.GONE);
                    binding.llExamineAdopt.setVisibility(View.VISIBLE);
                    binding.llExamineRefuse.setVisibility(View.GONE);
                    binding.warningO.setVisibility(View.VISIBLE);
                    binding.llGo.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.llExamineno.setVisibility(View.GONE);
                    binding.llExamineing.setVisibility(View.VISIBLE);
                    binding.llExamineAdopt.setVisibility(View.GONE);
                    binding.llExamineRefuse.setVisibility(View.GONE);
                    binding.warningO.setVisibility(View.GONE);
                    binding.llGo.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.llExamineno.setVisibility(View.GONE);
                    binding.llExamineing.setVisibility(View.GONE);
                    binding.llExamineAdopt.setVisibility(View.GONE);
                    binding.llExamineRefuse.setVisibility(View.VISIBLE);
                    binding.warningO.setVisibility(View.GONE);
                    binding.llGo.setVisibility(View.VISIBLE);
                    binding.tvGo.setText("重新认证");
                    break;
                case 0:
                    binding.llExamineno.setVisibility(View.VISIBLE);
                    binding.llExamineing.setVisibility(View.GONE);
                    binding.llExamineAdopt.setVisibility(View.GONE);
                    binding.llExamineRefuse.setVisibility(View.GONE);
                    binding.warningO.setVisibility(View.GONE);
                    binding.llGo.setVisibility(View.VISIBLE);
                    binding.tvGo.setText("去认证");
                    break;
                default:
                    Log.e(TAG, "updateCertStatus: Status UnKnown");
                    binding.llExamineno.setVisibility(View.GONE);
                    binding.llExamineing.setVisibility(View.GONE);
                    binding.llExamineAdopt.setVisibility(View.GONE);
                    binding.llExamineRefuse.setVisibility(View.GONE);
                    binding.warningO.setVisibility(View.GONE);
                    binding.llGo.setVisibility(View.GONE);
            }
        }

        /**
         * Both branches set every attribute they touch, so a reused holder never keeps the other
         * state's look. In the opened state the view is disabled, so its click listener is not
         * delivered.
         */
        public void updateQuietPayStatus(boolean quietPayStatus) {
            if (quietPayStatus) {
                binding.quietPayStatus.setText("无感支付已开通");
                binding.quietPayStatus.setBackground(AppCompatResources.getDrawable(activity, R.drawable.grey_f0f0f0));
                binding.quietPayStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable
                        (activity, R.drawable.ic_status_success), null, null, null);
                binding.quietPayStatus.setCompoundDrawablePadding(8);
                binding.quietPayStatus.setTextColor(0xFF000000);
                binding.quietPayStatus.setAlpha(0.65f);
                binding.quietPayStatus.setEnabled(false);
            } else {
                binding.quietPayStatus.setText("开通无感支付");
                binding.quietPayStatus.setBackground(AppCompatResources.getDrawable(activity, R.drawable.green_40ba76));
                binding.quietPayStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        AppCompatResources.getDrawable(activity, R.drawable.ic_right), null);
                binding.quietPayStatus.setCompoundDrawablePadding(8);
                binding.quietPayStatus.setTextColor(0xFF40BA76);
                binding.quietPayStatus.setAlpha(1f);
                binding.quietPayStatus.setEnabled(true);
            }
        }

        /**
         * The lambdas capture the obj of this bind; rebinding the holder replaces all of them.
         * Most taps run only when Utils.isFastClick returns true, but the quiet-pay handler has no
         * such gate.
         */
        private void setListeners(MycarObj obj) {

            //删除
            binding.llDelect1.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    RemindDialog remindDialog = new RemindDialog(activity,
                            R.style.loading_dialog, "提示", "是否确认删除",
                            true, true, "取消",
                            "确定");
                    remindDialog.Ok().setOnClickListener(view1 -> {
                        // The target is stored before the request so that removeDeleteObj can find
                        // it once the deletion succeeds.
                        deleteObj = obj;
                        deleteCar(obj.licensePlate);
                        remindDialog.Dismiss();
                    });
                    remindDialog.Cancel().setOnClickListener(view1 ->
                            remindDialog.Dismiss());

                }
            });

            //认证
            binding.llGo.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    // Checks whether the first two characters contain 皖B; the plate must have at
                    // least two characters, or substring throws. 皖B plates go to the in-place
                    // verifyWanB request, and all others open ManualAuditActivity through
                    // MyCarActivity's launcher.
                    if (obj.licensePlate.substring(0, 2).contains("皖B")) {

                        MyCarListAdapter.this.verifyingLicensePlate = obj.licensePlate;
                        verifyWanB(obj.licensePlate);
                    } else {
                        Intent intent = new Intent(activity, ManualAuditActivity.class);
                        intent.putExtra("licensePlate", obj.licensePlate);

                        ((MyCarActivity) activity).launcher.launch(intent);
                    }
                }

            });

            //勾选框
            binding.llCheck.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    // newDefault is assigned before the isDefault check, so tapping the current
                    // default changes newDefault without sending a request.
                    newDefault = obj;
                    if (obj.isDefault == 1) return;
                    setUserCarDefault(obj.licensePlate);
                }
            });


            //认证状态布局可点
            binding.llCertificationStatus.setOnClickListener(view -> {
                if (Utils.isFastClick()) {
                    // Status 1 ignores the tap. Status 0 opens a certification screen chosen by
                    // the same plate-prefix test as above. Every other value, including 2, 3 and
                    // unknown codes, opens ExamineInfoActivity with the row's uuid.
                    if (obj.certificationStatus == 1) return;
                    if (obj.certificationStatus == 0) {
                        Intent intent;
                        if (obj.licensePlate.substring(0, 2).contains("皖B")) {
                            intent = new Intent(activity, AuthenticationActivity.class);
                        } else {
                            intent = new Intent(activity, ManualAuditActivity.class);
                        }
                        intent.putExtra("licensePlate", obj.licensePlate);

                        ((MyCarActivity) activity).launcher.launch(intent);
                    } else {
                        Intent intent = new Intent(activity, ExamineInfoActivity.class);
                        intent.putExtra("uuid", obj.uuid);
                        ((MyCarActivity) activity).launcher.launch(intent);
                    }
                }
            });

            //无感支付可点
            binding.quietPayStatus.setOnClickListener(view -> {
                setPlate(obj.licensePlate);
                //未认证 或者 认证失败
                if (obj.certificationStatus == 0 || obj.certificationStatus == 3) {
                    ((MyCarActivity) activity).remindMessage("开通无感支付需要认证");
                    return;
                }
                //认证中
                if (obj.certificationStatus == 2) {
                    ((MyCarActivity) activity).remindMessage("该车牌正在审核中\n待通过后即可开通无感支付");
                    return;
                }
                // Only the two listed WeXinAuth values act; any other value makes the tap do
                // nothing.
                if (getUserAuth() == WeXinAuth.UNAUTHORIZED) {
                    RemindDialog remindDialog = new RemindDialog(activity,
                            R.style.loading_dialog, "提示", "用户未绑定，是否绑定微信?",
                            true, true, "取消",
                            "去绑定");
                    remindDialog.Ok().setOnClickListener(view1 -> {
                        WeChatUtils.wxLogin(activity);
                        remindDialog.Dismiss();
                    });
                    remindDialog.Cancel().setOnClickListener(view1 ->
                            remindDialog.Dismiss());

                } else if (getUserAuth() == WeXinAuth.AUTHORIZED) {
                    ((MyCarActivity) activity).carOwnerOpen(obj.licensePlate);
                }

            });
        }


    }

    /**
     * indexOf and remove(Object) use equals. A null or already removed deleteObj gives -1, so
     * calling this again does nothing. The index is taken before removal so notifyItemRemoved
     * animates the right row.
     */
    public void removeDeleteObj() {
        int index = list.indexOf(deleteObj);
        if (index != -1) {
            list.remove(deleteObj);
            notifyItemRemoved(index);
        }
    }

    /**
     * Call after the new default is accepted. newDefault must be non-null, and originDefault may
     * be null when no default row has been bound. The flags are flipped on the objects even when a
     * row is missing from the list, and each row is refreshed when it is found.
     */
    public void updateDefault() {
        // Indices are found before the flags change. If originDefault and newDefault are the same
        // object, it is first set to 0, then to 1, and its row is refreshed twice.
        int originIndex = list.indexOf(originDefault);
        int newIndex = list.indexOf(newDefault);
        if (originDefault != null) originDefault.isDefault = 0;
        newDefault.isDefault = 1;
        if (originIndex != -1) notifyItemChanged(originIndex);
        if (newIndex != -1) {
            notifyItemChanged(newIndex);
        }
    }

    public WeXinAuth getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(WeXinAuth userAuth) {
        this.userAuth = userAuth;
    }

    /**
     * Same pattern as deleteCar and setUserCarDefault: with a network, show the loading dialog and
     * fire the MyBusiness request, with no result returned here. Without a network, only show a
     * short retry message.
     */
    public void verifyWanB(String licensePlate) {
        if (NetWork.isNetworkAvailable(activity)) {
            RoundProcessDialog.showLoading(activity);
            new MyBusiness(activity).commitCertificationWanB(licensePlate);

        } else {
            ProjectUtil.showShort(activity, "请检查网络后重试");
        }
    }

    public void deleteCar(String licensePlate) {
        if (NetWork.isNetworkAvailable(activity)) {
            RoundProcessDialog.showLoading(activity);
            new MyBusiness(activity).delUserCar(licensePlate);
        } else {
            ProjectUtil.showShort(activity, "请检查网络后重试");
        }

    }

    public void setUserCarDefault(String licensePlate) {
        if (NetWork.isNetworkAvailable(activity)) {
            RoundProcessDialog.showLoading(activity);
            new MyBusiness(activity).setUserCarDefault(licensePlate);
        } else {
            ProjectUtil.showShort(activity, "请检查网络后重试");
        }
    }


    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders per view type, so returning the position means a holder made
        // for one position is only reused at that same position.
        return position;
    }

}
