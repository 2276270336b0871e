/*
 * Lets the user edit a nickname, a gender and an avatar, then saves them to the server. onCreate
 * fills the gender labels and adds the name watcher, then fills the form from the login JSON held
 * in Preferences. Picking an avatar runs as a chain: ImageGridActivity returns to
 * onActivityResult, compressImage shrinks the file with Luban, and upPicFile uploads it to OSS and
 * sets headurl. name, Gender and headurl are the state that submit reads. On a success code it
 * stores the returned login JSON, account id and token, and then closes.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements TextWatcher only so that edits to tvName are copied into name.
 */
public class UserDataActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "UserDataActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    /**
     * Request code for the picker screen; onActivityResult handles a result only when requestCode
     * matches it.
     */
    private int IMAGE_PICKER = 100;
    
    /**
     * Filled from the stored profile or from an upload, and sent as ProfilePicture; it stays empty
     * if neither happened.
     */
    private String headurl = "";
    /**
     * genderLabel only changes from the wheel picker and is not put into the update request;
     * Gender is what gets sent.
     */
    private String genderLabel ="保密";
    private ArrayList<String> genderLabels = new ArrayList<>();
    /**
     * Read from the launching intent and checked only by the back button.
     */
    private String isFirstLogin;
    /**
     * Stays null until a stored nickname is loaded or the text field changes.
     */
    private String name;
    /**
     * Both an index into genderLabels and the value sent as "Gender", so it has to stay within
     * 0..2.
     */
    private int Gender =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        ButterKnife.bind(this);
        // Must run before initData. It fills genderLabels, which initData indexes, and it adds the
        // watcher, so the setText there also sets name.
        initImagePicker();
        initData();

    }

    private void initData() {
        // Gson returns null for a null string, so the check below covers a missing stored login.
        LogingBean logingBean= new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        if(logingBean!=null){
            // Name and gender are filled only when a nickname is stored; the avatar is handled on
            // its own below.
            if (!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())){
                // The stored gender must be a numeric string. parseInt throws on anything else,
                // and genderLabels.get throws outside 0..2.
                if (TextUtils.isEmpty(logingBean.getBodyContent().getGender())){
                    Gender=0;
                }else {
                    // For example, a stored "2" gives Gender 2, and the label shown is the third
                    // entry of genderLabels.
                    Gender = Integer.parseInt(logingBean.getBodyContent().getGender());
                }
                name = logingBean.getBodyContent().getNickName();
                tvName.setText(logingBean.getBodyContent().getNickName());
                // Puts the cursor after the last character of the loaded name.
                tvName.setSelection(logingBean.getBodyContent().getNickName().length());
                tvAge.setText(genderLabels.get(Gender));
            }
            if (!TextUtils.isEmpty(logingBean.getBodyContent().getProfilePicture())){
                // Preloading headurl means a submit without a new photo sends the current picture
                // URL again.
                headurl = logingBean.getBodyContent().getProfilePicture();
                GlideApp.with(this)
                        .load(logingBean.getBodyContent().getProfilePicture())
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivHead);
            }
        }


    }

    private void initImagePicker() {
        Intent intent = getIntent();
        // The value may be null if the launcher sent no extra; the back handler checks for that.
        isFirstLogin = intent.getStringExtra("isFirstLogin");
        genderLabels.add("保密");
        genderLabels.add("男");
        genderLabels.add("女");
        tvName.addTextChangedListener(this);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setMultiMode(false);                      //单选模式
        imagePicker.setSelectLimit(9);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框矩形宽度
        imagePicker.setFocusHeight(800);                      //裁剪框矩形高度
        imagePicker.setOutPutX(1000);                         //设置裁剪后图片的最终大小;
        imagePicker.setOutPutY(1000);




    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result code is handled; any other result code is ignored without
        // a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi-select is off, so only the first item is used.
                ImageItem imageItem = images.get(0);
                File file = new File(imageItem.path);
                // Compression and upload run asynchronously, so headurl changes later, not on
                // return from this call.
                compressImage(file);

            } else {
                ToastUtil.showToast(this, "图片解析出错");
            }
        }
    }


    private void upPicFile(File file) {
        // The key is the directory from getAliyunAndroidDir(2), then the time in milliseconds,
        // then the file name, so uploading photo.jpg twice makes two distinct objects.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(2)+System.currentTimeMillis()+file.getName(), file.getPath());
        // onSuccess reaches ivHead only through runOnUiThread, because the upload callback is not
        // on the UI thread.
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds an unsigned public URL for the uploaded key. Submit reads this field, so
                // a submit before the upload finishes sends the previous URL.
                headurl = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                Log.d(TAG, "onSuccess: " + headurl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UserDataActivity.this)
                                .load(headurl)
                                .apply(RequestOptions.circleCropTransform())
                                .into(ivHead);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtil.showToast(UserDataActivity.this, "上传图片文件异常");
            }
        })
        ;
    }


    private void compressImage(File file) {
        String path = "";
        // Without external storage, the target directory goes under the app's cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Luban writes the compressed file into this directory, so it is created first if it
            // is missing.
            path = Environment.getExternalStorageDirectory() + "/xianjiang_offer";
        } else {
            path = getCacheDir() + "/xianjiang_offer";
        }
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }


        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, or the original if it was small enough, goes
                        // straight to upload.
                        upPicFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(UserDataActivity.this, "图片解析出错");
                    }
                }).launch();
    }
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reads the widget rather than s; both hold the same text after the change.
    name =tvName.getText().toString();

  }



  @OnClick({R.id.back, R.id.iv_head, R.id.rl_age, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The empty check comes first because a switch on a null String throws a
                // NullPointerException.
                if (TextUtils.isEmpty(isFirstLogin)){
                    finish();
                }else {
                    switch (isFirstLogin){
                        case "1":
                            // "1" opens MainActivity before closing, so the user lands on the main
                            // screen instead of the screen below.
                            startActivity(new Intent(UserDataActivity.this,MainActivity.class));
                            finish();
                            break;
                        case "0":
                            finish();
                            break;
                    }
                }

              // Runs after every branch above, so any other isFirstLogin value also closes the
              // screen.
              finish();
              break;
            case R.id.iv_head:
                // The chosen image comes back through onActivityResult with this request code.
                startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
              break;
            case R.id.rl_age:
                // Shows the three genderLabels in a bottom wheel; picking one updates Gender and
                // the label.
                Util.alertBottomWheelOption(this, genderLabels, new Util.OnWheelViewClick() {
                  @Override
                  public void onClick(View view, int postion) {
                    // postion is the wheel index into genderLabels, so it maps directly onto the
                    // Gender code.
                    genderLabel =genderLabels.get(postion);
                    Gender =postion;
                    tvAge.setText(genderLabels.get(postion));
                  }
                });

              break;
            case R.id.enter_commit:
              // Only the nickname is checked; Gender and headurl are sent as they are.
              if (!CheckUtil.checkUserNameRule(name)){
                  ToastUtil.showToast(this,"昵称不合法");
                  return;
              }
              getUpdateUserInfo();

              break;
        }
    }

    private void getUpdateUserInfo() {
        // Re-reads the stored login only to get the user Id, so a stored login must exist before
        // submit.
        LogingBean logingBean= new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);

        Map<String,Object> map =new HashMap<>();
        map.put("Id",logingBean.getBodyContent().getId());
        map.put("NickName",name);
        // Sent as the int index 0..2, not as the label text.
        map.put("Gender",Gender);
        map.put("ProfilePicture",headurl);
        // Sign is always sent as an empty string.
        map.put("Sign","");

        LoanService.getUpdateUserInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(UserDataActivity.this,"请检查网络连接");

            }

            @Override
            public void onResponse(String response, int id) {
                // the response carries the user token, so it is not logged
                Log.d(TAG, "onResponse");
                LogingBean logingBean= new Gson().fromJson(response,LogingBean.class);
                // Only status 20000 counts as success; any other code shows the server's message.
                if (logingBean.getCodeStatus()==20000){
                    ToastUtil.showToast(UserDataActivity.this,"修改登录信息成功");
                    finish();
                    // Storing the whole response replaces the saved login JSON, so the next
                    // initData shows the updated profile.
                    Preferences.saveLogiongBean(response);
                    Preferences.saveUserAccount(logingBean.getBodyContent().getId());
                    Preferences.saveUserToken(logingBean.getBodyContent().getToken());
                }else {
                    ToastUtil.showToast(UserDataActivity.this,logingBean.getMessage());
                }
            }
        });
    }


}
