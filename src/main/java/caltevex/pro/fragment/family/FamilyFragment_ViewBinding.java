/*
 * Connects FamilyFragment's annotated fields to views looked up in the inflated layout and routes
 * taps on five of them to its onClick. The constructor does the lookups and attaches the
 * listeners. unbind undoes both, after which the instance cannot be used again. Each clickable
 * view is also kept in its own field so unbind can detach its listener later.
 */
package caltevex.pro.fragment.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundLinearLayout;

public class FamilyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * cleared.
   */
  private FamilyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other four view fields
   * work the same way.
   */
  private View view2131689966;

  private View view2131689967;

  private View view2131689960;

  private View view2131689963;

  private View view2131689959;

  @UiThread
  public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvServiceFamilyTotal = Utils.findRequiredViewAsType(source, R.id.tv_service_family_total, "field 'tvServiceFamilyTotal'", TextView.class);
    target.tvServiceLastWeekGrown = Utils.findRequiredViewAsType(source, R.id.tv_service_last_week_grown, "field 'tvServiceLastWeekGrown'", TextView.class);
    target.tvServiceCustomerTotal = Utils.findRequiredViewAsType(source, R.id.tv_service_customer_total, "field 'tvServiceCustomerTotal'", TextView.class);
    target.tvServiceCustomerGrown = Utils.findRequiredViewAsType(source, R.id.tv_service_customer_grown, "field 'tvServiceCustomerGrown'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored and
    // given a listener; the description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.ll_more_than_three_days_not_up_to_standard, "field 'llMoreThanThreeDaysNotUpToStandard' and method 'onClick'");
    target.llMoreThanThreeDaysNotUpToStandard = Utils.castView(view, R.id.ll_more_than_three_days_not_up_to_standard, "field 'llMoreThanThreeDaysNotUpToStandard'", LinearLayout.class);
    view2131689966 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, and onClick tells the buttons apart by
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_less_than_two_times, "field 'llLessThanTwoTimes' and method 'onClick'");
    target.llLessThanTwoTimes = Utils.castView(view, R.id.ll_less_than_two_times, "field 'llLessThanTwoTimes'", LinearLayout.class);
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_bt_number, "field 'familyBtNumber' and method 'onClick'");
    target.familyBtNumber = Utils.castView(view, R.id.family_bt_number, "field 'familyBtNumber'", RoundLinearLayout.class);
    view2131689960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_bt_customer_number, "field 'familyBtCustomerNumber' and method 'onClick'");
    target.familyBtCustomerNumber = Utils.castView(view, R.id.family_bt_customer_number, "field 'familyBtCustomerNumber'", RoundLinearLayout.class);
    view2131689963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.familyClientTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.family_client_type_recyclerview, "field 'familyClientTypeRecyclerview'", LQRRecyclerView.class);
    target.familyEquipmentTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.family_equipment_type_recyclerview, "field 'familyEquipmentTypeRecyclerview'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.family_title_tv_right, "field 'familyTitleTvRight' and method 'onClick'");
    target.familyTitleTvRight = Utils.castView(view, R.id.family_title_tv_right, "field 'familyTitleTvRight'", TextView.class);
    view2131689959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views once the layout is released.
    target.tvServiceFamilyTotal = null;
    target.tvServiceLastWeekGrown = null;
    target.tvServiceCustomerTotal = null;
    target.tvServiceCustomerGrown = null;
    target.llMoreThanThreeDaysNotUpToStandard = null;
    target.llLessThanTwoTimes = null;
    target.familyBtNumber = null;
    target.familyBtCustomerNumber = null;
    target.familyClientTypeRecyclerview = null;
    target.familyEquipmentTypeRecyclerview = null;
    target.familyTitleTvRight = null;

    // Removing the listeners drops each view's reference back to the fragment through the captured
    // target.
    view2131689966.setOnClickListener(null);
    view2131689966 = null;
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
    view2131689960.setOnClickListener(null);
    view2131689960 = null;
    view2131689963.setOnClickListener(null);
    view2131689963 = null;
    view2131689959.setOnClickListener(null);
    view2131689959 = null;
  }
}
