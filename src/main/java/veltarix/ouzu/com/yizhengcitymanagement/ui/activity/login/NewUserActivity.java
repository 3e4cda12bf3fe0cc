/*
 * Registers a new user from a phone number and a company name, suggesting company names as the
 * user types. onCreate reads the intent extras, binds the views, wires the suggestion list and
 * starts a background load of every company into allCompany. A text watcher filters allCompany
 * into list, which the adapter shows. Submitting calls registerUser. If both the type and open_id
 * extras are present, a success goes on to a third-party bind, then a login, push-ID registration
 * and the main screen; otherwise the screen just closes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.adapter.NewUserCompanyAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.application.MyApplication;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.CompanyBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignInBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.UserConfigureBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.VcodeBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.MainActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.PreferencesUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitTwoUtil;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;

/**
 * 新用户激活
 */

public class NewUserActivity extends BaseActivity implements NewUserCompanyAdapter.CompanyOnclicklistener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edit_login_number)
    EditText editLoginNumber;
    @BindView(R.id.recy_company)
    RecyclerView recyCompany;
    @BindView(R.id.edit_login_pass)
    EditText editLoginPass;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Adapter over list, which is changed in place so the adapter always sees the current matches.
     */
    NewUserCompanyAdapter adapter;
    List<CompanyBean.DataBean> list = new ArrayList<>();
    /**
     * Full company list from the server. It stays empty until initData succeeds, and while empty
     * every search finds no matches.
     */
    List<CompanyBean.DataBean> allCompany = new ArrayList<>();

    /**
     * Both read once from the launching intent. Only when both are non-empty does a successful
     * registration take the third-party bind and login path.
     */
    String type;
    String open_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newuser);
        // Must run before initView, which touches the bound views.
        ButterKnife.bind(this);
        initPutExtra();
        initView();
        initData();
    }

    private void initPutExtra() {
        type = getIntent().getStringExtra("type");
        open_id = getIntent().getStringExtra("open_id");
    }

    private void initData() {
        // Runs asynchronously, so suggestions only work after it answers with code 1. A failed or
        // rejected request leaves allCompany empty, yet registration still works by typing the
        // full name.
        Call<CompanyBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class).getAllcompany("");
        call.enqueue(new Callback<CompanyBean>() {
            @Override
            public void onResponse(Call<CompanyBean> call, Response<CompanyBean> response) {
                if (NewUserActivity.this.isFinishing()) return;
                if (response.body() != null && response.body().getCode() == 1) {
                    // Clearing first keeps a repeated load from duplicating entries.
                    allCompany.clear();
                    allCompany.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CompanyBean> call, Throwable t) {
                if (NewUserActivity.this.isFinishing()) return;
            }
        });
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("创建新用户");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyCompany.setLayoutManager(layoutManager);
        adapter = new NewUserCompanyAdapter(this, list, this);
        recyCompany.setAdapter(adapter);
        // The watcher is on the field that holds the company name, despite its name, and drives
        // the suggestion list.
        editLoginPass.addTextChangedListener(new TextChangeWatch());
    }

    @OnClick({R.id.bt_login, R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                createUser();
                break;
            case R.id.ll_left:
                finish();
                break;

        }
    }

    private void createUser() {
        final String phone = editLoginNumber.getText().toString().trim();
        // Both values are final so the async callbacks can reuse them for the bind and login
        // calls.
        final String company = editLoginPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            showToast("请输入公司名称");
            return;
        }
        Call<VcodeBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class).registerUser(phone, company);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (NewUserActivity.this.isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // Chooses the follow-up: an empty extra means plain registration, which
                        // only shows a toast and closes.
                        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(open_id)) {
                            bindBindThree(phone);
                        } else {
                            showToast("创建成功");
                            finish();
                        }
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else
                    showToast(R.string.network_anomaly);
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (NewUserActivity.this.isFinishing()) return;
                showToast(R.string.network_anomaly);
            }
        });
    }

    private void bindBindThree(final String phone) {
        // Holds the same three values sent as separate arguments below. getSign receives them so
        // its result matches the request, so any change to the arguments must be mirrored here.
        Map<String, String> map = new HashMap<>();
        map.put("open_id", open_id);
        map.put("type", type);
        map.put("mobile_phone", phone);
        Call<VcodeBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class).getMainThirdBind(open_id, type, phone, getSign(map));
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {
                if (NewUserActivity.this.isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        getHost(phone);
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else
                    showToast(R.string.network_anomaly);
            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {
                if (NewUserActivity.this.isFinishing()) return;
                showToast(R.string.network_anomaly);
            }
        });
    }
    /**
     * A third-party user reaches this screen before any host is known: ask the config server for
     * it, then log in.
     */
    private void getHost(final String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("login_id", phone);
        Call<UserConfigureBean> call = RetrofitTwoUtil.getInstance().create(RetrofitInterface.class).getUserConfigure(phone, getSign(map));
        call.enqueue(new Callback<UserConfigureBean>() {
            @Override
            public void onResponse(Call<UserConfigureBean> call, Response<UserConfigureBean> response) {
                if (NewUserActivity.this.isFinishing()) return;
                if (response.body() != null && response.body().getCode() == 1 && response.body().getData() != null) {
                    String url = response.body().getData().getDomain_name() + ":" + response.body().getData().getPort();
                    AppContents.setHostBase(url);
                    PreferencesUtil.saveHostBase(MyApplication.getAppInstance(), url);
                    threeLogin(phone, open_id, type);
                } else
                    showToast(R.string.network_anomaly);
            }

            @Override
            public void onFailure(Call<UserConfigureBean> call, Throwable t) {
                if (NewUserActivity.this.isFinishing()) return;
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Last step of the third-party path: it logs in by phone number with an empty first argument,
     * through RetrofitUtil rather than RetrofitTwoUtil. A transport failure shows the network
     * error message, leaving the user on this screen.
     */
    private void threeLogin(final String mobile_phone, final String open_id, final String type) {
        Call<SignInBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).thirdLogin("", mobile_phone);
        call.enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                if (NewUserActivity.this.isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getCode() == 1 && response.body().getData() != null) {
                        // The user info must be stored before setRegId, which reads its id from
                        // MyApplication.
                        MyApplication.getAppInstance().setUserInfo(response.body().getData());
                        PreferencesUtil.saveThreeLogin(NewUserActivity.this, type, open_id, mobile_phone);
                        setRegId(JPushInterface.getRegistrationID(getApplicationContext()));
                        NewUserActivity.this.startActivity(new Intent(NewUserActivity.this, MainActivity.class));
                        // Closes this activity and those below it in the task, so Back from the
                        // main screen does not return to registration.
                        finishAffinity();
                    } else
                        showToast(response.body().getMessage());
                } else {
                    showToast(R.string.network_anomaly);
                }
            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                if (NewUserActivity.this.isFinishing()) return;
                showToast(R.string.network_anomaly);
            }
        });
    }

    /**
     * Sends the push registration ID with the current user's id, turned into a string by
     * concatenation. An empty ID skips the call. Both callbacks are empty, so the result is never
     * checked.
     */
    public void setRegId(String regId) {
        if (TextUtils.isEmpty(regId))
            return;
        Call<VcodeBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).regid("1", MyApplication.getAppInstance().getUserInfo().getId() + "", regId);
        call.enqueue(new Callback<VcodeBean>() {
            @Override
            public void onResponse(Call<VcodeBean> call, Response<VcodeBean> response) {

            }

            @Override
            public void onFailure(Call<VcodeBean> call, Throwable t) {

            }
        });
    }


    @Override
    public void companyclick(String comoanyName) {
        editLoginPass.setText(comoanyName);
        Editable etext = editLoginPass.getText();
        Selection.setSelection(etext, etext.length());
        // setText fires afterTextChanged, which may show the list again because the chosen name
        // matches itself. Hiding it after the text is set keeps it closed.
        recyCompany.setVisibility(View.GONE);
    }

    class TextChangeWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The input is trimmed, so whitespace alone counts as empty and hides the suggestions.
            String info = s.toString().trim();
            if (info == null || info.length() == 0) {
                recyCompany.setVisibility(View.GONE);
                return;
            }
            List<CompanyBean.DataBean> companys = getCompany(info);
            // The list is shown only when something matches, and list is replaced as a whole
            // before notifying the adapter.
            if (companys.size() != 0) {
                recyCompany.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(companys);
                adapter.notifyDataSetChanged();
            } else {
                recyCompany.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns the companies whose name contains info as a case-sensitive substring, in server
     * order. For example, with names "Alpha Tech", "Beta" and "Techno", an input of "Tech" returns
     * the first and third.
     */
    private List<CompanyBean.DataBean> getCompany(String info) {
        List<CompanyBean.DataBean> companys = new ArrayList<>();
        for (int i = 0; i < allCompany.size(); i++) {
            if (allCompany.get(i).getCompany_name().indexOf(info) != -1) {
                companys.add(allCompany.get(i));
            }
        }
        return companys;
    }


}
