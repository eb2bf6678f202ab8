/*
 * Shows a titled screen with an image banner over a list of items, both fetched over the network
 * and parsed with Gson. onCreateView binds the views, wires pull-to-refresh and the list adapter,
 * then starts two requests: getData fills the banner pictures and their links, and getData2
 * appends one page of list items to data, with num as the page number. A refresh resets data and
 * num to 1 and repeats both requests, while load-more raises num and fetches only the next page.
 * Banner auto-turning is started in onResume and stopped in onPause.
 */
package com.brabenor.tianyijz.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenor.tianyijz.R;
import com.brabenor.tianyijz.activity.NewsDetialsActivity;
import com.brabenor.tianyijz.adapter.ZjzListAdapter;
import com.brabenor.tianyijz.bean.HomeBannerBean;
import com.brabenor.tianyijz.bean.HomeListBean;
import com.brabenor.tianyijz.net.MyCallBack;
import com.brabenor.tianyijz.net.OnItemCilckListener;
import com.brabenor.tianyijz.net.RetrofitHelper;
import com.brabenor.tianyijz.net.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class ZjzFragment extends Fragment {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    Unbinder unbinder;
    /**
     * Click targets for banner pages, kept index-aligned with bannerList because both are filled
     * in the same loop.
     */
    List<String> linkList=new ArrayList<>();
    Context mContext;
    ZjzListAdapter adapter;
    List<String> bannerList=new ArrayList<>();
    /**
     * Every list item loaded so far across all pages; the adapter is given this same list, and
     * item clicks index into it by position.
     */
    List<HomeListBean.DataBean> data=new ArrayList<>();
    /**
     * Page number sent with the next list request: it starts at 1 and rises by one per load-more,
     * so after two load-mores it is 3.
     */
    int num=1;
    @Override
    public void onAttach(Context context) {
        // Keeps the hosting activity as the context for the adapter, layout manager and intents;
        // onAttach runs before onCreateView, so it is set by the time initAdapter uses it.
        this.mContext= getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zjz_frg_layout, null);
        // Binding must come first because every later step uses the bound views, and unbinder is
        // what onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleName.setText("热门");
        initFresh();
        initAdapter();
        // The fragment and its fields can outlive its view, so the list and page counter are reset
        // here to avoid appending a second copy when the view is recreated.
        data.clear();
        num=1;
        // initAdapter has already run, so the list callback finds an adapter to hand the data to.
        getData();
        getData2();
        return view;
    }

    private void getData2() {
        // Requests the page given by num; each success appends its items after those already held
        // and passes the whole list to the adapter, so pages stack in the order their responses
        // arrive.
        RetrofitHelper.getInstance().create(RetrofitService.class).homeList("2",String.valueOf(num),"15","3").enqueue(new MyCallBack(){
            @Override
            public void onSuccess(String s) {
                HomeListBean homeListBean = new Gson().fromJson(s, HomeListBean.class);
                data.addAll(homeListBean.getData());
                adapter.setData(data);
            }

            @Override
            public void onFail(String s) {

            }
        });

    }

    private void getData() {
        // Fetches the banner pictures; each success rebuilds both banner lists from scratch, so a
        // refresh replaces the banner instead of adding to it.
        RetrofitHelper.getInstance().create(RetrofitService.class).homeBanner("2","3").enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String s) {
                bannerList.clear();
                linkList.clear();
                HomeBannerBean homeBannerBean = new Gson().fromJson(s, HomeBannerBean.class);
                // The picture path and the click link of the same entry are added together, so
                // position i in bannerList matches position i in linkList.
                for (int i = 0; i < homeBannerBean.getData().getPictureList().size(); i++) {
                    bannerList.add(homeBannerBean.getData().getPictureList().get(i).getPictureUr());
                    linkList.add(homeBannerBean.getData().getPictureList().get(i).getPictureSkip());
                }
                // A response can arrive after the view has been unbound; the lists are still
                // refilled, but the banner is not touched.
                if (banner == null) {
                    return;
                }
                // An empty picture list hides the banner instead of showing an empty carousel.
                if(!bannerList.isEmpty()){
                    banner.setVisibility(View.VISIBLE);
                    initBanner();
                }else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    private void initFresh() {
        // Load-more fires only on an explicit pull-up, not automatically when the bottom of the
        // list is reached.
        fresh.setEnableAutoLoadMore(false);
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload runs after a 1000 ms delay posted on the layout, while finishRefresh
                // below closes the indicator at once without waiting for the responses.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and notifying before the requests empties the list on screen,
                        // and resetting num makes the next request fetch page 1 again.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        num=1;
                        getData();
                        getData2();
                    }
                }, 1000);
                refreshlayout.finishRefresh();
            }
        });
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the list is paged and the banner is left as it is; from num 1, one
                        // load-more sends page 2 and appends its items.
                        num++;
                        getData2();
                    }
                }, 1000);
                refreshlayout.finishLoadMore();
            }
        });

    }

    private void initAdapter() {
        adapter=new ZjzListAdapter(mContext);
        // Vertical scrolling is turned off for the list itself, so it lays out its items without
        // scrolling on its own and leaves drags to the views around it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter.setOnItemCilckListener(new OnItemCilckListener() {
            @Override
            public void setOnItemCilckListener(int position) {
                // Opens the detail screen with the clicked item's details text under the key txt;
                // position indexes data, the same list the adapter was given.
                Intent intent=new Intent(mContext, NewsDetialsActivity.class);
                intent.putExtra("txt",data.get(position).getDetails());
                startActivity(intent) ;
            }
        });
    }



    /**
     * Called from the banner callback after bannerList is filled; pages are built from bannerList,
     * and clicks look up linkList at the same position.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerList)
                .setPointViewVisible(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only links containing http are opened, through ACTION_VIEW, for the
                        // system to handle; any other link makes the tap do nothing.
                        if (linkList.get(position).contains("http")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(linkList.get(position)));
                            intent.setAction(Intent.ACTION_VIEW);
                            mContext.startActivity(intent);
                        }
                    }
                })
                .setPageIndicator(new int[]{R.drawable.jiaobiao_noselect, R.drawable.jiaobiao_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which is why the banner callback checks banner
        // for null.
        unbinder.unbind();
    }

    /**
     * Builds one banner page: createView makes a single ImageView per page, and UpdateUI loads
     * pictures into that same view.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the picture to fill the whole page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The picture value is appended to RetrofitHelper.BASE_URL, so it is a path under the
            // service base; if loading fails, the error_banner image is shown.
            Glide.with(context).load(RetrofitHelper.BASE_URL + data).error(R.mipmap.error_banner).into(imageView);
        }
    }
    /**
     * Pause and resume bracket the banner's auto-turning, so it pages only while the fragment is
     * in the foreground.
     */
    @Override
    public void onPause() {
        // 停止翻页
        banner
                .stopTurning();
        super.onPause();
    }

    /**
     * Restarts turning on every resume, one page each 4000 ms.
     */
    @Override
    public void onResume() {
        // 开始翻页
        banner
                .startTurning(4000);
        super.onResume();
    }
}
