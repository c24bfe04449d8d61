/*
 * Orders QuestionMissionsBean rows by firstMarkedTime, with the earliest text first.
 */
package cn.selmemex.onlineexam.entity;

import java.util.Comparator;

/**
 * 批阅提交结果的排序
 */
public class QuestionMissionsSort implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        QuestionMissionsBean p1 = (QuestionMissionsBean) o1;
        QuestionMissionsBean p2 = (QuestionMissionsBean) o2;
        // This is a string comparison, not a time comparison: "10:05" sorts before "9:30" because
        // '1' precedes '9'.
        return p1.getFirstMarkedTime().compareTo(p2.getFirstMarkedTime());
    }
}
