/*
 * Accessors for the profile screen's picture paths, specialties and widgets, plus callbacks for a
 * finished upload and for refreshing after a save.
 */
package caltevex.pro.activity.user.userinfo;

import android.widget.Button;
import android.widget.TextView;

public interface UserInfoView {

    String getHead();

    String getGoodAT();

    String getCertPic();

    Button getWordcomments();

    Button getClinicintro();

    TextView getName();

    TextView getKszs();

    TextView getZcxl();

    TextView getNumber();

    TextView getTextClinicintro();

    TextView getTextKszs();

    TextView getTextZcxl();

    TextView getType();

    TextView getCompany();

    void picSuccess(String url);

    void updateView();
}
