/*
 * Shows one DirectMessage in a swipeable row with an avatar, a nickname, tag-stripped text and a
 * status marker, and turns each tap into EventBus events for MineDirectMessageFragment. The
 * constructor forwards ScrollViewLayout open and close events to that fragment. bind stores the
 * message that the delete, set-read and row handlers read. Each handler posts a CurrentItemData
 * built from the message id, a 0 or 1 flag, the adapter position and a boolean. The row tap also
 * posts an Intent for DirectMessageDetailActivity instead of starting that activity here.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.DirectMessage;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;
import com.galdarix.haierdiy.raphael.ui.directmessage.detail.DirectMessageDetailActivity;
import com.galdarix.haierdiy.raphael.ui.directmessage.list.MineDirectMessageFragment;

import java.util.regex.Pattern;

public class MineDirectMessageHolder extends BaseHolder {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.scrollview_layout)
    ScrollViewLayout scrollViewLayout;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_set_read)
    Button btnSetRead;
    @BindView(R.id.ric_user)
    RoundImageView ricUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private DirectMessage directMessage;
    private Context context;

    public MineDirectMessageHolder(ViewGroup view) {
        // scrollViewLayout is used right after this call, so BaseHolder's constructor must leave
        // the annotated views bound.
        super(view, R.layout.item_mine_direct_message_view);
        context = view.getContext();
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {
            @Override
            public void onClose(ScrollViewLayout layout) {
                BusEvent busEvent = new BusEvent(layout, MineDirectMessageFragment.class);
                EventBus.getInstance().post(busEvent);
            }

            @Override
            public void onOpen(ScrollViewLayout layout) {
                BusEvent busEvent = new BusEvent(layout, MineDirectMessageFragment.class);
                EventBus.getInstance().post(busEvent);
            }
        });
    }

    /**
     * Turns HTML into plain text in a fixed order: script and style blocks are removed along with
     * their contents, img tags become a text label, and then any other tag is dropped. The img
     * step must come before the generic tag pattern, which would otherwise delete images without
     * leaving a trace. Every pattern ignores case, so <SCRIPT> is matched as well.
     */
    public static String stripHtml(String content) {
        // 过滤html标签
        String textStr = "";
        java.util.regex.Pattern p_script;
        java.util.regex.Matcher m_script;
        java.util.regex.Pattern p_style;
        java.util.regex.Matcher m_style;
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;

        java.util.regex.Pattern p_img;
        java.util.regex.Matcher m_img;

        // Any exception, including the one a null content raises when the matcher is created, is
        // printed to stderr and leaves textStr empty, so the method then returns an empty string.
        try {
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; // 定义script的正则表达式{或<script[^>]*?>[\\s\\S]*?<\\/script>
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; // 定义style的正则表达式{或<style[^>]*?>[\\s\\S]*?<\\/style>
            String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
            String regEx_img = "<img[^>]+>"; // 定义img标签的正则表达式

            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(content);
            content = m_script.replaceAll(""); // 过滤script标签

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(content);
            content = m_style.replaceAll(""); // 过滤style标签

            p_img = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
            m_img = p_img.matcher(content);
            content = m_img.replaceAll("[图片]"); // 过滤img标签

            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(content);
            textStr = m_html.replaceAll(""); // 过滤html标签

        } catch (Exception e) {
            System.err.println("Html2Text: " + e.getMessage());
        }
        // 替换空行
        textStr = textStr.replaceAll("[\\ ]+", " ").replaceAll("(?m)^\\s*$(\\n|\\r\\n)", "").replaceAll("&nbsp;", "").trim();
        // Before this return, runs of spaces are collapsed to one, whitespace-only lines are
        // removed with their line break, and &nbsp; entities are deleted, in that order. So "a
        // &nbsp; b" ends as "a  b" with two spaces, because the entities are removed after the
        // spaces are collapsed.
        return textStr;

    }

    public void bind(DirectMessage directMessage) {
        this.directMessage = directMessage;
        ImageLoader.load(itemView.getContext(), RegexUtil.toAbsoluteUrl(directMessage.getHeadImg()), R.drawable.ic_default_user, ricUser);
        tvUserName.setText(directMessage.getNickname());
        tvContent.setText(stripHtml(directMessage.getContent()));
        // Status 1 shows tvStatus; every other value hides it.
        tvStatus.setVisibility(directMessage.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_delete)
    void btnDeleteClicked() {
        // Posts flag 0 with false. getAdapterPosition can return RecyclerView.NO_POSITION (-1)
        // while the adapter has pending changes.
        BusEvent busEvent = new BusEvent(new MineDirectMessageFragment.CurrentItemData(directMessage.getId(), 0, getAdapterPosition(), false), MineDirectMessageFragment.class);
        EventBus.getInstance().post(busEvent);
    }

    @OnClick(R.id.btn_set_read)
    void btnSetReadClicked() {
        // Same payload as delete, but with flag 1.
        BusEvent busEvent = new BusEvent(new MineDirectMessageFragment.CurrentItemData(directMessage.getId(), 1, getAdapterPosition(), false), MineDirectMessageFragment.class);
        EventBus.getInstance().post(busEvent);
    }

    @OnClick(R.id.rl_root)
    void rlRootClicked() {
        // Posts flag 1 with true, then a second event that carries the detail Intent, in that
        // order. The holder never starts the activity itself, so launching it is left to whoever
        // receives the Intent.
        BusEvent busEvent = new BusEvent(new MineDirectMessageFragment.CurrentItemData(directMessage.getId(), 1, getAdapterPosition(), true), MineDirectMessageFragment.class);
        EventBus.getInstance().post(busEvent);

        Intent intent = DirectMessageDetailActivity.createIntent(itemView.getContext(),directMessage);
        BusEvent busEvent1 = new BusEvent(intent, MineDirectMessageFragment.class);
        EventBus.getInstance().post(busEvent1);
    }


}
