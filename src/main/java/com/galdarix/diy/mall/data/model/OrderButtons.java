/*
 * Turns per-order button flags into on-screen order action buttons. initButtons reads the flags
 * that matter for one order status and returns an ordered list of integer action codes.
 * bindButtons then spreads those codes over a list of Button views, tagging each button with its
 * code, setting its label and hiding any leftover buttons. The class is Parcelable so the flags
 * can pass between Android components, and the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.galdarix.diy.mall.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flags are nullable Boolean boxes, so a flag left null by the data source throws when initButtons
 * tests it for a status that consults it; only reBuyBtn and stage start with non-null defaults.
 */
public class OrderButtons implements Parcelable, NotProguard {
    /**
     * Fills buttons from the end of the list backwards: code i goes to button size-1-i. For
     * example, with buttons [a, b, c] and codes [1, 2], c becomes the pay button, b the cancel
     * button, and a is hidden. Codes beyond the number of buttons are dropped, and an empty code
     * list hides every button.
     */
    public static void bindButtons(List<Integer> availableButtons, List<Button> buttons) {
        int size = buttons.size();
        for (int i = 0; i < size; i++) {
            Button button = buttons.get(size - i - 1);
            if (i < availableButtons.size()) {
                button.setVisibility(View.VISIBLE);
                int ob = availableButtons.get(i);
                // The tag keeps the raw action code, set before ob is reused for the string
                // resource id, so a click handler can read the code back from the view.
                button.setTag(ob);
                switch (ob) {
                    case 1:
                        ob = R.string.pay;
                        break;
                    case 2:
                        // 取消订单
                        ob = R.string.cancel_order;
                        break;
                    case 3:
                        // 物流
                        ob = R.string.request_delivery_info;
                        break;
                    // Codes 16, 10 and 4 share one branch: 16 gets the view-comment label, while
                    // 10 and 4 both get the request-service label.
                    case 16:
                    case 10:
                    case 4:
                        // 售后申请 / 查看晒单
                        if (ob == 16) {
                            ob = R.string.view_comment;
                        } else {
                            ob = R.string.request_service;
                        }
                        break;
                    case 5:
                        // 晒单
                        ob = R.string.comment;
                        break;
                    case 6:
                        // 再来一单
                        ob = R.string.re_buy;
                        break;
                    case 7:
                        // 支付尾款
                        ob = R.string.pay_tail_amount;
                        break;
                    case 8:
                        // 支付首款
                        ob = R.string.pay_first_amount;
                        break;
                    case 9:
                        // 拒绝设计方案
                        ob = R.string.refuse_design;
                        break;
                    case 11:
                        // 确认收货
                        ob = R.string.confirm_delivery;
                        break;
                    case 12:
                        // 延迟收货
                        ob = R.string.delay_delivery;
                        break;
                    // Codes 13 and 17 share the refund label, and 14 and 15 below share the return
                    // label; their tags still differ, so handlers can tell them apart.
                    case 17:
                    case 13:
                        // 申请退款
                        ob = R.string.request_back_money;
                        break;
                    case 15:
                    case 14:
                        // 申请退换货
                        ob = R.string.request_back_product;
                        break;
                    case 18:
                        // 确认设计方案
                        ob = R.string.confirm_design;
                        break;
                    // An unrecognised code yields 0, so the button stays visible and tagged but
                    // keeps whatever text it had before.
                    default:
                        ob = 0;
                }
                // ob now holds a string resource id, so setText(int) looks up the localized label.
                if (ob > 0) {
                    button.setText(ob);
                }
            } else {
                // Buttons with no code get GONE, so they take no layout space.
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the code list for one status, and the order of the adds decides placement, since
     * bindButtons puts the first code on the last button. A status with no case, or whose flags
     * are all false, returns an empty list. The buttons argument must be non-null.
     */
    public static List<Integer> initButtons(OrderButtons buttons, int orderStatus) {
        // 1.支付 2.取消订单 3.物流 4.售后申请 5.晒单 6.再来一单 7.支付尾款 8.支付首款 也可扩展
        // 9.拒绝设计方案
        // 10.售后申请
        // 11.确认收货
        // 12.延迟收货
        // 13.申请退款
        // 14.申请退货
        // 15.申请换货
        // 16.查看晒单 17.申请退款
        // 18.确认设计方案

        List<Integer> list = new ArrayList<>();
        // Within each status the checks run in a fixed order, so with all flags set, status 0
        // gives [1, 8, 2] and the pay code lands on the last button.
        switch (orderStatus) {
            case 0:
                //待支付
                if (buttons.isPayBtn()) {
                    list.add(1);//去支付
                }
                if (buttons.isFirstPayBtn()) {
                    list.add(8);//立即支付首付款
                }
                if (buttons.isCancelBtn()) {
                    list.add(2);//取消订单
                }
                break;
            // At most one refund code is added here: 13 when refundBtn is true, otherwise 17 when
            // thirdRefundBtn is true.
            case 1:
                if (buttons.isRefundBtn()) {
                    list.add(13);//申请退款
                } else if (buttons.isThirdRefundBtn()) {
                    list.add(17);//申请退款
                }
                break;
            // This status can add up to five codes, in the order [11, 3, 12, 14, 15]; with only
            // three buttons, bindButtons shows 11, 3 and 12 and drops 14 and 15.
            case 2:
                //待收货
                if (buttons.isConfirmBtn()) {
                    list.add(11);//确认收货
                }
                if (buttons.isLogisticsBtn()) {
                    list.add(3);//查看物流
                }
                if (buttons.isDelayBtn()) {
                    list.add(12);//延迟收货
                }
                if (buttons.isReturnBtn()) {
                    list.add(14);//申请退货
                }
                if (buttons.isReturnOrChangeBtn()) {
                    list.add(15);//申请退换货
                }
                break;
            // Two either-or pairs apply here: 5 takes precedence over 16, and 4 over 10, so at
            // most one code of each pair appears, with logistics code 3 between them.
            case 3:
                if (buttons.isShowBtn()) {
                    list.add(5);//晒单
                } else if (buttons.isViewShowBtn()) {
                    //查看晒单
                    list.add(16);
                }
                if (buttons.isLogisticsBtn()) {
                    list.add(3);//查看物流
                }
                if (buttons.isAfterSalesBtn()) {
                    list.add(4);//申请售后
                } else if (buttons.isThirdAfterSalesBtn()) {
                    list.add(10);
                }
                break;
            case 100:
                //显示取消订单
                if (buttons.isCancelBtn()) {
                    list.add(2);
                }
                break;
            // Status 101 can yield [18, 9, 2], which puts confirm-design on the last button and
            // cancel on the third from last.
            case 101:
                //确认设计方案
                if (buttons.isConfirmDesignBtn()) {
                    list.add(18);
                }
                //拒绝设计方案
                if (buttons.isRefuseDesignBtn()) {
                    list.add(9);
                }
                //取消订单
                if (buttons.isCancelBtn()) {
                    list.add(2);
                }
                break;
            case 99:
                //显示支付尾款
                if (buttons.isSecondPayBtn()) {
                    list.add(7);
                }
                break;
            case -3:
            case -4:
            case -5:
                //物流按钮
                if (buttons.isLogisticsBtn()) {
                    list.add(3);
                }
                break;
            // reBuyBtn is the only flag with a default, false, so these statuses return an empty
            // list instead of throwing when the flag was never set, unless it was set to null or
            // parceled as null.
            case -2:
            case -6:
            case -7:
            case -10:
                //再来一单
                if (buttons.getReBuyBtn()) {
                    list.add(6);
                }
                break;
            default:
                break;
        }

        return list;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<OrderButtons> CREATOR = new Creator<OrderButtons>() {
        @Override
        public OrderButtons createFromParcel(Parcel in) {
            return new OrderButtons(in);
        }

        @Override
        public OrderButtons[] newArray(int size) {
            return new OrderButtons[size];
        }
    };

    /**
     * Each flag says whether the matching action is offered; initButtons reads every one in this
     * block except addCartBtn and isSingle, which are only stored, exposed and parceled.
     */
    private Boolean secondPayBtn;
    private Boolean payBtn;
    private Boolean cancelBtn;
    private Boolean isSingle;
    private Boolean delayBtn;
    private Boolean confirmBtn;
    private Boolean returnOrChangeBtn;
    private Boolean showBtn;
    private Boolean thirdRefundBtn;
    private Boolean afterSalesBtn;
    private Boolean returnBtn;
    private Boolean refundBtn;
    private Boolean addCartBtn;
    private Boolean thirdAfterSalesBtn;
    private Boolean firstPayBtn;
    private Boolean reBuyBtn = false;
    private Boolean confirmDesignBtn;
    private Boolean refuseDesignBtn;
    private Boolean logisticsBtn;
    private Boolean viewShowBtn;

    /**
     * These values travel with the flags through the parcel but play no part in choosing buttons;
     * stage defaults to 0 so that getStage can unbox it when it was never set.
     */
    private String endTime;
    private Integer stage = 0;
    private String zcFailureMsg;
    private Boolean deliveryMsg;
    private Boolean preSaleFail;
    private Boolean endTimeBtn;

    public OrderButtons() {

    }

    public String getEndTime() {
        return endTime;
    }

    public Boolean getReBuyBtn() {
        return reBuyBtn;
    }

    /**
     * Unboxes stage to int, so a stage set to null, for instance by a parcel carrying null, throws
     * here.
     */
    public int getStage() {
        return stage;
    }

    public String getZcFailureMsg() {
        return zcFailureMsg;
    }

    public Boolean isAddCartBtn() {
        return addCartBtn;
    }

    public Boolean isAfterSalesBtn() {
        return afterSalesBtn;
    }

    public Boolean isCancelBtn() {
        return cancelBtn;
    }

    public Boolean isConfirmBtn() {
        return confirmBtn;
    }

    public Boolean isConfirmDesignBtn() {
        return confirmDesignBtn;
    }

    public Boolean isDelayBtn() {
        return delayBtn;
    }

    public Boolean isDeliveryMsg() {
        return deliveryMsg;
    }

    public Boolean isEndTimeBtn() {
        return endTimeBtn;
    }

    public Boolean isFirstPayBtn() {
        return firstPayBtn;
    }

    public Boolean isIsSingle() {
        return isSingle;
    }

    public Boolean isLogisticsBtn() {
        return logisticsBtn;
    }

    public Boolean isPayBtn() {
        return payBtn;
    }

    public Boolean isPreSaleFail() {
        return preSaleFail;
    }

    public Boolean isRefundBtn() {
        return refundBtn;
    }

    public Boolean isRefuseDesignBtn() {
        return refuseDesignBtn;
    }

    public Boolean isReturnBtn() {
        return returnBtn;
    }

    public Boolean isReturnOrChangeBtn() {
        return returnOrChangeBtn;
    }

    public Boolean isSecondPayBtn() {
        return secondPayBtn;
    }

    public Boolean isShowBtn() {
        return showBtn;
    }

    public Boolean isThirdAfterSalesBtn() {
        return thirdAfterSalesBtn;
    }

    public Boolean isThirdRefundBtn() {
        return thirdRefundBtn;
    }

    public Boolean isViewShowBtn() {
        return viewShowBtn;
    }

    /**
     * Reads fields in the same sequence that writeToParcel writes them, and readValue gives back
     * null for a null that was written, so unset flags stay unset. A new field must go at the same
     * position in both methods, or every later field is read from the wrong slot.
     */
    protected OrderButtons(Parcel in) {
        secondPayBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        payBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        addCartBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refuseDesignBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        confirmDesignBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        preSaleFail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        firstPayBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        thirdRefundBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        returnOrChangeBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        delayBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        cancelBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSingle = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // endTime and zcFailureMsg use readString to match writeString on the write side, while
        // every other field goes through readValue.
        endTime = in.readString();
        stage = (Integer) in.readValue(Integer.class.getClassLoader());
        thirdAfterSalesBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        endTimeBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        afterSalesBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        logisticsBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refundBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        deliveryMsg = (Boolean) in.readValue(Boolean.class.getClassLoader());
        zcFailureMsg = in.readString();
        returnBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        confirmBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        viewShowBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The parcel value replaces the false default, so a parceled null ends up here as null.
        reBuyBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public void setAddCartBtn(Boolean addCartBtn) {
        this.addCartBtn = addCartBtn;
    }

    public void setAfterSalesBtn(Boolean afterSalesBtn) {
        this.afterSalesBtn = afterSalesBtn;
    }

    public void setCancelBtn(Boolean cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public void setConfirmBtn(Boolean confirmBtn) {
        this.confirmBtn = confirmBtn;
    }

    public void setConfirmDesignBtn(Boolean confirmDesignBtn) {
        this.confirmDesignBtn = confirmDesignBtn;
    }

    public void setDelayBtn(Boolean delayBtn) {
        this.delayBtn = delayBtn;
    }

    public void setDeliveryMsg(Boolean deliveryMsg) {
        this.deliveryMsg = deliveryMsg;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeBtn(Boolean endTimeBtn) {
        this.endTimeBtn = endTimeBtn;
    }

    public void setFirstPayBtn(Boolean firstPayBtn) {
        this.firstPayBtn = firstPayBtn;
    }

    public void setIsSingle(Boolean isSingle) {
        this.isSingle = isSingle;
    }

    public void setLogisticsBtn(Boolean logisticsBtn) {
        this.logisticsBtn = logisticsBtn;
    }

    public void setPayBtn(Boolean payBtn) {
        this.payBtn = payBtn;
    }

    public void setPreSaleFail(Boolean preSaleFail) {
        this.preSaleFail = preSaleFail;
    }

    public void setReBuyBtn(Boolean reBuyBtn) {
        this.reBuyBtn = reBuyBtn;
    }

    public void setRefundBtn(Boolean refundBtn) {
        this.refundBtn = refundBtn;
    }

    public void setRefuseDesignBtn(Boolean refuseDesignBtn) {
        this.refuseDesignBtn = refuseDesignBtn;
    }

    public void setReturnBtn(Boolean returnBtn) {
        this.returnBtn = returnBtn;
    }

    public void setReturnOrChangeBtn(Boolean returnOrChangeBtn) {
        this.returnOrChangeBtn = returnOrChangeBtn;
    }

    public void setSecondPayBtn(Boolean secondPayBtn) {
        this.secondPayBtn = secondPayBtn;
    }

    public void setShowBtn(Boolean showBtn) {
        this.showBtn = showBtn;
    }

    /**
     * Takes an int, so stage cannot become null through this setter.
     */
    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setThirdAfterSalesBtn(Boolean thirdAfterSalesBtn) {
        this.thirdAfterSalesBtn = thirdAfterSalesBtn;
    }

    public void setThirdRefundBtn(Boolean thirdRefundBtn) {
        this.thirdRefundBtn = thirdRefundBtn;
    }

    public void setViewShowBtn(Boolean viewShowBtn) {
        this.viewShowBtn = viewShowBtn;
    }

    public void setZcFailureMsg(String zcFailureMsg) {
        this.zcFailureMsg = zcFailureMsg;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each boxed value with its type, so nulls survive the round trip; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(secondPayBtn);
        dest.writeValue(payBtn);
        dest.writeValue(addCartBtn);
        dest.writeValue(refuseDesignBtn);
        dest.writeValue(confirmDesignBtn);
        dest.writeValue(preSaleFail);
        dest.writeValue(firstPayBtn);
        dest.writeValue(thirdRefundBtn);
        dest.writeValue(returnOrChangeBtn);
        dest.writeValue(delayBtn);
        dest.writeValue(showBtn);
        dest.writeValue(cancelBtn);
        dest.writeValue(isSingle);
        dest.writeString(endTime);
        dest.writeValue(stage);
        dest.writeValue(thirdAfterSalesBtn);
        dest.writeValue(endTimeBtn);
        dest.writeValue(afterSalesBtn);
        dest.writeValue(logisticsBtn);
        dest.writeValue(refundBtn);
        dest.writeValue(deliveryMsg);
        dest.writeString(zcFailureMsg);
        dest.writeValue(returnBtn);
        dest.writeValue(confirmBtn);
        dest.writeValue(viewShowBtn);
        dest.writeValue(reBuyBtn);
    }
}
