/*
 * Invoice form for orders: the user picks an individual, company or other invoice type and sees
 * only that type's fields, which are prefilled from the most recent saved invoice, then validated
 * and submitted. onCreate injects the repository, binds the views and reads the caller flag and
 * optional initial data. It then starts the prefill fetch and sets up the form; the fetch result
 * arrives later on the main thread. On a successful submit, the returned invoice id, type and
 * title are posted on RxBus to FillOrderActivity or OrderDetailActivity, and the screen closes.
 * The invoiceType field is the shared state that every step branches on.
 */
package com.galdarix.diy.mall.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.InvoiceModel;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.CommonDialog;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/*
 * 【B2C 订单】发票
 */
public class InvoiceActivity extends BaseActivity {

    /**
     * Type codes held in invoiceType, sent on submit and carried in InvoiceData; when restoring
     * initial data, any value other than 1 or 2 is treated as the other type.
     */
    private static final int INVOICE_TYPE_INDIVIDUAL = 1;
    private static final int INVOICE_TYPE_COMPANY = 2;
    private static final int INVOICE_TYPE_OTHER = 3;

    /**
     * Intent extra keys written by newIntent and read back in onCreate.
     */
    private static final String EXTRA_FROM = "FROM";
    private static final String EXTRA_DATA = "DATA";
    private static final String TAG = InvoiceActivity.class.getSimpleName();

    @Inject
    MallDataRepository dataManager;

    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.view_white)
    View viewWhite;
    @BindView(R.id.rb_individual)
    RadioButton rbIndividual;
    @BindView(R.id.rb_employer)
    RadioButton rbEmployer;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_other_phone)
    EditText etOtherPhone;
    @BindView(R.id.et_other_mail)
    EditText etOtherMail;
    @BindView(R.id.et_company_account)
    EditText etCompanyAccount;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_i_company_mail)
    EditText etICompanyMail;
    @BindView(R.id.et_i_company_phone)
    EditText etICompanyPhone;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_bank)
    EditText etCompanyBank;
    @BindView(R.id.et_company_number)
    EditText etCompanyNumber;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_individual_phone)
    EditText etIndividualPhone;
    @BindView(R.id.et_individual_mail)
    EditText etIndividualMail;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_id_number)
    LinearLayout llIdNumber;
    @BindView(R.id.ll_other_phone)
    LinearLayout llOtherPhone;
    @BindView(R.id.ll_other_mail)
    LinearLayout llOtherEmail;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_company_number)
    LinearLayout llCompanyNumber;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @BindView(R.id.ll_company_phone)
    LinearLayout llCompanyPhone;
    @BindView(R.id.ll_company_bank)
    LinearLayout llCompanyBank;
    @BindView(R.id.ll_company_account)
    LinearLayout llCompanyAccount;
    @BindView(R.id.ll_i_company_email)
    LinearLayout llICompanyEmail;
    @BindView(R.id.ll_i_company_phone)
    LinearLayout llICompanyPhone;
    @BindView(R.id.ll_individual_phone)
    LinearLayout llIndividualPhone;
    @BindView(R.id.ll_individual_mail)
    LinearLayout llIndividualEmail;

    /**
     * Created in onCreate and used by both network error callbacks.
     */
    ToastHelper errorToast;
    /** 对话框 */
    private CommonDialog messageDialog;
    /**
     * Created lazily by getLoadingDialog and shared by the prefill fetch and the submit request.
     */
    private LoadingDialog loadingDialog;

    /**
     * Keeps invoiceType in step with the checked radio button and shows only that type's field
     * groups; viewWhite is visible only for the individual type. It is attached at the end of
     * setupInvoiceForm, so the checks made earlier there do not fire it.
     */
    protected RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_individual) {
                invoiceType = INVOICE_TYPE_INDIVIDUAL;
                viewWhite.setVisibility(View.VISIBLE);
                setIndividualFieldsVisible(true);
                setCompanyFieldsVisible(false);
                setOtherFieldsVisible(false);
            } else if (checkedId == R.id.rb_employer) {
                invoiceType = INVOICE_TYPE_COMPANY;
                viewWhite.setVisibility(View.GONE);
                setIndividualFieldsVisible(false);
                setCompanyFieldsVisible(true);
                setOtherFieldsVisible(false);
            } else if (checkedId == R.id.rb_other) {
                invoiceType = INVOICE_TYPE_OTHER;
                viewWhite.setVisibility(View.GONE);
                setIndividualFieldsVisible(false);
                setCompanyFieldsVisible(false);
                setOtherFieldsVisible(true);
            }
        }
    };

    /**
     * One text-size span, set to the tiny text dimension, applied over the full length of every
     * hint.
     */
    private AbsoluteSizeSpan requiredSizeSpan;
    private SpannableString individualPhoneHint;
    private SpannableString individualMailHint;
    private SpannableString companyPhoneHint;
    private SpannableString companyMailHint;
    private SpannableString otherPhoneHint;
    private SpannableString otherMailHint;
    /**
     * initHintSpans replaces each slot by index, so slot i matches phoneAndMailFields[i] and entry
     * i of the invoice_hint array.
     */
    private SpannableString hintSpans[] = {individualPhoneHint, individualMailHint,
            companyPhoneHint, companyMailHint, otherPhoneHint, otherMailHint};
    private EditText phoneAndMailFields[];
    /**
     * Loaded in setupInvoiceForm just before initHintSpans reads it by index.
     */
    private TypedArray hintResources;

    /**
     * True when this screen was opened from the order-filling screen; it picks which screen the
     * result event is addressed to.
     */
    private boolean fromFillOrder;
    /**
     * Starts as individual, matching the radio button that setupInvoiceForm checks first.
     */
    private int invoiceType = INVOICE_TYPE_INDIVIDUAL;

    /**
     * A null initData is left out of the intent, so onCreate reads null and the form keeps its
     * default individual setup.
     */
    public static Intent newIntent(Context context, boolean from, InvoiceData initData) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        if (initData != null) {
            intent.putExtra(EXTRA_DATA, initData);
        }
        return intent;
    }

    /**
     * 对于需要返回的发票，需指定 InvoiceId 和 InvoiceType, title
     */
    public static class InvoiceData implements Parcelable {

        /**
         * returnInvoice sets all three fields before posting; when the data comes in as initial
         * data, only the type is read.
         */
        private long invoiceId;
        private int invoiceType;
        private String title;

        public InvoiceData() {
        }

        public long getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceId(long invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order long, int, String must match the read order in the Parcel
            // constructor, or fields are read from the wrong positions.
            dest.writeLong(this.invoiceId);
            dest.writeInt(this.invoiceType);
            dest.writeString(this.title);

        }

        /**
         * Reads the fields in the same order that writeToParcel wrote them.
         */
        protected InvoiceData(Parcel in) {
            this.invoiceId = in.readLong();
            this.invoiceType = in.readInt();
            this.title = in.readString();

        }

        /**
         * Required by Parcelable so that getParcelableExtra can rebuild the object from the
         * intent.
         */
        public static final Parcelable.Creator<InvoiceData> CREATOR = new Parcelable.Creator<InvoiceData>() {
            @Override
            public InvoiceData createFromParcel(Parcel source) {
                return new InvoiceData(source);
            }

            @Override
            public InvoiceData[] newArray(int size) {
                return new InvoiceData[size];
            }
        };
    }

    /**
     * 创建需返回的 InvoiceData
     */
    private void returnInvoice(long invoiceId) {
        InvoiceData invoiceData = new InvoiceData();
        invoiceData.setInvoiceId(invoiceId);
        invoiceData.setInvoiceType(invoiceType);
        // The title depends on the type: the trimmed individual label for type 1, the trimmed
        // company name for type 2 and the trimmed name field for type 3; any other type leaves it
        // null.
        String title = null;
        if (invoiceType == INVOICE_TYPE_INDIVIDUAL) {
            title = getResources().getString(R.string.individual).trim();
        } else if (invoiceType == INVOICE_TYPE_COMPANY) {
            title = etCompanyName.getText().toString().trim();
        } else if (invoiceType == INVOICE_TYPE_OTHER) {
            title = etName.getText().toString().trim();
        }
        invoiceData.setTitle(title);
        // The event is addressed to FillOrderActivity when fromFillOrder is set, otherwise to
        // OrderDetailActivity; finish closes this screen right after the post.
        BusEvent<InvoiceData> event = new BusEvent<>(invoiceData,
                fromFillOrder ? FillOrderActivity.class : OrderDetailActivity.class);
        EventBus.getInstance().post(event);
        finish();
    }

    private CommonDialog getMessageDialog(CharSequence message) {
        // Built once and reused, so each call only swaps the message on the same dialog instance;
        // touching outside does not dismiss it.
        if (messageDialog == null) {
            messageDialog = new CommonDialog.Builder(this).create();
            messageDialog.setCanceledOnTouchOutside(false);
        }
        messageDialog.setMessage(message);
        return messageDialog;
    }

    /*
     * 获取最近一次默认发票, 补充数据
     */
    private void fetchInvoice() {
        // The loading dialog is dismissed in both the success callback and the error callback.
        getLoadingDialog().show();
        // When the response has no $.data.eInvoice path, the map emits null, and onInvoiceReceived
        // treats that as nothing to prefill. Results are observed on the main thread because the
        // callbacks touch views.
        addSubscription(dataManager.loadInvoiceByUser(1)
                .map(response -> response.exists("$.data.eInvoice")
                        ? response.read("$.data.eInvoice", InvoiceModel.class) : null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInvoiceReceived,
                        this::onInvoiceReceivedError));
    }

    void onInvoiceReceived(InvoiceModel invoice) {
        getLoadingDialog().dismiss();
        // Prefill runs only when an invoice came back; it fills the fields of all three types,
        // whatever type is currently selected.
        if (invoice != null) {
            fillInvoiceForm(invoice);
        }
    }

    void onInvoiceReceivedError(Throwable throwable) {
        getLoadingDialog().dismiss();
        errorToast.showShort(ErrorHelper.getErrorMessage(this, throwable));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Injection must come first so that dataManager is set before fetchInvoice uses it.
        DaggerInvoiceActivityComponent.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        // Views must be bound before setupInvoiceForm and the fetch callbacks touch them.
        ButterKnife.bind(this);
        errorToast = new ToastHelper(this);
        fromFillOrder = getIntent().getBooleanExtra(EXTRA_FROM, false);
        // Null when the caller passed no initial data.
        InvoiceData initInvoice = getIntent().getParcelableExtra(EXTRA_DATA);
        // The fetch is asynchronous, so setupInvoiceForm runs before the prefill arrives; prefill
        // only sets text and never changes the selected type.
        fetchInvoice();
        setupInvoiceForm(initInvoice);
    }

    @Override
    protected void setupToolbar() {
        // Clears the toolbar's relative insets and inflates the back-button title layout into it
        // before installing it as the action bar.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_right)
    void showNotice() {
        // The notice is an HTML string resource that is converted to styled text before it is
        // shown.
        getMessageDialog(Html.fromHtml(getString(R.string.invoice_dialog_info))).show();
    }

    @OnClick(R.id.btn_use)
    void useClicked() {

        // On failure, validateForm has already shown its own message dialog, so the method just
        // returns.
        if (!validateForm()) return;

        /** 显示等待弹出框 */
        getLoadingDialog().show();

        // Fields of the types not selected are cleared so that they are sent as empty strings,
        // while the selected type's phone and mail go into tag and mail. The clearing happens
        // before the request, so if the request fails those entries stay erased on screen.
        String tag = null;
        String mail = null;
        if (invoiceType == INVOICE_TYPE_INDIVIDUAL) {
            etCompanyName.setText("");
            etCompanyNumber.setText("");
            etCompanyAddress.setText("");
            etCompanyPhone.setText("");
            etCompanyBank.setText("");
            etCompanyAccount.setText("");
            etName.setText("");
            etIdNumber.setText("");
            tag = etIndividualPhone.getText().toString();
            mail = etIndividualMail.getText().toString();
        } else if (invoiceType == INVOICE_TYPE_COMPANY) {
            etName.setText("");
            etIdNumber.setText("");
            tag = etICompanyPhone.getText().toString();
            mail = etICompanyMail.getText().toString();
        } else if (invoiceType == INVOICE_TYPE_OTHER) {
            etCompanyName.setText("");
            etCompanyNumber.setText("");
            etCompanyAddress.setText("");
            etCompanyPhone.setText("");
            etCompanyBank.setText("");
            etCompanyAccount.setText("");
            tag = etOtherPhone.getText().toString();
            mail = etOtherMail.getText().toString();
        }
        // The $.data.invoiceId value from the response is read as an Integer and delivered to
        // onUpdateInvoiceReceived on the main thread.
        addSubscription(dataManager.saveInvoice(3,
                etCompanyName.getText().toString(),
                etCompanyNumber.getText().toString(),
                etCompanyAddress.getText().toString(),
                etCompanyPhone.getText().toString(),
                etCompanyBank.getText().toString(),
                etCompanyAccount.getText().toString(),
                tag,
                mail,
                etName.getText().toString(),
                etIdNumber.getText().toString(), invoiceType)
                .map(response -> response.readInteger("$.data.invoiceId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateInvoiceReceived,
                        this::onUpdateInvoiceError));
    }

    void onUpdateInvoiceReceived(Integer invoiceId) {
        getLoadingDialog().dismiss();
        // The id is unboxed to int and then widened to long for InvoiceData.
        returnInvoice(invoiceId.intValue());
    }

    void onUpdateInvoiceError(Throwable throwable) {
        getLoadingDialog().dismiss();
        errorToast.showShort(ErrorHelper.getErrorMessage(this, throwable));
    }

    private void setupInvoiceForm(InvoiceData initInvoice) {
        tvTitle.setText(R.string.invoice_information);
        btnRight.setText(R.string.invoice_notice);

        // The hint array must be loaded before initHintSpans, which reads it by index.
        hintResources = getResources().obtainTypedArray(R.array.invoice_hint);
        initHintSpans();
        hintResources.recycle();

        // This check happens before the listener is attached, so it does not run
        // checkedChangeListener and leaves invoiceType unchanged.
        radioGroup.check(R.id.rb_individual);
        // With initial data, the checked button and the visible field groups follow its type;
        // viewWhite is not touched on this path.
        if (initInvoice != null) {  // 如果需要，初始化
            invoiceType = initInvoice.getInvoiceType();
            if (invoiceType == INVOICE_TYPE_INDIVIDUAL) {
                rbIndividual.setChecked(true);
                setIndividualFieldsVisible(true);
                setCompanyFieldsVisible(false);
                setOtherFieldsVisible(false);
            } else if (invoiceType == INVOICE_TYPE_COMPANY) {
                rbEmployer.setChecked(true);
                setIndividualFieldsVisible(false);
                setCompanyFieldsVisible(true);
                setOtherFieldsVisible(false);
            } else {
                rbOther.setChecked(true);
                setIndividualFieldsVisible(false);
                setCompanyFieldsVisible(false);
                setOtherFieldsVisible(true);
            }
        }
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void setIndividualFieldsVisible(boolean visible) {
        llIndividualPhone.setVisibility(visible ? View.VISIBLE : View.GONE);
        llIndividualEmail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The company group toggles view1 to view5 together with the registration rows and the company
     * receipt phone and mail rows.
     */
    private void setCompanyFieldsVisible(boolean visible) {
        view1.setVisibility(visible ? View.VISIBLE : View.GONE);
        view2.setVisibility(visible ? View.VISIBLE : View.GONE);
        view3.setVisibility(visible ? View.VISIBLE : View.GONE);
        view4.setVisibility(visible ? View.VISIBLE : View.GONE);
        view5.setVisibility(visible ? View.VISIBLE : View.GONE);
        llCompanyName.setVisibility(visible ? View.VISIBLE : View.GONE);
        llCompanyNumber.setVisibility(visible ? View.VISIBLE : View.GONE);
        llCompanyAddress.setVisibility(visible ? View.VISIBLE : View.GONE);
        llCompanyPhone.setVisibility(visible ? View.VISIBLE : View.GONE);
        llCompanyBank.setVisibility(visible ? View.VISIBLE : View.GONE);
        llCompanyAccount.setVisibility(visible ? View.VISIBLE : View.GONE);
        llICompanyPhone.setVisibility(visible ? View.VISIBLE : View.GONE);
        llICompanyEmail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The other group also toggles view6 along with the name, ID number, phone and mail rows.
     */
    private void setOtherFieldsVisible(boolean visible) {
        view6.setVisibility(visible ? View.VISIBLE : View.GONE);
        llName.setVisibility(visible ? View.VISIBLE : View.GONE);
        llIdNumber.setVisibility(visible ? View.VISIBLE : View.GONE);
        llOtherPhone.setVisibility(visible ? View.VISIBLE : View.GONE);
        llOtherEmail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Created on the first call and reused, so show and dismiss from different callbacks act on
     * the same dialog.
     */
    final LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    private void initHintSpans() {
        // The order here must match hintSpans and the invoice_hint array, because index i in each
        // refers to the same field.
        phoneAndMailFields = new EditText[]{
                etIndividualPhone,
                etIndividualMail,
                etICompanyPhone,
                etICompanyMail,
                etOtherPhone,
                etOtherMail
        };
        requiredSizeSpan = new AbsoluteSizeSpan(getResources().
                getDimensionPixelSize(R.dimen.text_size_tiny));
        // For each of the six fields, this loads the string whose id is entry i of invoice_hint
        // (falling back to R.string.required), sizes it over its full length and sets an immutable
        // SpannedString copy as the hint.
        for (int i = 0; i < hintSpans.length; i++) {
            hintSpans[i] = new SpannableString(getResources().getString(
                    hintResources.getResourceId(i, R.string.required)));
            hintSpans[i].setSpan(requiredSizeSpan, 0, hintSpans[i].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneAndMailFields[i].setHint(new SpannedString(hintSpans[i]));
        }
    }

    private boolean validateForm() {
        // Checks run in stages, and a failing stage shows one message on the shared dialog.
        // Required fields for the selected type come first, then the phone format once those pass,
        // then an optional mail format once the phone passes.
        boolean isValidated = true;
        if (invoiceType == INVOICE_TYPE_INDIVIDUAL) {
            // For the individual type only the phone is required; there is no trim here, so spaces
            // alone pass this check and are left to the phone regex.
            if (etIndividualPhone.getText().toString().isEmpty()) {
                getMessageDialog(getString(R.string.not_null)).show();
                isValidated = false;
            }
        } else if (invoiceType == INVOICE_TYPE_COMPANY) {
            if (TextUtils.isEmpty(etCompanyName.getText())
                    || TextUtils.isEmpty(etCompanyNumber.getText())
                    || TextUtils.isEmpty(etCompanyAddress.getText())
                    || TextUtils.isEmpty(etCompanyPhone.getText())
                    || TextUtils.isEmpty(etCompanyBank.getText())
                    || TextUtils.isEmpty(etCompanyAccount.getText())
                    || TextUtils.isEmpty(etICompanyPhone.getText())) {
                getMessageDialog(getString(R.string.not_null)).show();
                isValidated = false;
            } else {
                // A tax number shorter than 15 characters after trimming is rejected. For example,
                // " 12345678901234 " trims to 14 characters and shows company_number_false, while
                // exactly 15 characters pass.
                if (etCompanyNumber.getText().toString().trim().length() < 15) {
                    getMessageDialog(getString(R.string.company_number_false)).show();
                    isValidated =false;
                }
            }
        } else if (invoiceType == INVOICE_TYPE_OTHER) {
            if (TextUtils.isEmpty(etName.getText())
                    || TextUtils.isEmpty(etIdNumber.getText())
                    || TextUtils.isEmpty(etOtherPhone.getText())) {
                getMessageDialog(getString(R.string.not_null)).show();
                isValidated = false;
            }
        }
        if (isValidated) { // 其他检查
            // The phone and mail fields are chosen by type; any type other than 1 or 2 uses the
            // other-type fields.
            EditText phoneEt = invoiceType == INVOICE_TYPE_INDIVIDUAL ? etIndividualPhone :
                    invoiceType == INVOICE_TYPE_COMPANY ? etICompanyPhone : etOtherPhone;
            String phone = phoneEt.getText().toString();
            if (!RegexUtil.isPhone(phone)) {
                getMessageDialog(getString(R.string.illegal_phone)).show();
                isValidated = false;
            } else {
                EditText mailEt = invoiceType == INVOICE_TYPE_INDIVIDUAL ? etIndividualMail :
                        invoiceType == INVOICE_TYPE_COMPANY ? etICompanyMail:etOtherMail;
                String mail = mailEt.getText().toString();
                // Mail is optional: an empty value passes, and only non-empty input must match
                // RegexUtil.isEmail.
                if (!TextUtils.isEmpty(mail)) {
                    if (!RegexUtil.isEmail(mail)) {
                        getMessageDialog(getString(R.string.illegal_email)).show();
                        isValidated = false;
                    }
                }
            }
        }
        return isValidated;
    }

    private void fillInvoiceForm(InvoiceModel invoice) {
        // Each group is filled only when the response contains it, so a missing group leaves its
        // fields' current text as it is.
        if (invoice.getPersonal() != null) {
            etIndividualPhone.setText(invoice.getPersonal().getReceivePhone());
            etIndividualMail.setText(invoice.getPersonal().getReceiveEmail());
        }
        if (invoice.getCompany() != null) {
            etCompanyName.setText(invoice.getCompany().getInvoiceCompany());
            etCompanyNumber.setText(invoice.getCompany().getTaxRegisterNo());
            etCompanyAddress.setText(invoice.getCompany().getRegisterAddress());
            etCompanyPhone.setText(invoice.getCompany().getRegisterPhone());
            etCompanyBank.setText(invoice.getCompany().getRegisterBank());
            etCompanyAccount.setText(invoice.getCompany().getBankAccount());

            etICompanyPhone.setText(invoice.getCompany().getReceivePhone());
            etICompanyMail.setText(invoice.getCompany().getReceiveEmail());
        }
        if (invoice.getOthers() != null) {
            etName.setText(invoice.getOthers().getReceiveName());
            etIdNumber.setText(invoice.getOthers().getIDCardNumber());
            etOtherPhone.setText(invoice.getOthers().getReceivePhone());
            etOtherMail.setText(invoice.getOthers().getReceiveEmail());
        }
    }
}
