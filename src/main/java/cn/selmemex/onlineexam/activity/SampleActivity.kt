/*
 * Shows the students' answer sheets for one exam question, one at a time, and lets the user filter
 * them, step through them or send one back. onCreate sets up the layout and pinch zoom, then
 * initData requests the question's info. On success it stores the full score and question type and
 * calls testPaper, which fetches the answer list with the current score range and type and shows
 * the next answer's score and image. An answer made of several images is downloaded one piece at a
 * time by loadImgUrl and downloadFile, which share curLoadIndex, mImagePaths and loadingUrls. The
 * pieces are then merged into one picture. The drawers and buttons change the filters and call
 * testPaper again, and the rollback dialog sends missionId and type.
 */
package cn.selmemex.onlineexam.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.ActivitySampleBinding
import cn.selmemex.onlineexam.entity.ExtractRet
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.SampleBean
import cn.selmemex.onlineexam.entity.SampleRet
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.ui.dialog.EditCenterDialog
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog
import cn.selmemex.onlineexam.ui.dialog.SampleScoreDrawerPopupView
import cn.selmemex.onlineexam.ui.dialog.SampleTeaDrawerPopupView
import cn.selmemex.onlineexam.ui.view.MyScaleGestureListener
import cn.selmemex.onlineexam.utils.CustomUtil
import cn.selmemex.onlineexam.utils.DownloadUtil
import cn.selmemex.onlineexam.utils.getNoMoreDigits
import cn.selmemex.onlineexam.utils.ImageCacheUtils
import cn.selmemex.onlineexam.utils.StatusBarUtil
import cn.selmemex.onlineexam.utils.ToastUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.io.File

class SampleActivity : BaseActivity() {
    private lateinit var binding: ActivitySampleBinding
    /**
     * Position of the next image to download in the current multi-image chain. It is set to 0 when
     * a chain starts, when it finishes and when a download fails.
     */
    private var curLoadIndex = 0
    private lateinit var data: SampleBean
    private lateinit var mScaleGestureDetector: ScaleGestureDetector // 缩放
    /**
     * Full score of the question, taken from the question info and passed to the score drawer.
     */
    private var maxScore = 0
    /**
     * Taken from the displayed answer's markingMissionDetailId and sent with a rollback. It stays
     * 0 until an answer has been shown.
     */
    private var missionId = 0 //阅卷任务id
    /**
     * "全部" on either bound means no limit. Both bounds go as they are into the extract request.
     */
    private var setMaxScore = "全部"
    private var setMinScore = "全部"
    /**
     * -100 is also the getLongExtra/getIntExtra default, used when the intent has no such extra.
     */
    private var examPaperId: Long = -100
    private var questionId: Int = -100
    private var schoolName = ""
    private var questionTypeCode = ""
    private var type = 1//阅卷教师  1：评卷，其他：仲裁
    /**
     * Starts at -1 so the first successful load advances it to 0.
     */
    private var number = -1//当前显示的答卷下标
    /**
     * Local paths of the downloaded pieces, in the same order as their URLs, merged once all have
     * arrived.
     */
    private val mImagePaths: MutableList<String> = ArrayList()
    /**
     * Compared by reference in the download callbacks: a callback whose list is not this one
     * belongs to an older answer and is ignored.
     */
    private var loadingUrls: MutableList<String>? = null // 当前正在加载的多图答卷

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySampleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mScaleGestureDetector = ScaleGestureDetector(
            this,
            MyScaleGestureListener(binding.img)
        )
        initData()
        initClick()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor)
        StatusBarUtil.StatusBarLightMode(this)
    }

    /**
     * Touches that reach the activity are handed to the scale detector, whose listener zooms
     * binding.img. Its return value is passed back.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mScaleGestureDetector.onTouchEvent(event)
    }

    private fun initData() {
        examPaperId = intent.getLongExtra("examPaperId", -100)
        questionId = intent.getIntExtra("questionId", -100)
        schoolName = intent.getStringExtra("schoolName").toString()
        binding.topicTv.text = "第 $schoolName 题"
        binding.markingTeacherTv.text =
            java.lang.String.format(getString(R.string.marking_teacher), "评卷")
        binding.markingPoints.text = "分值: 全部"
        Log.d(TAG, "examPaperId: $examPaperId" + "questionId" + questionId)
        // testPaper is only called after questionTypeCode has been stored, because the extract
        // request sends it.
        Logic.get().sample_question_info(examPaperId, questionId, object : Logic.onSimpleResult {
            override fun onResDataResult(result: SampleRet?) {
                // If the check fails or the result is null, nothing is stored and no answer is
                // loaded.
                if (Result.checkResult(context, result, true) && result != null) {
                    data = result.data
                    maxScore = data.score
                    questionTypeCode = data.questionTypeCode
                    testPaper()
                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context?.getString(R.string.request_fail))
            }
        })
    }


    /**
     * Asks for the answer list again on every call and advances number by one, so repeated calls
     * step through the answers. number is not reset when the filters change; the wrap below keeps
     * it inside the new list.
     */
    fun testPaper() {
        Logic.get().extract_stu_question_info(
            examPaperId,
            setMaxScore,
            setMinScore,
            questionTypeCode,
            questionId,
            type,
            object : Logic.onExtraResult {
                override fun onResDataResult(result: ExtractRet?) {
                    if (Result.checkResult(context, result, true) && result != null) {
                        // With no answers, the image is swapped for the empty layout, both buttons
                        // are greyed and disabled, and the score is cleared.
                        if (result.data.isEmpty()) {
                            //空数据
                            binding.img.visibility = View.GONE
                            binding.imgConstrainLayout.visibility = View.VISIBLE
                            binding.callbackBtn.setBackgroundColor(getColor(R.color.pert_privacy_color))
                            binding.changeBtn.setBackgroundColor(Color.parseColor("#33424753"))
                            binding.callbackBtn.isEnabled = false
                            binding.changeBtn.isEnabled = false
                            binding.scoreTv.text = ""

                        } else {
                            // Cyclic step: with 3 answers number goes 0, 1, 2, 0. If number is 4
                            // and a new filter returns 3 answers, 4 < 2 fails and it becomes 0.
                            if (number < result.data.size -1) {
                                number += 1
                            } else {
                                number = 0
                            }
                            binding.img.visibility = View.VISIBLE
                            binding.imgConstrainLayout.visibility = View.GONE
                            binding.callbackBtn.isEnabled = true
                            binding.changeBtn.isEnabled = true
                            binding.callbackBtn.setBackgroundColor(getColor(R.color.privacy_color))
                            binding.changeBtn.setBackgroundColor(Color.parseColor("#80424753"))
                            // The score is turned into a Double and formatted by getNoMoreDigits
                            // before "分" is appended.
                            val noMoreDigits =
                                getNoMoreDigits(result.data[number].stuScore.toDouble())
                            binding.scoreTv.text = "$noMoreDigits 分"
                            // Several image URLs are joined by "@##@" in one field. They are
                            // split, downloaded and merged instead of being loaded directly.
                            if (result.data[number].stuAnswerImgUrl.contains("@##@")) {
                                val imgUrls =
                                    result.data[number].stuAnswerImgUrl.split("@##@")
                                        .toMutableList()
                                // Setting the new list first makes callbacks from any earlier
                                // chain stop. The index and the collected paths start over.
                                loadingUrls = imgUrls
                                curLoadIndex = 0
                                mImagePaths.clear()
                                loadImgUrl(imgUrls)
                            } else {//方法必须放在主线程中执行
                                // Clearing loadingUrls makes any pending multi-image callbacks
                                // return early, so they cannot replace this single image later.
                                loadingUrls = null
                                context.let {
                                    Glide.with(it)
                                        .load(result.data[number].stuAnswerImgUrl)
                                        .fitCenter().into(binding.img)
                                }

                            }
                            // Records which answer is on screen, so a rollback applies to it.
                            missionId = result.data[number].markingMissionDetailId
                        }
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context?.getString(R.string.request_fail))
                }
            })
    }

    /**
     * One step of the download chain. Each finished download calls this again, so pieces arrive
     * strictly in order. With 2 URLs: index 0 downloads, 1 downloads, then index 2 ≥ size triggers
     * the merge.
     */
    private fun loadImgUrl(imgUrls: MutableList<String>) {
        if (curLoadIndex >= imgUrls.size) {
            curLoadIndex = 0
            // A target path is derived from the piece paths. The merged bitmap is saved there, and
            // that path is then loaded into the image view.
            val imgPathByList = CustomUtil.getImgPathByList(mImagePaths)
            CustomUtil.saveMergeBitmap(mImagePaths, imgPathByList, context)
            Glide.with(context).load(imgPathByList).into(binding.img)
        } else {
            val imageUrl = imgUrls[curLoadIndex]
            // The parent folder of the cache path is created if missing. Either way the download
            // follows.
            val destFileUrl = ImageCacheUtils.getLocalPath(imageUrl)
            val destDir = File(destFileUrl).parentFile
            // 检查目标父文件夹是否存在，若不存在，创建父文件夹
            if (!destDir.exists()) {
                destDir.mkdirs()
                downloadFile(imageUrl, imgUrls)
            } else {
                downloadFile(imageUrl, imgUrls)
            }
        }
    }

    /**
     * Downloads one piece to its cache path. On success the chain continues; on failure it stops.
     */
    private fun downloadFile(imageUrl: String, imgUrls: MutableList<String>) {
        val destFileUrl = ImageCacheUtils.getLocalPath(imageUrl)
        val destFile = File(destFileUrl)
        DownloadUtil.get()
            .download(imageUrl, destFileUrl, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    // Ignores results that belong to a chain that has since been replaced.
                    if (imgUrls !== loadingUrls) return
                    Log.d(
                        "-",
                        "第${curLoadIndex}张图片下载完成，其地址为${imageUrl}， 本地缓存为${destFile.absolutePath}, file=${file.absolutePath}"
                    )
                    // The first piece of a chain clears any paths left from before.
                    if (curLoadIndex == 0) {
                        mImagePaths.clear()
                    }
                    mImagePaths.add(file.absolutePath)
                    // Advance, then let loadImgUrl either fetch the next piece or merge.
                    curLoadIndex++
                    loadImgUrl(imgUrls)
                }

                override fun onDownloading(progress: Long, total: Long) {
                }

                override fun onDownloadFailed() {
                    if (imgUrls !== loadingUrls) return
                    // The chain stops here with no merge, so the image view keeps what it showed
                    // before.
                    curLoadIndex = 0
                    ToastUtil.show(context,"加载答题信息出错，请退出重试")
                }
            })
    }

    private fun initClick() {
        binding.topicTv.setOnClickListener {
            finish()
        }
        binding.callbackBtn.setOnClickListener {
            // Fill-blank question types get a one-button notice that closes the screen. Other
            // types open the dialog for entering a rollback reason.
            if (questionTypeCode == "FILLBLANK" || questionTypeCode == "TEXT_COMPLETION") {
                OneBtnDialog(context, "填空题暂不支持打回", "确定", R.style.MyDialogStyle) {
                    finish()
                }.show()
            } else {
                XPopup.Builder(this@SampleActivity)
                    .asCustom(EditCenterDialog(context, onItemClickListener))
                    .show()
            }
        }
        binding.markingTeacherTv.setOnClickListener {
            XPopup.Builder(this@SampleActivity)
                .popupPosition(PopupPosition.Right)
                .hasStatusBar(false)
                .asCustom(SampleTeaDrawerPopupView(context, type, onSamTeaClickListener))
                .show()
        }

        // Shows the next answer under the same filters.
        binding.changeBtn.setOnClickListener {
            testPaper()
        }
        binding.markingPoints.setOnClickListener {
            XPopup.Builder(this@SampleActivity)
                .popupPosition(PopupPosition.Right)
                .hasStatusBar(false)
                .asCustom(
                    SampleScoreDrawerPopupView(
                        context,
                        maxScore,
                        setMinScore,
                        setMaxScore,
                        onSamPointsClickListener
                    )
                )
                .show()
        }
    }

    /**
     * Stores the chosen score range, updates the label and reloads with the new filter.
     */
    private val onSamPointsClickListener: SampleScoreDrawerPopupView.OnItemClickListener =
        object : SampleScoreDrawerPopupView.OnItemClickListener {
            override fun onClickListener(setMinScore: String, setMaxScore: String) {
                this@SampleActivity.setMinScore = setMinScore
                this@SampleActivity.setMaxScore = setMaxScore
                // If either bound is "全部", the label shows the whole range.
                if (setMinScore == "全部" || setMaxScore == "全部") {
                    binding.markingPoints.text = "分值: 全部"
                } else {
                    binding.markingPoints.text = "分值: $setMinScore ~ $setMaxScore 分"
                }
                testPaper()
            }
        }

    /**
     * Stores the chosen marking type (1 for 评卷, any other value for 仲裁), relabels it and reloads
     * the answers.
     */
    private val onSamTeaClickListener: SampleTeaDrawerPopupView.OnItemClickListener =
        object : SampleTeaDrawerPopupView.OnItemClickListener {
            override fun onClickListener(type: Int) {
                this@SampleActivity.type = type
                if (type == 1) {
                    binding.markingTeacherTv.text = "阅卷教师:评卷"
                } else {
                    binding.markingTeacherTv.text = "阅卷教师:仲裁"
                }
                testPaper()
            }
        }
    /**
     * Sends the entered reason with the current answer's missionId and the current type. The reply
     * is handled by RollbackResultCallback.
     */
    val onItemClickListener: EditCenterDialog.OnItemClickListener =
        object : EditCenterDialog.OnItemClickListener {
            override fun onClickListener(text: String) {
                Logic.get().markRollBark(
                    text,
                    missionId,
                    type,
                    RollbackResultCallback(this@SampleActivity)
                )
            }
        }

    /**
     * Log tag used in initData.
     */
    companion object {
        private const val TAG = "SampleActivity"
    }
}
