/*
 * Shared adapter for the news lists: each row shows a title and a picture loaded from the server.
 * It reports taps through the listener by position. The caller supplies the data list and the
 * listener.
 */
package com.brabenor.tianyijz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabenor.tianyijz.R;
import com.brabenor.tianyijz.bean.HomeListBean;
import com.brabenor.tianyijz.net.OnItemCilckListener;
import com.brabenor.tianyijz.net.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

// 三个资讯列表共用的适配器:一行显示图片和标题
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    Context mContext;
    /**
     * Starts empty so getItemCount returns 0 until setData is called.
     */
    List<HomeListBean.DataBean> data = new ArrayList<>();
    OnItemCilckListener listener;

    public NewsListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up after the next notify.
     */
    public void setData(List<HomeListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemCilckListener(OnItemCilckListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HomeListBean.DataBean bean = data.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The picture value is appended straight to the base URL. For example, "img/a.jpg" becomes
        // BASE_URL + "img/a.jpg". If loading fails, the error banner image is shown.
        Glide.with(mContext).load(RetrofitHelper.BASE_URL + bean.getPicture())
                .error(R.mipmap.error_banner)
                .into(holder.ivPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it reflects where the row
                // sits now. With no listener set, taps do nothing.
                if (listener != null) {
                    listener.setOnItemCilckListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
