package caltevex.pro.util;

/**
 * Paths of files the registration screens share.
 */
public class FileUtils {
    /**
     * Local path of the certificate photo picked on the upload screen; "" when none (login clears it).
     */
    public static String AUTHPIC = "";
}
