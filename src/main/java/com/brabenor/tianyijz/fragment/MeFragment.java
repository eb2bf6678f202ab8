/*
 * Shows the personal page. It inflates its layout, lets ButterKnife fill the annotated view fields
 * and attach the click handler, hides the back arrow, sets the page title and prints the app's
 * version name. Three of the four clickable rows open another screen, and the fourth only shows a
 * short toast. The context saved on attach is used for the version lookup and the Intents, so it
 * must be set before onCreateView runs. The binding made there is released in onDestroyView.
 */
package com.brabenor.tianyijz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.brabenor.tianyijz.R;
import com.brabenor.tianyijz.activity.AboutMeActivity;
import com.brabenor.tianyijz.activity.HelpActivity;
import com.brabenor.tianyijz.activity.YjfkActivity;

public class MeFragment extends Fragment {

    @BindView(R.id.user_iv)
    ImageView userIv;
    @BindView(R.id.yqhy_btn)
    RelativeLayout yqhyBtn;
    @BindView(R.id.bzzx_btn)
    RelativeLayout bzzxBtn;
    @BindView(R.id.jcgx_btn)
    RelativeLayout jcgxBtn;
    @BindView(R.id.gywm_btn)
    RelativeLayout gywmBtn;
    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Set in onCreateView and used once in onDestroyView. Calling unbind on it a second time
     * throws.
     */
    Unbinder unbinder;
    Context mContext;

    @Override
    public void onAttach(Context context) {
        // The host activity becomes the context for the Intents in onViewClicked and for the
        // version lookup in onCreateView.
        mContext = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_frg_layout, null);
        // The title, version and click fields are null until this bind returns, so every line that
        // touches them must come after it.
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleName.setText("我的");
        appVersion.setText("当前版本:" + AppUtils.getAppVersionName(mContext));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the view fields and click listeners while the fragment object may still be
        // alive. Code that reads those fields after this point finds null.
        unbinder.unbind();
    }

    @OnClick({R.id.yqhy_btn, R.id.bzzx_btn, R.id.jcgx_btn, R.id.gywm_btn})
    public void onViewClicked(View view) {
        // The switch receives the clicked view's id. An id outside these four cases matches no
        // branch and does nothing.
        switch (view.getId()) {
            case R.id.yqhy_btn:
                startActivity(new Intent(mContext, YjfkActivity.class));
                break;
            case R.id.bzzx_btn:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.jcgx_btn:
                ToastUtils.showShortToast("已是最新版本");
                break;
            case R.id.gywm_btn:
                startActivity(new Intent(mContext, AboutMeActivity.class));
                break;
        }
    }
}
