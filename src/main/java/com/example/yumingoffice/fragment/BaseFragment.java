/*
 * Base fragment with showToast, which shows msg as a short Toast using the hosting activity as
 * context.
 */
package com.example.yumingoffice.fragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment extends Fragment {
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
