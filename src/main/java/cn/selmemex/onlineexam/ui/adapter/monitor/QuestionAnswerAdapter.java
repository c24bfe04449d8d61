/*
 * Binds one student's answer record: the student name, start and submit times formatted from
 * numeric strings, the answer duration, the client type shown as PC or APP, and a status badge.
 * Empty time or client values display "-", and rows alternate white and pale blue.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import android.graphics.Color;
import android.text.TextUtils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AnswerEntity;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QuestionAnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

    public QuestionAnswerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerEntity item) {

        // Each time field is a numeric string. Empty or null shows "-"; otherwise Long.parseLong
        // parses it, so a non-numeric value throws NumberFormatException during binding. The two
        // timestamps are formatted with "yyyy-MM-dd HH:mm", and answerTime goes through
        // DateUtil.secondToTime.
        helper.setText(R.id.start_answer_tv, TextUtils.isEmpty(item.getStartAnswerDatetime()) ? "-" : DateUtil.timeStamp2Date(Long.parseLong(item.getStartAnswerDatetime()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.answerTime_tv, TextUtils.isEmpty(item.getAnswerTime()) ? "-" : DateUtil.secondToTime(Long.parseLong(item.getAnswerTime())))
                .setText(R.id.submit_tv, TextUtils.isEmpty(item.getSubmitDatetime()) ? "-" : DateUtil.timeStamp2Date(Long.parseLong(item.getSubmitDatetime()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.name_tv, item.getStuUserName());

        // Only "BROWSER" maps to "PC". Every other non-empty value, including unrecognised ones,
        // shows "APP".
        if (TextUtils.isEmpty(item.getClientType()))
            helper.setText(R.id.clientType_tv, "-");
        else {
            if ("BROWSER".equals(item.getClientType())) {
                helper.setText(R.id.clientType_tv, "PC");
            } else
                helper.setText(R.id.clientType_tv, "APP");
        }

        // equals is called on the item's status, so a null status throws. A status other than the
        // three handled leaves status_tv untouched, so a recycled row keeps the text, colour and
        // background of the item it showed before.
        if (item.getStatus().equals("SUBMITTED")) {
            helper.setText(R.id.status_tv, "（已提交)")
                    .setTextColor(R.id.status_tv, getContext().getColor(R.color.color_39393b))
                    .setBackgroundColor(R.id.status_tv, getContext().getColor(android.R.color.transparent));
        } else if (item.getStatus().equals("OFFLINE")) {
            helper.setText(R.id.status_tv, "离线")
                    .setTextColor(R.id.status_tv, getContext().getColor(R.color.white))
                    .setBackgroundResource(R.id.status_tv, R.drawable.unonline_background);

        } else if (item.getStatus().equals("ONLINE")) {
            helper.setText(R.id.status_tv, "在线")
                    .setTextColor(R.id.status_tv, getContext().getColor(R.color.white))
                    .setBackgroundResource(R.id.status_tv, R.drawable.online_background);
        }
        // Striping is based on adapter position at bind time: even rows are white and odd rows
        // pale blue.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    getContext().getColor(R.color.white)
            );
        } else {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    Color.parseColor("#F1F7FF")
            );
        }
    }
}
