/*
 * Shows a screen with one text view whose click shows a short toast message.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.ToastUtil;

public class DraggerViewActivity extends BaseActivity {

  @BindView(R.id.test1_tv) TextView test1Tv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dragger_view);
    ButterKnife.bind(this);
  }

  /**
   * Bound to `test1_tv`, so it fires only after `ButterKnife.bind` in `onCreate`.
   */
  @OnClick(R.id.test1_tv)
  public void onViewClicked() {
    ToastUtil.show(this, "点击");
  }
}
