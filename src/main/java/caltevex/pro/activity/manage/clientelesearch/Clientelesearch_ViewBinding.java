/*
 * Binds a Clientelesearch screen's search edit text, result list and text into its fields once the
 * title-bar superclass has bound its part. It hooks iv_back and tv_function to onClick without
 * giving them fields. unbind runs in reverse: it nulls the three fields, detaches both listeners
 * and then calls the superclass unbind. A second call throws.
 */
package caltevex.pro.activity.manage.clientelesearch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for Clientelesearch, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to Clientelesearch.onClick.
 */
public class Clientelesearch_ViewBinding extends TitleBarActivity_ViewBinding {
  private Clientelesearch target;

  /**
   * Kept only for unbind, since the activity has no fields for these two views.
   */
  private View ivBackView;
  private View tvFunctionView;

  @UiThread
  public Clientelesearch_ViewBinding(Clientelesearch target) {
    // Looks ids up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Clientelesearch_ViewBinding(final Clientelesearch target, View source) {
    // The superclass binds before this class does, and super.unbind runs after it.
    super(target, source);

    this.target = target;

    View view;
    target.familySearchEdittext = Utils.findRequiredViewAsType(source, R.id.family_search_edittext, "field 'familySearchEdittext'", EditText.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", LQRRecyclerView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    // The description names only the method because no field is bound; findRequiredView throws if
    // iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Clientelesearch target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familySearchEdittext = null;
    target.searchList = null;
    target.searchText = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;

    // The superclass is unbound last, after this class's own cleanup.
    super.unbind();
  }
}
