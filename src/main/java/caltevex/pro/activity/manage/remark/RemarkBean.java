/*
 * Plain data holders with no logic: RemarkBean holds one DoctorDeveiceBean with the remark fields
 * as received. Nothing is validated. A field the response omits stays null, and isGameDevice stays
 * 0.
 */
package caltevex.pro.activity.manage.remark;

/**
 * A device's remark as getDoctorDeveiceInfo answers it.
 */
public class RemarkBean {
    /**
     * Null until it is set; a reader must check it before reading any field.
     */
    private DoctorDeveiceBean doctorDeveice;

    public DoctorDeveiceBean getDoctorDeveice() {
        return doctorDeveice;
    }

    public void setDoctorDeveice(DoctorDeveiceBean doctorDeveice) {
        this.doctorDeveice = doctorDeveice;
    }

    /**
     * The remark fields; isGameDevice 1 marks a device of a team game.
     */
    public static class DoctorDeveiceBean {
        private String mac;
        private String name;
        /**
         * Kept as a String, so leading zeros and signs survive, and no format check is made.
         */
        private String telephone;
        private String address;
        private String houseAddress;
        private String remark;
        /**
         * 0 when the response omits it, which does not match 1, so a missing value reads as a
         * device outside a team game.
         */
        private int isGameDevice;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIsGameDevice() {
            return isGameDevice;
        }

        public void setIsGameDevice(int isGameDevice) {
            this.isGameDevice = isGameDevice;
        }
    }
}
