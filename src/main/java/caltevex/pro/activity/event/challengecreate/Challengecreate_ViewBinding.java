/*
 * ButterKnife binding for Challengecreate: finds each required view in the source layout, casts it
 * into the activity's fields, and attaches debouncing click listeners on the member-count, create
 * and back views that all call onClick. The superclass binding runs first. unbind reverses this by
 * clearing fields and listeners, and may run only once.
 */
package caltevex.pro.activity.event.challengecreate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class Challengecreate_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private Challengecreate target;

  private View viewCreateChallengeBtClient;

  private View viewCreateChallengeBtCreate;

  private View viewIvBack;

  @UiThread
  public Challengecreate_ViewBinding(Challengecreate target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Challengecreate_ViewBinding(final Challengecreate target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.create_challenge_bt_client, "field 'createChallengeBtClient' and method 'onClick'");
    target.createChallengeBtClient = Utils.castView(view, R.id.create_challenge_bt_client, "field 'createChallengeBtClient'", Button.class);
    viewCreateChallengeBtClient = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createChallengeEdittextContent = Utils.findRequiredViewAsType(source, R.id.create_challenge_edittext_content, "field 'createChallengeEdittextContent'", EditText.class);
    target.createChallengePiclist = Utils.findRequiredViewAsType(source, R.id.create_challenge_piclist, "field 'createChallengePiclist'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_challenge_bt_create, "field 'createChallengeBtCreate' and method 'onClick'");
    target.createChallengeBtCreate = Utils.castView(view, R.id.create_challenge_bt_create, "field 'createChallengeBtCreate'", Button.class);
    viewCreateChallengeBtCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createChallengeTarget = Utils.findRequiredViewAsType(source, R.id.create_challenge_target, "field 'createChallengeTarget'", TextView.class);
    target.createChallengeCycle = Utils.findRequiredViewAsType(source, R.id.create_challenge_cycle, "field 'createChallengeCycle'", TextView.class);
    // The back icon has no field in this activity; only its view is kept so unbind can remove the
    // listener.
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
    Challengecreate target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createChallengeBtClient = null;
    target.createChallengeEdittextContent = null;
    target.createChallengePiclist = null;
    target.createChallengeBtCreate = null;
    target.createChallengeTarget = null;
    target.createChallengeCycle = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewCreateChallengeBtCreate.setOnClickListener(null);
    viewCreateChallengeBtCreate = null;
    viewCreateChallengeBtClient.setOnClickListener(null);
    viewCreateChallengeBtClient = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
