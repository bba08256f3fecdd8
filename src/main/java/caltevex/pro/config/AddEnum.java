/*
 * Maps the integer status of a family-add request to a Chinese and an English label, from -2 (the
 * other person is already in a family) up to 3 (they asked to add me). getName scans the constants
 * in declaration order and returns the Chinese label of the one whose code matches, or null when
 * none does.
 */
package caltevex.pro.config;

/**
 * 添加结果返回枚举
 *
 */
public enum AddEnum {
    /**
     * 对方已在一个家庭中
     */
    CODE_F_2(-2,"对方已在一个家庭中","Already in a family"),
    /**
     * 可申请
     */
    CODE_F_1(-1,"可申请","Can apply"),
    /**
     * 已申请待通过
     */
    CODE_0(0,"已申请等待通过","Applied, waiting for approval"),
    /**
     * 已成为家人
     */
    CODE_1(1,"已成为家人","Already family"),
    /**
     * 被拒绝
     */
    CODE_2(2,"被拒绝","Rejected"),
    /**
     * 对方申请我为家人
     */
    CODE_3(3,"对方申请我为家人","They asked to add me as family");

    /**
     * Status value matched by getName; the six codes run from -2 to 3 with no repeats, so a lookup
     * matches at most one constant.
     */
    private int code;
    private String chName;
    private String enName;

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so changing a code here changes it for every
     * caller and for later getName lookups.
     */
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

    /**
     * 中文名称
     *
     * @param code
     * @return 中文名字
     */
    public static String getName(int code) {
        // Linear scan over every constant; e.g. getName(2) returns the rejected label, while
        // getName(4) matches nothing and falls through.
        for (AddEnum c : AddEnum.values()) {
            if (c.getCode() == code) {
                return c.chName;
            }
        }
        // Callers must handle null for any code outside -2..3; there is no matching lookup for the
        // English label.
        return null;
    }

    private AddEnum(int code, String chName, String enName) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
    }

}
