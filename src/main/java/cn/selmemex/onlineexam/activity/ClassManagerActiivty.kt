/*
 * Lets a user browse the grades they manage, the classes in the chosen grade and the students in a
 * chosen class, and edit a student or reset their password. Grade codes load first and trigger a
 * class request for the current grade. Tapping a class puts the screen into student mode: the
 * shared list view switches from classes to students, and the title drop-down switches from a
 * grade picker to a class picker. Back leaves student mode before it leaves the screen. All
 * requests share one counter, so the progress dialog hides only when the last pending request has
 * answered.
 */
package cn.selmemex.onlineexam.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.entity.ClassStudentBean
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.UserClassBean
import cn.selmemex.onlineexam.entity.UserClassRet
import cn.selmemex.onlineexam.entity.UserClassStudentRet
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.ui.adapter.ClassRecyclerAdapter
import cn.selmemex.onlineexam.ui.adapter.ClassSelectAdapter
import cn.selmemex.onlineexam.ui.adapter.GradeSelectAdapter
import cn.selmemex.onlineexam.ui.adapter.StudentRecyclerAdapter
import cn.selmemex.onlineexam.ui.dialog.StudentModifyDialog
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog
import cn.selmemex.onlineexam.utils.DictionaryUtil
import cn.selmemex.onlineexam.utils.ScreenUtil
import cn.selmemex.onlineexam.utils.StatusBarUtil
import cn.selmemex.onlineexam.utils.ToastUtil

/**
 * Serves as its own click listener for the title drop-down and the back image, and routes the
 * system back action through the same exit logic.
 */
class ClassManagerActiivty : BaseActivity(), View.OnClickListener {

    /**
     * Grade codes as returned by the server, turned into display names through DictionaryUtil; the
     * grade popup adapter is built over this same list instance.
     */
    private val managerGradeList: MutableList<String> = ArrayList()
    /**
     * Classes of the currently selected grade; it is cleared and refilled in place so the class
     * adapters keep pointing at it.
     */
    private val managerClassList: MutableList<UserClassBean> = ArrayList()
    /**
     * Students of the selected class; the student adapter and both dialogs index into this list by
     * adapter position.
     */
    var managerStudentList: MutableList<ClassStudentBean> = ArrayList()
    private var gradePopSelectAdapter: GradeSelectAdapter? = null
    private var classPopSelectAdapter: ClassSelectAdapter? = null
    private var classRecyclerAdapter: ClassRecyclerAdapter? = null
    private var studentRecyclerAdapter: StudentRecyclerAdapter? = null
    /**
     * Index into managerGradeList; it starts at 0, so the first grade returned is the one loaded
     * initially.
     */
    private var curGradeIndex: Int = 0
    private var curClassIndex: Int = 0
    /**
     * Number of requests still waiting for a callback; each request adds one and each of its
     * callbacks removes one through handHideProgressDialog.
     */
    private var requestCount: Int = 0
    /**
     * True while the list view shows students instead of classes; exit reads it to decide between
     * returning to the class list and closing the screen.
     */
    private var isjoinClass: Boolean = false
    private var schoolId: Int = -1
    /**
     * getStringExtra returns null when the extra is absent, and toString on that null yields the
     * text "null", not an empty string.
     */
    private var usertypeCode: String = ""
    private var role: String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_manager)
        StatusBarUtil.transparencyBar(this@ClassManagerActiivty)
        StatusBarUtil.setStatusBarColor(this@ClassManagerActiivty, R.color.statusBarColor)
        StatusBarUtil.StatusBarLightMode(this@ClassManagerActiivty)
        // initData only starts the asynchronous grade request, so initUI still runs before any
        // result arrives and binds adapters to the lists while they are empty.
        initData()
        initUI()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.select_dialog_tv).setOnClickListener(this@ClassManagerActiivty)
        findViewById<ImageView>(R.id.back_img).setOnClickListener(this@ClassManagerActiivty)
    }

    private fun initData() {
        this@ClassManagerActiivty.schoolId = intent.getIntExtra("schoolId", -1)
        this@ClassManagerActiivty.usertypeCode = intent.getStringExtra("usertypeCode").toString()
        // role keeps its empty default unless a non-empty extra was supplied.
        if (!TextUtils.isEmpty(intent.getStringExtra("role"))) {
            this@ClassManagerActiivty.role=intent.getStringExtra("role").toString()
        }
        getManagerGradeList()
    }

    private fun initUI() {
        // The popup list starts out as the grade picker; classRecyclerSelectListener later
        // replaces its adapter with a class picker.
        findViewById<RecyclerView>(R.id.select_result_pop).layoutManager =
            LinearLayoutManager(context)
        gradePopSelectAdapter = GradeSelectAdapter(
            context,
            managerGradeList,
            curGradeIndex,
            gradePopSelectListener
        )
        findViewById<RecyclerView>(R.id.select_result_pop).adapter = gradePopSelectAdapter
        // Sized now for an empty list, which gives 0 height; the grade callback sizes it again
        // once data arrives.
        setPopHeight(managerGradeList.size)
        findViewById<RecyclerView>(R.id.select_result_rv).layoutManager =
            LinearLayoutManager(context)
        classRecyclerAdapter =
            ClassRecyclerAdapter(context, managerClassList, classRecyclerSelectListener)
        findViewById<RecyclerView>(R.id.select_result_rv).adapter = classRecyclerAdapter
    }

    /**
     *
     * 获取管理的年级列表
     */
    private fun getManagerGradeList() {
        // Counted even though no progress dialog is shown here, so this request has to finish
        // before a later class request can hide its dialog.
        requestCount++
        Logic.get().getUserGrade(object : Logic.onUserGradeResult {
            override fun onResDataResult(userGradeList: List<String>?) {
                handHideProgressDialog()
                // A null list leaves the earlier grades in place instead of clearing them.
                userGradeList?.let {
                    managerGradeList.clear()
                    managerGradeList.addAll(userGradeList)
                }
                gradePopSelectAdapter?.refreshData(managerGradeList)
                setPopHeight(managerGradeList.size)
                //初始化
                if (curGradeIndex < managerGradeList.size) {
                    findViewById<TextView>(R.id.select_dialog_tv).text =
                        DictionaryUtil.getNameByGradeCode(managerGradeList[curGradeIndex])
                    this@ClassManagerActiivty.getClassByGradeCode(managerGradeList[curGradeIndex])
                }


            }

            override fun onFailed() {
                ToastUtil.show(context, context.getString(R.string.request_fail))
                handHideProgressDialog()
            }

        })
    }

    /**
     *
     * 设置标题
     */
    private fun setGradeView() {
        // Called only after the grade popup changed curGradeIndex; it updates the title and then
        // reloads the classes for that grade.
        val grade = managerGradeList[curGradeIndex]
        findViewById<TextView>(R.id.select_dialog_tv).text = DictionaryUtil.getNameByGradeCode(grade)

        getClassByGradeCode(grade)

    }

    /**
     *
     * 根据Grade code 取班级列表
     */
    private fun getClassByGradeCode(gradeCode: String) {
        requestCount++
        showProgressDialog("加载中……")
        Logic.get().getUserClasses(schoolId, gradeCode, object : Logic.onUserClassResult {
            override fun onResDataResult(result: UserClassRet) {
                handHideProgressDialog()
                // The third argument to checkResult is passed as true on every call in this
                // screen.
                if (Result.checkResult(context, result, true)) {
                    // When data is null the previous classes stay and only the empty-state view
                    // and adapter are refreshed.
                    result.data?.let {
                        managerClassList.clear()
                        managerClassList.addAll(result.data!!)
                    }
                    if (managerClassList.size == 0) {
                        // 您还没有成为教师的班级
                        findViewById<TextView>(R.id.no_class_layout).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.no_class_layout).visibility = View.GONE
                    }
                    classRecyclerAdapter?.refreshData(managerClassList)

                } else {
                    // A toast appears only for a non-null code that is not one of the listed
                    // values; the listed codes and a null code show nothing here.
                    if (result.code != null && result.code != "600" &&
                        result.code != "AUTH_ANOTHERNEW" && result.code != "AUTH_EXPIRED" &&
                        result.code != "S3" && result.code != "AUTH_ANOTHERNEW" &&
                        result.code != "AUTH_EXPIRED"
                    ) {
                        ToastUtil.show(this@ClassManagerActiivty, result.msg)
                    }

                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context.getString(R.string.request_fail))
                handHideProgressDialog()
            }

        }
        )

    }

    /**
     *
     * 设置标题
     */
    private fun setClassView() {
        // Unlike the class list tap, this title always combines grade name and class name and
        // ignores nickName.
        val bean = managerClassList[curClassIndex]
        findViewById<TextView>(R.id.select_dialog_tv).text =
            DictionaryUtil.getNameByGradeCode(managerClassList[curClassIndex].gradeCode) +
                    managerClassList[curClassIndex].name
        getStudentByClass(bean)
    }

    /**
     *
     * 根据班级取学生列表
     */
    public fun getStudentByClass(
        selectedClass: UserClassBean
    ) {
        // Also called after a successful student edit to reload the same class, so the counter and
        // dialog are shared with that refresh.
        requestCount++
        showProgressDialog("加载中……")
        Logic.get().getStudentByClass(
            selectedClass.id, 1,
            object : Logic.onUserStudentResult {
                override fun onResDataResult(result: UserClassStudentRet) {
                    handHideProgressDialog()
                    if (Result.checkResult(context, result, true)) {
                        // A null dataList clears the list, so a class with no student data shows
                        // the empty-state view instead of the previous class's students.
                        result.data.dataList?.let {
                            managerStudentList.clear()
                            managerStudentList.addAll(it)
                        } ?: let { managerStudentList.clear() }
                        if (managerStudentList.size == 0) {
                            findViewById<TextView>(R.id.no_student_layout).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.no_student_layout).visibility = View.GONE
                        }
                        // Does nothing on the first load because the adapter is still null; later
                        // loads refresh the same adapter in place.
                        studentRecyclerAdapter?.refreshData(managerStudentList)

                        // The student adapter is created once, on the first successful load, and
                        // then reused for every later class.
                        studentRecyclerAdapter
                            ?: let {
                                studentRecyclerAdapter = StudentRecyclerAdapter(
                                    context,
                                    managerStudentList,
                                    usertypeCode,
                                    role,
                                    object : StudentRecyclerAdapter.StudentManagerListner {
                                        // Both actions close the popup after opening their dialog,
                                        // so the drop-down is not left open behind it.
                                        override fun resetPsw(position: Int) {
                                            showRestpswDialog(position)
                                            hidePop()
                                        }

                                        override fun modify(position: Int) {
                                            showModifyDialog(position)
                                            hidePop()
                                        }
                                    })
                            }
                        // Switches the shared list view from classes to students; exit switches it
                        // back by calling initUI.
                        findViewById<RecyclerView>(R.id.select_result_rv).adapter = studentRecyclerAdapter

                    } else {
                        if (result.code != null && result.code != "600" &&
                            result.code != "AUTH_ANOTHERNEW" && result.code != "AUTH_EXPIRED" &&
                            result.code != "S3" && result.code != "AUTH_ANOTHERNEW" &&
                            result.code != "AUTH_EXPIRED"
                        ) {
                            ToastUtil.show(this@ClassManagerActiivty, result.msg)
                        }

                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                    handHideProgressDialog()
                }

            })
    }

    /**
     * Gives the popup 40 dp per row, capped at 8 rows: 3 grades give 120 dp, while 12 classes give
     * 8 × 40 = 320 dp and the rest scroll.
     */
    private fun setPopHeight(contentSize: Int) {
        val layoutParams = findViewById<RecyclerView>(R.id.select_result_pop).layoutParams
        if (contentSize > 8) {
            layoutParams.height = ScreenUtil.dip2px(8 * 40f)
        } else {
            layoutParams.height = ScreenUtil.dip2px(contentSize * 40f)
        }
        findViewById<RecyclerView>(R.id.select_result_pop).layoutParams = layoutParams
    }

    /**
     * Closes the drop-down and restores the title's normal colour and down arrow, which undoes
     * what onClick does when it opens it.
     */
    private fun hidePop(): Boolean {
        findViewById<RecyclerView>(R.id.select_result_pop).visibility = View.GONE
        findViewById<View>(R.id.pop_bg).visibility = View.GONE
        findViewById<TextView>(R.id.select_dialog_tv).setTextColor(context.getColor(R.color.color_39393b))
        findViewById<TextView>(R.id.select_dialog_tv).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.turn_down,
            0
        )
        return false
    }

    private fun handHideProgressDialog() {
        // The dialog hides only when no other request is pending, so a late grade callback cannot
        // hide the dialog of a class request still in flight.
        requestCount--
        if (requestCount <= 0) {
            (context as BaseActivity).hideProgressDialog()
        }
    }

    private val gradePopSelectListener =
        OnRecyclerItemClickListener { position ->
            //切换年级，重新取班级信息
            if (curGradeIndex != position) {
                curGradeIndex = position
                setGradeView()
                // The highlight moves after setGradeView, which has already started the class
                // request for the new grade.
                gradePopSelectAdapter?.setSelectedPosition(curGradeIndex)

            }
            if (findViewById<RecyclerView>(R.id.select_result_pop).visibility == View.VISIBLE) {
                findViewById<RecyclerView>(R.id.select_result_pop).visibility = View.GONE
                findViewById<View>(R.id.pop_bg).visibility = View.GONE
                findViewById<TextView>(R.id.select_dialog_tv).setTextColor(context.getColor(R.color.color_39393b))
                findViewById<TextView>(R.id.select_dialog_tv).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.turn_down,
                    0
                )

            }
        }
    private val classRecyclerSelectListener =
        OnRecyclerItemClickListener { position ->
            hidePop()
            // A class whose student count is null or 0 cannot be opened; the screen stays on the
            // class list and shows a toast.
            if (managerClassList[position].stuCount == null || managerClassList[position].stuCount == 0) {
                ToastUtil.show(context, context.getString(R.string.class_no_students))
            } else {
                curClassIndex = position
                isjoinClass = true
                // An empty nickName falls back to the grade name followed by the class name.
                if (managerClassList[position].nickName.isNotEmpty()) {
                    findViewById<TextView>(R.id.select_dialog_tv).text =
                        managerClassList[curClassIndex].nickName
                } else {
                    findViewById<TextView>(R.id.select_dialog_tv).text =
                        DictionaryUtil.getNameByGradeCode(managerClassList[curClassIndex].gradeCode) +
                                managerClassList[curClassIndex].name
                }
                //重置弹出列表内容
                classPopSelectAdapter = ClassSelectAdapter(
                    context,
                    managerClassList,
                    curClassIndex,
                    classPopSelectListener
                )
                findViewById<RecyclerView>(R.id.select_result_pop).adapter = classPopSelectAdapter
                setPopHeight(managerClassList.size)
                //加载班级学生
                getStudentByClass(managerClassList[curClassIndex])
            }
        }

    private val classPopSelectListener =
        OnRecyclerItemClickListener { position ->
            if (curClassIndex != position) {
                curClassIndex = position
                setClassView()
                classPopSelectAdapter?.setSelectedPosition(curClassIndex)
            }
            if (findViewById<RecyclerView>(R.id.select_result_pop).visibility == View.VISIBLE) {
                findViewById<RecyclerView>(R.id.select_result_pop).visibility = View.GONE
                findViewById<View>(R.id.pop_bg).visibility = View.GONE
                findViewById<TextView>(R.id.select_dialog_tv).setTextColor(context.getColor(R.color.color_39393b))
                findViewById<TextView>(R.id.select_dialog_tv).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.turn_down,
                    0
                )
            }

        }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_img -> {
                exit()
            }
            R.id.select_dialog_tv -> {
                // The popup toggles: if hidden it is shown with its background, the highlight
                // colour and an up arrow; otherwise hidePop closes it.
                if (findViewById<RecyclerView>(R.id.select_result_pop).visibility == View.GONE) {
                    findViewById<RecyclerView>(R.id.select_result_pop).visibility = View.VISIBLE
                    findViewById<View>(R.id.pop_bg).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.select_dialog_tv).setTextColor(context.getColor(R.color.tab_textcolor_light))
                    findViewById<TextView>(R.id.select_dialog_tv).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.turn_up,
                        0
                    )
                } else {
                    hidePop()
                }
            }
        }
    }

    fun showModifyDialog(position: Int) {
        // The dialog is built from the student at this position; on OK the same position is read
        // again to get the class org id and student id for the request.
        val dialog = StudentModifyDialog(context, managerStudentList[position],
            R.style.MyDialogStyle, object : StudentModifyDialog.OnDialogClickListener {
                override fun onOkClick(new_name: String, new_No: String, new_phone: String) {
                    Logic.get().modifyStudentInfo(
                        managerStudentList[position].classorgId, new_phone, new_name,
                        new_No, managerStudentList[position].id,
                        object : Logic.onModifyResult {
                            override fun onResetResult(result: Result) {
                                if (Result.checkResult(context, result, true)) {
                                    // On success the list is reloaded from the server for the
                                    // current class, so the edited values come from the server
                                    // response, not from the dialog input.
                                    getStudentByClass(managerClassList[curClassIndex])
                                    ToastUtil.show(context, "修改成功")
                                } else {
                                    // The same list of codes that suppress the toast as in the
                                    // load requests.
                                    if (result.code != null && result.code != "600" &&
                                        result.code != "AUTH_ANOTHERNEW" && result.code != "AUTH_EXPIRED" &&
                                        result.code != "S3"
                                    ) {
                                        ToastUtil.show(context, result.msg)
                                    }
                                }
                            }

                            // This request does not touch requestCount or the progress dialog, so
                            // no dialog is shown while it runs.
                            override fun onFailed() {
                                ToastUtil.show(context, "修改失败")
                            }

                        })
                }

                override fun onCancelClick() {
                }

            })
        dialog.show()
    }

    @SuppressLint("StringFormatMatches")
    fun showRestpswDialog(position: Int) {
        // The confirmation text is the resetStudentPassword string with the student's name
        // formatted into it.
        val dialog = TwoBtnDialog(context,
            context.resources.getString(
                R.string.resetStudentPassword,
                managerStudentList[position].name
            ),
            context.getString(R.string.reset),
            context.getString(R.string.cancel), R.style.MyDialogStyle,
            object : TwoBtnDialog.OnDialogClickListener {
                override fun onOkClick() {
                    // resetPassword takes a list, so the one chosen student is wrapped in a new
                    // single-item list.
                    val studentList: MutableList<ClassStudentBean> = ArrayList()
                    studentList.add(managerStudentList[position])
                    Logic.get().resetPassword(studentList, object : Logic.onResetPasswordResult {
                        override fun onResetResult(result: Result) {
                            // A successful reset shows a toast but does not reload the student
                            // list.
                            if (Result.checkResult(context, result, true)) {

                                ToastUtil.show(context, "重置成功")
                            } else {
                                if (result.code != null && result.code != "600" &&
                                    result.code != "AUTH_ANOTHERNEW" && result.code != "AUTH_EXPIRED" &&
                                    result.code != "S3"
                                ) {
                                    ToastUtil.show(context, result.msg)
                                }

                            }
                        }

                        override fun onFailed() {
                            ToastUtil.show(context, "修改失败")
                        }

                    })
                }

                override fun onCancelClick() {
                }

            })
        dialog.show()
    }

    override fun onBackPressedSupport() {
        exit()
    }

    /**
     * The popup is closed first in both cases, so the picker is never left open after going back.
     */
    private fun exit() {
        hidePop()
        // In student mode, back returns to the class list of the current grade instead of closing
        // the screen.
        if (isjoinClass) {
            isjoinClass = false
            // initUI puts the class adapter back on the list view, rebuilds the grade picker at
            // curGradeIndex and resizes it to the grade count; the classes already loaded are
            // shown again without a new request.
            initUI()
            findViewById<TextView>(R.id.select_dialog_tv).text =
                DictionaryUtil.getNameByGradeCode(managerGradeList[curGradeIndex])
            // Hides the no-students view so it does not stay over the restored class list.
            findViewById<TextView>(R.id.no_student_layout).visibility = View.GONE

        } else {
            // Only outside student mode does back reach the default handling.
            super.onBackPressedSupport()
        }
    }
}
