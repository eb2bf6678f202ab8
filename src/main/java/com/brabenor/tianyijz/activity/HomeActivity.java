/*
 * Recommended-news screen: it sets up a vertical list with dividers, fetches one page of news from
 * the server, and opens the detail screen when a row is tapped. The activity's data list is the
 * same object the adapter displays. The request adds parsed items to that list and then hands the
 * list to the adapter. The click handler reads the tapped item's details from the same list by
 * position.
 */
package com.brabenor.tianyijz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.brabenor.tianyijz.R;
import com.brabenor.tianyijz.adapter.HomeListAdapter;
import com.brabenor.tianyijz.bean.HomeListBean;
import com.brabenor.tianyijz.net.MyCallBack;
import com.brabenor.tianyijz.net.OnItemCilckListener;
import com.brabenor.tianyijz.net.RetrofitHelper;
import com.brabenor.tianyijz.net.RetrofitService;

import java.util.ArrayList;
import java.util.List;

// 推荐
public class HomeActivity extends BaseActivity {
    HomeListAdapter adapter;
    List<HomeListBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initTitle(R.string.tui_jian);
        RecyclerView rv = findViewById(R.id.rv);
        adapter = new HomeListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemCilckListener(new OnItemCilckListener() {
            @Override
            public void setOnItemCilckListener(int position) {
                Intent intent = new Intent(HomeActivity.this, NewsDetialsActivity.class);
                // The detail screen reads this "txt" key, so the two names must match.
                intent.putExtra("txt", data.get(position).getDetails());
                startActivity(intent);
            }
        });
        // Builds the query news?type=4&page=1&size=15&appId=3, which asks for the first page of up
        // to 15 items. The callback runs on the main thread, so it can touch the adapter directly.
        RetrofitHelper.getInstance().create(RetrofitService.class)
                .homeList("4", "1", "15", "3")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // Gson fills HomeListBean from the JSON by field name. setData then passes
                        // the same list to the adapter and redraws it.
                        data.addAll(new Gson().fromJson(s, HomeListBean.class).getData());
                        adapter.setData(data);
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
    }
}
