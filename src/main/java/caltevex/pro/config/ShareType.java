/*
 * String tags for the two share kinds, shareCard and shareMedel.
 */
package caltevex.pro.config;

/**
 * 分享的类型
 *
 */
public class ShareType {

    public static final String SHARE_TYPE_CARD = "shareCard";
    public static final String SHARE_TYPE_MEDEL = "shareMedel";

}
