/*
 * Fixed action-type strings for a stored device MAC address: apply, claim, add member, activation
 * and view data.
 */
package caltevex.pro.config;

/**
 * 储存Mac的类型常量
 *
 */
public class DeviceMacSaveConfig {
    public static final String ACTIONTYPE_APPLY = "apply";
    public static final String ACTIONTYPE_CLAIM = "claim";
    public static final String ACTIONTYPE_MEMBER = "addMember";
    public static final String ACTIONTYPE_ACTIVATION = "activation";
    public static final String ACTIONTYPE_VIEWDATA = "viewdata";
}
