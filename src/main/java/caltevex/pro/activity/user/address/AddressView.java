/*
 * Declares an empty class in the address package, with no members.
 */
package caltevex.pro.activity.user.address;

public class AddressView {
}
