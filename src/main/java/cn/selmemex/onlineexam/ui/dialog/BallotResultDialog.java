/*
 * Shows a result dialog with a total count and a list of question numbers; back presses do not
 * close it, and its OK button dismisses it and then notifies the listener.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;

import java.util.ArrayList;
import java.util.List;

public class BallotResultDialog  extends Dialog {
    private static final String TAG = TwoBtnDialog.class.getSimpleName();
    @BindView(R.id.ballot_count_tv)
    TextView ballotCountTv;
    @BindView(R.id.ballot_detail_tv)
    TextView ballotDetailTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    private Context context;
    private OnDialogClickListener onDialogClickListener;
    private int totalCount;
    /**
     * Own copy of the caller's list, so later changes to that list do not alter the text.
     */
    private List<Integer> questSortList = new ArrayList<>();


    /**
     * A null questionSortList is treated as empty.
     */
    public BallotResultDialog(Context context, int totalCount, List<Integer> questionSortList, int theme, OnDialogClickListener onDialogClickListener) {
        super(context, theme);
        this.context = context;
        this.totalCount = totalCount;
        this.questSortList.clear();
        if (questionSortList != null) {
            this.questSortList.addAll(questionSortList);
        }
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_ballot_result, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        ButterKnife.bind(this);
        ballotCountTv.setText(" " + totalCount + " ");
        String questionSort = "";
        // Joins the numbers with 、 and then strips the trailing separator: [3, 5, 8] becomes
        // "3、5、8、" and then "3、5、8". An empty list leaves questionSort empty, so the detail shows
        // its fixed text with no numbers in it.
        if (questSortList != null && questSortList.size() > 0) {
            for (Integer i : questSortList) {
                questionSort += i + "、";
            }
            if (!TextUtils.isEmpty(questionSort))
                questionSort = questionSort.substring(0, questionSort.length() - 1);
        }
        ballotDetailTv.setText("题，分别为第"+questionSort + "题");
        setCancelable(false);
    }


    @OnClick(R.id.ok_tv)
    public void onClick(View view) {
        if (view.getId() == R.id.ok_tv) {
            // Dismisses before notifying, so the listener runs with the dialog already closing.
            dismiss();
            if (onDialogClickListener != null){
                onDialogClickListener.onOkClick();
            }

        }
    }

    public interface OnDialogClickListener {
        void onOkClick();
    }
}
