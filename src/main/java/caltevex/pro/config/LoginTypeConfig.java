/*
 * Login type flags: 1 means automatic login, 0 means manual login.
 */
package caltevex.pro.config;

/**
 * 登陆类型常量
 *
 */
public class LoginTypeConfig {

    public static final int LOGIN_TYPE_AUTO = 1;
    public static final int LOGIN_TYPE_MANUAL = 0;
}
