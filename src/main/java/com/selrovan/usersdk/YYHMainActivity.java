package com.selrovan.usersdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selrovan.model.ErrorMsg;
import com.selrovan.model.LoginErrorMsg;

public class YYHMainActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final YYHMainActivity activity = this;
        Res.setPkgName(getPackageName());
        setContentView(Res.getResId("layout","yyh_activity_main"));


        LinearLayout container = (LinearLayout)findViewById(Res.getResId("id","container"));

        Button open_button = new Button(this);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        open_button.setText("open");

        open_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.openYYHLoginActivity(activity, 1, new CallBackListener() {


                    @Override
                    public void onLoginSuccess(Activity activity, Account account) {
                        activity.finish();

                    }
                    @Override
                    public void onLoginError(Activity activity, LoginErrorMsg loginErrorMsg) {
                        activity.finish();
                    }

                    @Override
                    public void onError(Activity activity, ErrorMsg errorMsg) {

                    }


                });
            }
        });
        container.addView(open_button,mParams);

        Button open_center = new Button(this);
        open_center.setText("open_center");
        open_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.openYYHAccountCenter(activity,1,false);
            }
        });
        container.addView(open_center,mParams);


    }
}
