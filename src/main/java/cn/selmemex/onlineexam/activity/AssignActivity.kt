/*
 * Screen for handing part of a question's unmarked work from the current teacher to another
 * teacher. init reads ids and names from the launching Intent, then initDate starts two
 * independent requests: one fills the unmarked count, doubleMarking and markingTeacherIds, and the
 * other fills schoolList. Tapping the teacher row resolves schoolId from schoolList and opens
 * AssignTeacherActivity, whose result sets assignedTeacherId and schoolId and may be refused as a
 * duplicate. The count field is capped at the unmarked count, and the confirm button sends
 * assign_task_info, then returns RESULT_OK and finishes.
 */
package cn.selmemex.onlineexam.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.ActivityAssignBinding
import cn.selmemex.onlineexam.entity.ExampaperInfoRet
import cn.selmemex.onlineexam.entity.QuestionTaskInfoRet
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.SchoolBean
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.utils.StatusBarUtil
import cn.selmemex.onlineexam.utils.ToastUtil

import com.dylanc.longan.isTextNotEmpty

class AssignActivity : BaseActivity() {
    private lateinit var binding: ActivityAssignBinding

    /**
     * Set from the task-info response. While it is true, a picked teacher who is already in
     * markingTeacherIds is refused. It stays false until that response arrives.
     */
    var doubleMarking = false

    /**
     * 题目ID
     */
    private var settingDetailId = -100

    /**
     * 老师ID
     */
    private var teacherId = -100

    /**
     * 老师姓名
     */
    private var teacherName = ""


    /**
     * 试卷ID
     */
    private var examPaperId = -100L

    /**
     * 学校名称
     */
    private var schoolName = ""

    /**
     * 选中需要分发的老师本人ID
     */
    private var assignedTeacherId = ""

    /**
     * 重复标记的老师本人ID集合
     */
    private var markingTeacherIds: List<String> = emptyList()



    /**
     * 分发学校
     */
    private var schoolId = ""

    /**
     * 学校列表
     */
    var schoolList = mutableListOf<SchoolBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor)
        StatusBarUtil.StatusBarLightMode(this)
        init()

    }

    fun init() {
        // Missing extras fall back to -100 (-100L for the paper id), which are the same values the
        // fields start with.
        settingDetailId = intent.getIntExtra("questionId", -100)
        teacherId = intent.getIntExtra("userId", -100)
        // Calling toString on the nullable extra means an absent name becomes the text "null", not
        // an empty string.
        teacherName = intent.getStringExtra("teacherName").toString()
        examPaperId = intent.getLongExtra("examPaperId", -100L)
        schoolName = intent.getStringExtra("schoolName").toString()
        binding.markTeacherTv.text = teacherName
        initDate()
        initClick()
    }

    private fun initDate() {
        // The two requests run independently, and their callbacks may arrive in either order. The
        // click handlers read whatever values have arrived by the time they run.
        Logic.get().teacher_question_task_info(
            settingDetailId, teacherId,
            object : Logic.onQuestionTaskInfoResult {
                override fun onResDataResult(result: QuestionTaskInfoRet?) {
                    if (Result.checkResult(context, result, true)) {
                        result?.data?.let { info ->
                            binding.markCountTv.text = info.unMarkedCount.toString()
                            doubleMarking = info.doubleMarking
                            markingTeacherIds = info.markingTeacherIds
                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context,context?.getString(R.string.request_fail))
                }
            },
        )
        Logic.get().exampaperInfo(examPaperId, false, true, object : Logic.OnExampaperInfoResult {
            override fun onResDataResult(result: ExampaperInfoRet?) {
                if (Result.checkResult(context, result, true) && result != null) {
                    // Replaces the list as a whole. Until this response arrives, schoolList is
                    // empty and the teacher-row click leaves schoolId unchanged.
                    schoolList = result.data.schools
                }
            }

            override fun onFailed() {
                ToastUtil.show(context,context?.getString(R.string.request_fail))
            }
        })
    }

    private fun initClick() {
        binding.titleBackIv.setOnClickListener { finish() }
        binding.teacherConstrainLayout.setOnClickListener {
            // Looks up schoolId by the school name taken from the Intent. If several schools share
            // that name, the last match wins. If none matches, any earlier schoolId is sent
            // unchanged.
            if (schoolList.any { it.schoolName == schoolName }) {
                schoolList.forEach {
                    if(schoolName==it.schoolName){
                        schoolId = it.schoolId
                    }
                }
            }
            val intent = Intent(this, AssignTeacherActivity::class.java).apply {
                putExtra("examPaperId", examPaperId)
                putExtra("schoolName", schoolName)
                putExtra("schoolId", schoolId)
            }
            // The chosen teacher comes back through requestDataLauncher.
            requestDataLauncher.launch(intent)

        }
        binding.countTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(!TextUtils.isEmpty(binding.countTv.text)){
                    // Caps the entered count at the unmarked count shown in markCountTv. With 5
                    // unmarked, typing 7 shows a toast and clears the field. Clearing the field
                    // triggers this watcher again with empty text, which skips the block.
                    if (Integer.parseInt(binding.countTv.text.toString()) > Integer.parseInt(
                            binding.markCountTv.text.toString()
                        )){
                        ToastUtil.show(context,context?.getString(R.string.not_more))
                        binding.countTv.text = null
                    }
                    // The button gets the enabled background only when a teacher has been picked
                    // and a count is present. After a clear above, the count is empty, so the
                    // dimmed background is set.
                    if (binding.teacherTv.text.toString() != getString(R.string.please_choose) && binding.countTv.isTextNotEmpty() )
                        binding.containBtn.setBackgroundResource(R.drawable.blue_contain_bg) else binding.containBtn.setBackgroundResource(
                        R.drawable.blue_contain_bg2
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.containBtn.setOnClickListener {
            // The request is sent only with a picked teacher label and a non-empty count. Ids go
            // as strings, and schoolId comes from either the name lookup or the picker result.
            if (binding.teacherTv.text.toString() != getString(R.string.choose_teacher)
                && binding.countTv.isTextNotEmpty()
                    ) {
                Logic.get().assign_task_info(
                    assignedTeacherId,
                    binding.countTv.text.toString(),
                    teacherId.toString(),
                    schoolId,
                    settingDetailId.toString(),
                    object : Logic.onQueryTaskResult {
                        override fun onResDataResult(result: Result?) {
                            if (Result.checkResult(context, result, true)) {
                                val intent = Intent()
                                // RESULT_OK with an empty Intent tells the caller the assignment
                                // succeeded. No data is returned.
                                setResult(RESULT_OK, intent)
                                finish()
                                Log.d("true", "onResDataResult: ")
                            }
                        }

                        override fun onFailed() {
                            ToastUtil.show(context,context?.getString(R.string.request_fail))
                        }
                    })
            }
        }
    }

    /**
     * 获取选中的老师ID、学校ID
     */
    private val requestDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picker returns the teacher id under "data" and the display name under "name". It
            // also returns a school id that overrides the one found by name.
            assignedTeacherId = result.data?.getStringExtra("data").toString()
            binding.teacherTv.text = result.data?.getStringExtra("name").toString()
            binding.teacherTv.setTextColor(ContextCompat.getColor(this,R.color.color_39393b))
            schoolId = result.data?.getStringExtra("schoolId").toString()
            // 重复标记
           if (doubleMarking && markingTeacherIds.contains(assignedTeacherId)){
               ToastUtil.show(this,"该老师已存在任务，请重新选择")
               assignedTeacherId = ""
               binding.teacherTv.text = getString(R.string.please_choose)
               binding.teacherTv.setTextColor(ContextCompat.getColor(this,R.color.color_CDD2DD))
               binding.containBtn.setBackgroundResource(R.drawable.blue_contain_bg2)
           }else{
               // Otherwise the button gets the enabled background only if a count is already
               // entered. With an empty count, the button keeps its current background.
               if (!TextUtils.isEmpty(binding.countTv.text)) {
                   binding.containBtn.setBackgroundResource(R.drawable.blue_contain_bg)
               }
           }
            Log.d("assignedTeacherId", assignedTeacherId)
            Log.d("originTeacherId", teacherId.toString())
            Log.d("settingDetailId", settingDetailId.toString())
            Log.d("schoolId", schoolId)
        }
    }

}
