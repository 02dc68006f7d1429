package com.selrovan.usersdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragSign extends Fragment {

    private EditText nameText;
    private EditText pwdText;
    private LinearLayout area;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Res.getResId("layout", "yyh_frag_sign"), container, false);
        nameText = (EditText) view.findViewById(Res.getResId("id", "yyh_sign_name"));
        pwdText = (EditText) view.findViewById(Res.getResId("id", "yyh_sign_pwd"));
        area = (LinearLayout) view.findViewById(Res.getResId("id", "yyh_sign_area"));
        view.findViewById(Res.getResId("id", "yyh_sign_button")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SignTask(getActivity(), "/login").execute(nameText.getText().toString(), pwdText.getText().toString());
            }
        });
        updateAreaState();
        return view;
    }

    /** Lists the remembered accounts; a tap puts the name in the name field. */
    void updateAreaState() {
        if (area == null) {
            return;
        }
        area.removeAllViews();
        for (final String name : SignTask.rememberedNames(area.getContext())) {
            TextView item = new TextView(area.getContext());
            item.setText(name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nameText.setText(name);
                    pwdText.requestFocus();
                }
            });
            area.addView(item);
        }
    }
}
