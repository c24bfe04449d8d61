/*
 * Sets up a title-less window from dialog_ballot, binds the loading image, blocks cancelling and
 * starts an endless rotation.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;

/**
 * Waiting dialog shown while a ballot (random question allocation) runs. The loading image turns
 * until the caller dismisses the dialog; the back key does not close it.
 */
public class BallotDialog extends Dialog {

    @BindView(R.id.ballot_loading_iv)
    ImageView ballotLoadingIv;

    public BallotDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_ballot, null);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        // Runs after setContentView, since ButterKnife looks views up under the window's decor
        // view.
        ButterKnife.bind(this);
        setCancelable(false);

        // Pivots at half the view's own width and height, so the image turns about its centre;
        // each full turn takes 1000 ms, at even speed from the linear interpolator.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ballotLoadingIv.startAnimation(rotate);
    }
}
