/*
 * Binds ChallengeType's challenge list and challenge_type_bt button once the title-bar binding has
 * run, and forwards clicks on that button and on the back arrow to onClick. The button is kept
 * twice, as the typed field on the activity and as a plain View here, so unbind can still remove
 * its listener after the field is cleared.
 */
package caltevex.pro.activity.event.challengetype;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for ChallengeType: its views, and the clicks of its @OnClick ids sent to onClick.
 */
public class ChallengeType_ViewBinding extends TitleBarActivity_ViewBinding {
  private ChallengeType target;

  private View viewIvBack;

  private View viewChallengeTypeBt;

  @UiThread
  public ChallengeType_ViewBinding(ChallengeType target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeType_ViewBinding(final ChallengeType target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.challengeRecyclerview = Utils.findRequiredViewAsType(source, R.id.challenge_recyclerview, "field 'challengeRecyclerview'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.challenge_type_bt, "field 'challengeTypeBt' and method 'onClick'");
    // castView checks that the found view is a Button; a different view type under this id throws
    // instead of binding.
    target.challengeTypeBt = Utils.castView(view, R.id.challenge_type_bt, "field 'challengeTypeBt'", Button.class);
    viewChallengeTypeBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required here although the superclass treats iv_back as optional, so this screen's layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeRecyclerview = null;
    target.challengeTypeBt = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewChallengeTypeBt.setOnClickListener(null);
    viewChallengeTypeBt = null;

    super.unbind();
  }
}
