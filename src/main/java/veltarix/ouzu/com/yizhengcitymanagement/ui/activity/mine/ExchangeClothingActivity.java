/*
 * Lets the user pick goods to exchange against a balance passed in by the caller, keeping a
 * running remaining balance on a button as items are selected or cleared. onCreate reads the
 * balance extra, builds the views and wires the listeners, then starts a refresh that loads the
 * goods through loadData with the user's access token. Selecting an item subtracts its price and
 * is refused if the balance would go below zero; clearing an item adds the price back. The confirm
 * button returns a copy of the selected goods under SELECT_GOODS with RESULT_OK, asking first if
 * any selected item has no size chosen.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.app.Activity;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.ExchangeChoiceClothingAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ExchangeClothingResp;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.ChoiceSizeDialog;
import veltarix.ouzu.com.yizhengcitymanagement.widget.UniversalDialog;

/**
 * 选择物品 余额兑换
 */
public class ExchangeClothingActivity extends BaseActivity {

    /**
     * Extra key for the starting balance, which is read as a string and parsed in processLogic.
     */
    public static final String BALANCE = "balance";
    /**
     * Result extra key holding an ArrayList copy of the selected goods.
     */
    public static final String SELECT_GOODS = "select_goods";
    private View llBack;
    private ImageView ivBack;
    private TextView tvTitle;

    private View vOk;
    private XRecyclerView xRecyclerView;
    private ExchangeChoiceClothingAdapter adapter;
    private AppCompatButton btnBalance;
    /**
     * Remaining balance after the prices of selected items are subtracted, kept at two decimal
     * places.
     */
    private BigDecimal bigBalance;
    /**
     * Page counter for the goods list. It is reset to 1 on refresh and raised after a non-empty
     * load-more reply.
     */
    int pageIndex = 1;
    private View noData;
    private String balance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_clothing);
        // Order matters here. The extra must be read before processLogic parses it, views must
        // exist before listeners attach, and the loading listener must be set before refresh fires
        // it to load the first page.
        getExtraData();
        initView();
        setListener();
        processLogic();
        xRecyclerView.refresh();
    }

    private void getExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            balance = intent.getStringExtra(BALANCE);
        }
    }

    private void processLogic() {
        bigBalance = new BigDecimal("0");
        // An empty, missing or unparsable balance leaves the starting value at zero; a parse error
        // is only printed.
        if (!TextUtils.isEmpty(balance)) {
            try {
                bigBalance = bigBalance.add(new BigDecimal(balance));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Rounds half up to two places, so a passed balance of "12.345" shows as 12.35.
        bigBalance = bigBalance.setScale(2, BigDecimal.ROUND_HALF_UP);
        btnBalance.setText(String.format("余额：￥%s", bigBalance.toString()));
    }

    private void initView() {
        llBack = findViewById(R.id.ll_left);
        ivBack = (ImageView) findViewById(R.id.iv_left);
        ivBack.setImageResource(R.drawable.icon_return);
        ivBack.setVisibility(View.VISIBLE);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("余额兑换");
        vOk = findViewById(R.id.ll_right);
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_qqd);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        xRecyclerView =  (XRecyclerView) findViewById(R.id.xRecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        adapter = new ExchangeChoiceClothingAdapter(this);
        xRecyclerView.setAdapter(adapter);
        noData = findViewById(R.id.ll_nodata);
        btnBalance = (AppCompatButton) findViewById(R.id.btnBalance);
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without user info there is no token, so no request is made.
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    loadData(dataBean.getAccess_token(), false);
                }
            }

            @Override
            public void onLoadMore() {
                SignInBean.DataBean dataBean = mApp.getUserInfo();
                if (dataBean != null) {
                    loadData(dataBean.getAccess_token(), true);
                }
            }
        });
        vOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection stops here with a prompt and no result.
                final List<ExchangeClothingResp.Goods> selectItem = adapter.getSelectItem();
                if (selectItem == null || selectItem.isEmpty()) {
                    showToast("请选择商品");
                    return;
                }
                // If any selected item lacks a size, a confirm dialog appears. Only its OK path
                // sets the result and finishes, so cancelling keeps the screen open.
                boolean hasNoSizeItem = adapter.hasNoSizeItem();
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
                            Intent intent = new Intent();
                            // The selection is copied into a new ArrayList so it can go into the
                            // intent as a Serializable. Its elements must also be serializable for
                            // the extra to be written.
                            intent.putExtra(SELECT_GOODS, new ArrayList(selectItem));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "未选尺寸");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(SELECT_GOODS, new ArrayList(selectItem));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemClick(new ExchangeChoiceClothingAdapter.IOnItemClick() {
            @Override
            public void onClick(String clothingId) {
                // The balance changes before the selection toggles. For an unselected item, sub
                // runs first and throws when funds are short, so toggleSelect is skipped and the
                // item stays unselected. For example, a balance of 50.00 and a price of 30 leaves
                // 20.00 and selects the item; a further price of 25 would give -5, so the error
                // message shows and nothing is selected.
                boolean select = adapter.isSelect(clothingId);
                String val = adapter.getPrice(clothingId);
                if (!select) {//可选中
                    try {
                        sub(val);
                        adapter.toggleSelect(clothingId);
                    } catch (Exception ex) {
                        showToast(ex.getMessage());
                    }
                } else {//可取消
                    // Clearing a selection refunds its price, so selecting and then clearing an
                    // item returns the balance to where it was.
                    add(val);
                    adapter.toggleSelect(clothingId);
                }
            }
        });
        adapter.setSelectSizeCallback(new ExchangeChoiceClothingAdapter.ISelectSize() {
            @Override
            public void onClick(List<String> size, final String clothingId) {//尺寸选择逻辑
                ChoiceSizeDialog dialog = new ChoiceSizeDialog();
                // The size list is copied before it goes to the dialog. The chosen size is stored
                // on the adapter against the item's id.
                dialog.setData(new ArrayList<>(size));
                dialog.setOnOkClickListener(new ChoiceSizeDialog.CallbackAdapter() {
                    @Override
                    public void onSelectedSize(String text) {
                        super.onSelectedSize(text);
                        adapter.setSelectSize(clothingId, text);
                    }
                });
                dialog.show(getSupportFragmentManager(), "选择尺寸");
            }
        });
    }

    private void loadData(String token, final boolean isLoadMore) {
        int page = pageIndex;
        if (isLoadMore) {
            int nextPage = page + 1;
        }
        Call<ExchangeClothingResp> call= RetrofitUtil.getInstance().create(RetrofitInterface.class).getReplaceableGoods(token);
        call.enqueue(new Callback<ExchangeClothingResp>() {
            @Override
            public void onResponse(Call<ExchangeClothingResp> call, Response<ExchangeClothingResp> response) {
                // Response handling is skipped once the screen is closing.
                if (!isFinishing()) {
                    xRecyclerView.loadMoreComplete();
                    if (response.body() != null) {
                        if ((response.body().getCode() == 1) && (response.body().getData() != null)) {
                            List<ExchangeClothingResp.Goods> temp = new ArrayList<ExchangeClothingResp.Goods>();
                            // One timestamp string is taken per reply and stamped on every item of
                            // that reply.
                            String time = String.valueOf(System.currentTimeMillis());
                            temp.addAll(response.body().getData());
                            for (ExchangeClothingResp.Goods good : temp) {
                                good.setTime(time);
                            }
                            // Load-more appends the items and advances pageIndex only when items
                            // came back; an empty page turns further load-more off. A refresh
                            // replaces the data, resets pageIndex to 1 and also turns load-more
                            // off.
                            if (isLoadMore) {
                                if (temp != null && !temp.isEmpty()) {
                                    pageIndex++;
                                } else {
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                }
                                adapter.addData(temp);
                                xRecyclerView.loadMoreComplete();
                            } else {
                                pageIndex = 1;
                                xRecyclerView.setLoadingMoreEnabled(false);
                                adapter.setData(temp);
                                xRecyclerView.refreshComplete();
                            }
                            adapter.notifyDataSetChanged();
                            // The empty view follows the adapter's total item count after the
                            // update, so it appears when a refresh returns nothing.
                            if (adapter.getItemCount() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                        } else {
                            // A code other than 1, or missing data, shows the server message and
                            // leaves the list unchanged.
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
            public void onFailure(Call<ExchangeClothingResp> call, Throwable t) {
                if (!isFinishing()) {
                    xRecyclerView.refreshComplete();
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void sub(String val) {
        BigDecimal tmp = new BigDecimal(val);
        BigDecimal result = bigBalance.subtract(tmp);
        // A result of exactly zero is allowed. Only a negative result throws, and then the balance
        // and button text stay unchanged. The price string must parse as a number, or the
        // BigDecimal constructor throws first.
        if (result.doubleValue() < 0d) {//余额不足了，没法限向扣款
            throw new RuntimeException("余额不足");
        } else {
            bigBalance = result;
            bigBalance = bigBalance.setScale(2, BigDecimal.ROUND_HALF_UP);
            btnBalance.setText(String.format("余额：￥%s", bigBalance.toString()));
        }
    }

    /**
     * Adds the price back with the same two-place rounding and refreshes the button text. There is
     * no lower-bound check because this path only raises the balance.
     */
    private void add(String val) {
        BigDecimal tmp = new BigDecimal(val);
        bigBalance = bigBalance.add(tmp);
        bigBalance = bigBalance.setScale(2, BigDecimal.ROUND_HALF_UP);
        btnBalance.setText(String.format("余额：￥%s", bigBalance.toString()));
    }
}
