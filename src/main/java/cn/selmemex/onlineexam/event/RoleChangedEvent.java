package cn.selmemex.onlineexam.event;

/**
 * 教师角色切换事件
 */
public class RoleChangedEvent {
}
