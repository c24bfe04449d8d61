/*
 * Looks up ListeningActivity's views by id, stores them in its fields, and sends clicks on back_iv
 * and shade_bg to onViewClicked through debouncing listeners. unbind undoes all of this, clearing
 * the fields and detaching the two click listeners.
 */
package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class ListeningActivity_ViewBinding implements Unbinder {
  private ListeningActivity target;

  /**
   * Holds the back_iv view so unbind can remove its click listener.
   */
  private View view7f0800cb;

  /**
   * Holds the shade_bg view so unbind can remove its click listener.
   */
  private View view7f080514;

  public ListeningActivity_ViewBinding(ListeningActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningActivity_ViewBinding(final ListeningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.listeningNameTv = Utils.findRequiredViewAsType(source, R.id.listening_name_tv, "field 'listeningNameTv'", TextView.class);
    target.baseVideoView = Utils.findRequiredViewAsType(source, R.id.baseVideoView, "field 'baseVideoView'", BaseVideoView.class);
    view = Utils.findRequiredView(source, R.id.shade_bg, "field 'shadeBg' and method 'onViewClicked'");
    target.shadeBg = view;
    view7f080514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.videoNameTv = null;
    target.listeningNameTv = null;
    target.baseVideoView = null;
    target.shadeBg = null;

    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f080514.setOnClickListener(null);
    view7f080514 = null;
  }
}
