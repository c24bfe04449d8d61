/*
 * Drives a teacher's correction screen for one homework in three ways: by question, by student, or
 * a unified flow used when the intent's markingMode is "UNIFIED". onCreate reads the intent extras
 * and wires the click handlers. onResume runs again on every return to the screen and reloads data
 * for the current way through Logic callbacks. Those callbacks fill shared fields (practiceList,
 * practiceStuList, the two student lists, unifiedQuestionList) and rebuild the lists on screen.
 * The mode field decides what the quick-correct button does. The question and unified paths end in
 * a chain of requests that settles on one task and starts a marking activity with the homework
 * bean and an operation type.
 */
package cn.selmemex.onlineexam.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.raldavel.BottomCorrectDialog
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.ActivityPracticeCorrectBinding
import cn.selmemex.onlineexam.entity.CorrectClassBean
import cn.selmemex.onlineexam.entity.CorrectClassRet
import cn.selmemex.onlineexam.entity.HomeMissInfoRet
import cn.selmemex.onlineexam.entity.HomeworkBean
import cn.selmemex.onlineexam.entity.PracticeCorrectBean
import cn.selmemex.onlineexam.entity.PracticeCorrectRet
import cn.selmemex.onlineexam.entity.PracticeStuBean
import cn.selmemex.onlineexam.entity.PracticeStuRet
import cn.selmemex.onlineexam.entity.QuestionMissRet
import cn.selmemex.onlineexam.entity.QuestionSection
import cn.selmemex.onlineexam.entity.QuestionSectionX
import cn.selmemex.onlineexam.entity.QuestionX
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.StuDetailInfo
import cn.selmemex.onlineexam.entity.StuQuesInfoRet
import cn.selmemex.onlineexam.entity.UnifiedDetailRet
import cn.selmemex.onlineexam.entity.UnifiedInfoBean
import cn.selmemex.onlineexam.entity.UnifiedInfoRet
import cn.selmemex.onlineexam.entity.UnifiedMissionRet
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.ui.adapter.UnifiedCorrectAdapter
import cn.selmemex.onlineexam.ui.adapter.correct.CorrectAdapter
import cn.selmemex.onlineexam.ui.adapter.correct.CorrectByPersonAdapter
import cn.selmemex.onlineexam.ui.dialog.BottomCorrectDialog2
import cn.selmemex.onlineexam.utils.StatusBarUtil
import cn.selmemex.onlineexam.utils.ToastUtil
import cn.selmemex.onlineexam.utils.toDateStr
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lxj.xpopup.XPopup

/**
 * Screen state lives in the fields below and is rewritten by asynchronous Logic callbacks, so any
 * handler may run before or after the data it reads has arrived.
 */
@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class PracticeCorrectActivity : BaseActivity() {
    private val TAG = "PracticeCorrectActivity"
    /**
     * These two labels must match entries of correctionMedList exactly, because status takes its
     * value from that list and every branch compares status against these strings.
     */
    private val markByPerson = "按人批改"
    private val markByQuestion = "按题批改"
    private lateinit var classId: String
    /**
     * Public so code outside this class can read the homework being corrected.
     */
    lateinit var homeworkId: String
    private lateinit var adapter: CorrectAdapter
    private lateinit var adapterToCorrectList: CorrectByPersonAdapter
    private lateinit var adapterIsCorrectList: CorrectByPersonAdapter
    /**
     * Created only on the unified path, once questionSections comes back non-empty.
     */
    private lateinit var unifiedAdapter: UnifiedCorrectAdapter
    private lateinit var binding: ActivityPracticeCorrectBinding
    /**
     * Set only when a by-question request succeeds; correctBtn checks isInitialized before using
     * it.
     */
    private lateinit var practiceList: PracticeCorrectBean
    /**
     * Read from the intent in initData and forwarded unchanged to every marking activity this
     * screen starts.
     */
    lateinit var homeworkBean: HomeworkBean
    private var practiceQuestionList = mutableListOf<QuestionSection>()
    /**
     * Picker rows; a row's index is the options1 value delivered by the picker callback.
     */
    private val correctionMedList = listOf("按题批改", "按人批改")
    /**
     * Filled asynchronously by initClassInfo; the class dialog opens only once this is non-empty.
     */
    private var classInfoList: List<CorrectClassBean> = listOf()
    /**
     * Students from practiceStuList whose marked flag is false; the quick-correct button in mode 4
     * starts from the first of them.
     */
    private var toCorrectList: MutableList<StuDetailInfo> = mutableListOf()
    private var isCorrectList: MutableList<StuDetailInfo> = mutableListOf()
    /**
     * Unified sections as last loaded; initInfo2 searches it to turn a chosen questionSeq back
     * into a QuestionX.
     */
    private var unifiedQuestionList: MutableList<QuestionSectionX> = mutableListOf()
    /**
     * Copied from the latest response before initRecyclerView, so each new CorrectAdapter gets the
     * current submission count.
     */
    private var submitCount = 0
    /**
     * Starts as the by-question label, so a non-unified screen first loads by question.
     */
    private var status: String = markByQuestion
    /**
     * Selects the quick-correct action: 3 by question, 4 by person, 5 unified. The value -1
     * matches no branch, so the button does nothing until onResume or the picker sets a mode.
     */
    private var mode: Int = -1
    private lateinit var practiceStuList: PracticeStuBean
    /**
     * Set in initData during onCreate, which runs before onResume reads it.
     */
    private lateinit var markingMode: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeCorrectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor)
        StatusBarUtil.StatusBarLightMode(this)
        // initData must run first, because onResume reads markingMode, classId and homeworkId.
        initData()
        initClick()
    }

    /**
     * Runs on first display and on every return from a marking activity, so counts and lists are
     * re-fetched after each correction.
     */
    override fun onResume() {
        super.onResume()
        // The unified flow hides the correction-method picker, the unsubmitted count and the class
        // selector, since it works across the homework with no class or method choice.
        if (markingMode == "UNIFIED") {
            mode = 5
            binding.v2.visibility = View.GONE
            binding.correctionMethod.visibility = View.GONE
            binding.correctionMethodTv.visibility = View.GONE
            binding.v3.visibility = View.GONE
            binding.unsubmitted.visibility = View.GONE
            binding.unsubmittedTv.visibility = View.GONE
            binding.classTv.visibility = View.GONE
            initUnifiedInfo()
        } else {
            // Class list and per-mode data are requested side by side; neither waits for the
            // other.
            initClassInfo()
            if (status == markByPerson) {
                initPerson()
                // mode is set after the request starts; this is harmless because the result
                // arrives later on the callback.
                mode = 4
            } else {
                initQuestion()
                mode = 3
            }
        }

    }

    //初始化数据
    private fun initData() {
        // The cast needs the "homework_bean" extra to be present and of this type; otherwise it
        // throws here.
        homeworkBean = intent.getSerializableExtra("homework_bean") as HomeworkBean
        // Calling toString on a missing String extra gives the text "null" instead of throwing, so
        // a missing id reaches the requests as that string.
        classId = intent.getStringExtra("classId_id").toString()
        homeworkId = intent.getStringExtra("homework_id").toString()
        markingMode = intent.getStringExtra("markingMode").toString()
    }

    //初始化Recyclerview
    private fun initRecyclerView() {
        // Copies the loaded sections into the field list that the adapter will own.
        practiceQuestionList = practiceList.questionSections.toMutableList()
        Log.d(TAG, "initRecyclerView: ")
        adapter = CorrectAdapter(R.layout.correct_item_question, submitCount)
        binding.correctRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.correctRecyclerview.adapter = adapter
        adapter.setNewInstance(practiceQuestionList)
        adapter.setOnItemClickListener(object : CorrectAdapter.OnItemClickListener {
            // data is one question's seq; wrapping it in a one-item list reuses the same mission
            // lookup that the quick-correct button calls with every seq.
            override fun onItemClick(data: Int) {
                val seq = listOf(data)
                reviewByQuestion(classId, seq)
            }
        })
    }


    private fun initClick() {
        //选择批改方式点击回调
        binding.correctionMethodTv.setOnClickListener {
            // Choosing a row stores its label in both the text view and status, then reloads with
            // the matching loader. For example, index 1 gives "按人批改", mode 4 and initPerson.
            val pvOptions: OptionsPickerView<String> =
                OptionsPickerBuilder(
                    this
                ) { options1, _, _, _ ->
                    binding.correctionMethodTv.text = correctionMedList[options1]
                    status = correctionMedList[options1]
                    if (status == markByPerson) {
                        mode = 4
                        initPerson()
                    } else if (status == markByQuestion) {
                        mode = 3
                        initQuestion()
                    }
                }.setTitleText("选择批改方式")
                    .setTitleSize(17).setSelectOptions(
                    correctionMedList.indexOf(binding.correctionMethodTv.text.toString())
                )
                    .setTitleColor(getColor(R.color.color_39393b)).build<String>()
            pvOptions.setPicker(correctionMedList)
            pvOptions.show()
        }
        //未提交点击回调
        binding.unsubmittedTv.setOnClickListener {
            // The dialog is fed from whichever response matches the current method. The count
            // shown is total minus submitted, for example 40 − 35 = 5.
            if (status == markByQuestion) {
                XPopup.Builder(this).asCustom(
                    BottomCorrectDialog(
                        context,
                        practiceList.unCommitStuInfos,
                        practiceList.totalCount - practiceList.submitCount
                    )
                ).show()
            } else if (status == markByPerson) {
                XPopup.Builder(this).asCustom(
                    BottomCorrectDialog(
                        context,
                        practiceStuList.unCommitStuInfos,
                        practiceStuList.totalCount - practiceStuList.submitCount
                    )
                ).show()
            }
        }
        //返回
        binding.titleBackIv.setOnClickListener {
            finish()
        }
        //班级名称点击回调
        binding.classTv.setOnClickListener {
            // classInfoList stays empty until initClassInfo succeeds, so taps before then are
            // ignored.
            if (classInfoList.isNotEmpty()) {
                XPopup.Builder(this).atView(binding.v1).asCustom(
                    BottomCorrectDialog2(context, classInfoList, classId, onItemClickListener)
                ).show()
            }
        }
        //待批改点击回调
        binding.toCorrectTv.setOnClickListener {
            // Only toggles when there are pending students. The arrow follows the state: down when
            // the grid is collapsed, up when it is expanded.
            if (toCorrectList.isNotEmpty()) {
                if (binding.toStuRecyclerView.visibility == View.VISIBLE) {
                    val dowwArrow = ContextCompat.getDrawable(context, R.mipmap.arrow_down_analysis)
                    binding.toCorrectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        dowwArrow,
                        null
                    )
                    binding.toStuRecyclerView.visibility = View.GONE
                } else {
                    val upArrow = ContextCompat.getDrawable(context, R.mipmap.arrow_up_analysis2)
                    binding.toCorrectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        upArrow,
                        null
                    )
                    binding.toStuRecyclerView.visibility = View.VISIBLE
                }
            }
        }
        //已批改点击回调
        binding.isCorrectTv.setOnClickListener {
            // Same toggle as the pending grid, applied to the students who are already marked.
            if (isCorrectList.isNotEmpty()) {
                if (binding.isStuRecyclerView.visibility == View.VISIBLE) {
                    val dowwArrow = ContextCompat.getDrawable(context, R.mipmap.arrow_down_analysis)
                    binding.isCorrectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        dowwArrow,
                        null
                    )
                    binding.isStuRecyclerView.visibility = View.GONE
                } else {
                    val upArrow = ContextCompat.getDrawable(context, R.mipmap.arrow_up_analysis2)
                    binding.isCorrectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        upArrow,
                        null
                    )
                    binding.isStuRecyclerView.visibility = View.VISIBLE
                }
            }
        }
        //快速批改回调
        binding.correctBtn.setOnClickListener {
            when (mode) {
                4 -> {
                    // Opens the first pending student. If none are pending, it opens the first
                    // student in the full list, provided the by-person data has loaded.
                    if (toCorrectList.size > 0) {
                        getByStu(
                            toCorrectList[0].stuId.toString(),
                            toCorrectList[0].marked
                        )
                    } else if (::practiceStuList.isInitialized)
                        getByStu(
                            practiceStuList.stuDetailInfos[0].stuId.toString(),
                            practiceStuList.stuDetailInfos[0].marked
                        )
                }
                3 -> {
                    // Until a by-question response has arrived there are no sections to send, so
                    // the tap is dropped.
                    if (!::practiceList.isInitialized) return@setOnClickListener
                    // Collects every question's seq, so one request covers the whole homework. For
                    // example, sections with seq 1, 2 and 3 send [1, 2, 3].
                    val seq = mutableListOf<Int>()
                    practiceList.questionSections.forEach {
                        seq.add(it.seq)
                    }

                    reviewByQuestion(classId, seq)
                }
                5 -> {
                    // The unified flow picks its own question from fresh server counts rather than
                    // from this screen's state.
                    initInfo2()
                }
            }
        }
    }

    //按人批改
    private fun initPerson() {
        Logic.get()
            .practiceCorrectPersonGet(classId, homeworkId, object : Logic.OnPracticeCorrectPersonResult {
                // On success this callback replaces practiceStuList, the headers and both student
                // lists, then rebuilds the grids.
                override fun onResDataResult(result: PracticeStuRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        practiceStuList = result!!.data
                        binding.titleTv.text = practiceStuList.name
                        // The class label is grade name and class name joined with no separator.
                        binding.classTv.text = practiceStuList.gradeName + practiceStuList.className
                        binding.deadlineTv.text = practiceStuList.endTime
                        val text = getString(
                            R.string.unsubmitted_tv,
                            (practiceStuList.totalCount - practiceStuList.submitCount)
                        )
                        val content = SpannableString(text)
                        // Colours every character of the formatted text except the last one. For a
                        // 6-character string, indexes 0 to 4 get the colour.
                        content.setSpan(
                            ForegroundColorSpan(getColor(R.color.color_FF7189)),
                            0,
                            text.length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding.unsubmittedTv.text = content
                        submitCount = practiceStuList.submitCount


                        // With no submissions the group panel is shown and every list is hidden.
                        // Otherwise the two student panels are shown and the question list stays
                        // hidden in this mode.
                        if (practiceStuList.submitCount == 0) {
                            binding.groupDb.visibility = View.VISIBLE
                            binding.correctRecyclerview.visibility = View.GONE
                            binding.isCorrectConstrainLayout.visibility = View.GONE
                            binding.toCorrectConstrainLayout.visibility = View.GONE
                        } else {
                            binding.groupDb.visibility = View.GONE
                            binding.correctRecyclerview.visibility = View.GONE
                            binding.isCorrectConstrainLayout.visibility = View.VISIBLE
                            binding.toCorrectConstrainLayout.visibility = View.VISIBLE
                        }

                        // Splits the students by their marked flag into two lists. The filter
                        // result is cast to MutableList to fit the field types.
                        toCorrectList = practiceStuList.stuDetailInfos.filter { !it.marked } as MutableList<StuDetailInfo>
                        isCorrectList = practiceStuList.stuDetailInfos.filter { it.marked } as MutableList<StuDetailInfo>
                        val tvL = "已批改" + isCorrectList.size + "人"
                        val tvR = "待批改" + toCorrectList.size + "人"
                        val content2 = SpannableString(tvL)
                        val content3 = SpannableString(tvR)
                        // Starts the colour after the three-character prefix and stops before the
                        // trailing "人", so only the number is coloured. For example, "已批改12人"
                        // colours indexes 3 to 4, the "12".
                        content2.setSpan(
                            ForegroundColorSpan(getColor(R.color.color_42B9AF)),
                            3,
                            tvL.length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        content3.setSpan(
                            ForegroundColorSpan(getColor(R.color.color_FF7189)),
                            3,
                            tvR.length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding.toCorrectTv.text = content3
                        binding.isCorrectTv.text = content2
                        initStuRecyclerView()
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    private fun initStuRecyclerView() {
        // Each list that has students gets a new 3-column grid and adapter on every reload. An
        // empty list just hides its grid.
        if (toCorrectList.isEmpty()) {
            binding.toStuRecyclerView.visibility = View.GONE
        } else {
            binding.toStuRecyclerView.visibility = View.VISIBLE
            binding.toStuRecyclerView.layoutManager = StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapterToCorrectList = CorrectByPersonAdapter(R.layout.item_correct, "toCorrectList")
            binding.toStuRecyclerView.adapter = adapterToCorrectList
            adapterToCorrectList.setNewInstance(toCorrectList)
            // The position is looked up in the same list handed to the adapter, so it maps to the
            // student shown in that cell.
            adapterToCorrectList.setOnItemClickListener { _, _, position ->
                getByStu(toCorrectList[position].stuId.toString(), toCorrectList[position].marked)
            }
        }
        if (isCorrectList.isEmpty()) {
            binding.isStuRecyclerView.visibility = View.GONE
        } else {
            binding.isStuRecyclerView.visibility = View.VISIBLE
            binding.isStuRecyclerView.layoutManager = StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapterIsCorrectList = CorrectByPersonAdapter(R.layout.item_correct, "isCorrectList")
            binding.isStuRecyclerView.adapter = adapterIsCorrectList
            adapterIsCorrectList.setNewInstance(isCorrectList)
            adapterIsCorrectList.setOnItemClickListener { _, _, position ->
                getByStu(
                    isCorrectList[position].stuId.toString(),
                    isCorrectList[position].marked
                )
            }
        }

    }

    //按题批改
    private fun initQuestion() {
        Logic.get()
            .practiceCorrectGet(classId, homeworkId, object : Logic.OnPracticeCorrectResult {
                // On success this callback replaces practiceList, updates the headers and rebuilds
                // the question list through initRecyclerView.
                override fun onResDataResult(result: PracticeCorrectRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        practiceList = result!!.data
                        binding.titleTv.text = practiceList.name
                        binding.classTv.text = practiceList.gradeName + practiceList.className
                        binding.deadlineTv.text = practiceList.endTime
                        val text = getString(
                            R.string.unsubmitted_tv,
                            (practiceList.totalCount - practiceList.submitCount)
                        )
                        val content = SpannableString(text)
                        content.setSpan(
                            ForegroundColorSpan(getColor(R.color.color_FF7189)),
                            0,
                            text.length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding.unsubmittedTv.text = content
                        // Must be assigned before initRecyclerView, which passes this count into
                        // the new adapter.
                        submitCount = practiceList.submitCount


                        if (practiceList.submitCount == 0) {
                            binding.groupDb.visibility = View.VISIBLE
                            binding.correctRecyclerview.visibility = View.GONE
                            binding.isCorrectConstrainLayout.visibility = View.GONE
                            binding.toCorrectConstrainLayout.visibility = View.GONE
                        } else {
                            binding.groupDb.visibility = View.GONE
                            // Only the question list is visible in this mode; both student panels
                            // stay hidden.
                            binding.isCorrectConstrainLayout.visibility = View.GONE
                            binding.toCorrectConstrainLayout.visibility = View.GONE
                            binding.correctRecyclerview.visibility = View.VISIBLE
                        }
                        initRecyclerView()


                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    //班级信息
    private fun initClassInfo() {
        Logic.get()
            .practiceCorrectClassGet(homeworkId, object : Logic.OnPracticeCorrectClassResult {
                override fun onResDataResult(result: CorrectClassRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        // Stores the class options that the class selector dialog will show.
                        classInfoList = data!!
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    //统一批改信息
    private fun initUnifiedInfo() {
        Logic.get()
            .homework_question_mark_detail(homeworkId, object : Logic.onHomeDetailResult {
                override fun onResDataResult(result: UnifiedDetailRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        if (data != null) {
                            // endTime arrives as a value converted to Long before formatting,
                            // unlike the other modes, which show endTime as given.
                            binding.deadlineTv.text = toDateStr(data.endTime.toLong())
                            unifiedQuestionList = data.questionSections.toMutableList()
                            binding.titleTv.text = data.homeworkName
                            // An empty section list shows the group panel in place of the question
                            // list.
                            if (unifiedQuestionList.size == 0) {
                                binding.groupDb.visibility = View.VISIBLE
                                binding.correctRecyclerview.visibility = View.GONE
                                binding.isCorrectConstrainLayout.visibility = View.GONE
                                binding.toCorrectConstrainLayout.visibility = View.GONE
                            } else {
                                binding.groupDb.visibility = View.GONE
                                binding.isCorrectConstrainLayout.visibility = View.GONE
                                binding.toCorrectConstrainLayout.visibility = View.GONE
                                binding.correctRecyclerview.visibility = View.VISIBLE
                                unifiedAdapter =
                                    UnifiedCorrectAdapter(unifiedQuestionList)
                                binding.correctRecyclerview.layoutManager =
                                    LinearLayoutManager(context)
                                binding.correctRecyclerview.adapter = unifiedAdapter
                                // A click is handled by UnifiedItemClickListener, which receives
                                // this activity.
                                unifiedAdapter.setOnItemClickListener(
                                    UnifiedItemClickListener(
                                        this@PracticeCorrectActivity
                                    )
                                )

                            }
                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    /**
     * Public, unlike its siblings, so it can be called from outside this class with a question the
     * user picked.
     */
    fun initInfo(unifiedTask: QuestionX) {
        Logic.get()
            .question_info(homeworkId, object : Logic.onQuesResult {
                override fun onResDataResult(result: UnifiedInfoRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        if (data != null) {
                            // Keeps only the entries for the picked question's seq and uses the
                            // first. At least one match is required, since indexing [0] on an
                            // empty result throws.
                            val dataTmp = data.filter {
                                it.questionSeq == unifiedTask.questionSeq
                            }
                            initMission(dataTmp[0], unifiedTask)
                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    private fun initInfo2() {
        Logic.get()
            .question_info(homeworkId, object : Logic.onQuesResult {
                override fun onResDataResult(result: UnifiedInfoRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data // 题目信息
                        if (data != null) {
                            var unifiedInfoBean: UnifiedInfoBean
                            val bean =
                                data.find { it.myMarkedCount < it.myTaskCount && it.unMarkedCount != 0 }
                            unifiedInfoBean = if (bean == null)
                                data[0]
                            else
                                data.first {
                                    it.myMarkedCount < it.myTaskCount && it.unMarkedCount != 0
                                }
                            // Maps the chosen seq back to a QuestionX from the loaded sections and
                            // stops at the first hit. If the seq is not among the sections,
                            // nothing happens.
                            for (unifiedQuestionListItem in unifiedQuestionList) {
                                for (questionX in unifiedQuestionListItem.questions) {
                                    if (questionX.questionSeq == unifiedInfoBean.questionSeq) {
                                        initMission(unifiedInfoBean, questionX)
                                        return
                                    }
                                }
                            }

                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    /**
     * Decides between drawing new work and reopening work already held, based on how many missions
     * the teacher currently holds for this question.
     */
    private fun initMission(unifiedTask: UnifiedInfoBean, quest: QuestionX) {
        Logic.get().my_homework_missions(
            homeworkId,
            unifiedTask.questionSeq.toString(),
            object : Logic.onUnifiedMissionResult {
                override fun onResDataResult(result: UnifiedMissionRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        if (data != null) {
                            val bean = unifiedTask
                            // size counts the missions the teacher currently holds for this
                            // question.
                            val size: Int = data.myMissions.size
                            // When size < myTaskCount, the middle test size >= myTaskCount is
                            // false, so the whole check holds only when unMarkedCount != 0. For
                            // example, task 4, size 2 and unmarked 3 requests more work; task 4
                            // and size 4 falls through to reopening.
                            if (size < bean.myTaskCount && (size >= bean.myTaskCount || bean.unMarkedCount != 0)) {
                                Logic.get().homework_efficient_mission_info(
                                    homeworkId,
                                    false,
                                    bean.questionSeq.toString(),
                                    EfficientResultListener(
                                        this@PracticeCorrectActivity,
                                        bean,
                                        quest
                                    )
                                )
                            } else {
                                // Zero held missions with no work left to draw means there is
                                // nothing to open, so a toast is shown instead.
                                if (size == 0) {
                                    //不允许批改操作
                                    ToastUtil.show(context, context.getString(R.string.no_correct))
                                    return
                                }
                                // Reopens the first mission held.
                                initMissInfo(
                                    data.myMissions[0].missionId,
                                    quest
                                )
                            }
                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    /**
     * The response is only checked and logged before starting the marking screen. The missionId
     * and the returned data are not added to the intent.
     */
    private fun initMissInfo(missionId: Int, quest: QuestionX) {
        Logic.get().homework_mission_info(missionId.toString(), object : Logic.onHmiResult {
            override fun onResDataResult(result: HomeMissInfoRet?) {
                if (Result.checkResult(context, result, true)) {
                    val data = result?.data
                    if (data != null) {
                        Log.d(TAG, "onResDataResult: $data")
                        val intent = Intent(context, HomeworkMarkActivity::class.java)
                        intent.putExtra("homework_bean", homeworkBean)
                        // oper_type 5 is the unified marking operation, sent together with the
                        // question chosen earlier.
                        intent.putExtra("oper_type", 5)
                        intent.putExtra("quest_info", quest)
                        context.startActivity(intent)
                    }
                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context.getString(R.string.request_fail))
            }
        })
    }

    /**
     * Looks up the missions for the given question seqs in one class. The chosen mission's first
     * detail id then leads to the student answer that opens.
     */
    private fun reviewByQuestion(classId: String, questionSeq: List<Int>) {
        Logic.get().question_missions(
            classId,
            homeworkId,
            questionSeq,
            object : Logic.questionMissRet {
                override fun onResDataResult(result: QuestionMissRet?) {
                    if (Result.checkResult(context, result, true)) {
                        val data = result?.data
                        if (data != null) {
                            // Picks the first mission with an empty score, meaning one not yet
                            // scored. Nothing opens if every mission already has a score.
                            val temp = data.firstOrNull {
                                TextUtils.isEmpty(it.score)
                            } ?: return
                            val misDetailed = temp.missionDetailIds
                            // Only the first detail id of the chosen mission is used; the rest are
                            // ignored here.
                            var missionDetailsId = misDetailed[0].toString()
                            Log.d(TAG, "onResDataResult: ")
                            stuQuestionInfo(missionDetailsId)
                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context.getString(R.string.request_fail))
                }
            })
    }

    private fun stuQuestionInfo(missionDetailsId: String) {
        Logic.get().stu_question_info(missionDetailsId, object : Logic.stuQuestionRet {
            override fun onResDataResult(result: StuQuesInfoRet?) {
                if (Result.checkResult(context, result, true)) {
                    val data = result?.data
                    // Opens the landscape marking screen only when at least one answer record is
                    // returned, and passes the first one with oper_type 3.
                    if (!data.isNullOrEmpty()) {
                        val intent = Intent(context, ExamMarkActivityLand::class.java)
                        intent.putExtra(
                            "oper_type",
                            3
                        )
                        intent.putExtra("info", data[0])
                        intent.putExtra("homework_bean", homeworkBean)
                        context.startActivity(intent)
                    }
                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context.getString(R.string.request_fail))
            }
        })
    }

    /**
     * The marked flag travels with the request, so the listener can treat pending and
     * already-marked students differently.
     */
    private fun getByStu(stuId: String, marked: Boolean) {
        Logic.get().stu_question_info_by_student(
            homeworkId, stuId, GetByStuListener(
                marked, this
            )
        )
    }

    var onItemClickListener: BottomCorrectDialog2.OnItemClickListener =
        object : BottomCorrectDialog2.OnItemClickListener {
            // A non-null id switches the class and its label first. The current method is then
            // reloaded whether or not the id changed.
            override fun onItemClassName(name: StringBuilder, id: String?) {
                if (id != null) {
                    classId = id
                    binding.classTv.text = name
                    Log.d(TAG, "返回的是$id ")
                    Log.d(TAG, "返回的是$name ")
                }
                if (status == markByPerson) {
                    initPerson()
                    mode = 4
                } else if (status == markByQuestion) {
                    initQuestion()
                    mode = 3
                }
            }
        }


}
