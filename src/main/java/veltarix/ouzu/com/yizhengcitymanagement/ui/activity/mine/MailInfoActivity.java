/*
 * Shows one directory person's details, fetched by the id in the launching intent, and lets the
 * user dial either number or save or remove that number in the device contacts. onCreate reads the
 * id, sets up the title bar and enqueues the request. A successful response fills the views and
 * looks up each number in the contacts, which sets the two saved flags and rawContactId.
 * IsContactExist, SaveContact and deleteContact all share rawContactId. The flags decide whether a
 * tap on a save icon adds the number or deletes the contact.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.mine;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.interfaces.RetrofitInterface;
import veltarix.ouzu.com.yizhengcitymanagement.modle.MailInfoBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.RetrofitUtil;
import veltarix.ouzu.com.yizhengcitymanagement.widget.GlideCircleTransform;

public class MailInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_departname)
    TextView tvDepartname;
    @BindView(R.id.tv_jobname)
    TextView tvJobname;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.iv_save_phone)
    ImageView ivSavePhone;
    @BindView(R.id.tv_cornet)
    TextView tvCornet;
    @BindView(R.id.iv_save_cornet)
    ImageView ivSaveCornet;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Taken unchanged from the "id" extra and passed to getMailInfo; it is null if the extra is
     * absent.
     */
    String id;
    /**
     * Stays null until a response with code 1 arrives, and every click branch checks it, so taps
     * made before loading finishes do nothing.
     */
    MailInfoBean.DataBean data;
    /**
     * 0 means no known raw contact. IsContactExist sets it whenever a lookup matches, and
     * SaveContact sets it when it creates a contact. SaveContact reuses a non-zero value, so the
     * second saved number is attached to the same raw contact, and a successful delete resets it
     * to 0.
     */
    private long rawContactId = 0;
    /**
     * Each flag mirrors its save icon: true means the number was found in or saved to the
     * contacts, so the next tap deletes rather than saves.
     */
    private Boolean bPhoneNumber = false;
    private Boolean bShortNumber = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailinfo);
        // Must run before initView and initViewData, which touch the bound views.
        ButterKnife.bind(this);
        // Reads the id before initData sends it in the request.
        initPutExtra();
        initView();
        initData();
    }

    private void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_return);
        tvTitle.setText("详细资料");
    }

    private void initData() {
        Call<MailInfoBean> call = RetrofitUtil.getInstance().create(RetrofitInterface.class).getMailInfo(id);
        call.enqueue(new Callback<MailInfoBean>() {
            @Override
            public void onResponse(Call<MailInfoBean> call, Response<MailInfoBean> response) {
                // The callback can arrive after the user has left this screen, so view updates and
                // toasts are skipped once the activity is finishing.
                if (!isFinishing()) {
                    if (response.body() != null) {
                        // Code 1 is the only success value; any other code shows the server's
                        // message and leaves data null.
                        if (response.body().getCode() == 1) {
                            data = response.body().getData();
                            initViewData();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    } else {
                        showToast(R.string.network_anomaly);
                    }
                }
            }

            @Override
            public void onFailure(Call<MailInfoBean> call, Throwable t) {
                if (!isFinishing()) {
                    showToast(R.string.network_anomaly);
                }
            }
        });
    }

    private void initViewData() {
        if (data != null) {
            // The photo path is appended to the host image URL. The same drawable serves as
            // placeholder and error image, and the image is cropped through GlideCircleTransform.
            Glide.with(this).load(AppContents.getHostImageUrl() + data.getHead_photo())
                    .error(R.drawable.pic_mortx)
                    .placeholder(R.drawable.pic_mortx)
                    .bitmapTransform(new GlideCircleTransform(this))
                    .into(ivHead);
            tvName.setText(data.getUsername());
            tvDepartname.setText(data.getDepartName());
            tvJobname.setText(data.getJobName());
            tvMobilePhone.setText(data.getMobile_phone());
            tvCornet.setText(data.getCornet());

            // An empty number skips the lookup and shows the unsaved icon. The phone is checked
            // before the cornet, so if both match different contacts, rawContactId ends up holding
            // the cornet's contact.
            if (!TextUtils.isEmpty(data.getMobile_phone()) && IsContactExist(data.getMobile_phone())) {
                bPhoneNumber = true;
                ivSavePhone.setImageResource(R.drawable.icon_shoucg127);
            } else {
                bPhoneNumber = false;
                ivSavePhone.setImageResource(R.drawable.icon_shouck127);
            }

            if (!TextUtils.isEmpty(data.getCornet()) && IsContactExist(data.getCornet())) {
                bShortNumber = true;
                ivSaveCornet.setImageResource(R.drawable.icon_shoucg127);
            } else {
                bShortNumber = false;
                ivSaveCornet.setImageResource(R.drawable.icon_shouck127);
            }

        }
    }

    private void initPutExtra() {
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.ll_call_cornet, R.id.ll_call_phone, R.id.ll_left, R.id.ll_save_cornet, R.id.ll_save_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call_cornet:
                // Inside these branches a local Uri named data shadows the field, so the bean is
                // reached through this.data.
                if (data != null && !TextUtils.isEmpty(data.getCornet())) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + this.data.getCornet());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.ll_call_phone:
                if (data != null && !TextUtils.isEmpty(data.getMobile_phone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + this.data.getMobile_phone());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_save_cornet:
                // The username is required because SaveContact stores it as the contact's given
                // name when it creates a new contact.
                if (data != null && !TextUtils.isEmpty(data.getUsername()) && !TextUtils.isEmpty(data.getCornet())) {
                    // When the number is already known, the tap deletes the contact found by
                    // rawContactId. The icons change only if deleteContact reports success.
                    if (bShortNumber){
                        if (deleteContact()){
                            // the whole contact is deleted, so both numbers are gone
                            bShortNumber = false;
                            bPhoneNumber = false;
                            rawContactId = 0;
                            ivSaveCornet.setImageResource(R.drawable.icon_shouck127);
                            ivSavePhone.setImageResource(R.drawable.icon_shouck127);
                        }
                    }else {
                        // Passing true stores the cornet as a work number. The flag and icon
                        // change only when SaveContact returns true.
                        if (SaveContact(data.getUsername(), data.getCornet(), true)) {
                            bShortNumber = true;
                            ivSaveCornet.setImageResource(R.drawable.icon_shoucg127);
                        }
                    }
                }
                break;
            case R.id.ll_save_phone:
                if (data != null && !TextUtils.isEmpty(data.getUsername()) && !TextUtils.isEmpty(data.getMobile_phone())) {
                    if (bPhoneNumber){
                        IsContactExist(data.getMobile_phone());
                        if (deleteContact()){
                            // the whole contact is deleted, so both numbers are gone
                            bPhoneNumber = false;
                            bShortNumber = false;
                            rawContactId = 0;
                            ivSaveCornet.setImageResource(R.drawable.icon_shouck127);
                            ivSavePhone.setImageResource(R.drawable.icon_shouck127);
                        }
                    }else {
                        // Passing false stores the number as a mobile number, on the same raw
                        // contact as the cornet if that was saved first.
                        if (SaveContact(data.getUsername(), data.getMobile_phone(), false)) {
                            bPhoneNumber = true;
                            ivSavePhone.setImageResource(R.drawable.icon_shoucg127);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 检查联系人是否存在
     *
     * @param number 需要查询的号码
     * @return true 存在 false 不存在
     */
    public Boolean IsContactExist(String number) {
        // Stays empty when nothing matches, which makes the method return false.
        String name = "";
        ContentResolver cr = getContentResolver();
        // Only rows whose stored number equals the argument character for character match, so a
        // number saved with spaces or a prefix is not found.
        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                new String[]{number},
                null);
        if (pCur != null) {
            // Only the first matching row is read, even if several contacts hold the number.
            if (pCur.moveToFirst()) {
                int nameIndex = pCur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                int rawContactIdIndex = pCur.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID);
                //获得该联系人的姓名
                name = pCur.getString(nameIndex);
                // This side effect is how the later save and delete calls learn which raw contact
                // to use.
                rawContactId = pCur.getLong(rawContactIdIndex);
            }
            pCur.close();
        }
        // A match whose display name is null or empty still sets rawContactId, but the method
        // returns false.
        return (name != null && !name.isEmpty()) ? true : false;
    }

    /**
     * 插入联系人
     *
     * @param dispalyname 联系人姓名
     * @param number      联系人号码
     * @param isShortNumber  true 为短号
     * @return
     */
    public Boolean SaveContact(String dispalyname, String number, Boolean isShortNumber) {
        Boolean Status;
        try {
            ContentValues values = new ContentValues();

            //向ContactsContract.RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的 rawContactId
            if (rawContactId == 0) {
                // A raw contact and its name row are created only when no raw contact is known
                // yet. Otherwise the number is added to the existing raw contact without a new
                // name.
                Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
                // parseId reads the numeric last path segment of the URI that the insert returns.
                rawContactId = ContentUris.parseId(rawContactUri);
                values.clear();

                values.put(ContactsContract.Contacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, dispalyname); // 联系人的名字
                getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                values.clear();
            }

            // 向联系人Phone表添加电话号码
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            // Creates a phone data row and links it to the raw contact through RAW_CONTACT_ID.
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number); //联系人的电话
            if (isShortNumber) {
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK); //工作电话
            } else {
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);//手机
            }

            getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            values.clear();
            // True means only that no exception was thrown; the insert results are not checked.
            Status = true;
        } catch (Exception e) {
            // Any exception from the inserts ends here, so the caller leaves its flag and icon
            // unchanged.
            Status = false;
            Log.i("ContactDetailsActivity", e.getMessage());
        }
        return Status;
    }

    /**
     * 删除联系人
     * rawContactId 联系人id
     * 0:删除失败  1：删除成功
     */
    public Boolean deleteContact() {
        Boolean Status;
        int result;
        Uri deleteUri;
        // With no known id, nothing is deleted and false is returned without querying the
        // contacts.
        if (rawContactId != 0) {//根据联系人id删除且能找到这个联系人的情况下
            // The id is appended to the RawContacts content URI to address a single row.
            deleteUri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId);
            result = getContentResolver().delete(deleteUri, null, null);
            // Success means exactly one row was reported deleted; 0 rows, or more than one, counts
            // as failure.
            if (result == 1) { //删除成功
                Status = true;
            } else {
                Status = false;
            }
        } else {
            Status = false;
        }
        return Status;
    }

}
