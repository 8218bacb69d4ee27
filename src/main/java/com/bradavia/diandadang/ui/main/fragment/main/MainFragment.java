/*
 * Shows the personal page and handles taps on its date fields and phone entries. A date field
 * opens a picker preset to today and writes the chosen day back as year-month-day; a phone entry
 * opens the dialer with the number it shows.
 */
package com.bradavia.diandadang.ui.main.fragment.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradavia.diandadang.R;

import java.util.Calendar;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 我的
 */
public class MainFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings when the view goes away
        // while the fragment lives on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 其余的视图打开本部分之外的页面
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startDate:
            case R.id.tv_endDate:
                final TextView date = (TextView) v;
                Calendar today = Calendar.getInstance();
                // Calendar and the picker both count months from 0, hence month + 1; month 2 and
                // day 5 become 03 and 05, each padded to two digits after the year.
                new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                        date.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_callPhone:
            case R.id.ll_serviceTel:
                // ACTION_DIAL only fills the number into the dialer, and nothing is called until
                // the user confirms there.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) v).getText())));
                break;
        }
    }
}
