/*
 * Compound view for one question cell in the scoring panel: it inflates its own layout, then shows
 * either a score text or a right, wrong or unjudged mark image.
 */
package cn.selmemex.onlineexam.ui.view.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmemex.onlineexam.R;

public class MarkScoreItemView extends LinearLayout {

	private TextView questIndexTv;
	private TextView questScoreTv;
	private ImageView questBlankIv;

	public MarkScoreItemView(Context context) {
		super(context);
		init(context);
	}

	public MarkScoreItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Every constructor runs this, so the three child views are non-null before any setter is
	 * called.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_mark_score_item, this);

		questIndexTv = (TextView) findViewById(R.id.quest_index_tv);
		questScoreTv = (TextView) findViewById(R.id.quest_score_tv);
		questBlankIv = (ImageView) findViewById(R.id.quest_blank_score_iv);
	}

	public void setQuestIndex(String index) {
		questIndexTv.setText(index);
	}

	/**
	 * Shows the score text and hides the mark image, the reverse of setQuestBlank, so only one of
	 * the two is visible at a time.
	 */
	public void setQuestScore(String score, int color) {
		questScoreTv.setVisibility(VISIBLE);
		questScoreTv.setText(score);
		questScoreTv.setTextColor(color);
		questBlankIv.setVisibility(GONE);
	}

	// 1: 正确, 2: 错误, 其他: 未判
	public void setQuestBlank(int flag) {
		questScoreTv.setVisibility(GONE);
		questBlankIv.setVisibility(VISIBLE);
		if (flag == 1) {
			questBlankIv.setImageResource(R.mipmap.blank_right);
		} else if (flag == 2) {
			questBlankIv.setImageResource(R.mipmap.blank_wrong);
		} else {
			questBlankIv.setImageResource(R.mipmap.blank_right_gray);
		}

	}

	/**
	 * Swaps the background image to show the selected or normal state.
	 */
	@Override
	public void setSelected(boolean selected) {
		if (selected) {
			setBackgroundResource(R.mipmap.mark_score_bg_selected_png);
		} else {
			setBackgroundResource(R.mipmap.mark_score_bg_normal_png);
		}
	}

	/**
	 * An index set and read by callers; this class only stores it.
	 */
	private int viewIndex;

	public int getViewIndex() {
		return viewIndex;
	}

	public void setViewIndex(int viewIndex) {
		this.viewIndex = viewIndex;
	}
}
