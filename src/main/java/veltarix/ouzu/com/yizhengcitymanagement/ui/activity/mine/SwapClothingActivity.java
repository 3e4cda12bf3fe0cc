/*
 * Lets the user pick overdue clothing to swap, keeps a running balance as items are selected, and
 * submits the choice as an application. onCreate builds the views and listeners, then starts a
 * pull refresh. The refresh listener loads the item list and the starting balance from the server.
 * Tapping a non-required item toggles it and moves its price out of or back into the balance. The
 * bottom button opens ExchangeClothingActivity, and the goods it returns are appended to the list
 * and charged against the balance. The title-bar action posts the selected items, their sizes and
 * the remaining balance, and closes the screen on success.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telladex.yizhengcitymanagement.R;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ChoiceClothingAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BaseResult;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ExchangeClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ExchangeGoods;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MyOverdueClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.ChoiceSizeDialog;
import veltarix.ouzu.com.yizhengcitymanagement.widget.UniversalDialog;

public class SwapClothingActivity extends BaseActivity {

    private TextView tvTitle;

    private ImageView ivBack;

    private View swapClothing;

    private XRecyclerView xRecyclerView;

    private ChoiceClothingAdapter adapter;

    private AppCompatButton btnExchange;

    private View noData;

    /**
     * Intent extra key under which the remaining balance is passed to ExchangeClothingActivity as
     * a plain decimal string.
     */
    public static final String BALANCE           = "balance";

    /**
     * Request code for the exchange screen; onActivityResult does not compare it.
     */
    private static final int    EXCHANGE_REQ_CODE= 1;

    /**
     * Running balance at two decimal places: the server's clothing price minus the price of every
     * selected item. It is null until loadData first runs, and loadData resets it to zero before
     * applying each successful load.
     */
    private BigDecimal          bigBalance;

    private View                llBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_clothing);
        initView();
        setListener();
        // Fires the refresh listener registered in setListener, so setListener must run first;
        // that listener performs the initial loadData.
        xRecyclerView.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result carrying a non-empty select_goods list is applied, whatever its request or
        // result code; a return without data is ignored.
        if (data != null) {
            ArrayList<ExchangeClothingResp.Goods> selectItm = (ArrayList<ExchangeClothingResp.Goods>) data.getSerializableExtra("select_goods");
            if (selectItm != null && !selectItm.isEmpty()) {
                setExchangeItem(selectItm);
            }
        }
    }

    private void initView() {
        //左上角关闭
        llBack = findViewById(R.id.ll_left);
        ivBack = (ImageView) findViewById(R.id.iv_left);
        ivBack.setImageResource(R.drawable.icon_return);
        ivBack.setVisibility(View.VISIBLE);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("服装置换");

        // The right-hand title-bar action is labelled for applying and submits the current
        // selection; its handler is in setListener.
        swapClothing = findViewById(R.id.ll_right);
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_fauy);

        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("申请");

        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);

        // Load more is switched off again after the first successful load, since onLoadMore does
        // nothing and all items arrive in one response.
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        adapter = new ChoiceClothingAdapter(this);
        xRecyclerView.setAdapter(adapter);

        noData = findViewById(R.id.ll_nodata);
        btnExchange = (AppCompatButton) findViewById(R.id.btnExchange);
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without a logged-in user no request is made, so the list and balance stay as
                // they were.
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    loadData(dataBean.getAccess_token());
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        swapClothing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again before submitting, although sub already refuses any selection that
                // would push the balance below zero.
                if (bigBalance.doubleValue() < 0) {
                    showToast("余额不足");
                    return;
                }

                final List<MyOverdueClothingResp.ClothingInfo> selectItem = adapter.getSelectItem();
                if (selectItem != null && !selectItem.isEmpty()) {
                    // 判断所选择的商品是否有为清楚尺码的
                    final boolean hasNoSizeItem = adapter.hasNoSizeItem();
                    // When any selected item lacks a size, the user must confirm before posting;
                    // cancelling the dialog posts nothing.
                    if (hasNoSizeItem) {
                        UniversalDialog dialog = new UniversalDialog();
                        dialog.setMainMessage("提示");
                        dialog.setSubMessage("有未选择尺寸的商品，是否忽略选择尺寸");
                        dialog.setConfirmText("确定");
                        dialog.setNegativeText("取消");
                        dialog.setCallback(new UniversalDialog.CallbackAdapter() {
                            @Override
                            public void onOKClick() {
                                super.onOKClick();
                                SignInBean.DataBean dataBean = mApp.getUserInfo();
                                if (dataBean != null) {
                                    postApplication(dataBean.getAccess_token(),
                                            selectItem, bigBalance.toString());
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "未选尺寸");
                    } else {
                        SignInBean.DataBean dataBean = mApp.getUserInfo();
                        if (dataBean != null) {
                            postApplication(dataBean.getAccess_token(),
                                    selectItem, bigBalance.toString());
                        }
                    }

                } else {
                    showToast("请选择商品");
                }
            }
        });

        adapter.setOnItemClick(new ChoiceClothingAdapter.IOnItemClick() {
            @Override
            public void onClick(String clothingKey) {
                // 判断当前条目是否是必须兑换的
                boolean required = adapter.required(clothingKey);
                // Required items cannot be toggled here, so their price never moves in or out of
                // the balance.
                if (!required) {
                    // 判断此条目是否被选中，如果不选中的话那么余额需要减去当前被减去的商品费用，否则就加
                    boolean select = adapter.isSelect(clothingKey);
                    String val = adapter.getPrice(clothingKey);

                    // Selecting charges the price first and toggles only if sub succeeds. With a
                    // balance of 50.00 and a price of 60, sub throws, the toast shows its message
                    // and the item stays unselected. Deselecting refunds the price without any
                    // check.
                    if (!select) {
                        try {
                            sub(val);
                            adapter.toggleSelect(clothingKey);
                        } catch (Exception ex) {
                            showToast(ex.getMessage());
                        }
                    } else {
                        add(val);
                        adapter.toggleSelect(clothingKey);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setSelectSizeCallback(new ChoiceClothingAdapter.ISelectSize() {
            @Override
            public void onClick(List<String> size, final String clothingKey) {
                ChoiceSizeDialog dialog = new ChoiceSizeDialog();
                dialog.setData(new ArrayList<String>(size));
                dialog.setOnOkClickListener(new ChoiceSizeDialog.CallbackAdapter() {
                    @Override
                    public void onSelectedSize(String text) {
                        super.onSelectedSize(text);
                        // The chosen size is stored under the item's key, and the list is redrawn
                        // to show it.
                        adapter.setSelectSize(clothingKey, text);
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show(getSupportFragmentManager(), "选择尺寸");
            }
        });

        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwapClothingActivity.this, ExchangeClothingActivity.class);
                // Passes the current balance, already reduced by the selected items, as a
                // two-decimal string.
                intent.putExtra(BALANCE, bigBalance.toString());
                startActivityForResult(intent, EXCHANGE_REQ_CODE);
            }
        });
    }

    private void loadData(String token) {
        // Starts at zero before the first request; each successful load resets it so the balance
        // is rebuilt from the server value instead of being added onto the previous total.
        if (bigBalance == null) {
            bigBalance = new BigDecimal("0");
        }
        Call<MyOverdueClothingResp> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .myOverdueClothing(token);

        call.enqueue(new Callback<MyOverdueClothingResp>() {
            @Override
            public void onResponse(Call<MyOverdueClothingResp> call, Response<MyOverdueClothingResp> response) {
                if (!isFinishing()) {
                    xRecyclerView.loadMoreComplete();
                    if (response.body() != null) {
                        if (response.body().getCode() == 1 && response.body().getData() != null) {
                            String myBalance = response.body().getClothing_price();
                            bigBalance = new BigDecimal("0");
                            setBalance(myBalance);

                            // All items from one load share the same timestamp string.
                            String time = String.valueOf(System.currentTimeMillis());
                            List<ChoiceClothingAdapter.DataWarp> temp = new ArrayList<>();
                            for (MyOverdueClothingResp.ClothingInfo info : response.body().getData()) {
                                info.setTime(time);
                                // Server items use view type 2. A type-0 header row goes in front
                                // only when there is at least one item, so an empty response
                                // leaves an empty list and shows the no-data view.
                                temp.add(new ChoiceClothingAdapter.DataWarp(info, 2));
                            }

                            if(!temp.isEmpty()) {
                                temp.add(0, new ChoiceClothingAdapter.DataWarp(null, 0));
                            }

                            xRecyclerView.setLoadingMoreEnabled(false);
                            adapter.setData(temp);
                            xRecyclerView.refreshComplete();
                            adapter.notifyDataSetChanged();

                            if (adapter.getItemCount() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                        } else {
                            xRecyclerView.refreshComplete();
                            showToast(response.body().getMessage());
                        }
                    } else {
                        xRecyclerView.refreshComplete();
                        showToast(R.string.response_no_data);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOverdueClothingResp> call, Throwable t) {
                if (!isFinishing()) {
                    xRecyclerView.refreshComplete();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    /**
     * 余额
     * @param val
     */
    private void setBalance(String val) {
        // An empty or unparsable value leaves the balance unchanged, because the empty catch
        // swallows the NumberFormatException.
        if (!TextUtils.isEmpty(val)) {
            try {
                bigBalance = bigBalance.add(new BigDecimal(val));
            } catch (Exception e) {

            }
        }

        // Rounds half up to two places, so a server value of 12.345 becomes 12.35. The button
        // label is then refreshed with the new value.
        bigBalance = bigBalance.setScale(2, BigDecimal.ROUND_HALF_UP);

        btnExchange.setText(String.format("余额兑换：余额（￥%s）", bigBalance.toString()));
    }

    /**
     * 减去点击的服装价格
     * @param val
     */
    private void sub(String val) {
        // An empty price changes nothing and never throws.
        if (!TextUtils.isEmpty(val)) {
            BigDecimal tmp = new BigDecimal(val);
            // With a balance of 20.00 and a price of 5.5, the result is 14.50. A negative result
            // throws a RuntimeException carrying the insufficient-balance message and leaves the
            // balance untouched.
            BigDecimal result = bigBalance.subtract(tmp);

            if (result.doubleValue() < 0) {
                throw new RuntimeException("余额不足");
            }

            bigBalance = result;
            bigBalance = bigBalance.setScale(2, BigDecimal.ROUND_HALF_UP);
            btnExchange.setText(String.format("余额兑换：余额（￥%s）", bigBalance.toString()));
        }
    }

    /**
     * 将商品金额加入到余额里
     * @param val
     */
    private void add(String val) {
        // An empty price is ignored. Otherwise the price is added back, rounded to two places, and
        // shown on the button.
        if (!TextUtils.isEmpty(val)) {
            BigDecimal tmp = new BigDecimal(val);
            bigBalance = bigBalance.add(tmp);
            bigBalance = bigBalance.setScale(2, BigDecimal.ROUND_HALF_UP);
            btnExchange.setText(String.format("余额兑换：余额（￥%s）", bigBalance.toString()));
        }
    }

    /**
     * 将新兑换的商品添加到列表中
     * @param selectedItem
     */
    private void setExchangeItem(List<ExchangeClothingResp.Goods> selectedItem) {
        List<ChoiceClothingAdapter.DataWarp> warps= new ArrayList<>();
        // Each returned good becomes a ClothingInfo with is_displace 1 and view type 3. It is
        // marked selected with its chosen size, and its money is charged against the balance.
        for (ExchangeClothingResp.Goods goods : selectedItem) {
            MyOverdueClothingResp.ClothingInfo info = new MyOverdueClothingResp.ClothingInfo();
            info.setClothing_id(goods.getClothing_id());
            info.setTop_clothing_name(goods.getTop_clothing_name());
            info.setClothing_name(goods.getClothing_name());
            info.setImage(goods.getImage());
            info.setSize(goods.getSize());
            info.setIs_displace(1);
            info.setMoney(goods.getMoney());
            info.setTime(goods.getTime());
            warps.add(new ChoiceClothingAdapter.DataWarp(info, 3));

            String key = info.getKey();
            adapter.setSelectSize(key, goods.getSelectSize());
            adapter.setSelected(key);

            // If charging one good fails, the method returns at once and none of this batch is
            // added to the list.
            boolean error = false;
            try {
                sub(goods.getMoney());
            } catch (Exception ex) {
                error = true;
                showToast(ex.getMessage());
            }

            if (error) {
                return;
            }
        }
        // A type-1 header is inserted only when the adapter has no exchanged rows yet, so repeated
        // returns add at most one such header.
        if (!warps.isEmpty() && !adapter.haoExchangeData()) {
            warps.add(0, new ChoiceClothingAdapter.DataWarp(null, 1));
        }
        adapter.addData(warps);

        if (adapter.getItemCount() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
    }

    /**
     * 提交兑换申请
     * @param token
     * @param selectGoods
     * @param balance
     */
    private void postApplication(String token, List<MyOverdueClothingResp.ClothingInfo> selectGoods
            , String balance) {
        // Only each item's id and selected size are sent, serialized with Gson into a single JSON
        // string parameter.
        List<ExchangeGoods> exchangeGoods = new ArrayList<>();
        for (MyOverdueClothingResp.ClothingInfo info : selectGoods) {
            exchangeGoods.add(new ExchangeGoods(info.getClothing_id(), info.getSelectSize()));
        }
        Gson gs = new Gson();
        String exchangeGoodsJson = gs.toJson(exchangeGoods);

        // Both callbacks dismiss the loading popup unless the activity is already finishing.
        showLoadingPopupWindow("提交中...");

        Call<BaseResult> call = RetrofitUtil.getInstance()
                .create(RetrofitInterface.class)
                .exchangeApplication(token, exchangeGoodsJson, balance);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (!isFinishing()) {
                    dismissLoadingPopupWindow();
                    if (response.body() != null) {
                        // Code 1 means success and closes the screen; any other code shows the
                        // server's message.
                        if (response.body().getCode() == 1) {
                            showToast("申请成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (!isFinishing()) {
                    showToast("申请失败");
                    dismissLoadingPopupWindow();
                }
            }
        });
    }
}
