/*
 * Binds a MeFragment to its layout. The constructor finds eight views by id and stores them in the
 * fragment's fields. It also wires four of those views to the fragment's onViewClicked through
 * debouncing click listeners. It keeps its own reference to each of the four clickable views, so
 * unbind can still detach their listeners after clearing the fragment's fields. Each binding is
 * used once: after unbind, target is null and a second call throws.
 */
package com.brabenor.tianyijz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenor.tianyijz.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These references are separate from the fragment's fields, which unbind nulls first. That
   * separation is what lets unbind still reach each view to remove its listener.
   */
  private View yqhyBtnView;
  private View bzzxBtnView;
  private View jcgxBtnView;
  private View gywmBtnView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
    View view;
    // The local view is reused for each clickable row in the same order: find it, cast it into the
    // field, remember it, then attach the listener. A missing id or wrong type throws before any
    // listener is set.
    view = Utils.findRequiredView(source, R.id.yqhy_btn, "field 'yqhyBtn' and method 'onViewClicked'");
    target.yqhyBtn = Utils.castView(view, R.id.yqhy_btn, "field 'yqhyBtn'", RelativeLayout.class);
    yqhyBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // activities. It passes the clicked view on, so the single fragment method can tell the four
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bzzx_btn, "field 'bzzxBtn' and method 'onViewClicked'");
    target.bzzxBtn = Utils.castView(view, R.id.bzzx_btn, "field 'bzzxBtn'", RelativeLayout.class);
    bzzxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jcgx_btn, "field 'jcgxBtn' and method 'onViewClicked'");
    target.jcgxBtn = Utils.castView(view, R.id.jcgx_btn, "field 'jcgxBtn'", RelativeLayout.class);
    jcgxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm_btn, "field 'gywmBtn' and method 'onViewClicked'");
    target.gywmBtn = Utils.castView(view, R.id.gywm_btn, "field 'gywmBtn'", RelativeLayout.class);
    gywmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Checking target first rejects a second unbind, because the view references below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.userIv = null;
    target.yqhyBtn = null;
    target.bzzxBtn = null;
    target.jcgxBtn = null;
    target.gywmBtn = null;
    target.appVersion = null;

    // Each anonymous listener holds target. Removing the listeners keeps the old views from
    // keeping the fragment reachable.
    yqhyBtnView.setOnClickListener(null);
    yqhyBtnView = null;
    bzzxBtnView.setOnClickListener(null);
    bzzxBtnView = null;
    jcgxBtnView.setOnClickListener(null);
    jcgxBtnView = null;
    gywmBtnView.setOnClickListener(null);
    gywmBtnView = null;
  }
}
