/*
 * Gathers shared helpers for scores, mark settings, answer images, login state, addresses and page
 * starts. Score text goes through BigDecimal and a US-symbol DecimalFormat with half-up rounding.
 * Mark settings are stored as Gson JSON in SPUtils under keys built from the user id and the
 * question, and the readers take the user id from App.user, so save must have run first. Answer
 * pages are merged into one image with a 1-pixel white line between pages and split back at the
 * same offsets, while getScorePointSplitInfo maps a point on the merged image to a page. Every
 * page start except the album and listening ones goes through the private startActivity.
 */
package cn.selmemex.onlineexam.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import cn.selmemex.onlineexam.activity.AlbumActivity;
import cn.selmemex.onlineexam.activity.DocDownloadActivity;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.JsBridgeActivityLand;
import cn.selmemex.onlineexam.activity.ListeningActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.DownloadInfoBean;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.entity.MarkSettingQuestBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.SchoolCourseBean;
import cn.selmemex.onlineexam.entity.SplitScoreInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.entity.Token;
import cn.selmemex.onlineexam.entity.UserLoginRet;
import cn.selmemex.onlineexam.logic.Server;
import cn.selmemex.onlineexam.utils.file.FileUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 项目通用方法：分数显示、阅卷设置、批阅图片的合并与拆分、页面跳转、用户信息保存等
 */
public class CustomUtil {

    // 阅卷设置的本地存储key
    private static final String MARK_SETTING_SP_KEY = "MARK_SETTING_SP_KEY";
    /**
     * A separate prefix keeps a user's homework settings apart from exam settings, since homework
     * keys are built from homework id and question number instead of a question id.
     */
    private static final String MARK_SETTING_HOMEWORK_SP_KEY = "MARK_SETTING_HOMEWORK_SP_KEY";

    // 拆分后的批阅图片目录
    private static final String MARK_DIR = "mark";

    //>>>------------------------------分数------------------------------

    /**
     * 分数显示：去掉多余的0，最多两位小数，如"5.0"为"5"，"2.50"为"2.5"；不是数字时原样返回
     */
    public static String getScoreText(String score) {
        try {
            // Trimming lets " 5.0 " parse; "0.##" keeps at most two decimals rounded half-up, so
            // "2.345" shows "2.35". A null score throws inside the try and is returned as null.
            return formatDecimal(new BigDecimal(score.trim()), "0.##");
        } catch (Exception e) {
            return score;
        }
    }

    /**
     * 平均分等统计分数的显示，最多两位小数
     */
    public static String getScoreFormat(String score) {
        // Same formatting as getScoreText, so statistics and single scores look alike.
        return getScoreText(score);
    }

    /**
     * 百分比，保留一位小数，不带"%"，如(3, 12)为"25"，(46, 110)为"41.8"
     * A total of 0 gives "0", since TaskMonitorActivity may sum empty rows.
     */
    public static String percentFormat(int count, int total) {
        if (total <= 0) {
            return "0";
        }
        // The division keeps one decimal, half-up: 46 of 110 is 41.818 which becomes 41.8; 3 of 12
        // is 25.0 which "0.#" prints as "25".
        BigDecimal percent = new BigDecimal(count).multiply(new BigDecimal(100))
                .divide(new BigDecimal(total), 1, RoundingMode.HALF_UP);
        return formatDecimal(percent, "0.#");
    }

    private static String formatDecimal(BigDecimal value, String pattern) {
        // US symbols keep "." as the decimal separator whatever the device locale; HALF_UP
        // replaces DecimalFormat's default half-even, which would print 2.345 as "2.34".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 分数向上取整，如"5"为5，"5.5"为6
     */
    public static int floatScore2Int(String score) {
        // Negative scores round toward zero: "-5.5" gives -5. A null or non-number score throws,
        // unlike isScoreHalf.
        return (int) Math.ceil(Float.parseFloat(score));
    }

    /**
     * 分数是否带半分（小数部分为0.5）
     */
    public static boolean isScoreHalf(String score) {
        try {
            float value = Math.abs(Float.parseFloat(score));
            // Taking the absolute value first makes "-2.5" count as half; 0.5 is exact in binary
            // float, so "3.5" gives exactly 0.5, while "0.25" or "3.7" give false and unparsable
            // text gives false.
            return value - (float) Math.floor(value) == 0.5f;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 给分点排序（返回新的列表），按绝对值从小到大
     * Plus points (0.5, 1, 2) and minus points (-0.5, -1, -2) both list the smallest step first.
     */
    public static List<Float> sortScorePointList(List<Float> list) {
        // Sorting a copy leaves the caller's list in its order; the sort is stable, so equal
        // magnitudes such as 0.5 and -0.5 keep their input order.
        List<Float> sortList = new ArrayList<>(list);
        Collections.sort(sortList, new Comparator<Float>() {
            @Override
            public int compare(Float f1, Float f2) {
                return Float.compare(Math.abs(f1), Math.abs(f2));
            }
        });
        return sortList;
    }

    /**
     * 列表中的位置转成 {学生题目序号, 小题序号}
     * Each student question takes one row per sub-item, or a single row (sub-item -1) when it has
     * none, as AnswerScoreResultAdapter counts them.
     */
    public static int[] getQuestIndex(int position, List<StuQuestionInfoBean> stuQuestList) {
        // Example: A with 3 items, B with none and C with 2 make rows 0-2 for A, row 3 for B and
        // rows 4-5 for C, so position 4 gives {2, 0} and position 3 gives {1, -1}. A null bean
        // counts as one row; a position past the end or a null list gives {0, -1}.
        int count = 0;
        if (stuQuestList != null) {
            for (int i = 0; i < stuQuestList.size(); i++) {
                StuQuestionInfoBean bean = stuQuestList.get(i);
                if (bean != null && bean.getItemInfoList() != null && bean.getItemInfoList().size() > 0) {
                    int size = bean.getItemInfoList().size();
                    if (position < count + size) {
                        return new int[]{i, position - count};
                    }
                    count += size;
                } else {
                    if (position == count) {
                        return new int[]{i, -1};
                    }
                    count += 1;
                }
            }
        }
        return new int[]{0, -1};
    }

    /**
     * 是否为同一个学生的阅卷任务
     */
    public static boolean isMarkStuEqual(QuestionMissionsBean stu1, QuestionMissionsBean stu2) {
        if (stu1 == null || stu2 == null) {
            return false;
        }
        // Both tasks must also have equal detail id lists in the same order, as List.equals
        // compares by position; two null lists count as equal.
        if (stu1.getStuUserId() != stu2.getStuUserId()) {
            return false;
        }
        List<String> ids1 = stu1.getMissionDetailIds();
        List<String> ids2 = stu2.getMissionDetailIds();
        return ids1 == null ? ids2 == null : ids1.equals(ids2);
    }

    //>>>------------------------------题型与阅卷设置------------------------------

    /**
     * 是否为简答题或作文
     */
    public static boolean isShortAnswerOrComposition(String type) {
        // The type codes are compared exactly, so a null or lower-case code matches nothing.
        return "SHORTANSWER".equals(type) || isComposition(type);
    }

    /**
     * 是否为作文（语文或英语）
     */
    public static boolean isComposition(String type) {
        return "CCOMPOSITION".equals(type) || "ECOMPOSITION".equals(type);
    }

    /**
     * 是否支持对错打分（打分类型1）
     * Right/wrong marking hides the score board, which needShowScore keeps for short answers and
     * compositions, and arbitration needs an exact score; batch mode does not change it.
     */
    public static boolean isScoreRWSetSupport(int operType, String questionTypeCode, boolean isBatchMode) {
        return operType != Constants.EXAM_ARBITRATION && !isShortAnswerOrComposition(questionTypeCode);
    }

    /**
     * 是否支持分数打分的设置（打分类型2）：指定了给分的题目只能用指定的分数
     */
    public static boolean isScoreSetSupport(boolean isFixScore) {
        return !isFixScore;
    }

    /**
     * 是否支持给分点打分（打分类型3）
     * Score points are placed on the answer image of one student, so batch mode and appointed
     * scores rule them out; they are kept for short answers and compositions, the questions
     * that show the score board.
     */
    public static boolean isScorePointSetSupport(QuestionInfoBean questionInfoBean, boolean isFixScore,
                                                 boolean isBatchMode, int operType) {
        // A null question never supports score points.
        return questionInfoBean != null && !isFixScore && !isBatchMode
                && isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode());
    }

    /**
     * 该题是否有题组长
     */
    public static boolean isQuestHasLeader(String questionId, List<Long> questionLeaderIds) {
        if (TextUtils.isEmpty(questionId) || questionLeaderIds == null) {
            return false;
        }
        // Ids are matched by their text, so "12" matches 12L but "012" does not; null entries are
        // skipped.
        for (Long id : questionLeaderIds) {
            if (id != null && questionId.equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 作业是否可以批阅
     * A homework still PENDING has not started, as HomeworkAdapter shows it with its start time.
     */
    public static boolean canHomeworkMark(HomeworkBean homeworkBean) {
        // Any status other than PENDING, including a null status, counts as markable; a null
        // homework does not.
        return homeworkBean != null && !"PENDING".equals(homeworkBean.getRunStatus());
    }

    /**
     * 本地保存的考试题目阅卷设置（按当前用户和题目），没有返回null
     */
    public static MarkSettingQuestBean getMarkSettingLocal(SPUtils spUtils, Gson gson, String questionId) {
        // App.user must already be set. Example: user 7 and question "q1" give
        // "MARK_SETTING_SP_KEY7_q1"; this must match the key saveMarkSetting builds from the
        // bean's own user id, so a setting saved for another user is not found.
        String key = MARK_SETTING_SP_KEY + App.user.getId() + "_" + questionId;
        return getMarkSetting(spUtils, gson, key);
    }

    /**
     * 本地保存的作业题目阅卷设置（按当前用户、作业和题目序号），没有返回null
     */
    public static MarkSettingQuestBean getMarkSettingLocalHomewok(SPUtils spUtils, Gson gson, long homeworkId, int questionSeq) {
        // Example: user 7, homework 30, question 2 give "MARK_SETTING_HOMEWORK_SP_KEY7_30_2", the
        // same shape saveMarkSettingHomework writes.
        String key = MARK_SETTING_HOMEWORK_SP_KEY + App.user.getId() + "_" + homeworkId + "_" + questionSeq;
        return getMarkSetting(spUtils, gson, key);
    }

    public static void saveMarkSetting(SPUtils spUtils, Gson gson, MarkSettingQuestBean bean) {
        // Saving again for the same user and question overwrites the earlier setting.
        String key = MARK_SETTING_SP_KEY + bean.getUserId() + "_" + bean.getQuestionId();
        spUtils.put(key, gson.toJson(bean));
    }

    public static void saveMarkSettingHomework(SPUtils spUtils, Gson gson, MarkSettingQuestBean bean) {
        String key = MARK_SETTING_HOMEWORK_SP_KEY + bean.getUserId() + "_" + bean.getHomeworkId() + "_" + bean.getQuestionSeq();
        spUtils.put(key, gson.toJson(bean));
    }

    private static MarkSettingQuestBean getMarkSetting(SPUtils spUtils, Gson gson, String key) {
        // A missing key falls back to "", so both a missing setting and unparseable JSON end as
        // null and callers handle them the same way.
        String json = (String) spUtils.get(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, MarkSettingQuestBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //>>>------------------------------批阅图片------------------------------

    /**
     * 多张答题图片合并后的图片路径（与第一张图片同目录）
     */
    public static String getImgPathByList(List<String> paths) {
        // The name comes from the MD5 of all paths joined with ';', so the same pages in the same
        // order always give the same file and a different order a different one.
        StringBuilder sb = new StringBuilder();
        for (String path : paths) {
            sb.append(path).append(';');
        }
        String dir;
        // getParent is null for a bare file name; then, and for an empty list, the app cache
        // directory is used.
        if (paths.size() > 0 && new File(paths.get(0)).getParent() != null) {
            dir = new File(paths.get(0)).getParent();
        } else {
            dir = App.getContext().getCacheDir().getAbsolutePath();
        }
        return dir + File.separator + "merge_" + DecodingAndEncoding.Md5(sb.toString()) + ".jpg";
    }

    /**
     * 图片从上到下合并
     */
    public static void saveMergeBitmap(List<String> paths, String outPath, Context context) {
        mergeBitmap(paths, outPath, false);
    }

    /**
     * 图片从左到右合并（picMergeType为1）
     */
    public static void saveMergeBitmapLand(List<String> paths, String outPath, Context context) {
        mergeBitmap(paths, outPath, true);
    }

    /**
     * A white line of 1 pixel parts the pages: initDoodleText places page i at the sum of the
     * earlier pages' sizes plus 1 per page, and the split below cuts at the same places.
     */
    private static void mergeBitmap(List<String> paths, String outPath, boolean land) {
        // Nothing is written for no pages.
        if (paths == null || paths.size() == 0) {
            return;
        }
        // The sizes are read first, so only one page is decoded at a time while drawing.
        int width = 0;
        int height = 0;
        for (String path : paths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                // A page that cannot be read leaves no merged picture, so the screen sees none.
                return;
            }
            // Side by side, widths add and the tallest page sets the height; stacked, heights add
            // and the widest sets the width. Example: stacked pages 800x1000 and 600x900 give 800
            // by 1900.
            if (land) {
                width += options.outWidth;
                height = Math.max(height, options.outHeight);
            } else {
                width = Math.max(width, options.outWidth);
                height += options.outHeight;
            }
        }
        if (land) {
            // One divider per gap, so n pages add n-1 pixels: the example becomes 800x1901.
            width += paths.size() - 1;
        } else {
            height += paths.size() - 1;
        }

        // ARGB_8888 takes 4 bytes per pixel, so the example needs about 6 MB.
        Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        // The white fill shows through as the divider lines and beside pages narrower or shorter
        // than the largest one.
        canvas.drawColor(Color.WHITE);
        int offset = 0;
        try {
            for (String path : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    // Returning here still runs the finally block, so the merged bitmap is
                    // recycled and nothing is saved.
                    return;
                }
                if (land) {
                    canvas.drawBitmap(bitmap, offset, 0, null);
                    // The offset moves by the page size plus the divider, the same step
                    // splitBitmap uses to cut.
                    offset += bitmap.getWidth() + 1;
                } else {
                    canvas.drawBitmap(bitmap, 0, offset, null);
                    offset += bitmap.getHeight() + 1;
                }
                bitmap.recycle();
            }
            saveBitmap(merged, new File(outPath));
        } catch (IOException e) {
            e.printStackTrace();
            // A picture that could not be written whole is removed, so the screen sees none.
            new File(outPath).delete();
        } finally {
            // The merged bitmap only lives here, so it is always recycled once saved or abandoned.
            merged.recycle();
        }
    }

    /**
     * 批阅后的合并图片按原图从上到下拆分，返回拆分后的图片路径（与paths一一对应）
     *
     * @param isDir 涂鸦的保存路径是否为目录
     */
    public static List<String> saveSplitBitmap(Bitmap bitmap, List<String> paths, Context context, boolean isDir) throws IOException {
        return splitBitmap(bitmap, paths, context, isDir, false);
    }

    /**
     * 批阅后的合并图片按原图从左到右拆分（picMergeType为1）
     */
    public static List<String> saveSplitBitmapLand(Bitmap bitmap, List<String> paths, Context context, boolean isDir) throws IOException {
        return splitBitmap(bitmap, paths, context, isDir, true);
    }

    /**
     * With a directory as the doodle's save path each piece is named by time, as onSaved names a
     * file in a directory; otherwise a piece keeps its page's file name.
     */
    private static List<String> splitBitmap(Bitmap bitmap, List<String> paths, Context context, boolean isDir, boolean land) throws IOException {
        List<String> result = new ArrayList<>();
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Pieces go to a "mark" folder under the external cache, or the internal cache when there
        // is none.
        File dir = new File(cacheDir, MARK_DIR);
        int offset = 0;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each page's size is read from its original file; an unreadable file reports -1,
            // which makes width or height non-positive and stops the loop.
            BitmapFactory.decodeFile(path, options);
            int x = land ? offset : 0;
            int y = land ? 0 : offset;
            // Cutting to the page's own width drops the white margin that merging added beside
            // narrower pages; near the bitmap's end a piece is cut short to fit.
            int width = Math.min(options.outWidth, bitmap.getWidth() - x);
            int height = Math.min(options.outHeight, bitmap.getHeight() - y);
            if (width <= 0 || height <= 0) {
                // The loop stops at the first page that falls outside the bitmap, so the result
                // can be shorter than paths.
                break;
            }
            Bitmap piece = Bitmap.createBitmap(bitmap, x, y, width, height);
            // The index i keeps names made in the same millisecond apart.
            String name = isDir ? System.currentTimeMillis() + "_" + i + ".jpg" : FileUtil.getFileName(path);
            File file = new File(dir, name);
            saveBitmap(piece, file);
            // createBitmap can return the source itself when the region covers the whole bitmap,
            // and that one belongs to the caller.
            if (piece != bitmap) {
                piece.recycle();
            }
            result.add(file.getAbsolutePath());
            // Stacked pages of 1000 and 900 pixels give pieces starting at 0 and 1001.
            offset += (land ? options.outWidth : options.outHeight) + 1;
        }
        return result;
    }

    private static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        // Missing parent folders are created before the file is opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // JPEG at quality 95; a failed compress becomes an IOException, and the stream is
            // closed either way.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            fos.close();
        }
    }

    /**
     * 合并图片上的给分点对应到第几张图片及其在该图片上的位置
     * Page sizes come from the "w_" and "h_" values of the image addresses, as initDoodleText
     * uses them for the opposite direction.
     */
    public static SplitScoreInfoBean getScorePointSplitInfo(List<String> imgList, float x, float y, int picMergeType) {
        SplitScoreInfoBean bean = new SplitScoreInfoBean();
        int imageIndex = 0;
        int offset = 0;
        // Example, stacked pages h_1000 and h_800: y 1200 is not below 1001, so the offset becomes
        // 1001 and the point lands on page 1 at y 199; y 1000, on the divider, stays on page 0.
        // The last page takes every point past the earlier ones, even beyond its end.
        for (int i = 0; i < imgList.size(); i++) {
            imageIndex = i;
            // Without a "w_" or "h_" value the page counts as 0 pixels. Any picMergeType other
            // than 1 is treated as stacked.
            int size = picMergeType == 1 ? getMarkPicInfo(imgList.get(i), "w_") : getMarkPicInfo(imgList.get(i), "h_");
            float pos = picMergeType == 1 ? x : y;
            // The 1-pixel line after a page belongs to that page.
            if (pos < offset + size + 1 || i == imgList.size() - 1) {
                break;
            }
            offset += size + 1;
        }
        bean.setImageIndex(imageIndex);
        // Only the merge direction is shifted; the other coordinate is the same on the page as on
        // the merged image. An empty list gives page 0 and the point unchanged.
        if (picMergeType == 1) {
            bean.setX(x - offset);
            bean.setY(y);
        } else {
            bean.setX(x);
            bean.setY(y - offset);
        }
        return bean;
    }

    /**
     * 图片地址中的尺寸，如地址含"w_800"时getMarkPicInfo(url, "w_")为800，没有为0
     */
    public static int getMarkPicInfo(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        // Pattern.quote makes the key literal; the first match wins, and digits beyond the int
        // range throw NumberFormatException.
        Matcher matcher = Pattern.compile(Pattern.quote(key) + "(\\d+)").matcher(url);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        return 0;
    }

    //>>>------------------------------用户------------------------------

    /**
     * 保存登录信息
     *
     * @param saveLoginState false时只记录帐号密码，用户信息只放在内存中（修改密码后再保存）
     */
    public static void save(Context context, Account account, UserLoginRet.DataBean userData, boolean saveLoginState) {
        App.account = account;
        // The account is written to file in both modes, so the last account survives even when the
        // user data does not.
        FileUtil.saveObjectToFile(context, Constants.APP_FILE_ACCOUNT, account);

        // userData must not be null; otherwise this throws after the account has already been
        // stored.
        App.userData = userData;
        App.user = userData.getUser();
        // Token reads App.user when it is built.
        App.token = new Token(userData.getAuthtoken());

        if (saveLoginState) {
            FileUtil.saveObjectToFile(context, Constants.APP_FILE_USER, App.user);
            FileUtil.saveObjectToFile(context, Constants.APP_FILE_USER_DARA, userData);
        }
    }

    /**
     * 清除登录的用户信息（内存和文件），上次登录的帐号密码保留
     */
    public static void clearUserInfo() {
        // App.account and its file are kept, so the last account can be filled in again.
        App.user = null;
        App.userData = null;
        App.token = null;
        Context context = App.getContext();
        FileUtil.deleteFile(context.getFilesDir() + "/" + Constants.APP_FILE_USER);
        FileUtil.deleteFile(context.getFilesDir() + "/" + Constants.APP_FILE_USER_DARA);
    }

    /**
     * 密码是否合法：6-16位字母或数字，不合法时提示
     */
    public static boolean isPwdValid(Context context, String pwd) {
        // Only ASCII letters and digits count: "abc123" passes, "abc12" and "abc12!" fail; null
        // fails too, and each failure shows the toast.
        if (pwd != null && pwd.matches("^[A-Za-z0-9]{6,16}$")) {
            return true;
        }
        ToastUtil.show(context, "密码为6-16位字母或数字");
        return false;
    }

    /**
     * 请求的校验值：各参数依次连接后的SHA-1（十六进制）
     */
    public static String getCheckSum(String accessToken, String timeStamp, String nonce, String userId,
                                     String deviceType, String versionName) {
        // The parts are joined with no separator and a null part becomes "null".
        String str = accessToken + timeStamp + nonce + userId + deviceType + versionName;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, so the SHA-1 result is 40
                // characters; if hashing fails "" is returned.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 手机号中间四位隐藏，如"138****1234"
     */
    public static String getMobileInvisible(String phone) {
        // Null or shorter than 11 characters is returned unchanged; "13812345678" gives
        // "138****5678", and longer input keeps everything from index 7.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    //>>>------------------------------版本------------------------------

    /**
     * newVersion是否比curVersion新，按"."分段的数字比较
     */
    public static boolean compareVersion(String newVersion, String curVersion) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(curVersion)) {
            return false;
        }
        // Example: "1.10" against "1.9" compares 10 with 9 and returns true; "1.0" against "1" is
        // equal, since a missing part counts as 0, and returns false; a part like "2b" counts as
        // 0.
        String[] newParts = newVersion.split("\\.");
        String[] curParts = curVersion.split("\\.");
        int length = Math.max(newParts.length, curParts.length);
        for (int i = 0; i < length; i++) {
            int n = i < newParts.length ? parseVersionPart(newParts[i]) : 0;
            int c = i < curParts.length ? parseVersionPart(curParts[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //>>>------------------------------网址与文件名------------------------------

    /**
     * 网页地址后要加的token参数，未登录为空字符串
     * The backend takes the token as the AuthToken header or parameter; a page address can only
     * carry the parameter.
     */
    public static String getTokenForUrl(String url) {
        // The result is meant to be appended to url. Not logged in, or a url that already carries
        // AuthToken=, gives "" so the token is never added twice.
        if (App.userData == null || TextUtils.isEmpty(App.userData.getAuthtoken())
                || (url != null && url.contains("AuthToken="))) {
            return "";
        }
        // "a.html" gets "?AuthToken=t" and "a.html?x=1" gets "&AuthToken=t".
        String separator = (url != null && url.contains("?")) ? "&" : "?";
        return separator + "AuthToken=" + App.userData.getAuthtoken();
    }

    /**
     * 最终加载的网址：相对地址补上网页服务器地址
     */
    public static String getFinalUrl(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        // Addresses with a scheme and javascript: addresses are kept; "page/a" and "/page/a" both
        // become the web server base followed by "/page/a".
        if (!url.contains("://") && !url.startsWith("javascript:")) {
            url = Server.URL_BASE_SERVER_WEB + (url.startsWith("/") ? "" : "/") + url;
        }
        return url;
    }

    /**
     * 网址中title参数的值
     */
    public static String getTitle(String url) {
        if (url == null) {
            return "";
        }
        int start = url.indexOf("title=");
        if (start < 0) {
            return "";
        }
        start += "title=".length();
        // The value ends at the first '&' or '#' after it, or at the end of the address.
        int end = url.length();
        int and = url.indexOf('&', start);
        int sharp = url.indexOf('#', start);
        if (and >= 0) {
            end = and;
        }
        if (sharp >= 0 && sharp < end) {
            end = sharp;
        }
        String title = url.substring(start, end);
        try {
            // URL decoding turns "My%20Page" and "My+Page" into "My Page"; a bad escape returns
            // the raw value.
            return URLDecoder.decode(title, "UTF-8");
        } catch (Exception e) {
            return title;
        }
    }

    /**
     * 网址或路径最后一段的文件名（含后缀），不含查询参数
     */
    public static String getFileNameHasExtension(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        int sharp = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (sharp >= 0 && sharp < end) {
            end = sharp;
        }
        String path = url.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 文件后缀（不含"."），没有后缀返回空字符串
     */
    public static String getFileExtension(String url) {
        String name = getFileNameHasExtension(url);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz", "README" gives "".
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * 由Uri取得文件路径（由GetPathFromUri4kitkat实现）
     */
    public static String getPath(Context context, Uri uri) {
        return GetPathFromUri4kitkat.getPath(context, uri);
    }

    public static SchoolCourseBean getCourseByCode(String code, List<SchoolCourseBean> courseList) {
        if (code == null || courseList == null) {
            return null;
        }
        // The first course with an equal code wins; null entries are skipped.
        for (SchoolCourseBean bean : courseList) {
            if (bean != null && code.equals(bean.getCode())) {
                return bean;
            }
        }
        return null;
    }

    //>>>------------------------------系统------------------------------

    /**
     * 是否为华为EMUI系统
     */
    public static boolean isEMUI() {
        try {
            // SystemProperties is reached by reflection; a non-empty EMUI version property means
            // EMUI, and any reflection failure means not.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            String emui = (String) clazz.getMethod("get", String.class).invoke(null, "ro.build.version.emui");
            return !TextUtils.isEmpty(emui);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws when the package is not installed, which the catch turns into
            // false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //>>>------------------------------页面跳转------------------------------

    /**
     * 打开网页，标题取网页自己的标题
     */
    public static void skip2WebActivity(Context context, String url) {
        // The two overloads differ only in the webview_title extra and the title_from_web flag,
        // true here and false when a title is given.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("title_from_web", true);
        startActivity(context, intent);
    }

    /**
     * 打开网页，使用给定的标题
     */
    public static void skip2WebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("title_from_web", false);
        startActivity(context, intent);
    }

    /**
     * 竖屏打开网页（学情报告）
     */
    public static void skip2WebPortActivity(Context context, String url) {
        // Both report pages open JsBridgeActivityLand; only the screenOrientation extra differs.
        Intent intent = new Intent(context, JsBridgeActivityLand.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("screenOrientation", "portrait");
        startActivity(context, intent);
    }

    /**
     * 横屏打开网页（学情报告）
     */
    public static void skip2WebLandActivity(Context context, String url) {
        Intent intent = new Intent(context, JsBridgeActivityLand.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("screenOrientation", "landscape");
        startActivity(context, intent);
    }

    /**
     * 进入阅卷
     *
     * @param operType 0正常阅卷，1问题卷，2仲裁卷
     */
    public static void skip2ExamMarkActivity(Context context, MarkingTaskListBean bean, int operType) {
        // ExamMarkActivityLand: it handles all three modes (with arbitration missions) and turns to
        // portrait or landscape itself from the per-question mark setting.
        Intent intent = new Intent(context, ExamMarkActivityLand.class);
        intent.putExtra("marking_task_list_bean", bean);
        intent.putExtra("oper_type", operType);
        startActivity(context, intent);
    }

    public static void skip2DocDownloadActivity(Context context, String businessType, String businessValue,
                                                DownloadInfoBean downloadInfoBean, boolean isPersonalCenter) {
        // Without a record type, 0 is passed.
        skip2DocDownloadActivity(context, businessType, businessValue, downloadInfoBean, isPersonalCenter, 0);
    }

    /**
     * 资料下载
     *
     * @param recordType 下载记录的类型
     */
    public static void skip2DocDownloadActivity(Context context, String businessType, String businessValue,
                                                DownloadInfoBean downloadInfoBean, boolean isPersonalCenter, int recordType) {
        Intent intent = new Intent(context, DocDownloadActivity.class);
        intent.putExtra("business_type", businessType);
        intent.putExtra("business_value", businessValue);
        intent.putExtra("is_personal_center", isPersonalCenter);
        intent.putExtra("record_type", recordType);
        // The extra is left out rather than put as null when there is no download info.
        if (downloadInfoBean != null) {
            intent.putExtra("download_info_bean", downloadInfoBean);
        }
        startActivity(context, intent);
    }

    /**
     * 听力播放
     * The page hands over the listening list as JSON of the listening reply, since
     * ListeningActivity closes without that list.
     */
    public static void skip2ListeningActivity(Activity activity, String listeningJson) {
        TeacherListeningRet teacherListeningRet = null;
        // Bad JSON leaves the reply null; the page still starts, with a null list extra and no
        // course_id.
        try {
            teacherListeningRet = new Gson().fromJson(listeningJson, TeacherListeningRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, ListeningActivity.class);
        if (teacherListeningRet != null && teacherListeningRet.getLivevideoPlanListEning() != null
                && teacherListeningRet.getLivevideoPlanListEning().size() > 0) {
            // The course id is the first listening entry's plan id, turned into text.
            intent.putExtra("course_id", teacherListeningRet.getLivevideoPlanListEning().get(0).getLivevideoplanid() + "");
        }
        intent.putExtra("livevideo_plan_listener_list", teacherListeningRet);
        activity.startActivity(intent);
    }

    /**
     * 选择相册图片，选好后回到className的页面
     *
     * @param selNum 最多可选的图片数量
     */
    public static void skip2AlbumActivity(Activity activity, ArrayList<ImageItem> selectedPic, String className, int selNum) {
        // The number is the album's limit: Constants.album_sel_num is mutable and read by
        // AlbumActivity, which returns by starting className rather than with a result.
        Constants.album_sel_num = selNum;
        // The page starts with the caller activity, so no new-task flag is needed here.
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra(Constants.MSG_SELECTED_PIC, selectedPic);
        intent.putExtra(Constants.MSG_BACK_CLASS_NAME, className);
        activity.startActivity(intent);
    }

    private static void startActivity(Context context, Intent intent) {
        // A non-Activity context such as the application has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is added; an activity starts pages in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
