/*
 * Holds one address row: name, phone number and street address as public strings.
 */
package caltevex.pro.activity.user.address;

public class AddressBean {
    public String name;
    public String tel;
    public String address;
}
