/*
 * Binds the activity_js_bridge_land layout: a LinearLayout root containing a LinearLayout, a
 * FrameLayout and a BridgeWebView from the jsbridge library. inflate builds the tree and gives it
 * to bind. bind looks up the three children by id and returns a binding only when all exist,
 * otherwise throwing a NullPointerException naming the first missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityJsBridgeLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentParentLl;

  @NonNull
  public final FrameLayout fullscreenCustomContent;

  /**
   * Must be a BridgeWebView or a subclass, since bind assigns the lookup result to this type and a
   * mismatch throws a ClassCastException.
   */
  @NonNull
  public final BridgeWebView webView;

  private ActivityJsBridgeLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentParentLl, @NonNull FrameLayout fullscreenCustomContent,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.contentParentLl = contentParentLl;
    this.fullscreenCustomContent = fullscreenCustomContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsBridgeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsBridgeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind sees the same root in both
    // cases. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_js_bridge_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsBridgeLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_parent_ll;
      LinearLayout contentParentLl = rootView.findViewById(id);
      if (contentParentLl == null) {
        break missingId;
      }

      id = R.id.fullscreen_custom_content;
      FrameLayout fullscreenCustomContent = rootView.findViewById(id);
      if (fullscreenCustomContent == null) {
        break missingId;
      }

      // This id is webView, unlike the snake_case ids before it; a missing view here is reported
      // under that name.
      id = R.id.webView;
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All three children were found; the cast requires the layout's root to be a LinearLayout.
      return new ActivityJsBridgeLandBinding((LinearLayout) rootView, contentParentLl,
          fullscreenCustomContent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
