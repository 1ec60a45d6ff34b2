/*
 * Draws a sideways-scrolling row of advert pictures inside one home list item. The holder owns a
 * single PicAdapter and hands it each new list in bind; each PicItemHolder loads its advert's
 * cover with Glide and, when tapped, starts the intent the advert provides.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Adver;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home row of advert pictures (advert type 5), scrolled sideways; a tap opens the advert's page.
 */
public class HomePicHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final PicAdapter adapter = new PicAdapter();

    public HomePicHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pic, parent, false));
        ButterKnife.bind(this, itemView);
        // The layout manager and adapter are set once here; later binds only swap the adapter's
        // data.
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void bind(TenantHomeFragmentPresenter.PicList picList) {
        // The picture list is handed straight to the adapter, which takes it as its list of
        // adverts.
        adapter.setPics(picList);
    }

    static class PicAdapter extends RecyclerView.Adapter<PicItemHolder> {

        private List<Adver> pics = new ArrayList<>();

        void setPics(List<Adver> pics) {
            // A null list shows nothing; a given list is held, not copied, so later changes to it
            // show only after another notify.
            this.pics = pics == null ? new ArrayList<Adver>() : pics;
            notifyDataSetChanged();
        }

        @Override
        public PicItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PicItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pic_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PicItemHolder holder, int position) {
            holder.bind(pics.get(position));
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }

    /**
     * One picture of the row.
     */
    static class PicItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ric_pic)
        RoundImageView ricPic;

        private Adver adver;

        PicItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once; onClick reads whatever advert the last bind stored.
            ricPic.setOnClickListener(this);
        }

        void bind(Adver adver) {
            this.adver = adver;
            // The cover address goes through toAbsoluteUrl first; the placeholder shows while
            // loading and the error drawable if loading fails.
            Glide.with(itemView.getContext())
                    .load(RegexUtil.toAbsoluteUrl(adver.getAppCover()))
                    .placeholder(R.drawable.ic_rectangle_default)
                    .error(R.drawable.ic_rectangle_error)
                    .into(ricPic);
        }

        @Override
        public void onClick(View v) {
            // A holder not yet bound has no advert, so a tap does nothing.
            if (adver == null) {
                return;
            }
            Context context = v.getContext();
            Intent intent = adver.getDetailIntent(context);
            // getDetailIntent may give no intent, and then nothing is started.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
