/*
 * Lists sixteen tooth surface regions, each with a code, Chinese and English names, an x/y
 * coordinate pair, an area type and a part type. The codes group by thousands: 1001-1006 have area
 * type 1, 2001-2006 area type 0, and 3001-3004 area type 2, which matches the inline note on
 * areaType. getXYDegree and getAT scan all constants for a code and return a new two-element
 * array, or null when no constant has that code.
 */
package caltevex.pro.config;

/**
 * 牙齿部位常量
 *
 */
public enum ToothTypeConfig {

    /**
     * 内左上面
     */
    Tooth_Type_1001(1001, "内左上面", "Left in the above", 80, -12, 1, 4),
    /**
     * 内左下面
     */
    Tooth_Type_1002(1002, "内左下面", "Left in the following", 80, 12, 1, 5),
    /**
     * 内中上面
     */
    Tooth_Type_1003(1003, "内中上面", "Among the above", 0, -50, 1, 2),
    /**
     * 内中下面
     */
    Tooth_Type_1004(1004, "内中下面", "Among the following", 0, 70, 1, 3),
    /**
     * 内右上面
     */
    Tooth_Type_1005(1005, "内右上面", "Right in the above", -80, -12, 1, 0),
    /**
     * 内右下面
     */
    Tooth_Type_1006(1006, "内右下面", "Right here in", -80, 12, 1, 1),
    /**
     * 外左上面
     */
    Tooth_Type_2001(2001, "外左上面", "Outside on the left", -70, 0, 0, 4),
    /**
     * 外左下面
     */
    Tooth_Type_2002(2002, "外左下面", "Under the left outside", -70, 0, 0, 5),
    /**
     * 外中上面
     */
    Tooth_Type_2003(2003, "外中上面", "Outside of the above", 0, 32, 0, 2),
    /**
     * 外中下面
     */
    Tooth_Type_2004(2004, "外中下面", "Outside in the following", 0, -32, 0, 3),
    /**
     * 外右上面
     */
    Tooth_Type_2005(2005, "外右上面", "Right outside the above", 70, 0, 0, 0),
    /**
     * 外右下面
     */
    Tooth_Type_2006(2006, "外右下面", "Outside right under the", 70, 0, 0, 1),
    /**
     * 左上咬合面
     */
    Tooth_Type_3001(3001, "左上咬合面", "Upper occlusal surface", 0, -22, 2, 4),
    /**
     * 右上咬合面
     */
    Tooth_Type_3002(3002, "右上咬合面", "Surfaces of the upper right", 0, -22, 2, 0),
    /**
     * 左下咬合面
     */
    Tooth_Type_3003(3003, "左下咬合面", "Lower left occlusal surface", 0, 22, 2, 5),
    /**
     * 右下咬合面
     */
    Tooth_Type_3004(3004, "右下咬合面", "The lower right occlusal surface", 0, 22, 2, 1)
    ;

    /**
     * 代号
     */
    private int code;
    /**
     * 中文名字
     */
    private String chName;
    /**
     * 英文名字
     */
    private String enName;
    /**
     * 坐标点
     */
    private int xDegree;
    /**
     * Paired with xDegree and returned with it by getXYDegree; values run from -50 to 70, and the
     * outer left and right regions all use 0. The x sign flips between inner and outer faces of
     * the same side, e.g. inner left is 80 but outer left is -70.
     */
    private int yDegree;

    /**
     * 部位类型
     */
    private int areaType;//0 外面  1里面  2咬合面
    /**
     * 所在具体那个部位
     */
    private int partType;//0右上  1右下  2中上  3中下  4左上   5左下

    /**
     * Part types repeat across area types, so a part type alone does not identify a region; e.g.
     * part 4 (upper left) belongs to 1001, 2001 and 3001.
     */
    public int getPartType() {
        return partType;
    }

    /**
     * Setters change the shared enum constant itself, so new values show up in every later getAT
     * and getXYDegree call.
     */
    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getxDegree() {
        return xDegree;
    }

    public void setxDegree(int xDegree) {
        this.xDegree = xDegree;
    }

    public int getyDegree() {
        return yDegree;
    }

    public void setyDegree(int yDegree) {
        this.yDegree = yDegree;
    }

    /**
     * 获取角度
     *
     * @param code
     * @return
     */
    public static int[] getXYDegree(int code) {
        // Trace: getXYDegree(1003) matches the inner middle upper region and returns {0, -50};
        // getXYDegree(1000) matches nothing and returns null, so callers must check before
        // indexing.
        for (ToothTypeConfig c : ToothTypeConfig.values()) {
            if (c.getCode() == code) {
                return new int[]{c.xDegree, c.yDegree};
            }
        }
        return null;
    }

    public static int[] getAT(int code) {
        // Same scan as getXYDegree; e.g. getAT(3004) returns {2, 1}, which the field notes read as
        // occlusal area, lower right part.
        for (ToothTypeConfig c : ToothTypeConfig.values()) {
            if (c.getCode() == code) {
                // Each call builds a fresh array, so a caller can modify the result without
                // touching the enum's fields.
                return new int[]{c.areaType, c.partType};
            }
        }
        return null;
    }

    /**
     * Argument order is code, Chinese name, English name, x, y, area type, part type; every
     * constant above supplies its values in this order.
     */
    private ToothTypeConfig(int code, String chName, String enName, int xDegree, int yDegree, int areaType, int partType) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
        this.xDegree = xDegree;
        this.yDegree = yDegree;
        this.areaType = areaType;
        this.partType = partType;
    }
}
