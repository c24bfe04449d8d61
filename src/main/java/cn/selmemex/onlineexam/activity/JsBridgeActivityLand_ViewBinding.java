package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binds the views of JsBridgeActivityLand's layout into its fields. No listeners are attached, so
 * unbind only clears fields.
 */
public class JsBridgeActivityLand_ViewBinding implements Unbinder {
  private JsBridgeActivityLand target;

  public JsBridgeActivityLand_ViewBinding(JsBridgeActivityLand target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JsBridgeActivityLand_ViewBinding(JsBridgeActivityLand target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.contentParentLl = Utils.findRequiredViewAsType(source, R.id.content_parent_ll, "field 'contentParentLl'", LinearLayout.class);
    target.fullscreenCustomContent = Utils.findRequiredViewAsType(source, R.id.fullscreen_custom_content, "field 'fullscreenCustomContent'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    JsBridgeActivityLand target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentParentLl = null;
    target.fullscreenCustomContent = null;
    target.webView = null;
  }
}
