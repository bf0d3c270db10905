/*
 * Fragment base that stores its host as a BaseActivity in onCreate and turns on its options menu;
 * a host that is not a BaseActivity makes that cast throw.
 */
package com.system.user_interface;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	public static String TAG = BaseFragment.class.getSimpleName();
	/**
	 * This stays null until onCreate runs.
	 */
	public BaseActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseActivity) getActivity();
		setHasOptionsMenu(true);


	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
