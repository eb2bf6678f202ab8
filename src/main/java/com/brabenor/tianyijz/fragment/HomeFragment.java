/*
 * Builds a home screen from three independent network requests: a picture banner, a paged article
 * list and up to three promotional images. Each request is parsed with Gson into a bean. Image
 * paths and their click targets go into parallel lists, where the same index always means the same
 * picture entry. Article rows build up in `data`, which the adapter shows and whose positions map
 * clicks to a details screen; `num` is the page counter for that list. The banner and image
 * callbacks check that views are still bound before they touch the UI. The shortcut labels cast
 * the host activity to MainActivity to switch its tabs.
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
import android.util.Log;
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
import com.brabenor.tianyijz.MainActivity;
import com.brabenor.tianyijz.R;
import com.brabenor.tianyijz.activity.HomeActivity;
import com.brabenor.tianyijz.activity.NewsDetialsActivity;
import com.brabenor.tianyijz.adapter.HomeListAdapter;
import com.brabenor.tianyijz.bean.HomeBannerBean;
import com.brabenor.tianyijz.bean.HomeImgBean;
import com.brabenor.tianyijz.bean.HomeListBean;
import com.brabenor.tianyijz.net.MyCallBack;
import com.brabenor.tianyijz.net.OnItemCilckListener;
import com.brabenor.tianyijz.net.RetrofitHelper;
import com.brabenor.tianyijz.net.RetrofitService;
import com.brabenor.tianyijz.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {


    /**
     * ButterKnife fills these fields in bind() inside onCreateView and clears them in unbind(), so
     * they are only usable while the view exists.
     */
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    Unbinder unbinder;
    Context mContext;
    HomeListAdapter adapter;
    /**
     * Paired with linkList: index i of both lists comes from the same banner picture, and the
     * banner's click position indexes linkList.
     */
    List<String> bannerList = new ArrayList<>();
    List<String> linkList = new ArrayList<>();
    /**
     * Holds the rows of every loaded page; the adapter receives this same list, and click
     * positions from the adapter index into it.
     */
    List<HomeListBean.DataBean> data = new ArrayList<>();
    /**
     * Page number sent with homeList: it is reset to 1 on create and on refresh, and goes up by
     * one for each load-more. Example: after two load-mores, num is 3 and the third page of 15
     * rows is appended.
     */
    int num = 1;

    @Override
    public void onAttach(Context context) {
        // The host activity, not the passed context, is kept; it is used for the adapter, Glide
        // and starting activities.
        mContext = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hone_frg_layout, null);
        // These listeners read imgList only when a click happens, so they can be attached before
        // getData3 has filled it.
        openFragment(view);
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleName.setText("最新");
        initFresh();
        initAdapter();
        // Fragment fields outlive its view, so data and num are reset to stop a recreated view
        // from appending page 1 onto rows from an earlier view.
        data.clear();
        num = 1;
        // The three requests run at the same time and may finish in any order; each one updates a
        // separate part of the screen.
        getData();
        getData2();
        getData3();
        return view;
    }

    private void getData3() {
        RetrofitHelper.getInstance().create(RetrofitService.class)
                .homePic(4,"3")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // Both lists are cleared on every success because initHomeImg only
                        // appends; without this, a refresh would duplicate entries.
                        if(imgList.size()!=0){
                            imgList.clear();
                        }
                        if(urlList.size()!=0){
                            urlList.clear();
                        }
                        Log.e("wangs",s);
                        HomeImgBean homeImgBean = new Gson().fromJson(s, HomeImgBean.class);
                        // If the code is not "200" or the view is gone, the lists stay empty, so
                        // the image click listeners do nothing.
                        if("200".equals(homeImgBean.getCode()) && ivImg1 != null){
                            initHomeImg(homeImgBean);
                        }
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
    }

    private void getData2() {
        // Requests page num with "15" as the page size; its rows are added to data, not swapped
        // in.
        RetrofitHelper.getInstance().create(RetrofitService.class)
                .homeList("1", String.valueOf(num), "15","3")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        HomeListBean homeListBean = new Gson().fromJson(s, HomeListBean.class);
                        // Appending is what lets load-more extend the list; a refresh clears data
                        // before asking again for page 1.
                        data.addAll(homeListBean.getData());
                        adapter.setData(data);
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
    }


    private void getData() {
        RetrofitHelper.getInstance().create(RetrofitService.class)
                .homeBanner("1","3")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // Cleared first so a repeated banner request replaces the entries instead
                        // of adding to them.
                        bannerList.clear();
                        linkList.clear();

                        HomeBannerBean bannerBean = new Gson().fromJson(s, HomeBannerBean.class);
                        for (int i = 0; i < bannerBean.getData().getPictureList().size(); i++) {
                            bannerList.add(bannerBean.getData().getPictureList().get(i).getPictureUr());
                            linkList.add(bannerBean.getData().getPictureList().get(i).getPictureSkip());
                        }

                        // The lists are still filled when the view is gone; only the banner UI
                        // update is skipped.
                        if (banner == null) {
                            return;
                        }
                        // An empty picture list hides the banner rather than showing a banner with
                        // no pages.
                        if (!bannerList.isEmpty()) {
                            banner.setVisibility(View.VISIBLE);
                            initBanner();
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
    }

    private void initFresh() {
        // Pages load only when the user pulls up, not automatically at the end of the list.
        fresh.setEnableAutoLoadMore(false);
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload is deferred by 1000 ms, while finishRefresh runs at once, so the
                // indicator closes before the new requests start.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is notified right after clearing so old rows disappear at
                        // once, and num is reset before getData2 so page 1 is fetched.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        num = 1;
                        getData();
                        getData2();
                        getData3();
                    }
                }, 1000);
                refreshlayout.finishRefresh();//传入false表示刷新失败
            }
        });
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The increment happens inside the delayed runnable, just before the
                        // request, so every pull-up asks for the next page.
                        num += 1;
                        getData2();
                    }
                }, 1000);
                refreshlayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        adapter = new HomeListAdapter(mContext);

        // Vertical scrolling is turned off for this list's layout manager, so the RecyclerView
        // itself never scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));

        // Position i indexes data, and that row's details text is passed to the details screen as
        // the "txt" extra.
        adapter.setOnItemCilckListener(new OnItemCilckListener() {
            @Override
            public void setOnItemCilckListener(int i) {
                Intent intent = new Intent(mContext,NewsDetialsActivity.class);
                intent.putExtra("txt",data.get(i).getDetails());
                startActivity(intent);
            }
        });
    }

    private void initBanner() {
        // Each page comes from one entry of bannerList, drawn by a new LocalImageHolderView;
        // setCanLoop(true) lets the pages wrap around.
        banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageHolderView();
                }
            }, bannerList).setPointViewVisible(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only links containing "http" are opened, with ACTION_VIEW on the parsed
                        // URI; any other link is ignored.
                        if (linkList.get(position).contains("http")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(linkList.get(position)));
                            intent.setAction(Intent.ACTION_VIEW);
                            mContext.startActivity(intent);
                        }
                    }
                })
                .setPageIndicator(new int[]{R.drawable.jiaobiao_noselect, R.drawable.jiaobiao_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why the async callbacks check banner and
        // ivImg1 first.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        // Auto-turning of the banner stops while the fragment is paused and restarts in onResume.
        banner.stopTurning();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Pages advance every 4000 ms; onResume runs after onCreateView, so the banner field is
        // bound here.
        banner.startTurning(4000);
        super.onResume();
    }

    /**
     * Creates one full-stretch ImageView per banner page; Glide loads BASE_URL joined with the
     * relative path, and shows error_banner on failure.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(context).load(RetrofitHelper.BASE_URL + data)
                    .error(R.mipmap.error_banner)
                    .into(imageView);
        }
    }

    /**
     * The three promotional images open the imgList entry with the same index. This happens only
     * when the list has that many entries and the entry contains "http".
     */
    public void openFragment(View view) {
        view.findViewById(R.id.iv_img1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps the click safe before getData3 finishes, or when fewer than
                // three pictures came back.
                if(imgList.size()>0){
                    if (imgList.get(0).contains("http")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(imgList.get(0)));
                        intent.setAction(Intent.ACTION_VIEW);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        view.findViewById(R.id.iv_img2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imgList.size()>1) {
                    if (imgList.get(1).contains("http")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(imgList.get(1)));
                        intent.setAction(Intent.ACTION_VIEW);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        view.findViewById(R.id.iv_img3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imgList.size()>2) {
                    if (imgList.get(2).contains("http")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(imgList.get(2)));
                        intent.setAction(Intent.ACTION_VIEW);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // Opens HomeActivity directly, while the three labels below switch tabs 1, 2 and 3 of the
        // host MainActivity's navigation bar.
        view.findViewById(R.id.tv_tui_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, HomeActivity.class));
            }
        });
        view.findViewById(R.id.tv_jing_xuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getNavigationBar().selectTab(1);
            }
        });
        view.findViewById(R.id.tv_gong_lv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getNavigationBar().selectTab(2);
            }
        });
        view.findViewById(R.id.tv_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getNavigationBar().selectTab(3);
            }
        });

    }

    /**
     * imgList holds the click targets (pictureSkip) and urlList holds the image paths (pictureUr);
     * an index means the same picture entry in both.
     */
    List<String> imgList = new ArrayList<>();
    List<String> urlList = new ArrayList<>();

    /**
     * Appends to both lists, so the caller must clear them first; images are then loaded according
     * to how many entries came back.
     */
    public void initHomeImg(HomeImgBean homeImgBean) {
        for (int i = 0; i < homeImgBean.getData().getPictureList().size(); i++) {
            urlList.add(homeImgBean.getData().getPictureList().get(i).getPictureUr());
            imgList.add(homeImgBean.getData().getPictureList().get(i).getPictureSkip());
        }

        // Only counts 1, 2 and 3 load anything. Example: with 2 entries, ivImg1 and ivImg2 are
        // loaded and ivImg3 keeps its old content. With 0 or 4 or more entries, no image is
        // loaded.
        if (urlList.size() == 1) {
            Glide.with(mContext)
                    .load(RetrofitHelper.BASE_URL + urlList.get(0))
                    .transform(new GlideRoundTransform(mContext, 20))
                    .error(R.mipmap.error_banner)
                    .into(ivImg1);
        } else if (urlList.size() == 2) {
            Glide.with(mContext)
                    .load(RetrofitHelper.BASE_URL + urlList.get(0))
                    .transform(new GlideRoundTransform(mContext, 20))
                    .error(R.mipmap.error_banner)
                    .into(ivImg1);
            Glide.with(mContext)
                    .load(RetrofitHelper.BASE_URL + urlList.get(1))
                    .error(R.mipmap.error_banner)
                    .transform(new GlideRoundTransform(mContext, 20))
                    .into(ivImg2);
        } else if (urlList.size() == 3) {
            // Every image goes through GlideRoundTransform with 20 and falls back to error_banner,
            // the same as the branches with fewer images.
            Glide.with(mContext).load(RetrofitHelper.BASE_URL + urlList.get(0))
                    .transform(new GlideRoundTransform(mContext, 20))
                    .error(R.mipmap.error_banner)
                    .into(ivImg1);
            Glide.with(mContext)
                    .load(RetrofitHelper.BASE_URL + urlList.get(1))
                    .error(R.mipmap.error_banner)
                    .transform(new GlideRoundTransform(mContext, 20))
                    .into(ivImg2);
            Glide.with(mContext)
                    .load(RetrofitHelper.BASE_URL + urlList.get(2))
                    .error(R.mipmap.error_banner)
                    .transform(new GlideRoundTransform(mContext, 20))
                    .into(ivImg3);
        }
    }
}
