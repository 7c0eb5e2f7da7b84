package com.DravoMex.slotgame.reallaohuji;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

public class LoginActivity extends AppCompatActivity {
    public ConstraintLayout rootLayout;
    public GameWebView gameView;

    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB  && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    public void loadGameConfig(){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("PG_SLOT");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Map<String,Object> config = (Map<String,Object>)snapshot.getValue();
                if (config == null) {
                    return;
                }
                String type = String.valueOf(config.get("pg_kk2"));
                String url = String.valueOf(config.get("pg_dd"));
                String landscape = String.valueOf(config.get("pg_hh"));

                if (landscape.equals("1")){
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }

                if (type.equals("1")){
                    gameView = new GameWebView(getApplicationContext(),LoginActivity.this);
                    gameView.getWebView().loadUrl(url);
                    rootLayout.addView(gameView);
                }
                if (type.equals("2")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        database.goOnline();
    }

    public void login(View v){
        AdminDao adminDao = new AdminDao(this);

        EditText name = this.findViewById(R.id.login_name_value);
        EditText password = this.findViewById(R.id.login_password_value);
        String msg= "";
        if(!TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(password.getText())){
            //判空
            //验证
            Admin admin = adminDao.findByNameAndPassword(name.getText().toString(), password.getText().toString());
            if (admin!=null){
                Toast.makeText(LoginActivity.this,"登录成功！",Toast.LENGTH_SHORT).show();
                //显示主菜单
                Intent userMainIntent = new Intent();
                userMainIntent.putExtra("adminEntity_id",admin.getId());
                userMainIntent.setClass(this,UserMainActivity.class);
                startActivity(userMainIntent);
                return;
            }else{
                msg = "用户名或密码错误";
            }
        }else{
            msg = "用户名、密码均不能为空";
        }

        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUi();
        rootLayout = findViewById(R.id.prent);
        loadGameConfig();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && gameView != null && gameView.getWebView().canGoBack()) {
            gameView.getWebView().goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
