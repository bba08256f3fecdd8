/*
 * Presents the registration info form. On attach it hooks one EditChangedUtil listener to six text
 * fields, so every edit re-runs checkUser and updates the next button. setUser copies the trimmed
 * form values into the shared user. The view's type decides which fields are checked and copied:
 * type 1 uses zs and xl, and any other value uses offices and titles.
 */
package caltevex.pro.activity.register.registerinfo;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter,
		EditChangedUtil.EditListener {
	private EditChangedUtil ecutil;

	@Override
	public void attachView(RegisterContract.View view) {
		super.attachView(view);
		init(view.getContext());
		// One listener instance is shared by all six fields, so an edit in any of them triggers
		// the same full re-check.
		ecutil = new EditChangedUtil(this);
		view.getName().addTextChangedListener(ecutil);
		view.getTel().addTextChangedListener(ecutil);
		view.getZs().addTextChangedListener(ecutil);
		view.getTitles().addTextChangedListener(ecutil);
		view.getCompany().addTextChangedListener(ecutil);
		view.getCompanyads().addTextChangedListener(ecutil);
	}

	@Override
	public boolean checkUser() {

		// Every check is gathered before any is inspected, so all getters run even when an early
		// field is empty. The result is true only when every entry is true; for example, type 1
		// with an empty xl yields false.
		List<Boolean> list = new ArrayList<>();
		list.add(CheckUtil.checkNullStr(mView.getName()));
		list.add(CheckUtil.checkNullStr(mView.getTel()));

		// Type 1 requires zs and xl; any other type requires offices and titles instead.
		if (mView.getType() == 1) {
			list.add(CheckUtil.checkNullStr(mView.getZs()));
			list.add(CheckUtil.checkNullStr(mView.getXl()));
		} else {
			list.add(CheckUtil.checkNullStr(mView.getOffices()));
			list.add(CheckUtil.checkNullStr(mView.getTitles()));
		}
		list.add(CheckUtil.checkNullStr(mView.getCompany()));
		list.add(CheckUtil.checkNullStr(mView.getCompanyads()));
		// Only province is checked here; city is not validated.
		list.add(CheckUtil.checkNullStr(mView.getProvince()));
		for (boolean bool : list) {
			if (!bool) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onChanged() {
		// Passes the full-form result to CheckUtil.setRoundBtState together with the next button,
		// once per text change.
		CheckUtil.setRoundBtState(checkUser(), mView.getBtNext());
	}

	@Override
	public void setUser() {
		user.setTruename(getString(mView.getName()));
		user.setTel(getString(mView.getTel()));
		// 角色类型
		user.setType(mView.getType());
		if (user.getType() == 1) {
			user.setZs(getString(mView.getZs()));
			user.setXl(getString(mView.getXl()));
		} else {
			user.setOffices(getString(mView.getOffices()));
			user.setTitle(getString(mView.getTitles()));
		}
		user.setCompany(getString(mView.getCompany()));
		user.setCompanyads(getString(mView.getCompanyads()));
		// Province and city are stored as the view returns them, without the trimming that
		// getString applies.
		user.setProvince(mView.getProvince());
		user.setCity(mView.getCity());
	}

	/**
	 * Trims surrounding whitespace, so "  abc " is stored as "abc".
	 */
	public String getString(TextView text) {
		return text.getText().toString().trim();
	}

}
