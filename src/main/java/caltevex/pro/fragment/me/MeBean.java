/*
 * Plain data holder for four statistics shown on the personal page. MeFragment builds it by
 * parsing a cached JSON string with fastjson, which fills the fields through these setters.
 */
package caltevex.pro.fragment.me;

public class MeBean {

    /**
     * customerCount (int, optional): 您的客户数 ,
     * deviceCount (int, optional): 激活设备数 ,
     * doctorMsgCount (int, optional): 发送信息数 ,
     * doctorPf (double, optional): 您的评分
     */

    private int customerCount;
    private int deviceCount;
    private int doctorMsgCount;
    /**
     * Score kept as a double. MeFragment narrows it to float for both the rating bar and the score
     * label.
     */
    private double doctorPf;

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public double getDoctorPf() {
        return doctorPf;
    }

    public void setDoctorPf(double doctorPf) {
        this.doctorPf = doctorPf;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public int getDoctorMsgCount() {
        return doctorMsgCount;
    }

    public void setDoctorMsgCount(int doctorMsgCount) {
        this.doctorMsgCount = doctorMsgCount;
    }
}
