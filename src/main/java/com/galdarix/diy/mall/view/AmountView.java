/*
 * Keeps amount, minAmount and maxAmount as one piece of state. Button clicks go through
 * changeAmount, which drops out-of-range or unchanged values and tells the listener. setAmount and
 * the limit setters clamp without telling it. updateViews runs after each change to show the
 * number and disable a button at its limit.
 */
package com.galdarix.diy.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity chooser: a minus button, the amount and a plus button. The amount stays between the
 * minimum (1) and the maximum; each change made with the buttons is reported to the listener.
 */
public class AmountView extends LinearLayout {

    public interface ChangeAmountListener {
        void onChangeAmount(int amount);
    }

    private final Button btnDecrease;
    private final Button btnIncrease;
    private final TextView tvAmount;
    private int amount = 1;
    private int minAmount = 1;
    private int maxAmount = Integer.MAX_VALUE;
    private ChangeAmountListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setMinEms(2);
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btnIncrease, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnDecrease.setOnClickListener(v -> changeAmount(amount - 1));
        btnIncrease.setOnClickListener(v -> changeAmount(amount + 1));
        updateViews();
    }

    private void changeAmount(int newAmount) {
        // Also drops a value equal to the current one, so the listener never hears a repeat.
        if (newAmount < minAmount || newAmount > maxAmount || newAmount == amount) {
            return;
        }
        amount = newAmount;
        updateViews();
        if (listener != null) {
            listener.onChangeAmount(amount);
        }
    }

    private void updateViews() {
        tvAmount.setText(String.valueOf(amount));
        // A button is disabled at its bound. With amount 1 and minimum 1, the minus button cannot
        // be pressed.
        btnDecrease.setEnabled(amount > minAmount);
        btnIncrease.setEnabled(amount < maxAmount);
    }

    public void setOnChangeAmountListener(ChangeAmountListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the amount without telling the listener (the amount comes from the data, not the user).
     */
    public void setAmount(int amount) {
        // Clamps into range. With minimum 1 and maximum 5, setAmount(9) shows 5 and setAmount(0)
        // shows 1.
        this.amount = Math.max(minAmount, Math.min(maxAmount, amount));
        updateViews();
    }

    public int getAmount() {
        return amount;
    }

    public void setMaxAmount(int maxAmount) {
        // Keeps the maximum at or above the current minimum, then clamps the current amount into
        // the new range.
        this.maxAmount = Math.max(minAmount, maxAmount);
        setAmount(amount);
    }

    public void setMinAmount(int minAmount) {
        // No comparison with the maximum is made here; setAmount then clamps the current amount
        // again.
        this.minAmount = minAmount;
        setAmount(amount);
    }
}
