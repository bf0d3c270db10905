package com.system.user_interface;

import android.os.Bundle;
import android.support.v4.a.h;

public class BaseFragment extends h {

	public static String TAG = BaseFragment.class.getSimpleName();
	/**
	 * This stays null until f runs.
	 */
	public BaseActivity activity;

	@Override
	public void f(Bundle savedInstanceState) {
		super.f(savedInstanceState);
		activity = (BaseActivity) d();
		b(true);


	}

	@Override
	public void o() {
		super.o();
	}
}
