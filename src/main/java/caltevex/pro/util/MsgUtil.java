package caltevex.pro.util;

/**
 * Label and colour of a consultation's state: 0 waits for an answer, 2 is answered and still
 * open, 1 solved, 7 expired, 9 rated.
 */
public class MsgUtil {

    public static String getMsgState(int status) {
        switch (status) {
            case 0:
                return "待回答";
            case 2:
                return "已回答";
            case 1:
                return "已解决";
            case 7:
                return "已过期";
            case 9:
                return "已评价";
            default:
                // Unknown states get an empty label.
                return "";
        }
    }

    public static int getMsgColor(int status) {
        switch (status) {
            case 0:
                // Colours are ARGB with opaque alpha: 0 orange, 7 grey; the answered, solved and
                // rated states share the blue.
                return 0xFFFF6600;
            case 7:
                return 0xFF808080;
            default:
                return 0xFF189BD7;
        }
    }
}
