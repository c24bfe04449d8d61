/*
 * Lets the user edit a student's name, number and phone, prefilled from the given student, and
 * hands the edited values back through a listener. OK checks that the name is not blank and that a
 * non-empty phone passes the mobile-number check, then calls onOkClick with trimmed text and
 * dismisses. Cancel dismisses first and then notifies.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ClassStudentBean;
import cn.selmemex.onlineexam.utils.RegexUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;

public class StudentModifyDialog extends Dialog {

    private static final String TAG = "StudentModifyDialog";

    private Context context;
    private ClassStudentBean student;

    @BindView(R.id.new_name)
    EditText new_name;
    @BindView(R.id.new_No)
    EditText new_No;
    @BindView(R.id.new_phone)
    EditText new_phone;

    private OnDialogClickListener onDialogClickListener;

    /**
     * The theme is chosen by the caller. The listener may be null, in which case cancel still
     * closes the dialog but OK never does.
     */
    public StudentModifyDialog(Context context, ClassStudentBean student, int themeResId, OnDialogClickListener onDialogClickListener) {
        super(context, themeResId);
        this.context = context;
        this.student = student;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_student_modify, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        new_name.setText(student.getName());
        new_No.setText(student.getStuNo());
        new_phone.setText(student.getPhoneNumber());
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                if (null != onDialogClickListener) {
                    onDialogClickListener.onCancelClick();
                }
                break;
            case R.id.ok:
                // A name that is empty after trimming is rejected, and the dialog stays open; the
                // text is checked trimmed.
                if (new_name.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(context, "姓名不可为空");
                    return;
                }
                // The emptiness and format checks use the untrimmed phone text, so input of only
                // spaces is not treated as empty and goes through validateMobilePhone, while the
                // listener always receives the trimmed value.
                String phone = new_phone.getText().toString();
                // An empty phone skips validation entirely, so the phone is optional.
                if (phone.isEmpty()) {
                    if (null != onDialogClickListener) {
                        onDialogClickListener.onOkClick(new_name.getText().toString().trim(), new_No.getText().toString().trim(), new_phone.getText().toString().trim());
                        dismiss();
                    }
                } else {
                    if (!RegexUtils.INSTANCE.validateMobilePhone(phone)) {
                        ToastUtil.show(context, "请输入正确的电话号码");
                        // Returning keeps the dialog open so the user can correct the number.
                        return;
                    }
                    if (null != onDialogClickListener) {
                        onDialogClickListener.onOkClick(new_name.getText().toString().trim(), new_No.getText().toString().trim(), new_phone.getText().toString().trim());
                        dismiss();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Receives the trimmed name, number and phone on OK; onCancelClick runs after the dialog has
     * been dismissed.
     */
    public interface OnDialogClickListener {
        void onOkClick(String name, String No, String phone);

        void onCancelClick();
    }

}
