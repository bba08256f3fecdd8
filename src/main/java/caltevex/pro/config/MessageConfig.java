/*
 * Numeric message type codes for family requests, approvals, rejections, batch updates and family
 * creation; they are not final, so any code can reassign them.
 */
package caltevex.pro.config;

/**
 * 消息处理类型
 *
 */
public class MessageConfig {

    public static int Message_20001 = 20001;//申请家人消息

    public static int Message_20002 = 20002;//同意家人消息

    public static int Message_10001 = 10001;//拒绝家人消息

    public static int Message_20003 = 20003;//已成为家人消息

    public static int Message_30001 = 30001;//批量更新消息

    public static int Message_40001 = 40001;//创建家庭更新消息

}
