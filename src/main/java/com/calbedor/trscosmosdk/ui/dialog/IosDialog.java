/*
 * Builds a dialog with a title, a content area and up to three buttons, configured through the
 * nested builder. create pairs a new dialog with the builder; onCreate then inflates the layout
 * and calls populate. populate hides unused views, fills the content area with a custom view, a
 * list or a message text, and then adjusts sizes. List content comes from setSingleChoiceItems,
 * which prepares a RecyclerView as the custom view, and populate attaches either a single-choice
 * adapter or a plain item adapter to it. Layout values are read once in onCreate, but button
 * listeners are looked up in the builder at click time.
 */
package com.calbedor.trscosmosdk.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.ui.adapter.decoration.VoteItemDecoration;

/**
 * ios风格对话框
 */
public class IosDialog extends AppCompatDialog {
    /**
     * Supplies all content. It must be set before onCreate runs, because populate dereferences it.
     */
    private IosDialogBuilder builder = null;

    public IosDialog(Context context) {
        super(context);
    }

    private void populate() {
        setCancelable(builder.cancelable);

        TextView titleTv = (TextView) findViewById(R.id.iosdialog_title_tv);
        // An empty or null title hides the title view altogether.
        if (TextUtils.isEmpty(builder.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(builder.title);
        }

        Button negativeBtn = (Button) findViewById(R.id.iosdialog_negative_btn);
        // A null pair hides the button. A pair with a null listener still shows the button, and
        // for negative and neutral a click still dismisses.
        if (builder.negativeButton == null) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setText(builder.negativeButton.first);
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then calls the listener with this dialog and 0 as which.
                    dismiss();
                    if (builder.negativeButton.second != null) {
                        builder.negativeButton.second.onClick(IosDialog.this, 0);
                    }
                }
            });
        }

        Button confirmBtn = (Button) findViewById(R.id.iosdialog_confirm_btn);
        if (builder.positiveButton == null) {
            confirmBtn.setVisibility(View.GONE);
        } else {
            confirmBtn.setText(builder.positiveButton.first);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                // Unlike the other two buttons, positive does not dismiss; closing is left to its
                // listener.
                @Override
                public void onClick(View v) {
                    if (builder.positiveButton.second != null) {
                        builder.positiveButton.second.onClick(IosDialog.this, 0);
                    }
                }
            });
        }
        Button neutralBtn = (Button) findViewById(R.id.iosdialog_neutral_btn);
        if (builder.neutralButton == null) {
            neutralBtn.setVisibility(View.GONE);
        } else {
            neutralBtn.setText(builder.neutralButton.first);
            neutralBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (builder.neutralButton.second != null) {
                        builder.neutralButton.second.onClick(IosDialog.this, 0);
                    }
                }
            });
        }

        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.iosdialog_content);
        if (builder.listItems != null) {
            // setSingleChoiceItems sets checkedItem together with listItems and makes customView a
            // RecyclerView, so the cast holds on this path.
            if (builder.checkedItem != null) {
                SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(builder.listItems);
                singleChoiceAdapter.setListener(builder.checkedItem.second);
                // A negative checked position leaves every row unchecked.
                singleChoiceAdapter.setCheckedPosition(builder.checkedItem.first);
                ((RecyclerView) builder.customView).setAdapter(singleChoiceAdapter);
            } else {
                ItemsAdapter itemsAdapter = new ItemsAdapter(builder.listItems);
                itemsAdapter.setItemListener(builder.listItemListener);
                ((RecyclerView) builder.customView).setAdapter(itemsAdapter);
            }
        }
        if (builder.customView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.customView.setLayoutParams(layoutParams);
            // A view can have only one parent and addView throws otherwise, so a reused custom
            // view is first removed from its old parent.
            if (builder.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            contentLayout.addView(builder.customView);
        } else {
            // Without a custom view, the message goes into a centered text view with 15 sp text.
            TextView textView = new TextView(getContext());
            int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                    Resources.getSystem().getDisplayMetrics());
            int lrPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    Resources.getSystem().getDisplayMetrics());
            int tbPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                    Resources.getSystem().getDisplayMetrics());
            textView.setGravity(Gravity.CENTER);
            textView.setMinWidth(minWidth);
            // The maximum width is minWidth / 4 * 5 in integer pixels, e.g. 400 px gives 500 px.
            textView.setMaxWidth(minWidth / 4 * 5);
            // The top padding is 20 dp and the bottom padding 30 dp, with none at the sides.
            textView.setPadding(0, lrPadding, 0, tbPadding);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(builder.message);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            contentLayout.addView(textView);
        }

        View bottomLayout = findViewById(R.id.iosdialog_bottom);
        // measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural size without
        // constraints.
        bottomLayout.measure(0, 0);
        int measuredWidth = bottomLayout.getMeasuredWidth();
        int measuredHeight = bottomLayout.getMeasuredHeight();

        View root = findViewById(R.id.iosdialog_root);
        root.measure(0, 0);
        int rootWidth = root.getMeasuredWidth();
        int rootHeight = root.getMeasuredHeight();

        // A button row narrower than the dialog is widened to the root's measured width, so the
        // buttons fill it.
        if (measuredWidth < rootWidth) {
            bottomLayout.getLayoutParams().width = rootWidth;
            bottomLayout.requestLayout();
        }
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // If the dialog's natural height exceeds the screen, the content area is capped at half
        // the screen height, e.g. 960 px on a 1920 px tall display.
        if (rootHeight > screenHeight) {
            contentLayout.getLayoutParams().height = (int) (screenHeight / 2f);
            contentLayout.requestLayout();
        }
    }

    public void setBuilder(IosDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, and populate needs the
        // views that this layout provides.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ios);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_full_co_f2ffffff_so);
        populate();
    }

    /**
     * Plain list: each row shows one string, and a click reports the row position to the listener
     * without dismissing or checking anything.
     */
    private class ItemsAdapter extends RecyclerView.Adapter {
        private String[] items = null;
        private DialogInterface.OnClickListener itemListener = null;

        public ItemsAdapter(String[] items) {
            this.items = items;
        }

        public ItemHolder createHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_string, parent, false));
        }

        public void setItemListener(DialogInterface.OnClickListener itemListener) {
            this.itemListener = itemListener;
        }

        public void bindHolder(ItemHolder checkedHolder, int position) {
            checkedHolder.textView.setText(items[position]);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ItemHolder) holder, position);
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            CheckedTextView textView = null;

            public ItemHolder(View itemView) {
                super(itemView);
                textView = (CheckedTextView) itemView.findViewById(android.R.id.text1);
                // Long entries are cut at four lines, with 16 dp of padding above and below.
                textView.setMaxLines(4);
                int tbPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f,
                        Resources.getSystem().getDisplayMetrics());
                textView.setPadding(0, tbPadding, 0, tbPadding);
                textView.setCheckMarkDrawable(R.drawable.selector_item_check);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            // which is the row's layout position, e.g. 2 for the third string.
                            itemListener.onClick(IosDialog.this, getLayoutPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Single-choice list that keeps at most one checked row; -1 means none is checked.
     */
    private class SingleChoiceAdapter extends RecyclerView.Adapter {
        private String[] items = null;
        private DialogInterface.OnClickListener listener = null;
        private int checkedPosition = -1;

        public SingleChoiceAdapter(String[] items) {
            this.items = items;
        }

        public ChoiceHolder createHolder(ViewGroup parent, int viewType) {
            return new ChoiceHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_string, parent, false));
        }

        public void setCheckedPosition(int checkedPosition) {
            // Both the old and the new row are rebound, e.g. moving from 2 to 5 refreshes rows 2
            // and 5; negative positions are skipped.
            int oldPosition = this.checkedPosition;
            this.checkedPosition = checkedPosition;
            if (oldPosition >= 0)
                notifyItemChanged(oldPosition);
            if (this.checkedPosition >= 0)
                notifyItemChanged(this.checkedPosition);
        }

        public void setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }

        public void bindHolder(ChoiceHolder checkedHolder, int position) {
            checkedHolder.textView.setText(items[position]);
            // The checked state comes only from checkedPosition, so recycled rows always reflect
            // the current choice.
            checkedHolder.textView.setChecked(checkedPosition == position);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ChoiceHolder) holder, position);
        }

        class ChoiceHolder extends RecyclerView.ViewHolder {
            CheckedTextView textView = null;

            public ChoiceHolder(View itemView) {
                super(itemView);
                textView = (CheckedTextView) itemView.findViewById(android.R.id.text1);
                int tbPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f,
                        Resources.getSystem().getDisplayMetrics());
                textView.setPadding(0, tbPadding, 0, tbPadding);
                textView.setCheckMarkDrawable(R.drawable.selector_item_check);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is marked checked before the listener runs, so the listener sees
                        // the new selection; the dialog stays open.
                        setCheckedPosition(getLayoutPosition());
                        if (listener != null) {
                            listener.onClick(IosDialog.this, getLayoutPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * 构造IosDialog的构造器，通过建造者模式，调用IosDialogBuilder的方法，使用Dialog的实类；
     */
    public static class IosDialogBuilder {
        private Context context = null;
        private Pair<String, DialogInterface.OnClickListener> negativeButton = null;
        private Pair<String, DialogInterface.OnClickListener> positiveButton = null;
        private Pair<String, DialogInterface.OnClickListener> neutralButton = null;
        private String message = null;
        private String title = null;
        /**
         * Holds the initially checked index and the listener for choice clicks; it is non-null
         * only after setSingleChoiceItems.
         */
        private Pair<Integer, DialogInterface.OnClickListener> checkedItem = null;
        private View customView = null;
        /**
         * Defaults to true; populate passes it to setCancelable.
         */
        private boolean cancelable = true;
        private String[] listItems = null;
        private DialogInterface.OnClickListener listItemListener = null;

        public IosDialogBuilder(Context context) {
            this.context = context;
        }

        public IosDialogBuilder setTitle(@StringRes int title) {
            return setTitle(context.getString(title));
        }

        public IosDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IosDialogBuilder setSingleChoiceItems(@ArrayRes int items, int checkedItem, DialogInterface.OnClickListener listener) {
            // Loads the string array resource. The RecyclerView built below becomes the custom
            // view, replacing any earlier one.
            listItems = context.getResources().getStringArray(items);
            this.checkedItem = new Pair<Integer, DialogInterface.OnClickListener>(checkedItem, listener);
            RecyclerView rv = new RecyclerView(context);
            rv.setLayoutManager(new LinearLayoutManager(context));
            // Vertical divider list with no divider after the last entry.
            rv.addItemDecoration(new VoteItemDecoration(context, R.drawable.shape_divider_no_padding, false, false));
            customView = rv;
            return this;
        }

        public IosDialogBuilder setCustomView(View view) {
            this.customView = view;
            // Clearing the list fields makes populate add this view as plain content, without
            // attaching an adapter.
            this.listItems = null;
            this.checkedItem = null;
            return this;
        }

        public IosDialogBuilder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public IosDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButton = new Pair<String, DialogInterface.OnClickListener>(text, listener);
            return this;
        }

        public IosDialogBuilder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public IosDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButton = new Pair<String, DialogInterface.OnClickListener>(text, listener);
            return this;
        }

        public IosDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public IosDialog create() {
            // The dialog keeps this builder object itself, so builder changes made before the
            // dialog is first created on screen still take effect.
            IosDialog iosDialog = new IosDialog(context);
            iosDialog.setBuilder(this);
            return iosDialog;
        }

        public void show() {
            create().show();
        }
    }

}
