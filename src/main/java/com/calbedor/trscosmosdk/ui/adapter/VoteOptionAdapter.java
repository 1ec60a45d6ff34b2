/*
 * Keeps an editable list of vote options with one text field per row, starting with two empty
 * options and growing through addOption. Each row's text watcher writes the trimmed input back
 * into the SelectionItem at its adapter position. Because of that, getOptions returns the live
 * list as typed. validate turns on highlighting of empty hints and rebinds all rows when any
 * option title is empty.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.data.dto.SelectionItem;
import com.calbedor.trscosmosdk.ui.util.EmojiInputFilter;
import com.calbedor.trscosmosdk.ui.util.MaxLengthToastFilter;
import com.calbedor.trscosmosdk.ui.util.NewlineStripFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票选项输入列表
 */
public class VoteOptionAdapter extends RecyclerView.Adapter {
    private Context context = null;
    private List<SelectionItem> options = null;
    private boolean highlightEmpty = false;

    public VoteOptionAdapter(Context context) {
        this.context = context;
        options = new ArrayList<>();
        options.add(new SelectionItem());
        options.add(new SelectionItem());
    }

    /**
     * Inflates the row layout. The holder constructor installs the input filters and the text
     * watcher that syncs edits into options.
     */
    public VoteInputHolder createHolder(ViewGroup parent, int viewType) {
        return new VoteInputHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vote_input, parent, false));
    }

    public void addOption() {
        options.add(new SelectionItem());
        // The new option is the last element, so its position is size minus one, e.g. 2 when a
        // third option is added to two.
        notifyItemInserted(getItemCount() - 1);
    }

    public void bindOption(VoteInputHolder voteInputHolder, int position) {
        SelectionItem item = options.get(position);
        // Hints are numbered from 1, so row 0 passes 1 as the format argument.
        voteInputHolder.input.setHint(context.getString(R.string.hint_input_vote_option, (position + 1)));
        // setText fires the holder's watcher, which stores the same title back, trimmed, into the
        // item.
        voteInputHolder.input.setText(item.getSelectTitle());
        if (highlightEmpty) {
            voteInputHolder.input.setHintTextColor(
                    ContextCompat.getColor(context, R.color.colorAccentBBS));
        } else {
            voteInputHolder.input.setHintTextColor(
                    ContextCompat.getColor(context, R.color.colorHint));
        }
    }

    public boolean validate() {
        // The flag is not cleared anywhere, so once validation has run, every later bind shows
        // hints in the accent color.
        highlightEmpty = true;
        for (SelectionItem option : options) {
            if (TextUtils.isEmpty(option.getSelectTitle())) {
                // Rebinding every row applies the accent hint color to the empty fields; the loop
                // stops at the first empty title.
                notifyItemRangeChanged(0, getItemCount());
                return false;
            }
        }
        return true;
    }

    public List<SelectionItem> getOptions() {
        return options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((VoteInputHolder) holder, position);
    }

    public class VoteInputHolder extends RecyclerView.ViewHolder {
        private EditText input = null;

        public VoteInputHolder(View itemView) {
            super(itemView);
            input = (EditText) itemView.findViewById(R.id.input);
            // Filters run in array order: the emoji filter, newline stripping, then a 60-character
            // limit that shows a toast message.
            input.setFilters(new InputFilter[]{
                    new EmojiInputFilter(),
                    new NewlineStripFilter(),
                    new MaxLengthToastFilter(context,
                            context.getString(R.string.prompt_max_input_lenght, 60),
                            60)
            });
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    // getAdapterPosition maps this holder to its current option, so a recycled
                    // holder writes into whichever item it now shows.
                    options.get(getAdapterPosition()).setSelectTitle(text);
                }
            });
        }
    }
}
