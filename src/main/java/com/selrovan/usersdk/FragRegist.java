package com.selrovan.usersdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class FragRegist extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Res.getResId("layout", "yyh_frag_regist"), container, false);
        final EditText nameText = (EditText) view.findViewById(Res.getResId("id", "yyh_regist_name"));
        final EditText pwdText = (EditText) view.findViewById(Res.getResId("id", "yyh_regist_pwd"));
        view.findViewById(Res.getResId("id", "yyh_regist_button")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SignTask(getActivity(), "/register").execute(nameText.getText().toString(), pwdText.getText().toString());
            }
        });
        return view;
    }
}
