/*
 * Holds string identifiers for three coordinate systems and a public, non-final table of five
 * increasing float weights.
 */
package caltevex.pro.baiduservice;

public class Utils {


    /**
     * 国家测绘局 GCJ-02，是中国国内规定使用的坐标系统
     */
    public static final String CoorType_GCJ02 = "gcj02";
    /**
     * 百度 BD09，百度使用的坐标系统
     */
    public static final String CoorType_BD09LL = "bd09ll";
    /**
     * 百度墨卡托 BD09，百度使用的坐标系统
     */
    public static final String CoorType_BD09MC = "bd09";



    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

}
