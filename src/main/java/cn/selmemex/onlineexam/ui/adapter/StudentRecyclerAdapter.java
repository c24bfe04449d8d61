/*
 * Shows a class's students in a RecyclerView as one header row followed by one row per student. It
 * picks a teacher or manager layout pair from the user type and role given at construction.
 * getAdapterItemViewType chooses the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills body rows from the list at index position minus one, striping backgrounds
 * and rounding the last row's bottom corners. Reset and modify taps go to the
 * StudentManagerListner with that list index, and refreshData swaps in a new list.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ClassStudentBean;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class StudentRecyclerAdapter extends BaseRecyclerAdapter<StudentRecyclerAdapter.ViewHolder> {

    /**
     * Backing list held by reference. Adapter position n (n ≥ 1) shows mList.get(n - 1), because
     * position 0 is the header.
     */
    private List<ClassStudentBean> mList;
    private Context mContext;
    /**
     * View type codes: 1 and 2 are the teacher header and body, 3 and 4 the manager header and
     * body. onCreateViewHolder switches on these values.
     */
    private static final int MANAGER_ITEM_HEAD = 3;
    private static final int MANAGER_ITEM_BODY = 4;
    private static final int TEACHER_ITEM_HEAD = 1;
    private static final int TEACHER_ITEM_BODY = 2;
    /**
     * May be null, in which case button taps do nothing.
     */
    private StudentManagerListner listener;

    public interface StudentManagerListner {
        void resetPsw(int position);

        void modify(int position);
    }


    private LayoutInflater inflater;
    private String usertypeCode;
    private String role;

    /**
     * usertypeCode must not be null, and role must not be null when usertypeCode is TEACHER,
     * because getAdapterItemViewType calls equals on them.
     */
    public StudentRecyclerAdapter(Context context, List<ClassStudentBean> managerStudentList, String usertypeCode, String role, StudentManagerListner listner) {
        mContext = context;
        mList = managerStudentList;
        this.listener = listner;
        this.usertypeCode = usertypeCode;
        this.role = role;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Management and operation specialists, and teachers whose role is SCHOOLADMIN or
        // ACADEMICADMIN, get the manager layouts. Every other user type or role gets the teacher
        // layouts.
        if (usertypeCode.equals("MANAGEMENT_SPECIALIST") || usertypeCode.equals("OPERATION_SPECIALIST")) {
            return getManagerItemType(position);
        } else if (usertypeCode.equals("TEACHER")) {
            if (role.equals("SCHOOLADMIN") || role.equals("ACADEMICADMIN")) {
                return getManagerItemType(position);
            } else {
                return getTeacherItemType(position);
            }
        } else {
            return getTeacherItemType(position);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Adds one row for the header, so an empty list still gives a count of 1 and shows only
        // the header.
        return mList.size() + 1;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // The holder is built without binding, so its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        //创建ViewHolder
        ViewHolder holder = null;
        View view;
        // Body holders are bound to their views and header holders are not, which works because
        // onBindViewHolder returns early for position 0. A view type outside 1 to 4 yields null.
        switch (viewType) {

            case TEACHER_ITEM_HEAD:
                view = inflater.inflate(R.layout.item_teacher_head, parent, false);
                holder = new ViewHolder(view, false);
                break;
            case TEACHER_ITEM_BODY:
                view = inflater.inflate(R.layout.item_teacher_body, parent, false);
                holder = new ViewHolder(view, true);
                break;
            case MANAGER_ITEM_HEAD:
                view = inflater.inflate(R.layout.item_manager_head, parent, false);
                holder = new ViewHolder(view, false);
                break;
            case MANAGER_ITEM_BODY:
                view = inflater.inflate(R.layout.item_manager_body, parent, false);
                holder = new ViewHolder(view, true);
                break;
        }
        return holder;
    }

    private int getManagerItemType(int position) {
        if (position == 0) {
            return MANAGER_ITEM_HEAD;
        } else {
            return MANAGER_ITEM_BODY;
        }
    }

    private int getTeacherItemType(int position) {
        if (position == 0) {
            return TEACHER_ITEM_HEAD;
        } else {
            return TEACHER_ITEM_BODY;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Position 0 is the header, which has no bound views to fill.
        if (position < 1) {
            return;
        }
        // Odd positions get item_light_blue and even ones white, so the first student (position 1)
        // is light blue. Setting a flat colour on every bind also replaces a rounded drawable left
        // on a recycled view that was last shown as the final row.
        if (position % 2 == 1) {
            holder.student_body_layout.setBackgroundColor(mContext.getColor(R.color.item_light_blue));
        } else {
            holder.student_body_layout.setBackgroundColor(mContext.getColor(R.color.white));
        }

        // The last body row sits at position mList.size(). For example, with 3 students position 3
        // gets a drawable in its stripe colour; the radii pairs run top-left, top-right,
        // bottom-right, bottom-left, so the top corners stay square and the bottom ones round by
        // 20 px.
        if (position == mList.size()) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0,
                    20, 20, 20, 20});
            if (position % 2 == 1) {
                gradientDrawable.setColor(mContext.getColor(R.color.item_light_blue));
            } else {
                gradientDrawable.setColor(mContext.getColor(R.color.white));
            }
            holder.student_body_layout.setBackground(gradientDrawable);
        }
        holder.student_name.setText(mList.get(position - 1).getName());
        holder.student_username.setText(mList.get(position - 1).getUsername());
        String studentNo = mList.get(position - 1).getStuNo();
        // An empty student number or phone is shown as a dash. A null value would throw here.
        if (studentNo.isEmpty()) {
            holder.student_No.setText("-");
        } else {
            holder.student_No.setText(studentNo);
        }
        String studentPhone = mList.get(position - 1).getPhoneNumber();
        if (studentPhone.isEmpty()) {
            holder.student_phone.setText("-");
        } else {
            holder.student_phone.setText(studentPhone);
        }
        // Listeners receive the list index, not the adapter position, computed from the position
        // captured at this bind.
        holder.reset_psw.setOnClickListener(view -> {
            if (listener != null)
                listener.resetPsw(position - 1);
        });
        holder.modify.setOnClickListener(view -> {
            if (listener != null)
                listener.modify(position - 1);
        });

    }

    /**
     * Stores the given list reference rather than a copy, then redraws every row, including the
     * header.
     */
    public void refreshData(List<ClassStudentBean> managerStudentList) {
        this.mList = managerStudentList;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.student_name)
        TextView student_name;
        @BindView(R.id.student_username)
        TextView student_username;
        @BindView(R.id.student_No)
        TextView student_No;
        @BindView(R.id.student_phone)
        TextView student_phone;
        @BindView(R.id.reset_psw)
        TextView reset_psw;
        @BindView(R.id.modify)
        TextView modify;
        @BindView(R.id.student_body_layout)
        ConstraintLayout student_body_layout;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
